/*
 * Contract for a task that can be cancelled and can be given a listener for when it ends.
 */
package callback

interface CancellableTask {

    fun cancel()

    fun setOnEndListener(onEndListener: (() -> Unit))

}
