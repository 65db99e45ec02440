/*
 * Fetches station info and the parental control config list from the router model as one pair,
 * either on a timer or behind a loading dialog. Both paths deliver the pair to onResponse.
 * onResponse rebuilds the lowercase MAC map before posting the list, so observers of configList
 * find the map already filled.
 */
package app.parentalcontrol2

import action.ActionCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import callback.TwoSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.topology2.RouterTopologyViewModel

class ParentalControlViewModel : RouterTopologyViewModel() {

    /**
     * Keys are lowercase MACs, so lookups succeed whatever case the router reports.
     */
    val staInfoMap = HashMap<String, STAInfo>()
    val configList = MutableLiveData<ParentalControlConfigList>()

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        routerModel?.let { model ->
            val pair = TwoSlotAggregator(::onResponse, {})
            timerTaskControl.runTasks(
                model.getStaInfo(pair.slotA),
                model.getParentalControlConfigList(pair.slotB)
            )
        }
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        // When routerModel is null nothing runs and callback is never started.
        routerModel?.let { model ->
            callback?.onStart()
            val pair = TwoSlotAggregator(::onResponse, { callback?.onSuccess() }, {
                postError(it)
                callback?.onFailure()
            })
            loadingDialog.runTasks(
                model.getStaInfo(pair.slotA),
                model.getParentalControlConfigList(pair.slotB)
            )
        }
    }

    private fun onResponse(staInfo: MeshSTAInfo?, configList: ParentalControlConfigList?) {
        // Clearing drops stations that are missing from the latest response.
        staInfoMap.clear()
        staInfo?.list?.forEach { item ->
            val key = item.macAddress?.lowercase() ?: ""
            staInfoMap[key] = item
        }
        this.configList.postValue(configList)
    }

}
