/*
 * Lists the client stations the router reports so that one can be chosen for parental control
 * settings. The topology info from the launch intent goes to ParentalControlViewModel, which loads
 * the station list. Its staList LiveData is observed and fed to a BaseQuickAdapter that shows each
 * station's host name and MAC address below a fixed hint header. Tapping a row opens
 * ParentLockSettingDeviceActivity for that station, and an item decoration adds space above each
 * row.
 */
package com.tellato.dalrivo.ui_v1.setting.parentLock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseRecyclerBinding
import app.databinding.ImageTextBinding
import dalrivo.parentalcontrol.ParentalControlViewModel
import util.DimenUtil

class ParentLockDeviceListActivity : DataBindingActivity<BaseRecyclerBinding>() {

    override fun getContentViewID(): Int = R.layout.activity_parent_lock_device_list

    /**
     * Null when the extra is absent or not a MasterRouterTopologyInfo; that null is still passed
     * to the view model and to the next screen.
     */
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    private val viewModel: ParentalControlViewModel by lazy {
        createViewModel(ParentalControlViewModel::class.java)
    }

    companion object {
        fun start(context: Context, topologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, ParentLockDeviceListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The same assignment is repeated in onCreate, so the view model holds the topology info
        // whichever of the two runs first.
        viewModel.topologyInfo.value = topologyInfo

        viewModel.staList.observe(this) {
            applyDeviceList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.parentControl_deviceList))

        viewModel.topologyInfo.value = topologyInfo

        // 加载列表
        viewModel.loadStaList(LoadingDialog(this, lifecycle))

        // RecyclerView
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // This first access creates the lazy adapter, before the header is added below.
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        // The header is a plain TextView built in code; MarginLayoutParams give it 16dp start, end
        // and bottom margins.
        val headerTextView = TextView(this)
        headerTextView.text = getString(R.string.parentControl_noDevicesTip)
        headerTextView.setTextAppearance(this, R.style.secondary_text)
        val headerLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headerLayoutParams.marginStart = DimenUtil.dpToPx(16f)
        headerLayoutParams.marginEnd = DimenUtil.dpToPx(16f)
        headerLayoutParams.bottomMargin = DimenUtil.dpToPx(16f)
        headerTextView.layoutParams = headerLayoutParams
        adapter.addHeaderView(headerTextView)
    }

    private fun applyDeviceList(list: List<STAInfo>?) {
        // Null and empty lists both show the empty view, and the adapter's items are replaced only
        // when the list has entries. With a null root, the inflated view's own root layout
        // attributes are not applied.
        if (list.isNullOrEmpty()) {
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_view_parent_lock_device, null, false)
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            adapter.setList(list)
        }
    }

    /**
     * Lazy, so it is built on first use in onCreate rather than during construction.
     */
    private val adapter: DeviceAdapter by lazy {
        DeviceAdapter()
    }

    /**
     * Declared inner so the click handler can reach the activity's topologyInfo and use the
     * activity as the launch context.
     */
    inner class DeviceAdapter : BaseQuickAdapter<STAInfo, BaseDataBindingHolder<ImageTextBinding>>(R.layout.item_connection_device) {

        init {
            setOnItemClickListener { _, _, position ->
                val wifiInfo = getItem(position)
                // A missing host name or MAC address is sent as an empty string, and the current
                // topology info travels on to the next screen.
                ParentLockSettingDeviceActivity.start(this@ParentLockDeviceListActivity, data[position].hostName ?: "", data[position].macAddress ?: "", topologyInfo)
            }
        }

        override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: STAInfo) {
            // A holder without a binding leaves the row unfilled.
            val binding = holder.dataBinding ?: return

            binding.subtitleText.text = item.hostName
            binding.titleText.text = item.macAddress
        }
    }

    class ItemSpacingDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Adapter position 0, which holds the header view while one is set, gets 26dp above
            // it, and every other row gets 16dp. Both are added to any offset the base call
            // already set.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top += DimenUtil.dpToPx(26f)
            } else {
                outRect.top += DimenUtil.dpToPx(16f)
            }
        }
    }
}
