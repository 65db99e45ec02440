/*
 * Base fragment that attaches a data binding to the inflated root view and gives subclasses view
 * models through BaseViewModel's per-owner registry. initView binds the root, makes this fragment
 * the binding's lifecycle owner and sets the status bar icon contrast from the theme.
 * onDestroyView drops the binding, so binding is non-null only between those two calls.
 */
package com.tellato.dalrivo.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.fragment.BaseLifecycleFragment
import common.ThemeColors

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseLifecycleFragment() {
    /**
     * Never returns null: when the fragment has no arguments, an empty Bundle is created and set
     * as its arguments, so values put into it stay with the fragment.
     */
    protected val argsBundle: Bundle
        get() {
            var bundle = arguments
            if (bundle == null) {
                bundle = Bundle()
                arguments = bundle
            }
            return bundle
        }
    var binding: T? = null

    @CallSuper
    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // Stays null when the root view is not from a data-binding layout; later code reaches the
        // binding through safe calls.
        binding = DataBindingUtil.bind(rootView)
        if (binding != null)
            binding!!.setLifecycleOwner(this)
        val insetsController = ViewCompat.getWindowInsetsController(rootView)
        if (insetsController != null) {
            // The light-status-bar appearance, with dark icons, is used only when the theme is not
            // in dark mode.
            insetsController.isAppearanceLightStatusBars = !ThemeColors.isDarkMode(rootView.context)
        }
    }

    /**
     * Goes through createViewModel so the instance is recorded for its owner, which is what lets
     * findViewModel find it later; owner defaults to this fragment.
     */
    protected fun <VM : BaseViewModel> getViewModel(clazz: Class<VM>,owner: ViewModelStoreOwner=this): VM =
        BaseViewModel.createViewModel(owner, clazz)

    /**
     * Looks in this fragment first, then each parent fragment, then the host activity; if none
     * created one through createViewModel, it is created for this fragment.
     */
    protected fun <VM : BaseViewModel> findViewModel(clazz: Class<VM>): VM {
        var owner: ViewModelStoreOwner? = this
        var fragment: Fragment? = this
        while (owner != null) {
            val viewModel: VM? = BaseViewModel.queryViewModel(owner, clazz)
            if (viewModel != null) return viewModel
            val parentFragment = fragment?.parentFragment
            if (parentFragment != null) {
                owner = parentFragment
                fragment = parentFragment
            } else {
                owner = fragment?.activity
                fragment = null
            }
        }
        return getViewModel(clazz)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
