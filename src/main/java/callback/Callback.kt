/*
 * Delivers the outcome of a request through either onSuccess or onError; "in T" lets a broader
 * callback stand in for a narrower one.
 */
package callback

interface Callback<in T> {
    fun onSuccess(data: T)
    fun onError(error: ApiError)
}
