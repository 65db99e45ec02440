/*
 * Shows one mesh node's home page: icon, name, master or slave label, online time, and rows for
 * details, firmware version and location. start copies the current level of the router infos into
 * the arguments. initView loads them into the view model, binds it and builds the list.
 * observeData then redraws the header and the row descriptions from meshNodeLiveData.
 */
package app.slaverouter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import app.databinding.CardListBinding
import icon.DeviceIconUtils
import app.location.LocationSettingFragment
import app.mesh.detail.MasterInfoDetailFragment
import app.util.NetworkFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.base.IconNameDescEnterItem
import com.tellato.dalrivo.ui.base.LayoutTypeAdapter
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * The rows are created once per fragment instance. Only the adapter is rebuilt in each initView,
 * so the rows keep their descriptions across view recreation.
 */
class SlaveRouterHomeFragment : FinishOnFailureFragment<CardListBinding>() {
    companion object {

        fun start(
            context: Context,
            masterRouterInfo: MasterRouterTopologyInfo?,
            slaveRouterInfo: SlaveRouterTopologyInfo?
        ) {
            // Without a master router there is nothing for this page to show, so no page is opened
            // at all.
            if (masterRouterInfo == null) {
                return
            }

            // Only copies of the current level are passed on to the new page
            val args = Bundle()
            args.putSerializable("MasterRouterTopologyInfo", MasterRouterTopologyInfo().also { masterRouterInfo.cloneCurrLevelFiled(it) })
            // The slave entry is optional; when it is absent the view model never gets a serial
            // number and skips every mesh map request.
            if (slaveRouterInfo != null) {
                args.putSerializable("SlaveRouterTopologyInfo", SlaveRouterTopologyInfo().also { slaveRouterInfo.cloneCurrLevelFiled(it) })
            }

            CommonActivity.start(context, SlaveRouterHomeFragment::class.java, args)
        }
    }

    private var viewModel:SlaveRouterHomeViewModel? = null

    /**
     * Rebuilt in every initView and cleared in onDestroyView.
     */
    private var adapter:LayoutTypeAdapter? = null

    /**
     * The same item objects are added to each new adapter.
     */
    private val detailsItem = DetailsItem()

    private val firmwareItem = FirmwareItem()

    private val locationItem = LocationItem()

    /**
     * Back icon handler. It finishes the host activity, throttled against repeated taps.
     */
    private fun onBackClick(view: View) {
        ClickThrottle.clickThrottle(view) {
            activity?.finish()
        }
    }

    private fun onEmptyClick(view:View) {}

    /**
     * Also called from the reload listener, so every reload creates a new loading dialog.
     */
    override fun bindLoading() {
        super.bindLoading()
        // Both checks are needed because the view model is only found in initView; before that, or
        // after the activity is gone, loading is skipped.
        if (activity != null && viewModel != null) {
            // The data init view is handed along too, and its reload listener calls this method
            // again.
            val loadingDialog = LoadingDialog(requireActivity(), lifecycle)
            viewModel?.runWithLoading(loadingDialog, binding?.dataInitView)
        }
    }

