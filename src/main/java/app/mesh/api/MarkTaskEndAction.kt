/*
 * Marks the wrapped task as ended and then runs its end listener, as a no-argument function.
 */
package app.mesh.api

internal class MarkTaskEndAction(
    private val task: CallCancelTask
) : () -> Unit {
    override fun invoke() {
        // This is set before the listener runs, so the listener already sees the task as ended.
        task.isEnd = true
        task.getOnEndListener()?.invoke()
    }
}
