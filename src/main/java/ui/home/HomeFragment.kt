/*
 * Renders the mesh home screen from two view models. MainViewModel supplies the router list and
 * the selected master router, and MeshHomeViewModel, fetched from the host activity in initView,
 * supplies WAN rates, counts and the topology. When the master router changes,
 * onMasterRouterChanged resets MeshHomeViewModel's values so that stale data is cleared, and it
 * moves the spinner to match. Click handlers open management, rate and router-selection screens
 * for the current masterTopology.
 */
package ui.home

import android.view.View
import androidx.activity.ComponentActivity
import android.os.Bundle
import app.core.UserManager
import app.databinding.HomeRouterBinding
import app.firmwareupgrade.FirmwareUpgradeFragment
import app.manage.ManageFragment
import app.menu.MainViewModel
import app.router4.SelectRouterFragment
import app.ui.rate.RouterRateFragment
import app.util.NetworkFormatter
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import icon.DeviceIconUtils
import java.util.Locale

/**
 * Mesh 首页 Fragment。
 *
 * [topologyViewModel] 提供路由列表与当前主路由，
 * [homeViewModel] 提供拓扑、WAN 速率与设备/路由计数。
 */
class HomeFragment : BaseBindingFragment<HomeRouterBinding>() {

    private val topologyViewModel by lazy { findViewModel(MainViewModel::class.java) }
    /**
     * Stays null when the activity is not a ComponentActivity or getViewModel returns null, so
     * every use goes through a null check.
     */
    var homeViewModel: MeshHomeViewModel? = null

    override fun getContentViewID(): Int = R.layout.ui_v2_main_home

    override fun bindLoading() {
        super.bindLoading()
        // Cancels any running refresh when the loading state is bound. It does nothing while
        // homeViewModel is unset.
        homeViewModel?.cancelRefresh()
    }

