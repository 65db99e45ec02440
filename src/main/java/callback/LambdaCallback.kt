/*
 * Turns a success lambda and an optional error lambda into a Callback.
 */
package callback

class LambdaCallback<T>(
    private val onSuccess: (data: T) -> Unit,
    private val onError: ((error: ApiError) -> Unit)? = null
) : Callback<T> {

    override fun onSuccess(data: T) {
        onSuccess.invoke(data)
    }

    override fun onError(error: ApiError) {
        // With no error lambda, errors are dropped silently.
        onError?.invoke(error)
    }
}
