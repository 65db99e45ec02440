/*
 * Dialog that cancels itself when the hosting activity's lifecycle reaches ON_DESTROY. onCreate
 * walks the context's ContextWrapper chain to find a ComponentActivity and registers the dialog as
 * an observer of that activity's lifecycle. With any other context the dialog is left unobserved.
 */
package com.lanlelix.android.dev_utils.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

open class LifecycleDialog : Dialog, LifecycleObserver {
    protected constructor(context: Context) : super(context)

    private var lifecycle: Lifecycle? = null

    fun setLifecycle(lifecycle: Lifecycle?) {
        // Passing the same lifecycle again does nothing, which avoids a second registration;
        // otherwise the old observer is removed first, so only one lifecycle drives the dialog.
        if (lifecycle == this.lifecycle) return
        this.lifecycle?.apply { removeObserver(this@LifecycleDialog) }
        this.lifecycle = lifecycle
        this.lifecycle?.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val context = unwrapContext(context)) {
            is ComponentActivity -> {
                setLifecycle(context.lifecycle)
            }
            else -> {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onUIDestroy() {
        cancel()
    }

    private fun unwrapContext(context: Context): Context {
        var current = context
        while (current !is ComponentActivity && current is ContextWrapper) {
            // Stops at the first ComponentActivity or at a wrapper with a null base, and returns
            // the last context reached.
            current = current.baseContext ?: break
        }
        return current
    }
}
