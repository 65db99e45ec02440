/*
 * Validates account input: the e-mail by Android's address pattern after a null-or-empty check,
 * the password by length and whitespace, so "abc def1" fails.
 */
package app.util

import android.util.Patterns

/** Checks of the cloud account's e-mail and password. */
object EmailValidator {

    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** 6 to 20 characters without spaces. */
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length in 6..20 && password.none { it.isWhitespace() }
}
