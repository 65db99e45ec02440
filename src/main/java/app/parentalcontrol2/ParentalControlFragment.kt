/*
 * Shows a router's parental control configs as a list, opens a detail screen when an item is
 * tapped, and can scroll once to a device given by MAC. start packs the topology info and optional
 * MAC into the arguments bundle. initView reads the bundle, hands it to the view model and builds
 * the list. observeData fills the adapter whenever the view model posts a new config list. Each
 * row is matched to station info through the view model's lowercase MAC map.
 */
package app.parentalcontrol2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.DataInitTextBinding
import icon.DeviceIconUtils
import app.parentalcontrol.ParentalControlFragment as ParentalControlDetailFragment
import app.util.NetworkFormatter

class ParentalControlFragment : FinishOnFailureFragment<DataInitTextBinding>() {

    private var deviceMac: String? = null

    private var viewModel: ParentalControlViewModel? = null
    private var adapter: ParentalControlAdapter? = null

    companion object {
        fun start(context: Context, masterRouterTopologyInfo: MasterRouterTopologyInfo?, deviceMac: String?) {
            // Returns without opening anything when the topology info is null.
            masterRouterTopologyInfo ?: return
            val bundle = Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", masterRouterTopologyInfo)
                // With no MAC the key is left out, so initView reads null and no scroll is
                // attempted.
                deviceMac?.let {
                    putString("deviceMac", it)
                }
            }
            CommonActivity.start(context, ParentalControlFragment::class.java, bundle)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_router_setting_parental_control_list
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        deviceMac = argsBundle.getString("deviceMac")
        viewModel = getViewModel(ParentalControlViewModel::class.java)
        // The whole arguments bundle is passed on, including the topology info stored under
        // "MasterRouterTopologyInfo".
        viewModel?.loadRouter(argsBundle)
        viewModel?.bindLifecycle(lifecycle)
        binding?.let { b ->
            b.includedBinding.mIcon.setOnClickListener {
                it?.let { view ->
                    ClickThrottle.clickThrottle(view) {
                        activity?.finish()
                    }
                }
            }
            b.recyclerView.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                adapter = ParentalControlAdapter()
                rv.adapter = adapter
                adapter?.setEmptyView(R.layout.view_empty_list_no_device)
            }
            // A reload from the data init view goes through the same bindLoading path as the first
            // load.
            b.dataInitView.setOnReloadListener(::bindLoading)
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        // Loading only starts while an activity is attached, and the dialog is bound to this
        // fragment's lifecycle.
        activity?.let { viewModel?.runWithLoading(LoadingDialog(it, lifecycle), binding?.dataInitView) }
    }

    override fun observeData() {
        super.observeData()
        // Matching ignores case. For example, a MAC of "AA:BB" finds "aa:bb" at index 3, which
        // scrolls item 3 to the top with offset 0.
        viewModel?.configList?.observe(viewLifecycleOwner) { list ->
            adapter?.setList(list?.list)
            // Scroll once to the device passed in the arguments
            deviceMac?.let { mac ->
                adapter?.data?.withIndex()?.firstOrNull { it.value.macAddress.equals(mac, ignoreCase = true) }?.let { target ->
                    (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(target.index, 0)
                }
                // Cleared even when no item matched, so the scroll is tried only on the first
                // list, and later refreshes keep the user's position.
                deviceMac = null
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is rebuilt in initView; the observer's adapter?. calls do nothing while it
        // is null.
        adapter = null
        super.onDestroyView()
    }

    private inner class ParentalControlAdapter : BaseQuickAdapter<ParentalControlConfig, BaseViewHolder>(R.layout.ui_v2_item_router_setting_parental_control_list) {

        init {
            // Throttled taps open the detail screen with the current topology value and the tapped
            // config's MAC and description.
            setOnItemClickListener { _, view, position ->
                ClickThrottle.clickThrottle(view) {
                    val config = getItem(position)
                    ParentalControlDetailFragment.start(view.context, viewModel?.masterRouterTopology?.value, config.macAddress, config.description)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: ParentalControlConfig) {
            // Lowercasing the config MAC matches the lowercase keys written by onResponse. The
            // result is null when there is no view model or no matching station.
            val staInfoMap = viewModel?.let { it.staInfoMap }
            val staInfo = if (viewModel == null || staInfoMap == null) {
                null
            } else {
                staInfoMap[item.macAddress?.lowercase()]
            }

            DeviceIconUtils.setDeviceIcon(holder.getView<ImageView>(R.id.icon), staInfo)
            // The config's description is shown first, and the station's host name is the
            // fallback.
            holder.setText(R.id.name, item.description ?: staInfo?.hostName)
            holder.setText(R.id.description, NetworkFormatter.formatOnlineTime(staInfo?.onlineTime))
            DeviceIconUtils.setConnectTypeIcon(holder.getView<ImageView>(R.id.connectType), staInfo?.connectType)
        }
    }
}
