/*
 * Lists the mesh network's master and slave routers in a RecyclerView, fed by the meshMap LiveData
 * of an activity-scoped DeviceDetailViewModel. Tapping a row opens either the master's device home
 * or a slave router's home, passing the view model's stored topology.
 */
package app.manage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.databinding.AbstractRecyclerBinding
import app.slaverouter.SlaveRouterHomeFragment
import app.util.NetworkFormatter
import device.home.DeviceHomeFragment
import icon.DeviceIconUtils

/**
 * 管理Mesh网络中母路由和子路由
 */
class RouterManageFragment : BaseBindingFragment<AbstractRecyclerBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the data that other screens of the same
     * activity load through this view model.
     */
    private val viewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity())
    }

    private var adapter: RouterListAdapter? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            adapter = RouterListAdapter()
            it.adapter = adapter
            // Shown whenever the list is empty, including when the map or its node list is null.
            adapter?.setEmptyView(R.layout.view_empty_list_no_device)
        }
    }

    override fun observeData() {
        super.observeData()
        // A null map or node list becomes an empty list, so stale rows are replaced by the empty
        // view.
        viewModel.meshMap.observe(viewLifecycleOwner, { mapList ->
            adapter?.setList(mapList?.list ?: ArrayList())
        })
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_main_router_manage
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view. initView builds a new adapter when the view is created again.
        adapter = null
    }

    inner class RouterListAdapter : BaseQuickAdapter<MeshNode, BaseViewHolder>(R.layout.item_v2_router_list) {
        override fun convert(holder: BaseViewHolder, item: MeshNode) {
            val icon = holder.getView<ImageView>(R.id.icon)
            DeviceIconUtils.setDeviceIcon(icon, item)
            holder.setText(R.id.name, item.meshNodeInfo?.deviceName)

            // Each row is tagged as master or slave from isMaster alone.
            holder.setText(R.id.masterFlag, getString(if (item.isMaster) R.string.app_router_master_tag_name else R.string.app_router_slave_tag_name))

            holder.setText(R.id.onlineTime, NetworkFormatter.formatOnlineTime(item.meshNodeInfo?.onlineTime))

            val connectType = holder.getView<ImageView>(R.id.connectType)
            var type: Int? = item.meshNodeInfo?.connectType
            // A master node with no connect type is shown as type 0. A slave keeps null and gets
            // whatever setConnectTypeIcon shows for null.
            if (type == null && item.isMaster) {
                type = 0
            }
            DeviceIconUtils.setConnectTypeIcon(connectType, type)
        }

        init {
            setOnItemClickListener { _, view, position ->
                ClickThrottle.clickThrottle(view) {
                    val item = getItem(position)
                    // Master rows open the device home with the topology only. Slave rows also
                    // wrap the tapped node in a SlaveRouterTopologyInfo.
                    if (item.isMaster) {
                        DeviceHomeFragment.start(this.context, viewModel.topologyInfo.value)
                    } else {
                        SlaveRouterHomeFragment.start(this.context, viewModel.topologyInfo.value, SlaveRouterTopologyInfo(item))
                    }
                }
            }
        }
    }

}
