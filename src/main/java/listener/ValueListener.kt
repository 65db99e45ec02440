/*
 * A single-method callback that receives values of type T one at a time.
 */
package listener

/** Takes one value at a time. */
interface ValueListener<T> {
    fun accept(t: T)
}
