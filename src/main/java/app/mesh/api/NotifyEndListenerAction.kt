/*
 * Runs the task's end listener without setting isEnd, unlike MarkTaskEndAction.
 */
package app.mesh.api

internal class NotifyEndListenerAction(private val task: CallCancelTask) : () -> Unit {
    override fun invoke() {
        task.getOnEndListener()?.invoke()
    }
}
