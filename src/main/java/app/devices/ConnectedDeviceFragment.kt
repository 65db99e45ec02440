/*
 * Lists the stations in DeviceDetailViewModel.normalStaList and opens a device detail screen when
 * one is tapped. The observer in onPreInit passes each new list to the adapter created in
 * initView, and the safe call drops updates before that adapter exists or after onDestroyView
 * clears it. Each row shows an icon, the host name, the formatted online time, a connection-type
 * icon and a parental-control badge.
 */
package app.devices

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.databinding.RecyclerBinding3
import app.manage.DeviceDetailViewModel
import app.util.NetworkFormatter
import devicehome.DeviceHomeFragment
import icon.DeviceIconUtils

class ConnectedDeviceFragment : BaseBindingFragment<RecyclerBinding3>() {

    private var adapter: ConnectedDeviceAdapter? = null

    /**
     * The view model is created lazily on first use, which must happen while the fragment is
     * attached because requireActivity() throws otherwise.
     */
    private val meshViewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity())
    }

    override fun onPreInit() {
        super.onPreInit()

        meshViewModel.normalStaList.observe(viewLifecycleOwner) {
            adapter?.setList(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            this@ConnectedDeviceFragment.adapter = ConnectedDeviceAdapter()
            this.adapter = this@ConnectedDeviceFragment.adapter
            this@ConnectedDeviceFragment.adapter?.setEmptyView(R.layout.view_empty_list_no_device)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_main_host_device_manage
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    private inner class ConnectedDeviceAdapter :
        BaseQuickAdapter<STAInfo, BaseViewHolder>(
            R.layout.item_v2_device_list
        ) {

        init {
            // A tap launches DeviceHomeFragment with the view model's current topology value,
            // which may still be null, and with the tapped station wrapped in a
            // DeviceTopologyInfo.
            setOnItemClickListener { _, view, position ->
                val data = getItem(position)
                DeviceHomeFragment.launch(
                    view.context,
                    meshViewModel.topologyInfo.value,
                    DeviceTopologyInfo(data)
                )
            }
        }

        override fun convert(holder: BaseViewHolder, item: STAInfo) {
            DeviceIconUtils.setDeviceIcon(holder.getView<ImageView>(R.id.icon), item)
            holder.setText(R.id.name, item.hostName)
            holder.setText(R.id.onlineTime, NetworkFormatter.formatOnlineTime(item.onlineTime))
            // The badge is hidden unless isParentalMac accepts the station's MAC address, so a MAC
            // outside parental control gives setGone(..., true).
            holder.setGone(
                R.id.inParentalControl,
                !meshViewModel.isParentalMac(item.macAddress)
            )
            DeviceIconUtils.setConnectTypeIcon(holder.getView<ImageView>(R.id.connectType), item.connectType)
        }
    }
}
