/*
 * Wraps a Callback<A> as a Callback<B>: success values pass through converter, and errors are
 * forwarded unchanged.
 */
package callback

inline fun <A, B> Callback<A>.withConverter(crossinline converter: (B) -> A?): Callback<B> {
    return object : Callback<B> {
        override fun onSuccess(data: B) {
            // A null result from converter is passed on as is, through the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            this@withConverter.onSuccess(converter(data) as A)
        }

        override fun onError(error: ApiError) {
            this@withConverter.onError(error)
        }
    }
}
