package app.security

import java.security.MessageDigest

/** Encodes an account password for the cloud: SHA-256 of its UTF-8 bytes, as lowercase hex. */
object PasswordEncoder {
    fun encode(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
