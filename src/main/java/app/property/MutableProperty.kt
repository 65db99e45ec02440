/*
 * Extends a readable property with a setter that accepts a new value.
 */
package app.property

interface MutableProperty<V> :
    Property<V>,
    PropertyDescriptor<V> {

    interface Setter<V> :
        UnitProperty<V>,
        (V) -> Unit

    val setter: Setter<V>
}
