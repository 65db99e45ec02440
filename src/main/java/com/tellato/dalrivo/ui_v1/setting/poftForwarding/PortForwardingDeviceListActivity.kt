/*
 * Lists the devices (STAInfo entries) of a router topology passed in the launching intent and
 * opens the port-forwarding detail screen for the tapped one. initListeners reads the topology
 * from the intent, stores it in DeviceDetailViewModel, and observes normalStaList, so every
 * emission refills the adapter. runWithLoading is called both from a posted task in initFragment
 * and from initListeners. A tap looks the item up by adapter position and forwards the topology
 * together with the device's MAC address.
 */
package com.tellato.dalrivo.ui_v1.setting.poftForwarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.databinding.ListBinding
import app.manage.DeviceDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import util.DimenUtil

class PortForwardingDeviceListActivity : DataBindingActivity<ListBinding>() {

    companion object {
        /**
         * NEW_TASK is added only for a non-Activity context, which Android requires in that case.
         * CLEAR_TOP together with SINGLE_TOP reuses an existing instance instead of stacking a
         * second one. The extra key must match the one read in initListeners.
         */
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            Intent(context, PortForwardingDeviceListActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("MasterRouterTopologyInfo", info)
                context.startActivity(this)
            }
        }
    }

    private val viewModel: DeviceDetailViewModel by lazy {
        createViewModel(DeviceDetailViewModel::class.java)
    }

    private val adapter: DeviceListAdapter by lazy {
        DeviceListAdapter()
    }

    override fun getContentViewID(): Int = R.layout.activity_port_forwarding_device_list

    override fun initFragment() {
        super.initFragment()
        // Posting to the root view defers the loading call until the current message finishes and
        // the view hierarchy is attached.
        dataBinding.root.post {
            showLoadingDialog()
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The as? cast turns a missing extra, or one of another type, into null, which finishes
        // the screen. The return then leaves initListeners before anything is observed or loaded.
        intent.getSerializableExtra("MasterRouterTopologyInfo")
            .let { it as? MasterRouterTopologyInfo }
            .let { topologyInfo ->
                if (topologyInfo == null) {
                    finish()
                    return
                }

                viewModel.apply {
                    bindLifecycle(lifecycle)
                    (this.topologyInfo as MutableLiveData<MasterRouterTopologyInfo?>).value = topologyInfo
                    normalStaList.observe(this@PortForwardingDeviceListActivity) { list ->
                        updateDeviceList(list)
                    }
                    // Passes null as the second argument, whereas showLoadingDialog passes
                    // dataBinding.dataInitView.
                    runWithLoading(LoadingDialog(this@PortForwardingDeviceListActivity, lifecycle), null)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题
        setTitleText(getString(R.string.portForward_selectDevice))


        // The adapter is qualified with the activity label because an unqualified name inside
        // dataBinding.apply would be looked up on the binding first.
        dataBinding.apply {
            recyclerView.adapter = this@PortForwardingDeviceListActivity.adapter
            recyclerView.layoutManager = LinearLayoutManager(this@PortForwardingDeviceListActivity)
            recyclerView.addItemDecoration(DeviceItemDecoration())
            this@PortForwardingDeviceListActivity.adapter.setOnItemClickListener { _, _, position ->
                onDeviceClick(position)
            }
        }
    }


    /**
     * 显示loading弹窗并加载数据
     */
    private fun showLoadingDialog() {
        viewModel.runWithLoading(LoadingDialog(this, lifecycle), dataBinding.dataInitView)
    }

    /**
     * A null or empty list installs a newly inflated empty view. Otherwise the empty view is
     * removed and the list replaces the adapter data.
     */
    private fun updateDeviceList(list: ArrayList<STAInfo>?) {
        if (list.isNullOrEmpty()) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_parent_lock_device, null, false)
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            adapter.setList(list)
        }
    }

    /**
     * The position from the click listener indexes adapter.data directly. A null MAC address is
     * forwarded as an empty string. topologyInfo can be null if the LiveData was never set.
     */
    private fun onDeviceClick(position: Int) {
        val topologyInfo = viewModel.topologyInfo.value
        val item = adapter.data[position]
        val macAddress = item.macAddress ?: ""
        PortForwardingDetailActivity.start(this, topologyInfo, macAddress)
    }



    class DeviceListAdapter : BaseQuickAdapter<STAInfo, BaseDataBindingHolder<ImageTextBinding>>(R.layout.item_connection_device) {
        /**
         * The host name goes to the subtitle and the MAC address to the title. If the holder has
         * no binding, the row stays unbound.
         */
        override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: STAInfo) {
            holder.dataBinding?.let {
                it.subtitleText.text = item.hostName
                it.titleText.text = item.macAddress
            }
        }
    }

    /**
     * 第一项顶部间距较大，其余项使用较小的顶部间距
     */
    class DeviceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Example: the view at adapter position 0 gets 26 dp added to its top offset, and
            // position 3 gets 16 dp. NO_POSITION (-1), returned for a view being removed, also
            // falls to the 16 dp branch. Using += keeps any offset set by super.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.top += DimenUtil.dpToPx(26f).toInt()
                }
                else -> {
                    outRect.top += DimenUtil.dpToPx(16f).toInt()
                }
            }
        }
    }

}
