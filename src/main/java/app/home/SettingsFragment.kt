/*
 * Shows the settings list for the router and the app account, and wires each row either to a
 * settings screen or to a confirm dialog. Topology data comes from TopologyViewModel through
 * observeData, is cached in topologyInfo and copied into SettingViewModel, and is then handed to
 * each settings screen this fragment starts. Most router rows go through setCheckedClickListener,
 * which shows a toast until a topology has arrived and then swaps in the real handler. Logout,
 * cache clearing, reboot and account cancellation share one AlertDialog.Builder. Logout and
 * cancellation both end by finishing every tracked activity and opening the remote login screen.
 */
package app.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.core.UserManager
import app.databinding.SettingsListBinding
import toast.ToastUtils
import app.util.ActivityTracker
import app.viewmodel.setting.SettingViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity
import com.tellato.dalrivo.ui_v1.setting.AboutUsActivity
import com.tellato.dalrivo.ui_v1.setting.DevicesManagementActivity
import com.tellato.dalrivo.ui_v1.setting.FactoryRestoreActivity
import com.tellato.dalrivo.ui_v1.setting.FirmwareMeshListActivity
import com.tellato.dalrivo.ui_v1.setting.InternetSettingActivity
import com.tellato.dalrivo.ui_v1.setting.LanSetActivity
import com.tellato.dalrivo.ui_v1.setting.PingActivity
import com.tellato.dalrivo.ui_v1.setting.SystemLogActivity
import com.tellato.dalrivo.ui_v1.setting.TimeRebootActivity
import com.tellato.dalrivo.ui_v1.setting.WirelessSettingActivity
import com.tellato.dalrivo.ui_v1.setting.addMesh.AddNodeDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.dhcp.DHCPv6ReservationActivity
import com.tellato.dalrivo.ui_v1.setting.dhcp.DHCPv6SettingActivity
import com.tellato.dalrivo.ui_v1.setting.localQuickSetup.QuickSetupActivity
import com.tellato.dalrivo.ui_v1.setting.parentLock.ParentLockActivity
import com.tellato.dalrivo.ui_v1.setting.poftForwarding.PortForwardingActivity
import com.tellato.dalrivo.ui_v1.setting.upnp.UpnpActivity

/**
 * 设置界面
 * 包括路由器的一些设置 和APP属于用户 常用的设置
 */
class SettingsFragment : BaseBindingFragment<SettingsListBinding>() {

    /**
     * Unlike routerViewModel, this one is requested with requireActivity(); the fragment only
     * reads it, through topologyLiveData in observeData.
     */
    val topologyViewModel by lazy {
        getViewModel(TopologyViewModel::class.java, requireActivity())
    }

    /**
     * Receives each non-null topology from onTopologyChanged, and is the one that runs the
     * clearCache, rebootMesh and unRegister requests.
     */
    val routerViewModel by lazy {
        getViewModel(SettingViewModel::class.java)
    }

    /**
     * One builder serves all four confirm dialogs; each show method sets the message and both
     * buttons again before create(), so no dialog carries over another's text or actions.
     */
    val alertBuilder by lazy {
        AlertDialog.Builder(requireContext())
    }

    /**
     * Stays null until the first non-null topology arrives, and no code here sets it back to null,
     * because onTopologyChanged drops null updates.
     */
    var topologyInfo: MasterRouterTopologyInfo? = null

