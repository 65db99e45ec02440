/*
 * Narrows the suspend-aware callable to a Unit result, as setters need.
 */
package app.property

interface UnitProperty<V> :
    SuspendProperty<Unit>
