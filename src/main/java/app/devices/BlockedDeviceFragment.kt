/*
 * Shows the blocked MAC-access entries from MacAccessViewModel.macAccessList in a list and lets
 * the user unblock one with its allow button. The observer set up in onPreInit feeds every posted
 * list into the adapter, so the screen changes only when that LiveData is posted to. An unblock
 * goes through removeMacAccess with a loading dialog, and its callback edits the list and posts it
 * again.
 */
package app.devices

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.RecyclerBinding2
import app.manage.DeviceDetailViewModel
import app.manage.MacAccessViewModel
import app.util.NetworkFormatter
import click.ClickThrottle
import icon.DeviceIconUtils

class BlockedDeviceFragment : BaseBindingFragment<RecyclerBinding2>() {

    /**
     * Created in initView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var adapter: BlockedDeviceAdapter? = null

    private val meshViewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity())
    }

    private val blockedViewModel: MacAccessViewModel by lazy {
        getViewModel(MacAccessViewModel::class.java, requireActivity())
    }

    override fun onPreInit() {
        super.onPreInit()
        adapter?.addChildClickViewIds(R.id.allow)
        adapter?.setOnItemChildClickListener { _, view, position ->
            // Ignore clicks that the throttle rejects
            if (ClickThrottle.check(view) == null) {
                return@setOnItemChildClickListener
            }
            // This is null only when the adapter has already been cleared, and in that case the
            // click is ignored and no request is sent.
            val device = adapter?.getItem(position)
            if (device == null) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.allow -> {
                    blockedViewModel.removeMacAccess(
                        LoadingDialog(view.context, lifecycle),
                        device
                    ) {
                        // Drop the unblocked device from the list and notify observers
                        val arr = blockedViewModel.macAccessList.value
                        // The list is changed in place and the same instance is posted back, and
                        // because LiveData does not compare values, observers still run and
                        // setList receives the shortened list.
                        arr?.remove(device)
                        blockedViewModel.macAccessList.postValue(blockedViewModel.macAccessList.value)
                    }
                }
            }
        }

        blockedViewModel.macAccessList.observe(this) {
            adapter?.setList(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            this@BlockedDeviceFragment.adapter = BlockedDeviceAdapter()
            this.adapter = this@BlockedDeviceFragment.adapter
            this@BlockedDeviceFragment.adapter?.setEmptyView(R.layout.view_empty_list_no_device)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_main_blocked_device_manage
    }

    override fun onDestroyView() {
        // It is nulled before super so that observer callbacks arriving after the view is gone
        // skip the adapter.
        adapter = null
        super.onDestroyView()
    }

    private inner class BlockedDeviceAdapter :
        BaseQuickAdapter<MacAccessControl, BaseViewHolder>(
            R.layout.item_v2_blocked_device_list
        ) {

        /**
         * The online time is looked up in DeviceDetailViewModel by the entry's MAC address and
         * then formatted, rather than read from the entry itself.
         */
        override fun convert(holder: BaseViewHolder, item: MacAccessControl) {
            DeviceIconUtils.setDeviceIcon(holder.getView<ImageView>(R.id.icon), item)
            holder.setText(R.id.name, item.deviceName)
            holder.setText(
                R.id.onlineTime,
                NetworkFormatter.formatOnlineTime(meshViewModel.getOnlineTime(item.macAddress))
            )
        }
    }
}
