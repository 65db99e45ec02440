/*
 * Shows extra details for one mesh node found by serial number: the topology name, software
 * version, IP address, main MAC and three further MAC addresses. The topology extra is pushed into
 * `DeviceDetailViewModel`, loading starts in `initFragment`, and the `meshMap` observer fills the
 * fields. When `isApiVersionV1()` is true, the three extra MACs come from the node info. Otherwise
 * they are derived from the main MAC with `shiftMacAddress` at offsets 1, 2 and 3.
 */
package com.tellato.dalrivo.ui_v1.mesh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.BaseSettingsBinding2
import app.manage.DeviceDetailViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * 节点更多详情（型号、软件版本、IP、MAC地址）
 * 唯一标识：serialNumber
 */
class MeshDeviceMoreDetailActivity : DataBindingActivity<BaseSettingsBinding2>() {

    companion object {

        /**
         * `info` may be null here; the opened screen then finishes in `initListeners`.
         */
        fun start(context: Context, info: MasterRouterTopologyInfo?, serialNumber: String) {
            val intent = Intent(context, MeshDeviceMoreDetailActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("serialNumber", serialNumber)
            intent.putExtra("MasterRouterTopologyInfo", info)
            context.startActivity(intent)
        }
    }

    private val serialNumber by lazy { intent.getStringExtra("serialNumber") ?: "" }

    override fun getContentViewID(): Int {
        return R.layout.activity_mesh_device_more_detail
    }

    private val viewModel: DeviceDetailViewModel by lazy { createViewModel(DeviceDetailViewModel::class.java, this) }

    private val masterRouterInfo: MasterRouterTopologyInfo? by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.node_nodeMoreDetail))
        viewModel.bindLifecycle(lifecycle)
    }

    override fun initFragment() {
        super.initFragment()
        dataBinding.root.post {
            viewModel.runWithLoading(LoadingDialog(this, lifecycle), dataBinding.dataInitView)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // With no topology the screen closes, and `return` skips the observers.
        masterRouterInfo?.let {
            viewModel.topologyInfo.value = it
        } ?: let {
            finish()
            return
        }
        viewModel.topologyInfo.observe(this) { detail ->
            dataBinding.valueText.text = detail?.name
        }
        viewModel.meshMap.observe(this) { map ->
            map?.list?.firstOrNull { it.meshNodeInfo?.serialNumber == serialNumber }?.apply {
                val macAddress = meshNodeInfo?.macAddress ?: ""
                dataBinding.titleText.text = meshNodeInfo?.softwareVersion ?: ""
                dataBinding.hintText.text = meshNodeInfo?.ipAddress ?: ""
                dataBinding.footerText.text = macAddress
                // The else branch also runs when `masterRouterInfo` is null.
                masterRouterInfo?.takeIf { it.isApiVersionV1() }?.let { _ ->
                    dataBinding.detailText.text = meshNodeInfo?.macAddressLan ?: ""
                    dataBinding.subtitleText.text = meshNodeInfo?.macAddress2G ?: ""
                    dataBinding.statusText.text = meshNodeInfo?.macAddress5G ?: ""
                } ?: let {
                    // Each call starts from the main MAC, not from the previous result. For
                    // example, "00:11:22:33:44:55" gives "...:56", "...:57" and "...:58".
                    dataBinding.detailText.text = shiftMacAddress(macAddress,1)
                    dataBinding.subtitleText.text = shiftMacAddress(macAddress,2)
                    dataBinding.statusText.text = shiftMacAddress(macAddress,3)
                }
            }
        }
    }

    /**
     * 转变Mac地址：从末位起递增add次（跳过':'，'9'进到'A'，'F'回到'0'并进位）
     */
    fun shiftMacAddress(mac: String, add: Int): String {
        // Edits a copy of the characters. An empty string gives an empty range below and comes
        // back unchanged.
        val chars = mac.toCharArray()
        // Applies `add` single increments; an `add` of zero or less returns the input as is.
        for (i in 1..add) {
            // Starts at most at index 16, the last character of the 17-character colon form, and
            // walks left only to carry; characters after index 16 are never touched.
            for (j in minOf(16, chars.lastIndex) downTo 0) {
                when (chars[j].toInt()) {
                    57 -> {
                        chars[j] = 'A'
                    }

                    70 -> {
                        // Wraps to '0' and carries left, so "...:0F" plus 1 becomes "...:10". If
                        // every digit wraps, the result is all '0' with no further overflow.
                        chars[j] = '0'
                        continue
                    }

                    58 -> {
                        // The carry passes over colons, so "00:FF" plus 1 becomes "01:00".
                        continue
                    }

                    else -> {
                        chars[j] = chars[j] + 1
                    }
                }
                // Reached after any change that needs no carry, ending this increment.
                break
            }
        }
        return String(chars)
    }
}
