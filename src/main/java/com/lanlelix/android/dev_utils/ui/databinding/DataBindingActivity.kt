/*
 * Binds the content root to a data binding of type T once the base class reports it created, and
 * ties it to this activity's lifecycle. onDestroy releases the binding before the base teardown.
 */
package com.lanlelix.android.dev_utils.ui.databinding

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.lanlelix.android.dev_utils.ui.BaseActivity

abstract class DataBindingActivity<T : ViewDataBinding> : BaseActivity() {
    var binding: T? = null

    override fun onContentViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(rootView, savedInstanceState)
        binding = DataBindingUtil.bind(rootView)
        binding?.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        binding?.unbind()
        // Binding is null before the content view exists and after destruction, so callers must
        // null-check it.
        binding = null
        super.onDestroy()
    }
}
