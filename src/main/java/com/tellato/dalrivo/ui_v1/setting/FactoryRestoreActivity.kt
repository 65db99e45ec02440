/*
 * Shows a factory-restore screen for a router whose topology info arrives as a serializable intent
 * extra. onCreate hands that info to SettingViewModel and wires a tap handler on the layout. A tap
 * asks for confirmation, then runs restoreDefaults under a loading dialog. Once its callback
 * fires, a second notice appears, and confirming that notice closes the screen.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ScreenBinding
import app.viewmodel.setting.SettingViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class FactoryRestoreActivity : DataBindingActivity<ScreenBinding>() {

    companion object LAUNCHER {
        /**
         * info may be null, in which case the screen finishes itself during creation. NEW_TASK is
         * added only from non-Activity contexts, and CLEAR_TOP with SINGLE_TOP reuse an open
         * instance.
         */
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            context.run {
                val intent = Intent(this, FactoryRestoreActivity::class.java)
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("MasterRouterTopologyInfo", info)
                startActivity(intent)
            }
        }
    }
    private val viewModel by lazy { createViewModel(SettingViewModel::class.java) }
    /**
     * The safe cast yields null when the extra is missing or holds another type.
     */
    private val topologyInfoLazy by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }

    override fun getContentViewID() = R.layout.activity_factory_restore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.backupRestore_factoryRestore))
        if (topologyInfoLazy == null) {
            finish()
        }
        viewModel.topologyInfo.value = topologyInfoLazy
        onRestore()
    }

    private fun onRestore() {
        dataBinding.blurLayout.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.backupRestore_factoryConfirmTip))
                .setPositiveButton(getString(R.string.setting_factory_restore_dialog_confirm)) { dialog, _ ->
                    viewModel.restoreDefaults(LoadingDialog(this, lifecycle)) {
                        // This second dialog appears only once restoreDefaults calls its callback, and
                        // its confirm button is what closes this screen.
                        AlertDialog.Builder(this)
                            .setMessage(getString(R.string.backupRestore_factorySubTip))
                            .setPositiveButton(getString(R.string.setting_factory_restore_dialog_confirm)) { factoryDialog, _ ->
                                finish()
                                // finish() only schedules closing, so dismissing the dialog
                                // afterwards still runs.
                                factoryDialog.dismiss()
                            }
                            .create().show()
                    }
                    // Dismissed right after the restore starts, without waiting for it; the
                    // follow-up notice comes later from the callback.
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.setting_factory_restore_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }
}
