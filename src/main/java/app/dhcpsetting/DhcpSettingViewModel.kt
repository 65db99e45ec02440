/*
 * Loads and saves the DHCP settings of the router held in routerModel for the DHCP screen.
 * loadDhcpData runs the LAN IP and DHCP pool requests together under a loading dialog and
 * publishes both results through LiveData. saveDhcpPool sends one pool and reports the outcome.
 * Both return without doing anything when routerModel is null, and both report errors through
 * postError.
 */
package app.dhcpsetting

import androidx.lifecycle.MutableLiveData
import callback.LambdaCallback
import callback.TwoSlotAggregator
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPPool
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import advancesetting.MeshStatusViewModel
import action.ActionCallback

class DhcpSettingViewModel : MeshStatusViewModel() {
    /**
     * Written with postValue from the load callback, so observers receive it on the main thread
     * even when the request completes on another thread.
     */
    val lanIpLiveData = MutableLiveData<MeshLanIP>();
    val dhcpPoolLiveData = MutableLiveData<MeshDHCPPool>();

    fun loadDhcpData(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        val router = this.routerModel ?: return
        // onStart is reached only when a router is present, so a null routerModel leaves the
        // callback untouched rather than started and never finished.
        callback?.onStart()
        // Both lists are posted only together, after the LAN IP and DHCP pool requests have both
        // returned, so the fragment never binds one without the other.
        val loadingCallback = TwoSlotAggregator(
            { lanIpData: MeshLanIP, pool: MeshDHCPPool ->
                lanIpLiveData.postValue(lanIpData)
                dhcpPoolLiveData.postValue(pool)
            },
            {
                // Cancelling ends the load callback without posting data.
                callback?.onCancel()
            },
            onError = {
                postError(it)
                callback?.onFailure()
            }
        )

        // Each request gets its own aggregator slot; the success lambda runs only after both slots
        // are filled.
        loadingDialog.runTasks(
            router.getLanIP(loadingCallback.slotA),
            router.getDhcpPool(loadingCallback.slotB),
        )
    }

    fun saveDhcpPool(
        loadingDialog: LoadingDialog,
        pool: MeshDHCPPool,
        function: () -> Unit
    ) {
        val router = this.routerModel ?: return
        // The finish callback runs before the success message is posted; an error leaves the
        // screen open so the input can be changed.
        loadingDialog.runTasks(
            router.setDhcpPool(
                pool,
                LambdaCallback<Any?>(
                    onSuccess = { _ ->
                        function()
                        postMessageRes(R.string.app_setting_success)
                    },
                    onError = {
                        postError(it)
                    },
                )
            )
        )
    }
}
