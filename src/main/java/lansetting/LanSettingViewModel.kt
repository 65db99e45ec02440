/*
 * Backs the LAN and WAN settings screens. It fetches pairs of values from the router model through
 * a TwoSlotAggregator and publishes them to its LiveData, and it writes the LAN IP back. Each load
 * reports to an optional ActionCallback: onStart before the requests, then onSuccess or onFailure
 * once for the pair. Errors go out through postError and the success message through
 * postMessageRes.
 */
package lansetting

import advancesetting.MeshStatusViewModel
import androidx.lifecycle.MutableLiveData
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

class LanSettingViewModel : MeshStatusViewModel() {
    val wanIpv4Data = MutableLiveData<MeshWanIpv4>()
    val wanIpv6Data = MutableLiveData<MeshWanIpv6>()
    /**
     * applyLanSettings does not update this; it keeps the last loaded value.
     */
    val lanIpData = MutableLiveData<MeshLanIP>()
    /**
     * The fragment reads this when confirming a new LAN IP.
     */
    val dhcpReservationsData = MutableLiveData<ArrayList<MeshDHCPReservation>>()


    fun loadLanSettings(
        loadingDialog: LoadingDialog,
        callback: ActionCallback? = null
    ) {
        // With no router model, nothing is requested and callback gets no onStart, onComplete or onFailure.
        routerModel?.let {
            callback?.onStart()
            // The LAN IP and the reservation list are fetched together. The first callback
            // receives both results and publishes them to LiveData; the error callback posts the
            // error before notifying the caller.
            TwoSlotAggregator(
                { ip: MeshLanIP?, dhcp: MeshDHCPReservationList? ->
                    lanIpData.postValue(ip)
                    // A null list result posts null, which the fragment treats as having no
                    // reservations to check.
                    dhcpReservationsData.postValue(dhcp?.list)
                },
                { callback?.onSuccess() },
                {
                    postError(it)
                    callback?.onFailure()
                }
            ).also { aggregator ->
                loadingDialog.runTasks(
                    it.getLanIP(aggregator.slotA),
                    it.getDhcpReservationList(aggregator.slotB)
                )
            }
        }
    }

    fun loadWanSettings(
        loadingDialog: LoadingDialog,
        callback: ActionCallback? = null
    ) {
        // With no router model, nothing is requested and callback hears nothing, as in
        // loadLanSettings.
        routerModel?.let {
            callback?.onStart()
            // IPv4 and IPv6 WAN settings are fetched as one pair, with one completion or failure
            // for both.
            TwoSlotAggregator(
                // an MTU of 0 is replaced by 1500
                { ipv4: MeshWanIpv4?, ipv6: MeshWanIpv6? -> if (ipv4 != null && ipv4.mtu == 0) ipv4.mtu = 1500; wanIpv4Data.postValue(ipv4); wanIpv6Data.postValue(ipv6) },
                { callback?.onSuccess() },
                {
                    postError(it)
                    callback?.onFailure()
                }
            ).also { aggregator ->
                loadingDialog.runTasks(
                    it.getWanIpv4(aggregator.slotA),
                    it.getWanIpv6(aggregator.slotB)
                )
            }
        }
    }

    /**
     * With no router model, nothing is sent and success never runs.
     */
    fun applyLanSettings(loadingDialog: LoadingDialog, ip: String, subnetMask: String, success: () -> Unit) {
        // The activity is finished through success only after the device accepts the change. On
        // failure the error is posted and the screen stays open.
        routerModel?.let {
            // Only the two given fields are set on a new MeshLanIP; any other fields go out at
            // their defaults.
            loadingDialog.runTasks(it.setLanIP(MeshLanIP().apply {
                ipAddress = ip
                this.subnetMask = subnetMask
            }, LambdaCallback(
                {
                    // The message is posted before success runs, and in the fragment success
                    // finishes the activity.
                    postMessageRes(R.string.app_setting_success)
                    success.invoke()
                },
                { res ->
                    postError(res)
                }
            )))
        }
    }
}
