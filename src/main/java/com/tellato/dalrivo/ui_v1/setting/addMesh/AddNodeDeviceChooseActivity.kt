/*
 * Lists the client stations that the view model publishes, optionally narrowed to those attached
 * to one access point. start packs a serial number, a MAC address and the master router topology
 * into the intent. initListeners rejects a launch without that topology, seeds the view model with
 * it and observes normalStaList, so each emission reaches updateDeviceList and replaces the
 * adapter contents. Tapping a row opens the device detail screen with the same topology and the
 * chosen station.
 */
package com.tellato.dalrivo.ui_v1.setting.addMesh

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.DeviceDetailActivity
import app.databinding.ImageTextsBinding
import app.databinding.RecyclerDataBinding
import app.util.NetworkFormatter
import app.manage.DeviceDetailViewModel
import util.DimenUtil

class AddNodeDeviceChooseActivity : DataBindingActivity<RecyclerDataBinding>() {

    /**
     * When start was given null, getStringExtra returns null and this falls back to "", which
     * updateDeviceList treats as no serial filter.
     */
    private val serialNumber by lazy {
        intent.getStringExtra("serialNumber") ?: ""
    }

    private val macAddress by lazy {
        intent.getStringExtra("macAddress") ?: ""
    }

    private val viewModel by lazy {
        createViewModel(DeviceDetailViewModel::class.java)
    }

    private val adapter by lazy { NodeDeviceAdapter() }

    override fun getContentViewID(): Int = R.layout.activity_add_node_device_choose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.homePage_chooseDevice))

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())
    }

    override fun initFragment() {
        super.initFragment()
        // Posting defers the loading call until the root view has been laid out and is attached.
        dataBinding.root.post {
            this.showLoading()
        }
    }

    private fun showLoading() {
        viewModel.runWithLoading(
            LoadingDialog(this, lifecycle),
            dataBinding.dataInitView
        )
    }

    override fun initListeners() {
        super.initListeners()

        val topologyInfo = intent.getSerializableExtra(
            KEY_MASTER_TOPOLOGY_INFO
        )

        // A missing or wrong-typed extra ends the screen before any observer is registered, so
        // updateDeviceList never runs.
        if (topologyInfo !is MasterRouterTopologyInfo) {
            finish()
            return
        }

        viewModel.bindLifecycle(lifecycle)
        (viewModel.topologyInfo as MutableLiveData<MasterRouterTopologyInfo?>).value = topologyInfo
        viewModel.normalStaList.observe(this, this::updateDeviceList)
        viewModel.runWithLoading(LoadingDialog(this, lifecycle), null)
    }

    private fun updateDeviceList(list: ArrayList<STAInfo>?) {
        // A null or empty emission shows the empty view and leaves the current list untouched.
        if (list.isNullOrEmpty()) {
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_view_parent_lock_device, null, false)

            adapter.setEmptyView(emptyView)
            return
        }

        adapter.removeEmptyView()

        // Filtering applies when either key is set. Each comparison is lowercased, so a serial of
        // "AB12" matches a station reporting "ab12". A station whose access point field is null
        // fails that comparison.
        if (macAddress.isNotEmpty() || serialNumber.isNotEmpty()) {
            // Keep only the devices attached to the requested access point
            val filterList = ArrayList<STAInfo>()

            list.forEach {
                if (it.accessPointSerialNumber?.lowercase() == serialNumber.lowercase()
                    || it.accessPointMacAddress?.lowercase() == macAddress.lowercase()
                ) {
                    filterList.add(it)
                }
            }

            adapter.setList(filterList)
        } else {
            adapter.setList(list)
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // The first row gets 26 dp above it, every other row 16 dp, including a view whose
            // adapter position is unknown (-1).
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top += DimenUtil.dpToPx(26f)
            } else {
                outRect.top += DimenUtil.dpToPx(16f)
            }
        }

    }

    /**
     * Inner so the click handler can read the activity's view model topology.
     */
    inner class NodeDeviceAdapter :
        BaseQuickAdapter<STAInfo, BaseDataBindingHolder<ImageTextsBinding>>(
            R.layout.item_node_device
        ) {

        init {
            setOnItemClickListener { _, view, position ->
                val item = getItem(position)
                DeviceDetailActivity.start(
                    view.context,
                    viewModel.topologyInfo.value as MasterRouterTopologyInfo?,
                    DeviceTopologyInfo(item)
                )
            }
        }

        override fun convert(holder: BaseDataBindingHolder<ImageTextsBinding>, item: STAInfo) {
            // A holder without a binding is left unbound.
            val itemBinding = holder.dataBinding ?: return
            itemBinding.mSubtitle.text = item.hostName
            itemBinding.mTitle.text = item.macAddress
            NetworkFormatter.showRate(item.rxRate, itemBinding.mValue, itemBinding.mUnit)
        }

    }

    companion object {

        private const val KEY_SERIAL_NUMBER = "serialNumber"
        private const val KEY_MAC_ADDRESS = "macAddress"
        private const val KEY_MASTER_TOPOLOGY_INFO = "masterRouterTopologyInfo"

        fun start(
            context: Context,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?,
            serialNumber: String? = "",
            macAddress: String? = ""
        ) {
            val intent = Intent(context, AddNodeDeviceChooseActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Together with SINGLE_TOP, an existing instance in the task is brought forward and
            // the activities above it are cleared, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_SERIAL_NUMBER, serialNumber)
            intent.putExtra(KEY_MAC_ADDRESS, macAddress)
            intent.putExtra(KEY_MASTER_TOPOLOGY_INFO, masterRouterTopologyInfo)
            context.startActivity(intent)
        }

    }

}
