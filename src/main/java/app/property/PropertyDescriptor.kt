/*
 * Reflective base shared by these property types, adding const and lateinit flags.
 */
package app.property

interface PropertyDescriptor<V> :
    kotlin.reflect.KCallable<V> {

    interface Accessor<V> :
        SuspendProperty<V>

    val isConst: Boolean
    val isLateinit: Boolean
}
