/*
 * Lists the devices from DeviceManagerViewModel.deviceList and lets the user unbind one after a
 * confirmation dialog. The start helper carries a MasterRouterTopologyInfo in the intent, and
 * onCreate stores it in the view model's topology before the first list request. Confirming an
 * unbind replaces topology with the tapped row and calls unbindDevice. Its callback reloads the
 * list and posts OnUserRouterUnbound.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.event.OnUserRouterUnbound
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.RecyclerBinding8
import app.databinding.TwoTextBinding2
import app.viewmodel.setting.DeviceManagerViewModel
import event.EventBus

class DevicesManagementActivity : DataBindingActivity<RecyclerBinding8>() {

    companion object {
        fun start(context: Context, topology: MasterRouterTopologyInfo?) {
            val intent = Intent(context, DevicesManagementActivity::class.java)
            // Starting an activity from a non-Activity context such as an application context
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Together with SINGLE_TOP, an instance already at the top of the task is reused
            // instead of a new one being stacked; any activities above an existing instance are
            // cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topology)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access; null when the extra is missing or is not a
     * MasterRouterTopologyInfo.
     */
    private val topologyInfo by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo")
            as? MasterRouterTopologyInfo
    }

    private val viewModel by lazy {
        createViewModel(DeviceManagerViewModel::class.java)
    }

    private val adapter by lazy {
        DeviceListAdapter()
    }

    override fun getContentViewID() = R.layout.activity_devices_management

    override fun initListeners() {
        super.initListeners()

        // Each emitted list fully replaces the adapter's items, so a reload after an unbind
        // refreshes the rows.
        viewModel.deviceList.observe(this) {
            adapter.setList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.deviceManagement_deviceManagement))
        topologyInfo ?: finish()
        viewModel.topology.value = topologyInfo
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, pos ->
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.deviceManagement_unbindConfirm))
                .setPositiveButton(
                    getString(R.string.app_button_confirm)
                ) { dialog, _ ->
                    viewModel.topology.value = adapter.getItem(pos)
                    viewModel.unbindDevice(loadingDialog = LoadingDialog(this, lifecycle)) {
                        viewModel.getMeshDeviceList()
                        EventBus.post(
                            OnUserRouterUnbound(adapter.getItem(pos))
                        )
                    }
                    dialog.dismiss()
                }.setNegativeButton(
                    getString(R.string.app_button_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
        // Initial load; the rows appear once deviceList emits through the observer in
        // initListeners.
        viewModel.getMeshDeviceList()
    }

    class DeviceListAdapter : BaseQuickAdapter<MasterRouterTopologyInfo,
            BaseDataBindingHolder<TwoTextBinding2>>
                (R.layout.item_device_management) {

        init {
            // Registers the unbind view so its clicks reach the activity's item-child click
            // listener with the row position.
            addChildClickViewIds(R.id.unbind)
        }

        override fun convert(holder: BaseDataBindingHolder<TwoTextBinding2>,
                             item: MasterRouterTopologyInfo) {
            holder.dataBinding?.let {
                // A null name shows as empty text instead of leaving the recycled row's previous
                // text in place.
                it.primaryText.text = item.name ?: ""
            }
        }
    }
}
