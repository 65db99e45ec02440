package app.core

object LoginServerConfig {
    val DEFAULT_LOGIN_URL = "http://portal-gate.example/"

    var currentLoginUrl = DEFAULT_LOGIN_URL
}
