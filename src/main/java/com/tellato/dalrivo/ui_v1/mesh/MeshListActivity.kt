/*
 * Lists the mesh nodes of a master router and opens a detail screen for the node that is tapped.
 * `start` passes the topology through an intent extra. `initListeners` copies it into the view
 * model's `topologyInfo`, then renders each `meshMap` update after dropping nodes without a MAC
 * address. `onCreate` wires the RecyclerView, its spacing and click handling, and binds the view
 * model to the activity lifecycle. `initFragment` posts the loading run to the root view, so it
 * starts only after the current main-thread work.
 */
package com.tellato.dalrivo.ui_v1.mesh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.databinding.ListContentBinding
import app.manage.DeviceDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import icon.DeviceIconUtils
import util.DimenUtil

class MeshListActivity : DataBindingActivity<ListContentBinding>() {
    companion object {
        fun start(context: Context, routerTopologyInfo: MasterRouterTopologyInfo) {
            val intent = Intent(context, MeshListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("MasterRouterTopologyInfo", routerTopologyInfo)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy {
        ConnectionDeviceAdapter()
    }

    private val viewModel by lazy {
        createViewModel(DeviceDetailViewModel::class.java, this)
    }

    private val topologyInfo by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_mesh_list
    }

    override fun initFragment() {
        super.initFragment()
        // post defers the call until the root view has been attached and the current message has
        // finished, so the dialog and dataInitView are used on a live layout.
        dataBinding.root.post { showLoading() }
    }

    override fun initListeners() {
        super.initListeners()
        // Without a topology there is nothing to load. The screen closes, and the return keeps the
        // observer from being registered.
        if (topologyInfo == null) {
            finish()
            return
        }
        viewModel.topologyInfo.value = topologyInfo
        // The filter drops nodes whose meshNodeInfo or macAddress is null, because a row click
        // needs a MAC. A null map or list hands null to setList, which empties the adapter.
        viewModel.meshMap.observe(this) { map ->
            adapter.setList(map?.list?.filter { it.meshNodeInfo?.macAddress != null })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.homePage_meshNum))
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.addItemDecoration(SpacingItemDecoration())
        // `position` indexes adapter.data, which holds the already filtered list. A null topology
        // skips navigation, and a missing serial or MAC is passed on as an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            val topologyInfo = topologyInfo ?: return@setOnItemClickListener
            MeshDeviceDetailActivity.start(
                this,
                topologyInfo,
                (adapter.data[position]).meshNodeInfo?.serialNumber ?: "",
                (adapter.data[position]).meshNodeInfo?.macAddress ?: ""
            )
        }
        viewModel.bindLifecycle(lifecycle)
    }

    private fun showLoading() {
        viewModel.runWithLoading(LoadingDialog(this, lifecycle), dataBinding.dataInitView)
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first row gets a 26dp top gap and every later row gets 16dp; three rows give 26,
            // 16 and 16. A view without an adapter position (-1) also gets 16dp.
            if (parent.getChildAdapterPosition(view) == 0) {
                // `+=` adds to whatever offset the superclass set instead of replacing it.
                outRect.top += DimenUtil.dpToPx(26f)
            } else {
                outRect.top += DimenUtil.dpToPx(16f)
            }
        }
    }

    class ConnectionDeviceAdapter:
        BaseQuickAdapter<MeshNode, BaseDataBindingHolder<ImageTextBinding>>(R.layout.item_connection_device) {

        override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: MeshNode) {
            // dataBinding is null when the item layout is not a data-binding layout, and `?.run`
            // then leaves the row unfilled.
            holder.dataBinding?.run {
                subtitleText.text = item.meshNodeInfo?.deviceName
                // The MAC address is the title and the device name the subtitle, the reverse of
                // the order the fields are set in.
                titleText.text = item.meshNodeInfo?.macAddress
                DeviceIconUtils.setDeviceIcon(icon, item)
            }
        }
    }
}
