/*
 * Timer-refresh view model that holds back refreshing until a loading run has started, with a
 * subclass deciding how the loading dialog is shown. runWithLoading wraps the caller's callback to
 * record the loading state before forwarding each event.
 */
package com.tellato.dalrivo.ui.base

import action.ActionCallback
import com.tellato.dalrivo.ui.dialog.LoadingDialog

abstract class LoadingTimerViewModel(timerInterval: Long = 2000) :
    TimerRefreshViewModel(timerInterval) {


    /**
     * Null means no loading run has started yet; while it is true or false, canRefresh defers to
     * the parent's rule.
     */
    private var loading: Boolean? = null

    override fun canRefresh(): Boolean {
        if(loading==null) return false
        return super.canRefresh()
    }

    private fun setLoading( loading: Boolean?) {
        this.loading = loading
    }

    protected abstract fun showLoadingDialog(dialog: LoadingDialog, callback: ActionCallback?)

    fun runWithLoading(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        showLoadingDialog(loadingDialog, object : ActionCallback {
            override fun onStart() {
                setLoading( true)
                callback?.onStart()
            }

            // Cancelling leaves loading unchanged.
            override fun onCancel() {
                callback?.onCancel()
            }

            // After success or failure loading becomes false; it never returns to null, so
            // refresh stays allowed from then on.
            override fun onSuccess() {
                setLoading( false)
                callback?.onSuccess()
            }

            override fun onFailure() {
                setLoading( false)
                callback?.onFailure()
            }
        })
    }

}
