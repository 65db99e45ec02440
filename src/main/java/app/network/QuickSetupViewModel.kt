/*
 * Runs a router quick-setup wizard. loadSettings fetches time zone, WAN IPv4, WAN IPv6 and Wi-Fi
 * data in five requests and posts the results into LiveData fields that the step screens bind to.
 * Each apply method reads those fields and sends the edited values back under a LoadingDialog. It
 * calls advanceStep only after its requests report back through the callbacks. The step field
 * holds the wizard position, and every update uses postValue so it can be issued from request
 * callbacks.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import app.router.ConnectionManager
import callback.FiveSlotAggregator
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshAdminUser
import com.tellato.dalrivo.entity.mesh.MeshTimeZone
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import helper.MeshWifiInfoHelper

class QuickSetupViewModel : BaseViewModel() {
    /**
     * Order walked by advanceStep and previousStep; END sits outside that chain and marks the
     * wizard as left.
     */
    enum class SetupStep {
        CONNECT_THE_ROUTER,
        TIME_ZONE_SETTINGS,
        INTERNET_SETTINGS,
        IPV6_SETTINGS,
        WIFI_SETTING,
        SUCCESSFUL,
        END,
    }

    /**
     * Supplies the RPC session; each apply method sends nothing and sets the step to END while
     * this or its session is null.
     */
    var adminUser = MutableLiveData<MeshAdminUser?>(null)
    var step = MutableLiveData<SetupStep>(SetupStep.CONNECT_THE_ROUTER)

    val timeZoneList = MutableLiveData<MeshTimeZoneList?>()
    val timeZone = MutableLiveData<MeshTimeZone?>()
    val wanIpv4 = MutableLiveData<MeshWanIpv4?>()
    val wanIpv6 = MutableLiveData<MeshWanIpv6?>()
    val ipv4Mode = MutableLiveData<Int?>()
    val ipv6Mode = MutableLiveData<Int?>()

    /**
     * 1 when the two bands share SSID and password, else 0; starts at 1 and is recomputed only
     * when loaded Wi-Fi info is non-null.
     */
    val sameWifi = MutableLiveData(1)
    val wifiInfo = MutableLiveData<MeshWifiInfo?>()

    fun loadSettings(loadingDialog: LoadingDialog, retry: () -> Unit) {
        // The first lambda takes one value per slot, A to E, matching the five requests below in
        // order; the third calls retry so the caller can restart the load.
        val settingsAggregator = FiveSlotAggregator(
            { tzList: MeshTimeZoneList?, tz: MeshTimeZone?, wLanIpv4: MeshWanIpv4?, wLanIpv6: MeshWanIpv6?, wiInfo: MeshWifiInfo? ->
                timeZoneList.postValue(tzList)
                timeZone.postValue(tz)
                wanIpv4.postValue(wLanIpv4)
                wanIpv6.postValue(wLanIpv6)
                // A null WAN object yields a null mode.
                ipv4Mode.postValue(wLanIpv4?.mode)
                ipv6Mode.postValue(wLanIpv6?.mode)
                wifiInfo.postValue(wiInfo)

                if (wiInfo != null) {
                    // Example: both entries with SSID Home and password abc give 1; the same SSID
                    // with different passwords, or different SSIDs, give 0.
                    val wifiSettings = MeshWifiInfoHelper.get2g(wiInfo)
                    val guestSettings = MeshWifiInfoHelper.get5g(wiInfo)
                    // 1 when both entries share SSID and password
                    sameWifi.postValue(
                        if (wifiSettings.ssid != guestSettings.ssid) {
                            0
                        } else if (wifiSettings.password == guestSettings.password) {
                            1
                        } else {
                            0
                        },
                    )
                }

                // Every completed load puts the wizard back at its first step.
                step.postValue(SetupStep.CONNECT_THE_ROUTER)
            },
            {},
            {
                retry()
            },
        )

        loadingDialog.runTasks(
            ConnectionManager.openHttpConnection().getTimeZoneList(settingsAggregator.slotA),
            ConnectionManager.openHttpConnection().getTimeZone(settingsAggregator.slotB),
            ConnectionManager.openHttpConnection().getWanIpv4(settingsAggregator.slotC),
            ConnectionManager.openHttpConnection().getWanIpv6(settingsAggregator.slotD),
            ConnectionManager.openHttpConnection().getWifiInfo(settingsAggregator.slotE),
        )
    }

    fun applyTimeZone(loadingDialog: LoadingDialog) {
        val session = adminUser.value?.ubusRPCSession
        val selectedTimeZone = timeZone.value
        // Without a selected time zone nothing is sent, and the wizard ends instead of advancing.
        if (session == null || selectedTimeZone == null) {
            step.postValue(SetupStep.END)
            return
        }

        loadingDialog.runTasks(
            ConnectionManager.openHttpConnection().setTimeZone(
                selectedTimeZone,
                LambdaCallback(
                    {
                        advanceStep()
                    },
                    {
                        // On failure the message is posted and the step stays put, so the user can
                        // press Next again.
                        this.message.postValue(it.message)
                    },
                ),
            ),
        )
    }

    fun applyWanIpv4(loadingDialog: LoadingDialog) {
        val session = adminUser.value?.ubusRPCSession
        val wanIpv4Settings = wanIpv4.value
        val wanIpv6Setting = wanIpv6.value
        if (session == null || wanIpv4Settings == null || wanIpv6Setting == null) {
            step.postValue(SetupStep.END)
            return
        }

        // The IPv6 object sent below is built from the current IPv6 and the edited IPv4 settings.
        // It becomes the stored wanIpv6 only once both writes report back through the second
        // lambda.
        val updatedWanIpv6Setting = MeshWifiInfoHelper.mergeIntoWanIpv6(wanIpv6Setting, wanIpv4Settings)
        val wanIpv4SettingsAggregator = TwoSlotAggregator(
            { _: Any?, _: Any? -> },
            {
                wanIpv6.postValue(updatedWanIpv6Setting)
                advanceStep()
            },
            { t ->
                postMessage(t.message)
            }
        )

        loadingDialog.runTasks(
            ConnectionManager.openHttpConnection().setWanIpv4(
                wanIpv4Settings,
                wanIpv4SettingsAggregator.slotA,
            ),
            ConnectionManager.openHttpConnection().setWanIpv6(
                updatedWanIpv6Setting,
                wanIpv4SettingsAggregator.slotB,
            ),
        )
    }

    fun applyWanIpv6(loadingDialog: LoadingDialog, newWanIpv6: MeshWanIpv6) {
        val session = adminUser.value?.ubusRPCSession
        val currentWanIpv4 = wanIpv4.value
        if (session == null || currentWanIpv4 == null) {
            step.postValue(SetupStep.END)
            return
        }

        // Mirrors applyWanIpv4: the IPv4 object is rebuilt from the new IPv6 settings, and both
        // WAN entries are written together.
        val updatedWanIpv4 = MeshWifiInfoHelper.mergeIntoWanIpv4(currentWanIpv4, newWanIpv6)
        val wanIpv6Aggregator = TwoSlotAggregator(
            { _: Any?, _: Any? -> },
            {
                // Posted: the callback may come off the main thread.
                wanIpv4.postValue(updatedWanIpv4)
                // Until both writes finish, wanIpv6 still holds the previous settings rather than
                // newWanIpv6.
                wanIpv6.postValue(newWanIpv6)
                advanceStep()
            },
            { t ->
                postMessage(t.message)
            }
        )

        loadingDialog.runTasks(
            ConnectionManager.openHttpConnection().setWanIpv4(
                updatedWanIpv4,
                wanIpv6Aggregator.slotA,
            ),
            ConnectionManager.openHttpConnection().setWanIpv6(
                newWanIpv6,
                wanIpv6Aggregator.slotB,
            ),
        )
    }

    fun applyWifi(loadingDialog: LoadingDialog) {
        val session = adminUser.value?.ubusRPCSession
        val currentWifiInfo = wifiInfo.value
        if (session == null || currentWifiInfo == null) {
            step.postValue(SetupStep.END)
            return
        }

        loadingDialog.runTasks(
            ConnectionManager.openHttpConnection().setWifiSetting(
                currentWifiInfo,
                LambdaCallback(
                    {
                        // The network restart runs only after the Wi-Fi write succeeds, and the
                        // wizard advances only once the restart reports back. A failure at either
                        // stage posts its message and keeps the step.
                        ConnectionManager.getHttpConnection().restartNetwork(
                            LambdaCallback(
                                {
                                    advanceStep()
                                },
                                { t ->
                                    postMessage(t.message)
                                },
                            ),
                        )
                    },
                    {
                        postMessage(it.message)
                    }
                ),
            ),
        )
    }

    /**
     * Changes only the selected-mode field; wanIpv4 itself is updated by applyIpv4Settings.
     */
    fun setIpv4Mode(mode: Int) {
        ipv4Mode.postValue(mode)
    }

    fun applyIpv4Settings(mode: Int) {
        // Mutates the loaded object in place, forcing enable to 1, then reposts it so observers
        // fire. Does nothing when no IPv4 data is loaded.
        wanIpv4.value?.let {
            it.enable = 1
            it.mode = mode
            wanIpv4.postValue(it)
        }
    }


    fun advanceStep() {
        // Reads step.value, which does not yet show a step that was posted but not dispatched.
        // Example: WIFI_SETTING gives SUCCESSFUL, and SUCCESSFUL stays; END or null also land on
        // SUCCESSFUL.
        val nextStep = when (step.value) {
            SetupStep.CONNECT_THE_ROUTER -> SetupStep.TIME_ZONE_SETTINGS
            SetupStep.TIME_ZONE_SETTINGS -> SetupStep.INTERNET_SETTINGS
            SetupStep.INTERNET_SETTINGS -> SetupStep.IPV6_SETTINGS
            SetupStep.IPV6_SETTINGS -> SetupStep.WIFI_SETTING
            SetupStep.WIFI_SETTING -> SetupStep.SUCCESSFUL
            SetupStep.SUCCESSFUL -> SetupStep.SUCCESSFUL
            else -> SetupStep.SUCCESSFUL
        }

        step.postValue(nextStep)
    }

    fun previousStep() {
        // Example: INTERNET_SETTINGS goes back to TIME_ZONE_SETTINGS, the first step stays put,
        // and END falls to CONNECT_THE_ROUTER.
        val nextStep = when (step.value) {
            SetupStep.CONNECT_THE_ROUTER -> SetupStep.CONNECT_THE_ROUTER
            SetupStep.TIME_ZONE_SETTINGS -> SetupStep.CONNECT_THE_ROUTER
            SetupStep.INTERNET_SETTINGS -> SetupStep.TIME_ZONE_SETTINGS
            SetupStep.IPV6_SETTINGS -> SetupStep.INTERNET_SETTINGS
            SetupStep.WIFI_SETTING -> SetupStep.IPV6_SETTINGS
            SetupStep.SUCCESSFUL -> SetupStep.WIFI_SETTING
            else -> SetupStep.CONNECT_THE_ROUTER
        }

        step.postValue(nextStep)
    }

    /**
     * cancel and finish end the wizard the same way.
     */
    fun cancel() {
        step.postValue(SetupStep.END)
    }

    fun finish() {
        step.postValue(SetupStep.END)
    }
}
