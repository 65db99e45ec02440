/*
 * Plain ApiError holder; code and data default to null, so only a message is required.
 */
package callback

class ApiErrorImpl(
    override val code: String? = null,
    override val message: String,
    override val data: Any? = null
) : ApiError
