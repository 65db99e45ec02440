/*
 * A callable that is also a function and reports whether it suspends.
 */
package app.property

interface SuspendProperty<R> : kotlin.reflect.KCallable<R>, Function<R> {
    override val isSuspend: Boolean
}
