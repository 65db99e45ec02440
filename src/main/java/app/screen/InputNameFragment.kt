/*
 * Shows a single text-entry screen whose hint and starting text come from the bundle built by
 * createArguments. onPreInit wires the close icon, the keyboard enter action and the OK button,
 * and bindLoading then fills the fields from the arguments. Submitting trims the entry and returns
 * it as the "input" extra with RESULT_OK, then finishes the host activity. The close icon finishes
 * without setting a result here.
 */
package app.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.BaseInputNameBinding
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment

class InputNameFragment : FinishOnFailureFragment<BaseInputNameBinding>() {

    companion object {
        /**
         * Null arguments are left out of the bundle, so bindLoading leaves the matching field
         * unchanged.
         */
        fun createArguments(title: String?, text: String?) = Bundle().apply {
            if (title != null) { putString("title", title) }
            if (text  != null) { putString("text", text) }
        }
    }

    override fun onPreInit() {
        super.onPreInit()
    binding  ?.titleBarInclude
        ?.mIcon         ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> cancel(it) } }
    binding   ?.inputLayout   ?.setOnEnterListener { submit() }
    binding       ?.okButton  ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> submit() } }
    }

    override fun bindLoading() {
        super.bindLoading()
        argsBundle.getString("title")?.let { binding?.hintText ?.text = it }
        // The cursor goes after the prefilled text, and the field takes focus.
        argsBundle.getString("text") ?.let{ binding?.inputLayout?.editText ?.run {
                setText(it)
                setSelection(it.length)
                requestFocus()
            }
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_common_input

    private fun cancel(view: View) {
        activity?.finish()
    }

    fun submit() {
        // A missing field gives a null value, which is still put into the result.
        val value = binding?.inputLayout?.editText?.text?.toString()?.trim()
        activity?.let {
            val data = Intent()
            data.putExtra("input", value)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }
}
