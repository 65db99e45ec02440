/*
 * A non-cancelable alert asking to restart the router. Its buttons are added through chainable
 * setters that pass the dialog's context to the given lambda. It observes a Lifecycle, bound
 * automatically for an activity context, so it cancels itself on destroy and will not show once
 * that lifecycle is below CREATED.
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

class RestartRouterDialog : AlertDialog, LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    constructor(context: Context) : super(context) {
        if (context is AppCompatActivity) {
            setLifecycle(context.lifecycle)
        }
        setTitle(R.string.dialog_restart_router_title)
        // Back presses and outside touches do not close it; only a button or onUIDestroy does.
        setCancelable(false)
    }

    /**
     * Detaches from the old lifecycle before attaching to the new one. Passing null leaves the
     * dialog unbound, so show skips the lifecycle check.
     */
    fun setLifecycle(lifecycle: Lifecycle?) {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle?.addObserver(this)
    }

    fun setCancelButton(
        @StringRes textId: Int = R.string.app_button_cancel,
        listener: (context: Context) -> Unit,
    ): RestartRouterDialog {
        // The listener gets the dialog's context, not the DialogInterface or the button index.
        // Calling this again replaces the earlier text and listener.
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(textId),
            { _, _ -> listener(context) },
        )
        return this
    }

    fun setPositiveButton(
        @StringRes textId: Int = R.string.app_button_restart_now,
        listener: (context: Context) -> Unit,
    ): RestartRouterDialog {
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(textId),
            { _, _ -> listener(context) },
        )
        return this
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onUIDestroy() {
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
