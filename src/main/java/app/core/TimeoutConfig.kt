/*
 * A shared timeout of 20 seconds, in milliseconds.
 */
package app.core

object TimeoutConfig {
    val timeoutMillis = 20_000L
}