    override fun observeData() {
        super.observeData()

        // A null node from the mesh map still reaches this observer, so every field falls back to
        // an empty name, version or location.
        viewModel?.meshNodeLiveData?.observe(viewLifecycleOwner) { info ->
            binding?.icon?.let { iconView ->
                DeviceIconUtils.setDeviceIcon(iconView, info)
            }
            // The title reads master only when isMaster is true, so a null node shows the slave
            // label.
            binding?.actionText?.text = info?.meshNodeInfo?.deviceName ?: ""
            binding?.title?.setText(if (info?.isMaster == true) R.string.app_router_master_tag_name else R.string.app_router_slave_tag_name)
            // The online time is formatted from a value that may be null and placed in the
            // connected-time string.
            binding?.summary?.text = getString(R.string.device_home_connected_time, NetworkFormatter.formatOnlineTime(info?.meshNodeInfo?.onlineTime))

            // The description only changes when the text differs, which keeps the list from being
            // refreshed on every polling result.
            firmwareItem.updateDescription(info?.meshNodeInfo?.softwareVersion ?: "")
            locationItem.updateDescription(info?.meshNodeInfo?.location ?: "")
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        // The view model must be loaded from the arguments before binding the lifecycle, since
        // refreshing reads the slave info set by loadRouter.
        viewModel = findViewModel(SlaveRouterHomeViewModel::class.java) as SlaveRouterHomeViewModel?
        viewModel?.loadRouter(argsBundle)
        // Bound to the view's lifecycle rather than the fragment's.
        viewModel?.bindLifecycle(viewLifecycleOwner.lifecycle)

        // Nothing is wired when the binding is null.
        binding?.let { b ->
            b.titleBar.mIcon.setOnClickListener(this@SlaveRouterHomeFragment::onBackClick)
            // A click listener that does nothing still makes the action text consume taps.
            b.actionText.setOnClickListener(this@SlaveRouterHomeFragment::onEmptyClick)

            // 初始化 RecyclerView
            b.recyclerView.setLayoutManager(LinearLayoutManager(b.recyclerView.context))
            // The rows appear in this order: details, firmware, location.
            adapter = LayoutTypeAdapter().apply {
                addData(detailsItem)
                addData(firmwareItem)
                addData(locationItem)
            }
            b.recyclerView.adapter = adapter

            // Reloading from the error view runs the same loading path as the first open.
            b.dataInitView.setOnReloadListener {
                bindLoading()
            }
        }
    }

    override fun onDestroyView() {
        // Items keep calling refreshItem through the adapter field, so it is cleared here to stop
        // updates reaching a destroyed view.
        adapter = null

        super.onDestroyView()
    }


    override fun getContentViewID(): Int {
        return R.layout.ui_v2_slave_router_home
    }

    /**
     * An inner class, so it can reach the fragment's adapter and view model.
     */
    private inner class FirmwareItem() : IconNameDescEnterItem(null, R.string.master_advance_firm_upgrade_curr_version, "", R.layout.item_v2_function_firmware_info) {
        var hasUpdate:Boolean = false

        override fun convert(holder: BaseViewHolder) {
            super.convert(holder)
            // The firmware row is read-only: it takes no clicks and hides its enter arrow.
            holder.itemView.isClickable = false
            holder.setVisible(R.id.enter, false)
            // The update flag is hidden whenever hasUpdate is false, which is the default.
            holder.setGone(R.id.hasUpdateFlag, !hasUpdate)
        }

        /**
         * super reports whether the text changed, and only then is this one row redrawn.
         */
        override fun updateDescription(desc: String): Boolean {
            val flag = super.updateDescription(desc)
            if (flag) {
                adapter?.refreshItem(this)
            }

            return flag
        }
    }

    /**
     * Built with an empty description that nothing updates; only its click matters.
     */
    private inner class DetailsItem() : IconNameDescEnterItem(null, R.string.router_home_fun_details, "") {

        /**
         * Opens the master detail page with the master info and the slave serial number, either of
         * which may be null.
         */
        override fun onClick(view: View?) {
            super.onClick(view)
            // super.onClick runs first, and a null view skips the navigation.
            view?.let {v ->
                ClickThrottle.clickThrottle(v) {
                    MasterInfoDetailFragment.start(v.context, viewModel?.masterRouterTopology?.value, viewModel?.slaveInfoLiveData?.value?.serialNumber)
                }
            }
        }
    }

    /**
     * Its description is the node's location, and a tap opens the location settings.
     */
    private inner class LocationItem() : IconNameDescEnterItem(null, R.string.router_home_fun_location, "") {
        /**
         * Uses the same change check as the firmware row.
         */
        override fun updateDescription(desc: String): Boolean {
            val flag = super.updateDescription(desc)
            if (flag) {
                adapter?.refreshItem(this)
            }

            return flag
        }

        /**
         * Passes the master info, the slave MAC and serial, and the node's current location to the
         * location page.
         */
        override fun onClick(view: View?) {
            super.onClick(view)

            // The 1 passed below is handed on to the location page as it stands.
            ClickThrottle.clickThrottle(view) {
                LocationSettingFragment.start(
                    context,
                    viewModel?.masterRouterTopology?.value,
                    viewModel?.slaveInfoLiveData?.value?.mac,
                    1,
                    viewModel?.slaveInfoLiveData?.value?.serialNumber,
                    viewModel?.meshNodeLiveData?.value?.meshNodeInfo?.location
                )
            }
        }
    }
}
