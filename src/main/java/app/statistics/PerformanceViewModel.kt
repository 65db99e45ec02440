/*
 * Loads paged statistical records for a device and exposes them as LiveData. loadArguments must
 * run first. It reads the topology passed in the arguments and uses its terminalTopic to pick the
 * current user's router model. loadStatisticalInfos then fetches a page inside the loading
 * dialog's launcher on viewModelScope and reports the outcome to the optional callback.
 */
package app.statistics

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import action.ActionCallback
import app.core.UserManager
import app.router.RouterModel
import app.server.ServerModel
import com.tellato.dalrivo.entity.server.DeviceRouterInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import devicedetail.DeviceDetailViewModel

open class PerformanceViewModel : DeviceDetailViewModel() {
    var routerModel: RouterModel?=null
    var masterTopology: MasterRouterTopologyInfo? = null
    val deviceRouterInfo = MutableLiveData<DeviceRouterInfo?>()
    val statisticalInfos = MutableLiveData<ArrayList<StatisticalInfo>?>()
    var firstLoad = true
    override fun loadArguments(arguments: Bundle) {
        super.loadArguments(arguments)
        val ret = arguments.getSerializable("MasterRouterTopologyInfo")
        if (ret != null && ret is MasterRouterTopologyInfo) {
            masterTopology = ret
        }

        // Stays null when currentUserLiveData holds no user.
        routerModel = UserManager.currentUserLiveData.value?.getRouterModel(masterTopology?.terminalTopic)
    }

    fun loadStatisticalInfos(loadingDialog: LoadingDialog, page: Int, pageSize: Int, callback: ActionCallback?=null) {
        // These are copied into locals so the request uses the values that are current when the
        // call is made.
        val mac = mac
        val type = type
        callback?.onStart()
        loadingDialog.launchWithLoading(viewModelScope){
            val listModel = ServerModel.getStatisticalInfos(mac, type, page, pageSize);
            // This is posted before the failure check, so observers receive listModel.data whether
            // or not the request failed.
            statisticalInfos.postValue(listModel.data)
            if (listModel.isFailed) {
                postMessage(listModel.hint)
                callback?.onFailure()
            }else{
                callback?.onSuccess()
            }
        }
    }

}
