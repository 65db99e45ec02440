/*
 * Waits for several callbacks, one per slot, and fires one completion once every slot has
 * reported. Subclasses create slots with createSlot while they are constructed. Each slot's result
 * calls updateStatus, which runs dispatch and then onSuccess or onError after the last slot
 * settles.
 */
package callback

abstract class CallbackAggregator(
    private val onSuccess: (() -> Unit),
    private val onError: ((error: ApiError) -> Unit)?
) {

    // One entry per slot: 0 = pending, 1 = succeeded, -1 = failed
    private var statuses: ArrayList<Int> = ArrayList()
    var firstError: ApiError? = null

    protected fun <T> createSlot(): CallbackSlot<T> {
        val index = statuses.size
        statuses.add(0)
        return CallbackSlot<T>(index)
    }

    fun updateStatus(index: Int, status: Int, error: ApiError? = null) {
        statuses[index] = status
        // Only the first error is kept. For example, if slot 0 fails and slot 1 then succeeds,
        // dispatch runs, followed by onError with slot 0's error.
        if (firstError == null && error != null) firstError = error

        val allDone = statuses.all { it != 0 }

        if (allDone) {
            val error = firstError
            // Runs even when a slot failed; a failed slot's value stays null.
            dispatch()
            if (error != null) {
                onError?.invoke(error)
            } else {
                onSuccess()
            }
        }
    }

    protected abstract fun dispatch()

    inner class CallbackSlot<T>(
        private val index: Int
    ) : Callback<T> {
        var value: T? = null

        override fun onSuccess(data: T) {
            value = data
            updateStatus(index, 1)
        }

        override fun onError(error: ApiError) {
            updateStatus(index, -1, error)
        }
    }

}
