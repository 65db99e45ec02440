/*
 * Shows a home screen for one device connected to a mesh router, as a list of function items plus
 * header and rate views, and opens other screens from it. Launcher.launch packs both topology
 * objects into arguments; initView hands them to DeviceDetailViewModel, builds the list adapter
 * and starts loading through bindLoading. observeData then routes each LiveData from the view
 * model to a handler that rebuilds the item list or updates one item's description or switch. The
 * item objects are fields that outlive the view, while the adapter is bound to the view and is
 * dropped in onDestroyView.
 */
package devicehome

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.mesh.MeshMacLimit
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseItem
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.base.IconNameDescEnterItem
import com.tellato.dalrivo.ui.base.IconNameDescItem
import com.tellato.dalrivo.ui.base.IconNameSwitchItem
import com.tellato.dalrivo.ui.base.LayoutTypeAdapter
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.DetailCardBinding
import app.devicedetail.DeviceDetailFragment
import app.util.NetworkFormatter
import icon.DeviceIconUtils
import app.parentalcontrol.ParentalControlFragment
import app.ui.rate.RouterRateFragment
import app.mesh.speedlimit.MacSpeedLimitFragment
import click.ClickThrottle

class DeviceHomeFragment : FinishOnFailureFragment<DetailCardBinding>() {

    /**
     * Set in initView; every click and handler goes through it with a null check, so nothing runs
     * before the view is created.
     */
    private var viewModel: DeviceDetailViewModel? = null
    /**
     * Held so items can redraw themselves through refreshItem; null before initView and after
     * onDestroyView, which turns those redraws into no-ops.
     */
    private var adapter: LayoutTypeAdapter? = null
    private var cachedWanMode: Boolean? = null
    private var cachedGuestState: Boolean? = null
    private var cachedRouterState: Boolean? = null

    /**
     * Its switch is set by onMacAccessChanged, and a click sends an add or delete request, each
     * shown with its own loading dialog.
     */
    private val accessControlItem: IconNameSwitchItem =
        object : IconNameSwitchItem(null, R.string.device_home_fun_allow) {
            override fun onClick(view: View) {
                super.onClick(view)
                ClickThrottle.clickThrottle(view) {
                    viewModel?.let {
                        val ctx = view.context
                        // checked is the shown state: an allowed device is added to access
                        // control, a blocked one is removed from it.
                        if (checked) {
                            it.addMacAccessControl(LoadingDialog(ctx))
                        } else {
                            it.deleteMacAccessControl(LoadingDialog(ctx))
                        }
                    }
                }
            }
        }

    /**
     * Opens the detail screen with whatever topology values the view model holds at click time,
     * which may be null.
     */
    private val detailsItem: IconNameDescEnterItem =
        object : IconNameDescEnterItem(null, R.string.device_home_fun_details, "") {
            override fun onClick(view: View?) {
                super.onClick(view)
                ClickThrottle.clickThrottle(view) {
                    viewModel?.let {
                        DeviceDetailFragment.start(
                            requireContext(),
                            it.masterRouterTopology.value,
                            it.deviceTopology.value
                        )
                    }
                }
            }
        }

    private val speedLimitItem: IconNameDescEnterItem =
        object : IconNameDescEnterItem(null, R.string.device_home_fun_speed_limit, "") {
            // Redraws only when the base reports a change, so a repeated identical description
            // costs no adapter refresh; the same pattern recurs in the three items below.
            override fun updateDescription(desc: String): Boolean {
                return super.updateDescription(desc).also { changed ->
                    if (changed) {
                        adapter?.refreshItem(this)
                    }
                }
            }

            override fun onClick(view: View?) {
                super.onClick(view)
                ClickThrottle.clickThrottle(view) {
                    viewModel?.let {
                        MacSpeedLimitFragment.start(
                            requireContext(),
                            it.masterRouterTopology.value,
                            it.deviceTopology.value?.hostName,
                            it.deviceTopology.value?.macAddress,
                            2
                        )
                    }
                }
            }
        }

    private val parentalControlItem: IconNameDescEnterItem =
        object : IconNameDescEnterItem(null, R.string.device_home_fun_parental_controls, "") {
            override fun updateDescription(desc: String): Boolean {
                return super.updateDescription(desc).also { changed ->
                    if (changed) {
                        adapter?.refreshItem(this)
                    }
                }
            }

            override fun onClick(view: View?) {
                super.onClick(view)
                ClickThrottle.clickThrottle(view) {
                    viewModel?.let {
                        ParentalControlFragment.start(
                            requireContext(),
                            it.masterRouterTopology.value,
                            it.deviceTopology.value?.macAddress,
                            it.deviceTopology.value?.hostName
                        )
                    }
                }
            }
        }

