/*
 * Models a property read from two inputs, callable as a two-argument function.
 */
package app.property

interface BiProperty<D, E, V> :
    PropertyDescriptor<V>,
    (D, E) -> V {

    interface BiGetter<D, E, V> :
        PropertyDescriptor.Accessor<V>,
        (D, E) -> V

    val getter: BiGetter<D, E, V>

    fun get(d: D, e: E): V
}
