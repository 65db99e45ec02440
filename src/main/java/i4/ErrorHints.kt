/*
 * Maps a router reply's result code to a message string from the app's resources.
 */
package i4

import app.router.RouteCommand
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

/** The text shown for a failed router reply, by command id and result code; null for a success. */
object ErrorHints {
    fun hintFor(id: Int?, resultCode: Int): String? {
        if (resultCode == 0) return null
        // Codes 1 and 6 on the login command get the login text; any other nonzero code, or a null
        // id, gets the generic text.
        val res = if (id == RouteCommand.SystemCommands.login.code && (resultCode == 1 || resultCode == 6)) {
            R.string.mesh_request_error_login
        } else {
            R.string.mesh_request_error
        }
        return MyApplication.instance.getString(res)
    }
}
