/*
 * Drives the firmware upgrade screen: it binds a FirmwareUpgradeViewModel into the layout, shows
 * the current and latest firmware versions, and lets the user start an upgrade and follow it to
 * the end. The view model posts router topology, firmware info and upgrade status into LiveData,
 * and the observers registered in observeData turn each value into view changes. The upgrade runs
 * as a poll loop: each status query posts one result, and onUpgradeStatusChanged then either
 * schedules progressRunnable one second later on the checkUpdate view or closes the progress
 * dialog with a success or failure alert. initView must assign the view model and
 * updateProgressDialog before observeData uses them.
 */
package firmware.upgrade

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshUpgradeStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.VersionUpdateBaseBinding
import toast.ToastUtils

class FirmwareUpgradeFragment : FinishOnFailureFragment<VersionUpdateBaseBinding>() {
    /**
     * One progress dialog serves the whole poll loop; its closeable is replaced by the handle of
     * each new status query, and cancelling the dialog runs cancelProgressUpdate.
     */
    private lateinit var updateProgressDialog: LoadingDialog
    /**
     * A single shared instance is needed because removeCallbacks finds a pending post by identity,
     * so a fresh lambda per post could not be removed.
     */
    private val progressRunnable = Runnable {
        updateProgress()
    }

    companion object {
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, FirmwareUpgradeFragment::class.java, data)
        }
    }

    private fun updateProgress() {
        // Starts the next status query, whose result arrives later through upgradeStatus and
        // onUpgradeStatusChanged. If the view model has no router model, the result is null, no
        // status is posted and the loop stops.
        updateProgressDialog.closeable = binding?.versionModel?.observeUpgradeStatus(lifecycle)
    }

    private fun cancelProgressUpdate(dialog: DialogInterface) {
        // Removes a poll that is still waiting on the checkUpdate view's queue, matched by the
        // shared progressRunnable instance.
        binding?.checkUpdate?.removeCallbacks(progressRunnable)
    }

    /**
     * The view model posts null when a status query fails, so an error is retried every second
     * instead of ending the upgrade. A status object whose status field is null maps to -1 and
     * ends as a failure.
     */
    private fun onUpgradeStatusChanged(status: MeshUpgradeStatus?) {
        if (status == null) {
            // 没有升级状态, 1秒后重新获取
            binding?.checkUpdate?.postDelayed(progressRunnable, 1000)
        } else {
            // 0..3: 升级未结束, 1秒后继续查询; 4: 升级成功; 其他: 升级失败
            when (status.status ?: -1) {
                0 -> {
                    binding?.checkUpdate?.postDelayed(progressRunnable, 1000)
                }

                1 -> {
                    binding?.checkUpdate?.postDelayed(progressRunnable, 1000)
                }

                2 -> {
                    binding?.checkUpdate?.postDelayed(progressRunnable, 1000)
                }

                3 -> {
                    binding?.checkUpdate?.postDelayed(progressRunnable, 1000)
                }

                4 -> {
                    // The progress dialog closes before the result alert opens, and the alert is
                    // skipped when the fragment is no longer attached to an activity.
                    updateProgressDialog.dismiss()
                    activity?.let {
                        AlertDialog.Builder(it)
                            .setTitle(R.string.master_advance_firm_upgrade_update_success)
                            .setPositiveButton(R.string.app_button_ok, this::dismissSuccessDialog)
                            .show()
                    }
                }

                else -> {
                    updateProgressDialog.dismiss()
                    activity?.let {
                        AlertDialog.Builder(it)
                            .setTitle(R.string.master_advance_firm_upgrade_update_failure)
                            .setPositiveButton(R.string.app_button_ok, this::dismissFailureDialog)
                            .show()
                    }
                }
            }
        }
    }

    private fun dismissSuccessDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissFailureDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onBackClick(view: View) {
        // A null result from ClickThrottle.check ends the handler, so the activity is not finished
        // for that click.
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    private fun onUpgradeClick(view: View) {
        ClickThrottle.check(view) ?: return
        // Fetches the firmware info again with only a loading dialog. The result reaches
        // onFirmwareInfoChanged, which shows the update button or a toast saying the current
        // version is the latest.
        binding?.versionModel?.fetchFirmwareInfo(LoadingDialog(view.context, lifecycle), );
    }

    private fun onUpdateClick(view: View) {
        ClickThrottle.check(view) ?: return
        // The update starts only after upgradeFirmware succeeds; then the progress dialog shows and
        // the first status query begins.
        binding?.versionModel?.performWithLoading(LoadingDialog(view.context, lifecycle)) {
            updateProgressDialog.show()
            updateProgressDialog.closeable = binding?.versionModel?.observeUpgradeStatus(lifecycle)
        }
    }

    /**
     * Firmware info is loaded for the first time only once a non-null topology is known, and each
     * later non-null value loads it again.
     */
    private fun onTopologyChanged(topology: MasterRouterTopologyInfo?) {
        if (topology != null) {
            loadInitData()
        }
    }

    private fun onFirmwareInfoChanged(firmwareInfo: MeshFirmwareInfo?) {
        binding?.run {
            currVersionName.text = firmwareInfo?.currentFirmwareVersion ?: ""
            newVersionName.text = firmwareInfo?.lastFirmwareVersion ?: ""
            releaseNotes.text = firmwareInfo?.releaseNotes ?: ""

            // Example: current "1.0" and latest "1.1" show the new-version block and the update
            // button. Equal versions, or either one null or empty, show check-for-update and the
            // toast.
            if (!TextUtils.isEmpty(firmwareInfo?.lastFirmwareVersion)
                && !TextUtils.isEmpty(firmwareInfo?.currentFirmwareVersion)
                && firmwareInfo?.lastFirmwareVersion != firmwareInfo?.currentFirmwareVersion) {
                newVersion?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the notes' layout space when a newer version
                // has no release notes.
                releaseNotes.visibility = if (TextUtils.isEmpty(firmwareInfo?.releaseNotes)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                checkUpdate?.visibility = View.INVISIBLE
                update?.visibility = View.VISIBLE
            } else {
                newVersion?.visibility = View.INVISIBLE
                update?.visibility = View.INVISIBLE
                checkUpdate?.visibility = View.VISIBLE
                ToastUtils.showToast(R.string.master_advance_firm_upgrade_curr_is_latest)
            }
        }
    }

    private fun loadInitData() {
        val context = activity ?: return
        // Unlike onUpgradeClick, this passes dataInitView, so that view shows start, success and
        // failure states and its reload listener can retry.
        binding?.versionModel?.fetchFirmwareInfo(LoadingDialog(context, lifecycle), binding?.dataInitView);
    }

    override fun observeData() {
        super.observeData()
        // Reads updateProgressDialog, so initView must have assigned it already; reading an
        // unassigned lateinit property throws.
        updateProgressDialog.setOnCancelListener(this::cancelProgressUpdate)
        binding?.titleBarBinding?.mIcon?.setOnClickListener(this::onBackClick)
        binding?.checkUpdate?.setOnClickListener(this::onUpgradeClick)
        binding?.update?.setOnClickListener(this::onUpdateClick)
        binding?.dataInitView?.setOnReloadListener { loadInitData() }
        // With the fragment as lifecycle owner, values arrive only while it is at least started,
        // and the observers are removed when it is destroyed.
        binding?.versionModel?.routerInfo?.observe(this, this::onTopologyChanged)
        binding?.versionModel?.firmwareInfo?.observe(this, this::onFirmwareInfoChanged)
        binding?.versionModel?.upgradeStatus?.observe(this, this::onUpgradeStatusChanged)
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.versionModel = getViewModel(FirmwareUpgradeViewModel::class.java)
        // Restores view-model state from argsBundle before observeData registers any observer.
        binding?.versionModel?.restoreFromBundle(argsBundle)
        updateProgressDialog = LoadingDialog(rootView.context, lifecycle);
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_firmware_upgrade
    }
}