    /**
     * Shows the signal value as text; refreshList only adds it to the list for connect types 1 and
     * 2.
     */
    private val rssiItem: IconNameDescItem = object : IconNameDescItem(null, R.string.device_home_fun_rssi, "") {
        override fun updateDescription(desc: String): Boolean {
            return super.updateDescription(desc).also { changed ->
                if (changed) {
                    adapter?.refreshItem(this)
                }
            }
        }
    }

    private val uplinkRouterItem: IconNameDescItem =
        object : IconNameDescItem(null, R.string.device_home_fun_uplink_router, "") {
            override fun updateDescription(desc: String): Boolean {
                return super.updateDescription(desc).also { changed ->
                    if (changed) {
                        adapter?.refreshItem(this)
                    }
                }
            }
        }

    override fun getContentViewID(): Int = R.layout.ui_v2_device_home

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // The view model must exist before restoreTopology, bindLifecycle and the later
        // observeData calls, which all reach it through this field.
        viewModel = findViewModel(DeviceDetailViewModel::class.java)
        viewModel?.restoreTopology(argsBundle)
        viewModel?.bindLifecycle(viewLifecycleOwner.lifecycle)

        binding?.run {
            titleBar.mIcon.setOnClickListener { onBackClick(it) }
            actionText.setOnClickListener { onPlaceholderClick(it) }
            footerLayout.setOnClickListener { openTopology(it) }
            rootLayout.setOnClickListener { openTopologyAlt(it) }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // Inside recyclerView.run this assigns the RecyclerView's adapter, and the also
                // block stores the same instance in the fragment field used by the items.
                adapter = LayoutTypeAdapter()
                    .also { this@DeviceHomeFragment.adapter = it }
            }
            // A reload from the data view reruns the same loading path as the first load.
            dataInitView.setOnReloadListener { bindLoading() }
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        activity?.let {
            // The loading dialog is tied to this fragment's lifecycle, and the data view is passed
            // so loading state can be shown in it.
            viewModel?.runWithLoading(LoadingDialog(it, lifecycle), binding?.dataInitView)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel?.let {
            // Both the WAN data and the station data feed refreshList's choice of items, so either
            // one changing rebuilds the list.
            it.wanIpv4.observe(viewLifecycleOwner) { ipv4 -> onWanChanged(ipv4) }
            it.accessControl.observe(viewLifecycleOwner) { control ->
                onMacAccessChanged(control)
            }
            it.macLimit.observe(viewLifecycleOwner) { limit -> onMacLimitChanged(limit) }
            it.parentalControl.observe(viewLifecycleOwner) { config ->
                onParentalConfigChanged(config)
            }
            // Observers use the view lifecycle owner, so they stop when the view is destroyed
            // while the fragment and its items live on.
            it.nodeInfo.observe(viewLifecycleOwner) { node -> bindLocation(node) }
            it.staInfo.observe(viewLifecycleOwner) { sta -> bindStaInfo(sta) }
        }
    }

    /**
     * Clears view-bound state before the base teardown; item fields keep their descriptions but
     * can no longer refresh a dead adapter.
     */
    override fun onDestroyView() {
        cachedWanMode = null
        cachedGuestState = null
        cachedRouterState = null
        adapter = null
        super.onDestroyView()
    }

    private fun onWanChanged(ipv4: MeshWanIpv4?) {
        refreshList()
    }

    private fun onMacAccessChanged(control: MacAccessControl?) {
        // The switch is on when no access-control entry is returned: a null control gives checked
        // true, any non-null entry gives false.
        accessControlItem.updateChecked(control == null)
    }

    private fun onMacLimitChanged(limit: MeshMacLimit?) {
        // Only enable equal to 1 clears the description; 0, any other value or a null limit shows
        // the no-setting text.
        if (limit?.enable == 1) {
            speedLimitItem.updateDescription("")
        } else {
            speedLimitItem.updateDescription(
                getString(R.string.device_home_fun_speed_limit_no_setting)
            )
        }
    }

    private fun onParentalConfigChanged(config: ParentalControlConfig?) {
        // Any non-null config, whatever its fields, counts as having a setting.
        if (config != null) {
            parentalControlItem.updateDescription(
                getString(R.string.device_home_fun_parental_controls_has_setting)
            )
        } else {
            parentalControlItem.updateDescription("")
        }
    }

    private fun onBackClick(view: View) {
        ClickThrottle.clickThrottle(view) { activity?.finish() }
    }

