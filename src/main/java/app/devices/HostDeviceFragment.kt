/*
 * Lists the stations in DeviceDetailViewModel.guestStaList, using the same layouts and the same
 * tap handling as ConnectedDeviceFragment but with a reduced row. The observer registered in
 * onPreInit feeds each new list to the adapter made in initView, and the safe call drops updates
 * while no adapter exists. Tapping a row opens DeviceHomeFragment for that station.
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

class HostDeviceFragment : BaseBindingFragment<RecyclerBinding3>() {

    private var adapter: HostDeviceAdapter? = null

    private val meshViewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity())
    }

    override fun onPreInit() {
        super.onPreInit()

        // The observer is bound to viewLifecycleOwner, so it is removed when the fragment's view
        // is destroyed.
        meshViewModel.guestStaList.observe(viewLifecycleOwner) {
            adapter?.setList(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            this@HostDeviceFragment.adapter = HostDeviceAdapter()
            this.adapter = this@HostDeviceFragment.adapter
            this@HostDeviceFragment.adapter?.setEmptyView(R.layout.view_empty_list_no_device)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_main_host_device_manage
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    private inner class HostDeviceAdapter :
        BaseQuickAdapter<STAInfo, BaseViewHolder>(
            R.layout.item_v2_device_list
        ) {

        init {
            setOnItemClickListener { _, view, position ->
                val data = getItem(position)
                // The current topology value is passed as it is, so it is null if the view model
                // has not received one yet.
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
            // For these rows both the parental badge and the connection-type icon are always
            // hidden, unlike in ConnectedDeviceFragment, which shows them case by case.
            holder.setGone(R.id.inParentalControl, true)
            holder.setGone(R.id.connectType, true)
        }
    }
}
