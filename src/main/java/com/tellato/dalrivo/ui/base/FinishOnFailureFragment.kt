/*
 * Fragment base that finishes its host activity whenever the logged-in LiveData emits false,
 * observed from observeData with this fragment as lifecycle owner.
 */
package com.tellato.dalrivo.ui.base

import androidx.databinding.ViewDataBinding
import app.core.UserManager

/**
 * 状态变为false时关闭所在的activity
 */
abstract class FinishOnFailureFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    private fun finishIfFailed(loggedIn: Boolean) {
        if (!loggedIn)
            activity?.finish()
    }

    override fun observeData() {
        super.observeData()
        UserManager.loggedInLiveData.observe(this, ::finishIfFailed)
    }
}