    override fun observeData() {
        super.observeData()
        topologyViewModel.apply {
            routers.observe(viewLifecycleOwner) { updateRouterList(it) }
            homeRouter.observe(viewLifecycleOwner) { onMasterRouterChanged(it) }
        }
        // These observers are attached only if initView has already assigned homeViewModel;
        // otherwise the ?. call skips them.
        homeViewModel?.apply {
            wanStatus.observe(viewLifecycleOwner) { updateWanRates(it) }
            staCount.observe(viewLifecycleOwner) { updateDeviceCount(it) }
            nodeCount.observe(viewLifecycleOwner) { updateRouterCount(it) }
            masterInfo.observe(viewLifecycleOwner) { updateTopology(it) }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        (activity as? ComponentActivity)?.let { activity ->
            homeViewModel = getViewModel(MeshHomeViewModel::class.java, activity)?.apply {
                bindLifecycle(activity.lifecycle)
            }
        }
        binding?.apply {
            subtitleView.setOnClickListener(::onDeviceListClick)
            heading.setOnClickListener(::onRouterListClick)
            // One listener instance is shared, so footer and content both open the rate screen.
            View.OnClickListener(::onDiagnoseClick).also {
                footerLayout.setOnClickListener(it)
                contentLayout.setOnClickListener(it)
            }
            forkTopologyView.visibility = View.GONE

            // Re-homing happens only when the picked router differs from the current homeRouter,
            // so reselecting the current one triggers only the version check.
            routerSpinner.setOnItemSelectedListener { position: Int ->
                (routerSpinner.data[position] as? MasterRouterTopologyInfo)?.let {
                    // An exact string match on softwareVersion opens the firmware upgrade screen.
                    // The selection handling below still runs afterwards.
                    if (it.softwareVersion == "1.10.1.24") {
                        activity?.let { activity -> FirmwareUpgradeFragment.start(activity, it) }
                    }
                    if (topologyViewModel.homeRouter.value != it) {
                        topologyViewModel.toHomePage(it.mac)
                    }
                }
            }
            saveButton.setOnClickListener(::onInfoClick)
            routerLayout.setOnClickListener(::onDisconnectedClick)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { it.window.setBackgroundDrawableResource(R.drawable.sp_gradient_background) }
    }

    private fun onDisconnectedClick(view: View) {
        // 拦截点击，不做处理
    }

    // ---- 数据渲染 ----

    private fun updateRouterList(list: List<MasterRouterTopologyInfo>?) {
        binding?.routerLayout?.also {
            // For a null or empty list, the layout is shown unless the current user is a local
            // login. For example, a non-local user with no routers sees it, while a local-login
            // user does not.
            if (list.isNullOrEmpty()) {
                val current = UserManager.currentUserLiveData.value
                it.visibility =
                    if (current != null && current.isLocalLogin) View.GONE else View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // 仅在列表非 null 时更新下拉数据
        binding?.routerSpinner?.also {
            // A null list leaves the spinner's previous data in place.
            list?.let { l -> it.setNewData(l) }
        }
    }

    private fun onMasterRouterChanged(info: MasterRouterTopologyInfo?) {
        // Serials are lowercased with Locale.ROOT, so "AB12" and "ab12" count as the same router.
        // Two nulls also compare equal.
        val oldSN = homeViewModel?.masterTopology?.serialNumber?.lowercase(Locale.ROOT)
        val newSN = info?.serialNumber?.lowercase(Locale.ROOT)
        homeViewModel?.apply {
            // For a different router, the refresh flag is cleared, all values are reset to
            // empty/zero and loading restarts via startIfResumed.
            if (oldSN != newSN) {
                masterTopology = info
                isRefreshing = false
                wanStatus.value = null
                staCount.value = 0
                nodeCount.value = 0
                masterInfo.value = info
                startIfResumed()
            } else {
                masterTopology = info
                if (!isRefreshing) {
                    wanStatus.value = null
                    staCount.value = 0
                    nodeCount.value = 0
                    masterInfo.value = info
                }
            }
        }

        binding?.routerSpinner?.let { spinner ->
            val home = info
            if (home != null) {
                // The lookup uses equals on the info object. If it is not found, the spinner keeps
                // its current item.
                val index = spinner.data.indexOf(home)
                if (index >= 0) spinner.setCurrItem(index)
            }
        }
    }

    private fun updateWanRates(status: MeshWanStatus?) {
        // The tx rate goes to secondValue/footerText and the rx rate to labelView/valueView. A
        // null status passes null for both.
        NetworkFormatter.showRate(status?.txRate, binding?.secondValue, binding?.footerText)
        NetworkFormatter.showRate(status?.rxRate, binding?.labelView, binding?.valueView)
    }

    private fun updateDeviceCount(count: Int?) {
        // A null count renders as 0, giving e.g. "title:0".
        binding?.subtitleView?.text = "${getString(R.string.manage_devices_title)}:${count ?: 0}"
    }

    private fun updateRouterCount(count: Int?) {
        binding?.heading?.text = "${getString(R.string.manage_routers_title)}:${count ?: 0}"
    }

    private fun updateTopology(topology: MasterRouterTopologyInfo?) {
        // A null topology leaves the previous rendering untouched.
        val info = topology ?: return
        val deviceSize = info.deviceList?.size ?: 0
        binding?.subDevicesCount?.apply {
            text = deviceSize.toString()
            visibility = if (deviceSize > 0) View.VISIBLE else View.GONE
        }

        // Only online == 0 shows the disconnected marker; any other value hides it.
        binding?.routerDisconnected?.visibility = if (info.online == 0) View.VISIBLE else View.GONE

        binding?.routerItem?.let { item ->
            item.desc.text = info.name
            DeviceIconUtils.setConnectTypeIcon(item.image, info.connectType)
            DeviceIconUtils.setRssiIcon(item.goAhead, info.rssi)
            item.title.text = info.location
        }

        // Copies slaves into a new list. Null slaves yield an empty list, which hides the fork
        // view.
        val topologyList = arrayListOf<SlaveRouterTopologyInfo>().also { list ->
            info.slaves?.let { list.addAll(it) }
        }
        binding?.forkTopologyView?.itemList = ArrayList<Any>(topologyList)
        binding?.forkTopologyView?.visibility = if (topologyList.isEmpty()) View.GONE else View.VISIBLE
    }

    // ---- 点击事件 ----

    private fun onDeviceListClick(v: View?) {
        ClickThrottle.clickThrottle(v) {
            // Does nothing until masterTopology is set. It differs from the router-list click only
            // in the number passed to newArguments.
            homeViewModel?.masterTopology?.let {
                CommonActivity.start(
                    requireContext(), ManageFragment::class.java,
                    ManageFragment.newArguments(it, 256)
                )
            }
        }
    }

    private fun onRouterListClick(v: View?) {
        ClickThrottle.clickThrottle(v) {
            homeViewModel?.masterTopology?.let {
                CommonActivity.start(
                    requireContext(), ManageFragment::class.java,
                    ManageFragment.newArguments(it, 512)
                )
            }
        }
    }

    private fun onDiagnoseClick(v: View) {
        ClickThrottle.clickThrottle(v) {
            // Launches even when masterTopology is null, in which case both the topology and the
            // mac are passed as null.
            RouterRateFragment.launch(
                requireContext(), homeViewModel?.masterTopology, homeViewModel?.masterTopology?.mac, 1
            )
        }
    }

    private fun onInfoClick(view: View) {
        // Proceeds only when ClickThrottle.check returns non-null; otherwise the click is dropped.
        ClickThrottle.check(view) ?: return
        SelectRouterFragment.launch(view.context)
    }
}
