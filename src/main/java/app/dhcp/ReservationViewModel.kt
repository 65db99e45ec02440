/*
 * Holds the LAN IP and reservation list as LiveData and runs the router requests that read, save
 * and delete reservations, each through a LoadingDialog. Loading gives one request to each slot of
 * a TwoSlotAggregator and starts both in one runTasks call; its lambdas post the results, report a
 * cancel, or post the error. Save and delete run one request and call the caller's function only
 * on success. Every method returns quietly when routerModel is null.
 */
package app.dhcp

import advancesetting.MeshStatusViewModel
import androidx.lifecycle.MutableLiveData
import app.router.RouterModel
import callback.ApiError
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

class ReservationViewModel : MeshStatusViewModel() {
    val reservations = MutableLiveData<ArrayList<MeshDHCPReservation>>()
    val lanIp = MutableLiveData<MeshLanIP>()

    fun loadReservations(loadingDialog: LoadingDialog, actionCallback: ActionCallback? = null) {
        // Returning here skips onStart, so a callback such as dataInitView never hears of this
        // load.
        val routerModel: RouterModel = routerModel ?: return
        actionCallback?.onStart()
        val dualCallback = TwoSlotAggregator<MeshLanIP, MeshDHCPReservationList>({ ip, list ->
            lanIp.postValue(ip)
            // A null list response posts null, which the fragment passes straight to its adapter.
            reservations.postValue(list?.list)
        }, {
            actionCallback?.onCancel()
        }, { error: ApiError ->
            postError(error)
            actionCallback?.onFailure()
        })
        loadingDialog.runTasks(routerModel.getLanIP(dualCallback.slotA),
            routerModel.getDhcpReservationList(dualCallback.slotB))
    }

    fun saveReservation(
        loadingDialog: LoadingDialog,
        meshDhcpReservation: MeshDHCPReservation,
        function: () -> Unit
    ) {
        val routerModel = routerModel ?: return
        // The caller's function runs before the success message is posted.
        val callback = LambdaCallback<Any>({
            function.invoke()
            postMessageRes(R.string.app_setting_success)
        }, {
            // Error code 10006 gets its own message instead of the generic error
            if (it.code == "10006") {
                postMessage(MyApplication.instance.getString(R.string.setting_dhcp_v6_reservation_failure))
            } else {
                postError(it)
            }
        })
        loadingDialog.runTasks(routerModel.setDhcpReservation(meshDhcpReservation, callback))
    }

    fun deleteReservation(
        loadingDialog: LoadingDialog,
        item: MeshDHCPReservation,
        function: () -> Unit
    ) {
        // A reservation with no MAC address sends no request and never runs function, so the
        // fragment keeps the row.
        val id = item.macAddress ?: return
        val routerModel = routerModel ?: return
        val callback = LambdaCallback<Any>({
            function.invoke()
        }, {
            // On failure function is not run, so the caller keeps its local list as it was.
            postError(it)
        })
        // The delete goes out through deleteDhcpReservation, keyed by the MAC address.
        loadingDialog.runTasks(routerModel.deleteDhcpReservation(id, callback))
    }
}
