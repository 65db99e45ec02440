/*
 * Retry page shown after a failed pairing. It binds the shared step model and waits for a
 * meshStatus from 1 to 4. It then sends the flow back to SETTING_SLAVE_ROUTER, so the setting page
 * handles the statuses that follow.
 */
package app.addslave

import android.os.Bundle
import android.view.View
import app.databinding.DeviceBinding
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class TryAgainFragment : BaseBindingFragment<DeviceBinding>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_try_again_setting

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.setDevice(findViewModel(AddSlaveViewModel::class.java))
    }

    override fun observeData() {
        super.observeData()
        // Retry starts the pairing again as the setting page does: the mesh restart, then a status query.
        binding?.actionButton?.setOnClickListener { view ->
            ClickThrottle.check(view) ?: return@setOnClickListener
            binding?.device?.runWithLoading(LoadingDialog(view.context, lifecycle), {
                binding?.device?.startStatusTask(lifecycle)
            })
        }
        // The failed pairing's status is already held; a status of the pairing started again is
        // followed on the setting page.
        binding?.device?.meshStatus?.observe(this) {
            // A null status, or any value outside 1 to 4 such as 0 or 5, leaves this page shown.
            if (it?.status in 1..4) binding?.device?.currentStep?.postValue(AddSlaveViewModel.Step.SETTING_SLAVE_ROUTER)
        }
    }
}
