/*
 * An AlertDialog subclass that starts with the DHCP reservation deletion title and message. Its
 * two button methods attach a negative or positive button labelled from a string resource, run the
 * lambda with the dialog's context on click, and return this so calls can be chained.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.tellato.claro.android.R

class AlertDialogBuilder(context: Context) : AlertDialog(context) {
    init {
        setTitle(R.string.dialog_will_delete_dhcp_reservation_title)
        setMessage(this.context.getString(R.string.dialog_will_delete_dhcp_reservation_message))
    }

    fun setNegativeButton(
        @StringRes stringRes: Int = R.string.app_button_cancel,
        onClick: (context: Context) -> Unit
    ): AlertDialogBuilder {
        // The dialog and which arguments are dropped, so onClick receives only the context.
        super.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(stringRes)
        ) { dialog, which -> onClick(context) }
        return this
    }

    fun setPositiveButton(
        @StringRes stringRes: Int = R.string.app_button_ok,
        onClick: (context: Context) -> Unit
    ): AlertDialogBuilder {
        super.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(stringRes)
        ) { dialog, which -> onClick(context) }
        return this
    }
}
