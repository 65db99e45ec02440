package app.property

/**
 * Implementers must supply isSuspend; no default is given here.
 */
interface SuspendProperty<R> : Callable<R>, Function<R> {
    override val isSuspend: Boolean
}
