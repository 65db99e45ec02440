/*
 * Loads the LAN IP and DMZ settings together, and saves a new DMZ setting through routerModel;
 * each call runs inside a LoadingDialog task. Both methods return without calling any callback
 * when routerModel is null.
 */
package dmz

import androidx.lifecycle.MutableLiveData
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDMZ
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import advancesetting.MeshStatusViewModel
import callback.LambdaCallback
import callback.TwoSlotAggregator
import action.ActionCallback

class DmzViewModel : MeshStatusViewModel() {
    val lanIpLiveData = MutableLiveData<MeshLanIP?>()
    val dmzLiveData = MutableLiveData<MeshDMZ?>()

    fun loadData(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        val routerModel = routerModel ?: return
        callback?.onStart()
        // The first lambda receives both results and posts them, the second reports success to the
        // caller, and the third posts the error and reports failure. slotA and slotB are fed by
        // the two router requests below.
        val cc = TwoSlotAggregator(
            { ip: MeshLanIP?, dmz: MeshDMZ? ->
                lanIpLiveData.postValue(ip)
                dmzLiveData.postValue(dmz)
            },
            {
                callback?.onSuccess()
            },
            {
                postError(it)
                callback?.onFailure()
            }
        )
        loadingDialog.runTasks(
            routerModel.getLanIP(cc.slotA),
            routerModel.getDmz(cc.slotB)
        )
    }

    fun saveDmz(loadingDialog: LoadingDialog, meshDMZ: MeshDMZ, function: () -> Unit) {
        val routerModel = routerModel ?: return
        loadingDialog.runTasks(
                routerModel.setDmz(meshDMZ, LambdaCallback({
                    // The completion runs before the success message is posted. On failure it is
                    // skipped, so the fragment stays open.
                    function()
                    postMessageRes(R.string.app_setting_success)
                }, {
                    postError(it)
                }))
        )
    }
}
