/*
 * Entry screen for port forwarding. It restores PortForwardingViewModel from the Intent extras,
 * and its nextLayout row opens PortForwardingDeviceListActivity with the view model's routerInfo.
 * start builds that Intent and stores the topology under the "MasterRouterTopologyInfo" key.
 */
package com.tellato.dalrivo.ui_v1.setting.poftForwarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.IconToolbarBinding
import app.portforward.PortForwardingViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity

class PortForwardingActivity : DataBindingActivity<IconToolbarBinding>() {

    private val viewModel by lazy { createViewModel(PortForwardingViewModel::class.java) }

    /**
     * 设置布局id
     */
    override fun getContentViewID(): Int {
        return R.layout.activity_port_forwarding
    }

    /**
     * 初始化视图
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.settingsHomePage_portForward)
        setTitleText(title)

        // Any exception thrown while restoring closes the screen. With no extras, restoring is
        // skipped and the view model keeps its initial state.
        try {
            var b = intent.extras
            if (b != null)
                viewModel.restoreFromBundle(b)
        } catch (exception: Exception) {
            finish()
        }

        // routerInfo is read at click time, so the device list gets whatever the restore step set,
        // which may be null.
        dataBinding.nextLayout.setOnClickListener {
            PortForwardingDeviceListActivity.start(this, viewModel.routerInfo.value)
        }

    }

    companion object {
        /**
         * page start jump
         *
         * @param context 上下文对象
         * @param masterRouterTopologyInfo 拓扑信息
         */
        fun start(
            context: Context,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?
        ) {
            // Uses the same launch flags as ParentalControlListActivity.start: NEW_TASK only for a
            // non-Activity context, and CLEAR_TOP with SINGLE_TOP to reuse an instance already in
            // the task.
            val intent = Intent(context, PortForwardingActivity::class.java)
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterTopologyInfo)
            context.startActivity(intent)
        }
    }
}
