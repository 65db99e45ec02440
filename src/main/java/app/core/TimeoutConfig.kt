package app.core

object TimeoutConfig {
    val TIMEOUT_MILLIS = 20_000L
}
