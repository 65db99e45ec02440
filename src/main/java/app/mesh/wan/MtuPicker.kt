/*
 * Shows the MTU passed through createArgs in a number-only field. On confirm it hands the value
 * back to the calling activity as an OK result and then finishes.
 */
package app.mesh.wan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import app.databinding.MtuBinding
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment

/**
 * Edits the WAN MTU; returns it as the "mtu" extra.
 */
class MtuPicker : FinishOnFailureFragment<MtuBinding>() {

    companion object {
        fun createArgs(mtu: Int) = Bundle().apply { putInt("mtu", mtu) }
    }

    override fun getContentViewID(): Int = R.layout.ui_master_network_internet_advance_setting

    override fun onPreInit() {
        super.onPreInit()
        // The back icon finishes the activity without setting any result.
        binding?.itemBinding?.mIcon?.setOnClickListener { ClickThrottle.clickThrottle(it) { activity?.finish() } }
        binding?.nameInput?.editText?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Without an mtu argument, the field starts at 1500.
            setText(argsBundle.getInt("mtu", 1500).toString())
        }
        binding?.confirmButton?.setOnClickListener { ClickThrottle.clickThrottle(it) { submit() } }
    }

    private fun submit() {
        // Empty or non-numeric text, such as a cleared field, keeps the screen open and sets no
        // result.
        val mtu = binding?.nameInput?.editText?.text?.toString()?.trim()?.toIntOrNull() ?: return
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().putExtra("mtu", mtu))
            it.finish()
        }
    }
}