    private fun onPlaceholderClick(view: View) {
        // Does nothing
    }

    private fun openTopology(view: View) {
        ClickThrottle.clickThrottle(view) {
            viewModel?.let {
                RouterRateFragment.launch(
                    requireContext(),
                    it.masterRouterTopology.value,
                    it.deviceTopology.value?.macAddress,
                    2
                )
            }
        }
    }

    private fun openTopologyAlt(view: View) {
        ClickThrottle.clickThrottle(view) {
            viewModel?.let {
                RouterRateFragment.launch(
                    requireContext(),
                    it.masterRouterTopology.value,
                    it.deviceTopology.value?.macAddress,
                    2
                )
            }
        }
    }

    private fun bindLocation(info: MeshNodeInfo?) {
        // Prefers the node location and falls back to its MAC: a location of "" with MAC "aa:bb"
        // shows "aa:bb", and a null node shows "".
        uplinkRouterItem.updateDescription(info?.location.orEmpty().ifEmpty { info?.macAddress.orEmpty() })
    }

    private fun bindStaInfo(info: STAInfo?) {
        // The list is rebuilt first so the signal item is present or absent for the new connect
        // type before its description changes.
        refreshList()
        rssiItem.updateDescription(info?.rssi?.toString() ?: "")
        binding?.arrowIcon?.let { DeviceIconUtils.setDeviceIcon(it, info) }
        binding?.actionText?.setText(info?.hostName ?: "")
        // A null formatted connect type becomes "", so the string still formats with an empty
        // argument.
        binding?.title?.setText(
            getString(
                R.string.device_home_access_mode,
                NetworkFormatter.formatConnectType(info?.isGuestSTA == 1, info?.connectType)
                    ?: ""
            )
        )
        binding?.detailText?.setText(
            getString(
                R.string.device_home_connected_time,
                NetworkFormatter.formatOnlineTime(info?.onlineTime)
            )
        )
        // Transmit and receive rates go to separate text and label view pairs; a null rate is
        // passed through to the formatter.
        NetworkFormatter.showRate(info?.txRate, binding?.footerText, binding?.footerLabel)
        NetworkFormatter.showRate(info?.rxRate, binding?.subtitle, binding?.summary)
    }

    private fun refreshList() {
        // True only for a WAN mode equal to 2; a missing WAN value or any other mode counts as
        // false.
        val routerWanMode = viewModel?.wanIpv4?.value?.mode == 2
        val isGuestSetup = viewModel?.staInfo?.value?.isGuestSTA == 1
        val connectType = viewModel?.staInfo?.value?.connectType
        // A null connect type matches neither value, so the signal item is left out.
        val showRssi = connectType == 1 || connectType == 2

        // Skip rebuilding the list when the cached state matches
        if (cachedWanMode == routerWanMode &&
            cachedGuestState == isGuestSetup &&
            cachedRouterState == cachedRouterState
        ) {
            return
        }

        // Order is fixed: access control and details first, uplink router last. With mode 2 only
        // those three plus the signal item may appear; otherwise speed limit follows, and parental
        // control too unless the device is a guest.
        val items = mutableListOf<BaseItem>()
        items.add(accessControlItem)
        items.add(detailsItem)
        if (!routerWanMode) {
            items.add(speedLimitItem)
            if (!isGuestSetup) {
                items.add(parentalControlItem)
            }
        }
        if (showRssi) {
            items.add(rssiItem)
        }
        items.add(uplinkRouterItem)
        // Replaces the whole list; with a null adapter the rebuilt list is dropped.
        adapter?.setList(items)
    }

    companion object Launcher {
        /**
         * Starts the screen only when both topology objects are given; either being null returns
         * without launching anything.
         */
        fun launch(
            context: Context,
            masterRouterTopology: MasterRouterTopologyInfo?,
            deviceTopologyInfo: DeviceTopologyInfo?
        ) {
            masterRouterTopology ?: return
            deviceTopologyInfo ?: return
            val args = Bundle()
            // The new empty instance is put in the arguments first and then passed to
            // cloneCurrLevelFiled on the master topology, so the bundle holds that same instance
            // object.
            masterRouterTopology.cloneCurrLevelFiled(MasterRouterTopologyInfo().also {
                args.putSerializable("MasterRouterTopologyInfo", it)
            })
            args.putSerializable("DeviceTopologyInfo", deviceTopologyInfo)
            // The fragment is hosted in a generic activity and receives these arguments as its
            // own.
            CommonActivity.start(context, DeviceHomeFragment::class.java, args)
        }
    }
}
