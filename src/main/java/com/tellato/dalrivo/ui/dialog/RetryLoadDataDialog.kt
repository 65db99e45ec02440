/*
 * A non-cancelable alert offering to retry loading data. Its cancel and retry buttons are set
 * through chainable methods whose lambdas receive the dialog's context. A Lifecycle, bound
 * automatically when the context is an activity, lets it cancel itself on destroy, and show does
 * nothing once that lifecycle is below CREATED.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellato.claro.android.R

class RetryLoadDataDialog : AlertDialog, LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    constructor(context: Context) : super(context) {
        if (context is AppCompatActivity) {
            setLifecycle(context.lifecycle)
        }
        setTitle(R.string.dialog_retry_load_data_title)
        // Back presses and outside touches are ignored, so only a button or onUIDestroy closes it.
        setCancelable(false)
    }

    /**
     * Detaches from the previous lifecycle first, so only one lifecycle can cancel the dialog.
     * Passing null disables the check in show.
     */
    fun setLifecycle(lifecycle: Lifecycle?) {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle?.addObserver(this)
    }

    fun setCancelButton(
        @StringRes textId: Int = R.string.app_button_cancel,
        buttonClick: (context: Context) -> Unit,
    ): RetryLoadDataDialog {
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(textId),
            { _, _ -> buttonClick(context) },
        )
        return this
    }

    /**
     * Sets the positive button, with the try-again string as its default text. Calling this again
     * replaces the earlier text and lambda.
     */
    fun setRetryButton(
        @StringRes textId: Int = R.string.app_button_try_again,
        buttonClick: (context: Context) -> Unit,
    ): RetryLoadDataDialog {
        // The button click closes the dialog, then calls buttonClick with the dialog's context.
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(textId),
            { _, _ -> buttonClick(context) },
        )
        return this
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onUIDestroy() {
        // cancel() still works while the dialog is set not cancelable, so the window is closed
        // when the lifecycle is destroyed.
        if (isShowing) {
            cancel()
        }
    }

    override fun show() {
        val lc = lifecycle
        if (lc != null && !lc.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        super.show()
    }
}
