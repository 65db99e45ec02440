/*
 * Base activity that inflates its layout through data binding and ties the binding to the
 * activity's lifecycle. It also clears light status-bar appearance and applies state_bar_color.
 * When finishWhenSignaled is true at initListeners time, it observes the logged-in LiveData and
 * finishes as soon as that reports false.
 */
package com.tellato.dalrivo.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelStoreOwner
import app.core.UserManager
import com.lanlelix.android.dev_utils.ui.BaseActivity
import com.tellato.claro.android.R

abstract class DataBindingActivity<T : ViewDataBinding> : BaseActivity() {
    protected lateinit var dataBinding: T

    /**
     * Read only in initListeners, so a subclass has to change it before that call for the change
     * to count.
     */
    protected var finishWhenSignaled: Boolean = true

    protected fun <VM : BaseViewModel> createViewModel(
        clazz: Class<VM>,
        viewModelStoreOwner: ViewModelStoreOwner = this
    ): VM {
        return BaseViewModel.createViewModel(viewModelStoreOwner, clazz)
    }

    override fun initListeners() {
        super.initListeners()

        if (finishWhenSignaled) {
            UserManager.loggedInLiveData.observe(this, ::onExitSignal)
        }
    }

    override fun onContentViewCreated(rootView: View, bundle: Bundle?) {
        super.onContentViewCreated(rootView, bundle)

        val flags = window.decorView
        val controller = ViewCompat.getWindowInsetsController(flags)
        controller?.isAppearanceLightStatusBars = false

        val colorId = ContextCompat.getColor(this, R.color.state_bar_color)
        window.setStatusBarColor(colorId)

        // dataBinding is assigned only here; reading it earlier throws
        // UninitializedPropertyAccessException.
        dataBinding = DataBindingUtil.setContentView(this, getContentViewID())

        dataBinding.lifecycleOwner = this

        setContentView(dataBinding.root)
    }

    protected fun setTitleText(title: String) {
        try {
            // Clicking the title finishes the activity. If the layout has no title view, the
            // failure is caught and only logged.
            findViewById<TextView>(R.id.title).apply {
                text = title
                setOnClickListener(::finishOnClick)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onExitSignal(loggedIn: Boolean) {
        if (!loggedIn) finish()
    }

    private fun finishOnClick(view: View) {
        finish()
    }
}
