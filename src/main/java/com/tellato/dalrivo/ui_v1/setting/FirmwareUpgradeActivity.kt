/*
 * Shows a mesh node's current and latest firmware versions, and runs the upgrade behind a confirm
 * dialog with status polling. onCreate restores the view model from the intent extras, onStart
 * fetches the firmware info, and initListeners observes firmwareInfo and upgradeStatus. A tap on
 * the blur layout decides whether an upgrade is offered. On confirm, the activity starts observing
 * the upgrade status. A null status or a code from 0 to 3 reposts pollRunnable after 1000 ms, and
 * pollRunnable observes again. Code 4 ends with a success dialog and any other code ends with a
 * failure dialog. Cancelling the shared loading dialog removes any pending poll.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshUpgradeStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.InnerBlurBinding
import firmware.upgrade.FirmwareUpgradeViewModel
import click.ClickThrottle
import app.util.AppLogger

class FirmwareUpgradeActivity : DataBindingActivity<InnerBlurBinding>() {

    companion object Launcher {
        fun launch(context: Context, info: MasterRouterTopologyInfo?, nodeInfo: MeshNodeInfo?) {
            val intent = Intent(context, FirmwareUpgradeActivity::class.java).apply {
                if (context !is android.app.Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("MasterRouterTopologyInfo", info)
                putExtra("MeshNodeInfo", nodeInfo)
            }
            context.startActivity(intent)
        }
    }

    /**
     * One dialog is shared across the whole upgrade: each poll replaces its closeable, and its
     * cancel listener stops polling.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, lifecycle)
    }

    // Re-polls the upgrade status while the upgrade is still in progress
    private val pollRunnable = Runnable { startUpgrade() }

    private val upgradeViewModel: FirmwareUpgradeViewModel by lazy {
        createViewModel(FirmwareUpgradeViewModel::class.java)
    }

    /**
     * A missing extra yields null. The version line then shows an empty string, and
     * isSoftwareVersionDifferent reports true.
     */
    private val nodeInfo: MeshNodeInfo? by lazy {
        intent.getSerializableExtra("MeshNodeInfo") as? MeshNodeInfo
    }

    private fun startUpgrade() {
        // The value returned by observeUpgradeStatus is stored on the shared dialog, replacing the
        // one from the previous poll.
        loadingDialog.closeable = upgradeViewModel.observeUpgradeStatus(lifecycle)
    }

    private fun onFirmwareInfoChanged(info: MeshFirmwareInfo?) {
        // The current version comes from the intent's node info and the latest from the fetched
        // firmware info; null shows as an empty string.
        dataBinding.mFirstText.text = getString(R.string.upgrade_version, nodeInfo?.softwareVersion ?: "")
        dataBinding.mSecondText.text = info?.lastFirmwareVersion ?: ""
    }

    private fun onUpgradeStatusChanged(status: MeshUpgradeStatus?) {
        if (status == null) {
            // A missing status object is treated as not known yet and polled again in a second.
            dataBinding.mBlurLayout.postDelayed(pollRunnable, 1000)
            return
        }
        // A null code maps to -1, so it lands in the failure branch. For example, 2 logs and
        // repolls in 1000 ms, 4 shows success, and 7 or null shows failure.
        val s = status.status ?: -1
        when (s) {
            0, 1, 2, 3 -> {
                AppLogger.d("SdmcMqttConnectionV1", "meshUpgradeStatus: ${status.status}")
                dataBinding.mBlurLayout.postDelayed(pollRunnable, 1000)
            }
            4 -> {
                loadingDialog.dismiss()
                androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(R.string.v1_firmware_upgrade_upgrade_success)
                    .setPositiveButton(R.string.app_button_ok) { d, w -> onSuccessDismissed(d, w) }
                    .show()
            }
            else -> {
                loadingDialog.dismiss()
                androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.master_advance_firm_upgrade_update_failure)
                    .setPositiveButton(R.string.app_button_ok) { d, w -> onFailureDismissed(d, w) }
                    .show()
            }
        }
    }

    private fun onSuccessDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onFailureDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onUpgradeCancelled(dialog: DialogInterface) {
        dataBinding.mBlurLayout.removeCallbacks(pollRunnable)
    }

    private fun isSoftwareVersionDifferent(version: String): Boolean {
        // This returns true whenever nodeInfo or its version is null, since null never equals a
        // non-null string.
        return nodeInfo?.softwareVersion != version
    }

    private fun onUpgradeClicked(binding: InnerBlurBinding, view: View) {
        ClickThrottle.check(binding.mBlurLayout)
        // Taps do nothing until the firmware info has been fetched.
        val info = upgradeViewModel.firmwareInfo.value ?: return
        // Example: with last "1.2", current "1.2" and node version "1.2", the tip is shown and the
        // method returns. If the node version is "1.1", it falls through to the upgrade prompt. A
        // null last version also reaches the prompt, with "" as the version.
        if (TextUtils.isEmpty(info.lastFirmwareVersion) ||
            TextUtils.isEmpty(info.currentFirmwareVersion) ||
            info.lastFirmwareVersion == info.currentFirmwareVersion) {
            // The node already runs the latest version, so there is nothing to upgrade
            val lastFirmwareVersion = info.lastFirmwareVersion
            if (lastFirmwareVersion != null && !isSoftwareVersionDifferent(lastFirmwareVersion)) {
                android.app.AlertDialog.Builder(this)
                    .setMessage(getString(R.string.upgrade_lastVersionTip))
                    .setPositiveButton(getString(R.string.app_button_confirm)) { d, w -> onLastVersionDismissed(d, w) }
                    .create()
                    .show()
                return
            }
        }
        android.app.AlertDialog.Builder(this)
            .setMessage(getString(R.string.upgrade_upgradeTip, info.lastFirmwareVersion ?: ""))
            .setPositiveButton(getString(R.string.app_button_confirm)) { d, w -> confirmUpgrade(d, w) }
            .setNegativeButton(getString(R.string.app_button_cancel)) { d, w -> onUpgradeDismissed(d, w) }
            .create()
            .show()
    }

    private fun onLastVersionDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun confirmUpgrade(dialog: DialogInterface, which: Int) {
        // The lambda, passed with a fresh LoadingDialog, shows the shared dialog and starts the
        // first status observation. Later observations come from pollRunnable through
        // startUpgrade.
        upgradeViewModel.performWithLoading(LoadingDialog(this, lifecycle)) {
            loadingDialog.show()
            loadingDialog.closeable = upgradeViewModel.observeUpgradeStatus(lifecycle)
        }
        dialog.dismiss()
    }

    private fun onUpgradeDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_firmware_upgrade
    }

    override fun initListeners() {
        super.initListeners()
        // Cancelling the loading dialog drops a poll posted but not yet run.
        loadingDialog.setOnCancelListener { d -> onUpgradeCancelled(d) }
        upgradeViewModel.firmwareInfo.observe(this) { info -> onFirmwareInfoChanged(info) }
        upgradeViewModel.upgradeStatus.observe(this) { status -> onUpgradeStatusChanged(status) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.settingsHomePage_firmwareUpgrade)
        setTitleText(title)
        try {
            // Any exception while restoring the view model from the extras closes the screen.
            intent.extras?.let { upgradeViewModel.restoreFromBundle(it) }
        } catch (e: Exception) {
            finish()
        }
        // This shows the version line with an empty version until firmwareInfo arrives.
        dataBinding.mFirstText.text = getString(R.string.upgrade_version, "")
        val binding = dataBinding
        binding.mBlurLayout.setOnClickListener { view -> onUpgradeClicked(binding, view) }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the info is fetched again each time,
        // each with a new loading dialog.
        upgradeViewModel.fetchFirmwareInfo(LoadingDialog(this, lifecycle))
    }
}
