/*
 * Shows one mesh node, picked by serial number and MAC address: its name, online state, serial
 * number and how many client (STA) devices are attached to it. `start` packs the identifiers and
 * the topology info into the intent. `initListeners` hands the topology to `DeviceDetailViewModel`
 * and observes its `meshStaInfo` and `meshMap` data to fill the views. `initFragment` then
 * triggers loading behind a loading dialog. Taps open the more-detail, add-node and rename
 * screens, passing along the same topology object.
 */
package com.tellato.dalrivo.ui_v1.mesh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.databinding.AbstractFilterBinding
import app.manage.DeviceDetailViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.addMesh.AddNodeDeviceChooseActivity
import java.util.Locale

/**
 * 当前节点详情（统计当前节点已连接的STA设备数量）
 * 唯一标识：serialNumber+MacAddress
 */
class MeshDeviceDetailActivity : DataBindingActivity<AbstractFilterBinding>() {

    companion object {


        fun start(
            context: Context,
            masterRouterTopologyInfo: MasterRouterTopologyInfo,
            serialNumber: String,
            macAddress: String
        ) {
            // Callers without an Activity need NEW_TASK; CLEAR_TOP with SINGLE_TOP brings an
            // existing instance forward and clears the activities above it instead of stacking a
            // copy.
            val intent = Intent(context, MeshDeviceDetailActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // These keys must match the lazy reads below; the topology object is read back with
            // `getSerializableExtra` under the same key.
            intent.putExtra("serialNumber", serialNumber)
            intent.putExtra("macAddress", macAddress)
            intent.putExtra(
                "MasterRouterTopologyInfo",
                masterRouterTopologyInfo
            )
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string, so the later comparisons never deal with null.
     */
    private val serialNumber by lazy { intent.getStringExtra("serialNumber") ?: "" }

    private val macAddress by lazy { intent.getStringExtra("macAddress") ?: "" }

    override fun getContentViewID(): Int {
        return R.layout.activity_mesh_device_detail
    }


    private val viewModel: DeviceDetailViewModel by lazy {
        createViewModel(
            DeviceDetailViewModel::class.java, this
        )
    }

    /**
     * Null when the extra is absent or of another type; `initListeners` then closes the screen.
     */
    private val masterRouterInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count is blank until `meshStaInfo` delivers data.
        dataBinding.titleView.text =
            getString(R.string.node_connectedMeshDevice, "")
        dataBinding.valueView.setOnClickListener {
            MeshDeviceMoreDetailActivity.start(
                this,
                masterRouterInfo,
                serialNumber
            )
        }

        viewModel.bindLifecycle(lifecycle)
    }

    override fun initFragment() {
        super.initFragment()
        // Posting defers the load until the root view has been attached and laid out.
        dataBinding.root.post {
            viewModel.runWithLoading(
                LoadingDialog(this, lifecycle),
                dataBinding.dataInitView
            )
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Without topology info there is nothing to load, so the screen finishes and `return`
        // skips registering the observers.
        masterRouterInfo?.let {
            viewModel.topologyInfo.value = it
        } ?: let {
            finish()
            return
        }
        viewModel.meshStaInfo.observe(this) { info: MeshSTAInfo? ->
            val dataList: List<STAInfo>? = info?.list?.filter {
                // A STA belongs to this node when either its access-point serial or its
                // access-point MAC matches, ignoring case; for example "ABC123" matches "abc123".
                // A null field never matches.
                it.accessPointSerialNumber?.lowercase(Locale.ROOT) == serialNumber.lowercase(Locale.ROOT) || it.accessPointMacAddress?.lowercase(
                    Locale.ROOT
                ) == macAddress.lowercase(Locale.ROOT)
            }
            // A null info or a null list gives a count of 0.
            val count = dataList?.size ?: 0
            dataBinding.titleView.text = getString(R.string.node_connectedMeshDevice, count.toString())
            // Only the first matching STA's MAC is shown; the label is empty when none match.
            dataBinding.labelView.text = dataList?.getOrNull(0)?.macAddress ?: ""
        }
        viewModel.meshMap.observe(this) { map ->
            map?.list?.forEach {
                // This match is exact and case-sensitive, unlike the STA filter above.
                if (it.meshNodeInfo?.serialNumber == serialNumber) {
                    setTitleText(it.meshNodeInfo?.deviceName ?: "")
                    val netState = it.meshNodeInfo?.netState
                    // A `netState` of 1 shows green online and 0 shows red offline; any other
                    // value, including null, gives empty text and leaves the previous color.
                    val netSateStr = when (netState) {
                        1 -> {
                            dataBinding.footerView.setTextColor(Color.parseColor("#7CE69B"))
                            getString(R.string.node_online)
                        }

                        0 -> {
                            dataBinding.footerView.setTextColor(Color.parseColor("#FF003C"))
                            getString(R.string.node_offline)
                        }

                        else -> {
                            ""
                        }
                    }
                    dataBinding.footerView.text = netSateStr
                    dataBinding.subtitleView.text = it.meshNodeInfo?.serialNumber
                    // Listeners are set again on every `meshMap` emission, replacing the earlier
                    // ones.
                    dataBinding.containerLayout.setOnClickListener { _ ->
                        AddNodeDeviceChooseActivity.start(
                            this,
                            masterRouterInfo,
                            serialNumber,
                            macAddress
                        )
                    }

                    // Rename is wired only when topology info exists, and it uses the node's own
                    // serial, MAC and location rather than the intent extras.
                    masterRouterInfo?.let { data ->
                        dataBinding.hintView.setOnClickListener { _ ->
                            MeshDeviceRenameActivity.start(
                                this,
                                data,
                                it.meshNodeInfo?.serialNumber ?: "",
                                it.meshNodeInfo?.macAddress ?: "",
                                it.meshNodeInfo?.location ?: ""
                            )
                        }
                    }

                    // Stops at the first matching node; later entries with the same serial are
                    // ignored.
                    return@observe
                }
            }
        }
    }


}
