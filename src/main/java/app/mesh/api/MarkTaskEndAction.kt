package app.mesh.api

internal class MarkTaskEndAction(
    private val task: CallCancelTask
) : () -> Unit {
    override fun invoke() {
        task.setEnd(true)
        task.onEndListener?.invoke()
    }
}
