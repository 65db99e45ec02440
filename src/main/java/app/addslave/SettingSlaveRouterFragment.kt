/*
 * Runs the pairing step. A tap on the action button restarts the mesh under one loading dialog,
 * then starts status queries under a second dialog that stays up while they repeat. Each
 * meshStatus value decides the next move: reschedule the query, post SUCCESS, or post
 * TRY_AGAIN_SETTING, closing the dialog in the last two cases. The pending query is a Runnable
 * posted on the button, and cancelling the dialog removes it.
 */
package app.addslave

import android.os.Bundle
import android.view.View
import app.databinding.BaseChartPanelBinding
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class SettingSlaveRouterFragment : BaseBindingFragment<BaseChartPanelBinding>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_setting_slave_router

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Kept as one instance so removeCallbacks can cancel a pending poll.
     */
    private val statusCheckTask = Runnable {
        checkStatus()
    }

    /**
     * Runs on the main thread from the button's postDelayed, and each time replaces the dialog's
     * closeable with the new query's one.
     */
    private fun checkStatus() {
        // The dialog owns the task's Closeable; a null from startStatusTask binds nothing.
        loadingDialog.closeable = binding?.panelModel?.startStatusTask(lifecycle)
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.panelModel = findViewModel(AddSlaveViewModel::class.java)
        // Created here because observeData uses it; lateinit would throw if accessed earlier.
        loadingDialog = LoadingDialog(rootView.context, lifecycle)
    }

    override fun observeData() {
        super.observeData()
        loadingDialog.setOnCancelListener {
            // Cancelling the dialog stops any scheduled poll.
            binding?.actionButton?.removeCallbacks(statusCheckTask)
        }
        binding?.actionButton?.setOnClickListener { view->
            ClickThrottle.check(view) ?: return@setOnClickListener
            val viewModel = binding?.panelModel
            // A separate dialog covers the mesh restart; only after it succeeds does polling start
            // with the main dialog.
            viewModel?.runWithLoading(LoadingDialog(view.context, lifecycle), {
                loadingDialog.show()
                loadingDialog.closeable = binding?.panelModel?.startStatusTask(lifecycle)
            })
        }

        // Each delivered status schedules at most one more query, so the polls form a chain rather
        // than piling up.
        binding?.panelModel?.meshStatus?.observe(this) {
            // 1-3 keep polling, 4 finishes, anything else goes to the retry step
            when (it?.status?.toInt()) {
                1, 2, 3-> {
                    // Polls again one second later, for example 3 then 3 then 4 reaches SUCCESS
                    // after two more queries.
                    binding?.actionButton?.postDelayed(statusCheckTask, 1000)
                }
                4 -> {
                    loadingDialog.dismiss()
                    // SUCCESS hands control back to the host fragment, which shows the completion
                    // page and posts the added-router event.
                    binding?.panelModel?.currentStep?.postValue(AddSlaveViewModel.Step.SUCCESS)
                }
                // Status 0 and a null status, which a failed query posts, both lead to
                // TRY_AGAIN_SETTING.
                0 -> {
                    loadingDialog.dismiss()
                    // The host then swaps in the retry page.
                    binding?.panelModel?.currentStep?.postValue(AddSlaveViewModel.Step.TRY_AGAIN_SETTING)
                }

                else -> {
                    loadingDialog.dismiss()
                    binding?.panelModel?.currentStep?.postValue(AddSlaveViewModel.Step.TRY_AGAIN_SETTING)
                }
            }
        }
    }
}
