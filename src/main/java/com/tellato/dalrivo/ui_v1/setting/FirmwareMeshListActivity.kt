/*
 * Lists the mesh nodes of a router topology passed in the intent, and opens the firmware upgrade
 * screen for the node the user taps. The topology goes from the intent to the view model in
 * initListeners. The activity then observes the view model's meshMap, filters its list and hands
 * it to the adapter. onCreate wires the RecyclerView, spacing and click listener. If no topology
 * arrives, the activity finishes before anything is observed. Loading starts only after the root
 * view's first post.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.ImageTextBinding
import app.databinding.ListContentBinding
import app.manage.DeviceDetailViewModel
import icon.DeviceIconUtils
import util.DimenUtil

class FirmwareMeshListActivity : DataBindingActivity<ListContentBinding>() {

    companion object Launcher {
        fun launch(context: Context, info: MasterRouterTopologyInfo?) {
            val intent = Intent(context, FirmwareMeshListActivity::class.java).apply {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                // CLEAR_TOP together with SINGLE_TOP reuses an instance already on top of the
                // stack instead of stacking a second one.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The key must match the one topologyInfo reads back with getSerializableExtra.
                putExtra("MasterRouterTopologyInfo", info)
            }
            context.startActivity(intent)
        }
    }

    private val adapter: MeshNodeAdapter by lazy {
        MeshNodeAdapter()
    }

    private val viewModel: DeviceDetailViewModel by lazy {
        createViewModel(DeviceDetailViewModel::class.java, this)
    }

    /**
     * This is read once, on first access. The as? cast gives null when the extra is missing or of
     * another type, and initListeners then closes the screen.
     */
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    private fun showLoadingDialog() {
        // A new LoadingDialog, tied to this lifecycle, is built on each call and passed to the
        // view model with the binding's dataInitView.
        val dialog = LoadingDialog(this, lifecycle)
        viewModel.runWithLoading(dialog,
            dataBinding.dataInitView
        )
    }

    // Only nodes that report a MAC address are listed
    private fun filterAndSetNodes(list: List<MeshNode>?) {
        // Nodes with null meshNodeInfo are dropped too, because the safe call yields null. For
        // example, three nodes where one lacks info and one lacks a MAC leave one row. A null list
        // stays null and goes to setList as is.
        val filtered = list?.filter { it.meshNodeInfo?.macAddress != null }
        adapter.setList(filtered)
    }

    private fun onNodeClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Without topology info the upgrade screen cannot be launched, so the tap is ignored.
        val info = topologyInfo ?: return
        // This indexes the activity's adapter field, not the callback parameter; it is the same
        // adapter registered in onCreate.
        val node = this.adapter.data[position]
        FirmwareUpgradeActivity.launch(this, info, node.meshNodeInfo)
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_mesh_list
    }

    override fun initFragment() {
        super.initFragment()
        // Posting defers the dialog until the root view has been laid out.
        dataBinding.root.post { showLoadingDialog() }
    }

    override fun initListeners() {
        super.initListeners()
        val info = topologyInfo
        // The return keeps a null topology out of the view model and skips observing meshMap.
        if (info == null) {
            finish()
            return
        }
        viewModel.topologyInfo.value = info
        // Observing with this activity as owner ties the updates to its lifecycle.
        viewModel.meshMap.observe(this) { map ->
            filterAndSetNodes(map?.list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.homePage_meshNum)
        setTitleText(title)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.addItemDecoration(SpacingDecoration())
        adapter.setOnItemClickListener { ad, v, pos -> onNodeClicked(ad, v, pos) }
        viewModel.run { bindLifecycle(lifecycle) }
    }

    /**
     * Each row shows the MAC address as its title and the device name as its subtitle. If
     * holder.dataBinding is null, the row is left unbound.
     */
    class MeshNodeAdapter : BaseQuickAdapter<MeshNode, BaseDataBindingHolder<ImageTextBinding>>(R.layout.item_connection_device) {
        override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: MeshNode) {
            holder.dataBinding?.let {
                it.subtitleText.text = item.meshNodeInfo?.deviceName
                it.titleText.text = item.meshNodeInfo?.macAddress
                DeviceIconUtils.setDeviceIcon(it.icon, item)
            }
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // The first item gets a 26dp top gap and every other item gets 16dp. A view with no
            // adapter position (-1) also gets 16dp. The += adds to whatever offset super left.
            if (position == 0) {
                outRect.top += DimenUtil.dpToPx(26f)
            } else {
                outRect.top += DimenUtil.dpToPx(16f)
            }
        }
    }
}
