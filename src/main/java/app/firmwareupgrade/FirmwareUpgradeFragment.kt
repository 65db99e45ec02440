/*
 * Runs the firmware upgrade screen. `start` puts an optional copy of the topology into the
 * arguments and opens this fragment through `CommonActivity`. `initView` creates the view model,
 * reads those arguments and wires the back, title icon and action button. `bindLoading` connects
 * and then fetches upgrade info. `observeData` shows or hides the shared loading dialog from
 * `upgradeState`, and on `COMPLETE` shows a success alert that returns to `MainActivity`.
 * Arguments must be read before `initConnect` runs, because it picks its path from the topology
 * they carry.
 */
package app.firmwareupgrade

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.databinding.DataInitBinding3
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.main.MainActivity

class FirmwareUpgradeFragment : FinishOnFailureFragment<DataInitBinding3>() {

    private var viewModel: FirmwareUpgradeViewModel? = null
    private var loadingDialog: LoadingDialog? = null

    companion object {
        /**
         * `info` is copied field by field into a fresh object with `cloneCurrLevelFiled` before it
         * is serialized. With a null `info` the bundle stays empty, and the view model then takes
         * its no-topology path. The key string must match the one `readArguments` looks up.
         */
        fun start(context: Context, info: MasterRouterTopologyInfo? = null) {
            val args = Bundle()
            if (info != null) {
                val cloneInfo = MasterRouterTopologyInfo()
                info.cloneCurrLevelFiled(cloneInfo)
                args.putSerializable("MasterRouterTopologyInfo", cloneInfo)
            }
            CommonActivity.start(context, FirmwareUpgradeFragment::class.java, args)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        viewModel = getViewModel(FirmwareUpgradeViewModel::class.java)
        viewModel?.readArguments(argsBundle)

        // If `binding` is null, no listeners are set and `loadingDialog` stays null, so the state
        // observer's show and dismiss calls do nothing.
        binding?.let { b ->
            loadingDialog = LoadingDialog(rootView.context, lifecycle)
            // Back is tied to `viewLifecycleOwner`. It replaces the normal back behaviour by
            // relaunching `MainActivity` and finishing this activity.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.let { MainActivity.start(it); it.finish() }
                }
            })

            b.titleBar.mIcon.setOnClickListener { view ->
                with(ClickThrottle) {
                    clickThrottle(view) {
                        activity?.let { MainActivity.start(it); it.finish() }
                    }
                }
            }

            b.actionButton.setOnClickListener { view ->
                with(ClickThrottle) {
                    clickThrottle(view) {
                        // Each accepted tap builds a new dialog and asks the view model to start
                        // the upgrade.
                        viewModel?.startUpgrade(LoadingDialog(view.context))
                    }
                }
            }

            // Reload reruns the whole connect-then-fetch sequence.
            b.dataInitView.setOnReloadListener { bindLoading() }
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        val act = activity ?: return
        // Upgrade info is requested only from the success lambda, that is after `initConnect`
        // reports a usable api.
        viewModel?.initConnect(LoadingDialog(act), viewLifecycleOwner) {
            viewModel?.fetchUpgradeInfo(LoadingDialog(act))
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel?.upgradeState?.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                FirmwareUpgradeViewModel.UpgradeState.DOWNLOAD_FILE,
                FirmwareUpgradeViewModel.UpgradeState.UPGRADE_PROCESS -> {
                    // Polling repeats these states every second, so the `isShowing` check keeps
                    // repeated posts from calling `show` again.
                    loadingDialog?.let { if (!it.isShowing) it.show() }
                }
                FirmwareUpgradeViewModel.UpgradeState.COMPLETE -> {
                    loadingDialog?.let { if (it.isShowing) it.dismiss() }
                    activity?.let { act ->
                        AlertDialog.Builder(act)
                            .setMessage(R.string.v1_firmware_upgrade_upgrade_success)
                            .setPositiveButton(R.string.app_button_ok) { _, _ ->
                                MainActivity.start(act)
                                act.finish()
                            }
                            .show()
                    }
                }
                else -> {
                    // Covers `IDLE` and a null state. Either one hides the progress dialog.
                    loadingDialog?.let { if (it.isShowing) it.dismiss() }
                }
            }
        })
    }

    override fun getContentViewID(): Int = R.layout.ui_v1_firmware_upgrade
}
