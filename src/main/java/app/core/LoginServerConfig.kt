/*
 * Default login server URL from a system property, plus a mutable current value.
 */
package app.core

object LoginServerConfig {
    val defaultLoginUrl: String = System.getProperty("app.router.url", "http://portal-gate.example/")

    var currentLoginUrl = defaultLoginUrl
}
