/*
 * Starts adding a device. Tapping the blur layout asks AddRouterViewModel to load mesh info behind
 * a loading dialog, and the meshInfo observer decides the next step. Loaded mesh info opens
 * ScanCodeActivity with a flag that says whether it equals AddRouterViewModel.EMPTY_MESH_INFO. A
 * null value shows a dialog asking the user to turn on Wi-Fi.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseInnerBlurBinding
import app.router4.AddRouterViewModel

class AddDeviceActivity : DataBindingActivity<BaseInnerBlurBinding>() {

    private val viewModel by lazy { createViewModel(AddRouterViewModel::class.java) }

    override fun getContentViewID(): Int {
        return R.layout.activity_add_device
    }

    override fun initListeners() {
        super.initListeners()

        // Observing with this activity as lifecycle owner means results are delivered only while
        // it is at least started.
        viewModel.meshInfo.observe(this) {
            if (it != null) {
                // Tells the scanner whether the loaded mesh matches the network recorded in
                // AddRouterViewModel.EMPTY_MESH_INFO (a v1 router).
                val isSameNetwork = it == AddRouterViewModel.EMPTY_MESH_INFO
                ScanCodeActivity.start(this, isSameNetwork)
            } else {
                AlertDialog.Builder(this)
                    .setMessage(R.string.wifiHome_turnOnWifiTip)
                    .setPositiveButton(R.string.app_button_confirm, ::onDialogConfirm)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.setting_add_device_title))
        // Each tap starts a fresh load, and the observer above reacts to every result it posts.
        dataBinding.blurLayout.setOnClickListener {
            showLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        viewModel.loadMeshInfo(LoadingDialog(this, lifecycle))
    }

    private fun onDialogConfirm(dialog: DialogInterface, which: Int) {

    }

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, AddDeviceActivity::class.java)

            // FLAG_ACTIVITY_NEW_TASK is required when the caller is not an Activity. CLEAR_TOP
            // with SINGLE_TOP reuses an instance already in the task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent)
        }
    }
}
