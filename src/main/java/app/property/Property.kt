/*
 * Models a no-argument readable property, invokable directly or through its getter.
 */
package app.property

interface Property<V> :
    PropertyDescriptor<V>,
    () -> V {

    interface Getter<V> :
        PropertyDescriptor.Accessor<V>,
        () -> V

    val getter: Getter<V>

    val delegate: Any?
    fun get(): V
}
