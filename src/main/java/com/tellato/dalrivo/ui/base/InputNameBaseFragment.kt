/*
 * Base for a name-input screen: the title bar icon finishes the activity, and the save button
 * passes the trimmed input text to onNameSubmitted, which subclasses implement. As a
 * FinishOnFailureFragment, the screen also closes when the logged-in state becomes false.
 */
package com.tellato.dalrivo.ui.base

import android.os.Bundle
import android.view.View
import com.tellato.claro.android.R
import app.databinding.InputNameBaseBinding
import click.ClickThrottle

/**
 * 基本的输入视图基类
 */
abstract class InputNameBaseFragment : FinishOnFailureFragment<InputNameBaseBinding>() {

    override fun getContentViewID() = R.layout.ui_base_edittext

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.run {
            titleBarBinding.mIcon.setOnClickListener { view ->
                ClickThrottle.clickThrottle(view) {
                    activity?.finish()
                }
            }
            // Pressing enter on the keyboard goes through the save button, so it gets the same
            // throttling and submit path.
            inputLayout.setOnEnterListener {
                save.performClick()
            }
            save.setOnClickListener { view ->
                ClickThrottle.clickThrottle(view) {
                    // Because of the trim, whitespace-only input arrives as an empty string;
                    // checking it is left to onNameSubmitted.
                    onNameSubmitted(inputLayout.editText.text.toString().trim())
                }
            }
        }
    }

    abstract fun onNameSubmitted(name: String)

    protected fun showTip(tip: String?) {
        binding?.inputHint?.setText(tip)
        // A null or empty tip hides the hint view so it takes no space.
        binding?.inputHint?.visibility =
            if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
