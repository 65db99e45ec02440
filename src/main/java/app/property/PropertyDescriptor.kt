package app.property

interface PropertyDescriptor<V> :
    Callable<V> {

    /**
     * Shared base of Property.Getter and BiProperty.BiGetter, both yielding V.
     */
    interface Accessor<V> :
        SuspendProperty<V>

    val isConst: Boolean
    val isLateinit: Boolean
}
