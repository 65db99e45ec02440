/*
 * Shows the router's setting entries as a RecyclerView list and opens the matching screen when one
 * is tapped. When MainViewModel reports a new home router, the fragment points
 * MasterSettingViewModel at that router's model, clears the old WAN data and restarts polling.
 * Each WAN result reaches refreshItemList, which rebuilds the list only when the "mode 2" flag
 * changes. Every entry's click handler reads the same current home router and passes it to the
 * screen it opens.
 */
package ui.mastersetting

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding6
import app.menu.MainViewModel
import advancesetting.MasterAdvanceSettingFragment
import app.mesh.wifi.GuestNetworkFragment
import app.mesh.wan.NetworkSettingFragment
import app.parentalcontrol2.ParentalControlFragment
import app.timing.WifiTimingOffFragment
import app.core.UserManager
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.base.IconNameDescEnterItem
import com.tellato.dalrivo.ui.base.LayoutTypeAdapter
import click.ClickThrottle
import common.ThemeColors

class MasterSettingHomeFragment : BaseBindingFragment<RecyclerBinding6>() {

    /**
     * Looked up lazily on first use and treated as nullable, so every access goes through a safe
     * call.
     */
    private val topologyViewModel by lazy { findViewModel(MainViewModel::class.java) }
    /**
     * Null before initView and again after onDestroyView, so the observers and refreshes do
     * nothing while no view exists.
     */
    private var routerViewModel: MasterSettingViewModel? = null
    private var settingsAdapter: LayoutTypeAdapter? = null

    /**
     * Null means no list has been built for this view yet, so the first WAN result always fills
     * the adapter. True means the last build saw WAN mode 2.
     */
    private var lastRouterMode: Boolean? = null

    /**
     * Each item is created once per fragment and reused in every rebuild of the list.
     */
    private val networkSettingItem = NetworkSettingItem()
    private val guestNetworkItem = GuestNetworkItem()
    private val parentalControlItem = ParentalControlItem()
    private val wifiTimingItem = WifiTimingItem()
    private val advancedSettingItem = AdvancedSettingItem()

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_master_setting_home
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        routerViewModel = getViewModel(MasterSettingViewModel::class.java)?.also {
            it.bindLifecycle(lifecycle)
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            settingsAdapter = LayoutTypeAdapter().also { adapter = it }
        }
    }

    override fun observeData() {
        super.observeData()
        topologyViewModel?.homeRouter?.observe(viewLifecycleOwner) { router ->
            routerViewModel?.wanConfig = UserManager.currentUserLiveData.value?.getRouterModel(router?.terminalTopic)
            // Setting the value notifies the observer below, so WAN data from the previous router
            // is dropped. Until new data arrives, the list is built as if the mode were not 2.
            routerViewModel?.wanLiveData?.value = null
            routerViewModel?.startIfResumed()
        }
        // Runs for every poll result as well as for the null written above.
        routerViewModel?.wanLiveData?.observe(viewLifecycleOwner) {
            refreshItemList()
        }
    }

    override fun onDestroyView() {
        // Resetting the flag makes the next view's first WAN result rebuild the list instead of
        // matching the old value and returning.
        lastRouterMode = null
        routerViewModel = null
        settingsAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { host ->
            host.window.setBackgroundDrawable(
                ColorDrawable(
                    ThemeColors.getAttrColor(
                        host,
                        R.attr.backgroundColor
                    )
                )
            )
        }
    }

    private fun refreshItemList() {
        // Null data or any mode other than 2 gives false. For example, mode 2 gives true, and the
        // list then has four entries instead of five.
        val currentRouterMode = routerViewModel?.wanLiveData?.value?.mode == 2
        // Repeated polls with the same mode leave the adapter alone, so the list is not reset on
        // every refresh.
        if (lastRouterMode == currentRouterMode) return
        lastRouterMode = currentRouterMode

        val items = mutableListOf<IconNameDescEnterItem>()
        items.add(networkSettingItem)
        items.add(guestNetworkItem)
        // Parental controls are not offered while the WAN mode is 2.
        if (!currentRouterMode) items.add(parentalControlItem)
        items.add(wifiTimingItem)
        items.add(advancedSettingItem)

        settingsAdapter?.setList(items)
    }

    /**
     * Declared as an inner class so the click handler can reach topologyViewModel and
     * requireContext.
     */
    private inner class NetworkSettingItem : IconNameDescEnterItem(
        R.drawable.svg_router_function_network_setting,
        R.string.master_setting_network_setting,
        ""
    ) {
        override fun onClick(itemView: View?) {
            super.onClick(itemView)
            // Taps pass through ClickThrottle. If no home router is known yet, the tap opens
            // nothing.
            ClickThrottle.clickThrottle(itemView) {
                topologyViewModel?.homeRouter?.value?.let {
                    NetworkSettingFragment.start(requireContext(), Bundle().apply {
                        // NetworkSettingFragment, GuestNetworkFragment, WifiTimingOffFragment and
                        // MasterAdvanceSettingFragment all receive the router as a Serializable
                        // under this same key.
                        putSerializable("MasterRouterTopologyInfo", it)
                    })
                }
            }
        }
    }

    private inner class GuestNetworkItem : IconNameDescEnterItem(
        R.drawable.svg_router_function_guest_network,
        R.string.master_setting_guest_network,
        ""
    ) {
        override fun onClick(itemView: View?) {
            super.onClick(itemView)
            ClickThrottle.clickThrottle(itemView) {
                topologyViewModel?.homeRouter?.value?.let {
                    GuestNetworkFragment.launch(requireContext(), Bundle().apply {
                        putSerializable("MasterRouterTopologyInfo", it)
                    })
                }
            }
        }
    }

    private inner class ParentalControlItem : IconNameDescEnterItem(
        R.drawable.svg_router_function_parental_control,
        R.string.master_setting_parental_controls,
        ""
    ) {
        override fun onClick(itemView: View?) {
            super.onClick(itemView)
            ClickThrottle.clickThrottle(itemView) {
                topologyViewModel?.homeRouter?.value?.let {
                    // Unlike the other entries, this one hands the router over directly, with null
                    // as the third argument, instead of in a Bundle.
                    ParentalControlFragment.start(requireContext(), it, null)
                }
            }
        }
    }

    private inner class WifiTimingItem : IconNameDescEnterItem(
        R.drawable.svg_router_function_wifi_timing_off,
        R.string.master_setting_wifi_timing_off,
        ""
    ) {
        override fun onClick(itemView: View?) {
            super.onClick(itemView)
            ClickThrottle.clickThrottle(itemView) {
                topologyViewModel?.homeRouter?.value?.let {
                    WifiTimingOffFragment.start(requireContext(), Bundle().apply {
                        putSerializable("MasterRouterTopologyInfo", it)
                    })
                }
            }
        }
    }

    private inner class AdvancedSettingItem : IconNameDescEnterItem(
        R.drawable.svg_router_function_advanced_setting,
        R.string.master_setting_advanced_setting,
        ""
    ) {
        override fun onClick(itemView: View?) {
            super.onClick(itemView)
            ClickThrottle.clickThrottle(itemView) {
                topologyViewModel?.homeRouter?.value?.let {
                    MasterAdvanceSettingFragment.start(requireContext(), Bundle().apply {
                        putSerializable("MasterRouterTopologyInfo", it)
                    })
                }
            }
        }
    }
}
