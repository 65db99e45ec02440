/*
 * Closes a possibly null `Closeable` without letting a close failure hide an earlier exception.
 */
package app.io

import java.io.Closeable

object IoUtils {

    @PublishedApi
    internal fun Closeable?.closeFinally(cause: Throwable?) = when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            // The close failure is attached to `cause` and swallowed here; `cause` is not
            // rethrown.
            cause.addSuppressed(closeException)
        }
    }

}