    override fun observeData() {
        super.observeData()

        // The fragment itself is the lifecycle owner, and each value, including the current one
        // when observation becomes active, is handed to onTopologyChanged.
        topologyViewModel.topologyLiveData.observe(this) {
            onTopologyChanged(it)
        }
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        super.initView(root, savedInstanceState)
        // logOut, aboutUs and cancellationAccount use plain listeners, so they work before any
        // topology arrives; every other row goes through setCheckedClickListener.
        binding?.run {
            logOut.setOnClickListener {
                showLogoutDialog(logOut)
            }
            aboutUs.setOnClickListener {
                openAboutUs(aboutUs)
            }
            wifiSetting.setCheckedClickListener {
                openWifiSettings(wifiSetting)
            }
            systemLog.setCheckedClickListener {
                openSystemLog(systemLog)
            }
            internetSetting.setCheckedClickListener {
                openInternetSetting(internetSetting)
            }
            devicesManagement.setCheckedClickListener {
                openDevicesManagement(devicesManagement)
            }
            clearCache.setCheckedClickListener {
                showClearCacheDialog(clearCache)
            }
            cancellationAccount.setOnClickListener {
                showUnsubscribeDialog(cancellationAccount)
            }
            addMesh.setCheckedClickListener {
                openAddMesh(addMesh)
            }
            guestNetwork.setCheckedClickListener {
                openGuestNetwork(guestNetwork)
            }
            forwarding.setCheckedClickListener {
                openPortForwarding(forwarding)
            }
            dhcpReservation.setCheckedClickListener {
                openDhcpv6Reservation(dhcpReservation)
            }
            parentControl.setCheckedClickListener {
                openParentLock(parentControl)
            }
            quickSetting.setCheckedClickListener {
                openQuickSetup(quickSetting)
            }
            lanSet.setCheckedClickListener {
                openLanSettings(lanSet)
            }
            upnp.setCheckedClickListener {
                openUpnp(upnp)
            }
            ping.setCheckedClickListener {
                openPing(ping)
            }
            restore.setCheckedClickListener {
                openFactoryRestore(restore)
            }
            upgrade.setCheckedClickListener {
                openFirmwareUpgrade(upgrade)
            }
            timeReboot.setCheckedClickListener {
                openTimeReboot(timeReboot)
            }
            dhcpV6Setting.setCheckedClickListener {
                openDhcpv6Setting(dhcpV6Setting)
            }
            reboot.setCheckedClickListener {
                showRebootDialog(reboot)
            }
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.fragment_setting
    }

    /**
     * Visibility is set again on every resume so the rows follow the current user; with no user
     * the flag falls back to false and the rows show as for a remote login.
     */
    override fun onResume() {
        super.onResume()
        binding?.run {
            // Read from the LiveData's current value, not observed, so a login change while this
            // screen is resumed shows only on the next resume.
            val isLocal = UserManager.currentUserLiveData.value?.isLocalLogin ?: false
            // Local login shows quick setup and hides account cancellation and device management;
            // remote login does the reverse.
            quickSetting.visibility = if (isLocal) View.VISIBLE else View.GONE
            cancellationAccount.visibility = if (isLocal) View.GONE else View.VISIBLE
            devicesManagement.visibility = if (isLocal) View.GONE else View.VISIBLE
            cancellationAccount.visibility = if (isLocal) View.GONE else View.VISIBLE
        }
    }

    /////////////////////////////Click事件/////////////////////////////

    fun View.setCheckedClickListener(listener: View.OnClickListener) {
        // Wraps the row's real listener; the row and the clicked view go to
        // onClickWithDeviceCheck, which may replace this wrapper on the row.
        setOnClickListener {
            onClickWithDeviceCheck(this@setCheckedClickListener, listener, it)
        }
    }

    //无设备时提示; 有设备时换成真正的点击事件并触发
    private fun onClickWithDeviceCheck(v: View, listener: View.OnClickListener, it: View) {
        // Example: tapping Ping before any topology arrives shows the empty-device toast and keeps
        // the wrapper; after topology arrives, the first tap installs the real listener and
        // callOnClick runs it at once, and later taps go straight to it without another check.
        if (topologyInfo == null) {
            ToastUtils.showToast(getString(R.string.homePage_device_is_empty))
        } else {
            // The swap lasts for the life of the view; it cannot go stale here, because
            // topologyInfo never returns to null once set.
            v.setOnClickListener(listener)
            v.callOnClick()
        }
    }

    //当topologyInfo 改变
    private fun onTopologyChanged(topologyInfo: MasterRouterTopologyInfo?) {
        // Null updates are dropped, so the cached topology is kept rather than cleared.
        if (topologyInfo == null) return
        this.topologyInfo = topologyInfo
        binding?.run {
            // The cache-clearing row is shown only for topologies that report API version V1; any
            // other version hides it.
            clearCache.visibility = (if (topologyInfo.isApiVersionV1()) View.VISIBLE else View.GONE)
            // Copied so the view model's requests work on the same topology that this fragment
            // passes to the screens it starts.
            routerViewModel.topologyInfo.value = topologyInfo
        }
    }

    //logout
    private fun showLogoutDialog(view: View) {
        // Confirm runs performLogout with the dialog so that it is dismissed last; cancel only
        // dismisses it.
        alertBuilder.setMessage(
            getString(R.string.logout_tip)
        ).setPositiveButton(
            getString(R.string.app_button_confirm)
        ) { dialog, _ ->
            performLogout(dialog)
        }.setNegativeButton(
            getString(R.string.app_button_cancel)
        ) { dialog, _ -> dismissLogoutDialog(dialog) }.create().show()
    }

    /**
     * Order: log out the stored user, finish each activity still held by ActivityTracker, start
     * the login screen, finish the host, then dismiss the dialog; requireContext() is called
     * before the host finishes.
     */
    private fun performLogout(di:DialogInterface){
        //登出当前用户
        UserManager.currentUserLiveData.value?.also { UserManager.logout(it) }
        //清除内存的所有activity
        ActivityTracker.createdActivities.forEach {
            // get() returns null for activities whose reference is already gone, and those are
            // skipped.
            it.get()?.run {
                finish()
            }
        }
        //启动登入
        RemoteLoginActivity.start(requireContext())
        //关闭自身
        activity?.finish()
        //dialog没了
        di.dismiss()
    }

    private fun dismissLogoutDialog(di:DialogInterface){
        //dialog没了
        di.dismiss()
    }

    //clear cache
    private fun showClearCacheDialog(view: LinearLayout) {
        alertBuilder.setMessage(
            getString(R.string.clear_tip)
        ).setPositiveButton(
            getString(R.string.app_button_confirm)
        ) { dialog, _ ->
            runClearCache(dialog)
        }.setNegativeButton(
            getString(R.string.app_button_cancel)
        ) { dialog, _ -> dismissClearCacheDialog(dialog) }.create()
            .show()
    }

    /**
     * A LoadingDialog bound to the fragment lifecycle goes to the request, and the completion
     * callback is empty; the confirm dialog is dismissed as soon as clearCache returns.
     */
    private fun runClearCache(di:DialogInterface){
        //路由器
        routerViewModel.clearCache(LoadingDialog(requireContext(),lifecycle)){
        }
        //dialog没了
        di.dismiss()
    }

    private fun dismissClearCacheDialog(di:DialogInterface){
        //dialog没了
        di.dismiss()
    }

    //reboot
    private fun showRebootDialog(view: LinearLayout) {
        alertBuilder.setMessage(
            getString(R.string.reboot_tip)
        ).setPositiveButton(
            getString(R.string.app_button_confirm)
        ) { dialog, _ ->
            rebootRouter(dialog)
        }.setNegativeButton(
            getString(R.string.app_button_cancel)
        ) { dialog, _ -> dismissRebootDialog(dialog) }.create()
            .show()
    }

    /**
     * Same steps as runClearCache, but calls rebootMesh; its completion callback does nothing
     * either.
     */
    private fun rebootRouter(di:DialogInterface){
        //路由器
        routerViewModel.rebootMesh(LoadingDialog(requireContext(),lifecycle)){
        }
        //dialog没了
        di.dismiss()
    }

    private fun dismissRebootDialog(di:DialogInterface){
        //dialog没了
        di.dismiss()
    }

    //unsubsribe
    private fun showUnsubscribeDialog(v: View) {
        alertBuilder.setMessage(
            getString(R.string.unsubscribe_tip)
        ).setPositiveButton(
            getString(R.string.app_button_confirm)
        ) { dialog, _ ->
            unsubscribeAccount(dialog)
        }.setNegativeButton(
            getString(R.string.app_button_cancel)
        ) { dialog, _ -> dismissUnsubscribeDialog(dialog) }.create().show()
    }

    /**
     * Unlike logout, the whole teardown, including dismissing the dialog, runs inside unRegister's
     * callback, so none of it happens until that callback is invoked.
     */
    private fun unsubscribeAccount(di:DialogInterface){
        //注销
        routerViewModel.unRegister(LoadingDialog(requireContext(),lifecycle)){
            //注销后需要做什么
            //登出当前用户
            UserManager.currentUserLiveData.value?.also { UserManager.logout(it) }
            //清除内存的所有activity
            ActivityTracker.createdActivities.forEach {
                // Entries whose activity is already gone return null from get() and are skipped,
                // as in performLogout.
                it.get()?.run {
                    finish()
                }
            }
            //启动登入
            RemoteLoginActivity.start(requireContext())
            //关闭自身
            activity?.finish()
            //dialog没了
            di.dismiss()
        }
    }

    private fun dismissUnsubscribeDialog(di:DialogInterface){
        //dialog没了
        di.dismiss()
    }


    //About us
    private fun openAboutUs(v: View) {
        // The only launcher that is not behind the device check, and it passes no topology.
        AboutUsActivity.start(requireContext())
    }

    //Wifi setting
    private fun openWifiSettings(v: LinearLayout) {
        //启动WirelessSettingActivity
        //Exstras
        //isGuest
        //topologyInfo
        WirelessSettingActivity.start(requireContext(), false, topologyInfo)
    }

    //Guest network
    private fun openGuestNetwork(v: LinearLayout) {
        //启动WirelessSettingActivity
        //Exstras
        //isGuest
        //topologyInfo
        WirelessSettingActivity.start(requireContext(), true, topologyInfo)
    }

    //Internet setting
    private fun openInternetSetting(v: LinearLayout) {
        // topologyInfo is non-null whenever this runs, because the row is wired through
        // setCheckedClickListener; the same holds for every topology-passing launcher below.
        InternetSettingActivity.start(requireContext(), topologyInfo)
    }

    //Lan setting
    private fun openLanSettings(v: LinearLayout) {
        //启动LanSetActivity
        //Extras
        //topologyInfo
        LanSetActivity.start(requireContext(), topologyInfo)
    }

    //DHCPv6 setting
    private fun openDhcpv6Setting(v: LinearLayout) {
        //启动DHCPv6SettingActivity
        //Extras
        //topologyInfo
        DHCPv6SettingActivity.start(requireContext(), topologyInfo)
    }

    //DHCPv6 Reservation
    private fun openDhcpv6Reservation(v: LinearLayout) {
        //启动DHCPv6ReservationActivity
        //Extras
        //topologyInfo
        DHCPv6ReservationActivity.start(requireContext(), topologyInfo)
    }

    //Devices management
    private fun openDevicesManagement(v: LinearLayout) {
        //启动DevicesManagementActivity
        //Extras
        //topologyInfo
        DevicesManagementActivity.start(requireContext(), topologyInfo)
    }

    //System logs
    private fun openSystemLog(v: LinearLayout) {
        //启动SystemLogActivity
        //Extras
        //topologyInfo
        SystemLogActivity.start(requireContext(), topologyInfo)
    }

    //Parent Lock
    private fun openParentLock(v: LinearLayout) {
        //启动ParentLockActivity
        //Extras
        //topologyInfo
        ParentLockActivity.start(requireContext(), topologyInfo)
    }

    //Add Mesh
    private fun openAddMesh(v: LinearLayout) {
        // Calls start2 with topologyInfo as a named argument; any other parameters of start2 take
        // their defaults.
        AddNodeDeviceActivity.start2(requireContext(), topologyInfo = topologyInfo)
    }

    //Time reboot
    private fun openTimeReboot(v: LinearLayout) {
        TimeRebootActivity.start(requireContext(), topologyInfo)
    }

    //Port forwarding
    private fun openPortForwarding(v: LinearLayout) {
        PortForwardingActivity.start(requireContext(), topologyInfo)
    }

    //Firmware upgrade
    private fun openFirmwareUpgrade(v: LinearLayout) {
        // Opens the mesh firmware list through launch rather than start, passing the cached
        // topology.
        FirmwareMeshListActivity.launch(requireContext(), topologyInfo)
    }

    //Factory restore
    private fun openFactoryRestore(v: LinearLayout) {
        //启动FactoryRestoreActivity
        //Exstras
        //topologyInfo
        FactoryRestoreActivity.LAUNCHER.start(requireContext(), topologyInfo)
    }

    //Local Quick Setup
    private fun openQuickSetup(v: LinearLayout) {
        // Reachable only for local logins, since onResume hides this row otherwise.
        QuickSetupActivity.launch(requireContext(), topologyInfo)
    }

    //Ping test
    private fun openPing(v: LinearLayout) {
        // Passes the cached topology to the ping test screen.
        PingActivity.start(requireContext(),topologyInfo)
    }

    //Upnp
    private fun openUpnp(v: LinearLayout) {
        // Passes the cached topology to the UPnP screen.
        UpnpActivity.start(requireContext(), topologyInfo)
    }
}
