/*
 * Full-screen dialog shell built on a CommonDialogBinding layout. onCreate installs the binding's
 * root and makes the window transparent, edge-to-edge and match-parent, with no visible dim. It
 * then calls the hooks onViewCreated, initViews, setupListeners and initData in that order.
 * Subclasses fill in those hooks. Taps on the root and card views go through ClickThrottle before
 * any cancel.
 */
package com.lanlelix.android.dev_utils.ui.dialog

import app.databinding.CommonDialogBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import click.ClickThrottle
import common.ThemeColors

import com.lanlelix.android.dev_utils.R

import app.fragment.ContentViewProvider

abstract class CommonDialog<V : ViewDataBinding>(context: Context) : LifecycleDialog(context),
    ContentViewProvider {

    /**
     * Must be assigned before onCreate runs, because onCreate reads binding.root first; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CommonDialogBinding

    /**
     * Local copy of the flag passed to setCancelable, read by onCancelClick; it starts false.
     */
    private var cancelable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.run {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ThemeColors.getAttrColor(context, R.attr.colorPrimary)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // FLAG_DIM_BEHIND is set but the dim amount is zero, so nothing behind the dialog
                // is darkened.
                dimAmount = 0f
                // The edited attributes are assigned back so that the window applies them.
                window?.attributes = this
            }
        }
        // Saved state is always passed as null here.
        onViewCreated(binding.root, null)
        initViews()
        setupListeners()
        initData()
    }

    open fun initViews() {
    }

    /**
     * An override that skips super loses the throttled listener that cancels on outer taps.
     */
    open fun setupListeners() {
        binding.cardView.setOnClickListener(::onCardClick)
        binding.root.setOnClickListener(::onRootClick)
        ClickThrottle.setOnClickListener(
            listOf(binding.rootView, binding.cardView)
        ) { onCancelClick(it) }
    }

    open fun initData() {
    }

    open fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the title into the layout's titleView, so it needs binding to be assigned first.
        binding.titleView.text = title
    }

    private fun onCardClick(v: View) {
    }

    private fun onRootClick(v: View) {
    }

    // Only a click on the outer area dismisses the dialog, and only when it is cancelable
    private fun onCancelClick(view: View) {
        // A null result from ClickThrottle.check ends handling of this tap.
        ClickThrottle.check(view) ?: return
        if (view.id == R.id.rootView && cancelable) {
            cancel()
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
    }
}
