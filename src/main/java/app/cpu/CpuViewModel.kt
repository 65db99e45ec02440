/*
 * Polls the router for performance data and keeps a rolling history of CPU, temperature and RAM
 * samples in statisticalInfos. Each refresh appends one sample and trims the list, while a null
 * result or an error posts null only when no history exists yet. The loading dialog is never
 * shown, because showLoadingDialog calls the dismiss listener at once.
 */
package app.cpu

import androidx.lifecycle.Lifecycle
import action.ActionCallback
import app.statistics.PerformanceViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshPerformanceInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class CpuViewModel : PerformanceViewModel() {
    // Maximum number of samples kept in the history
    private val historySize = 300L.coerceAtLeast(2)

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        // Nothing is requested when routerModel is null.
        routerModel?.let {router->
            val nowTime = System.currentTimeMillis()
            timerTaskControl.runTasks(router.getPerformanceInfo(LambdaCallback<MeshPerformanceInfo?>({
                if(it != null){
                    // The current list is changed in place and posted again; a new list is made
                    // only when there is no value yet.
                    val list  = statisticalInfos.value ?: arrayListOf()
                    val statItem = StatisticalInfo()
                    statItem.cpuOccupancyRate = it.cpuOccupancyRate
                    statItem.cpuTemperature = it.cpuTemperature
                    statItem.ramOccupancyRate =it.ramOccupancyRate

                    statItem.timestamp = nowTime
                    list.add(statItem)
                    // The oldest samples go first: adding a 301st item removes the item at index
                    // 0.
                    while(list.size > historySize){
                        list.removeAt(0)
                    }
                    statisticalInfos.postValue(list)
                }else{
                    if(statisticalInfos.value == null)
                        statisticalInfos.postValue(null)
                }
            },{
                if(statisticalInfos.value == null)
                    statisticalInfos.postValue(null)
            })))
        }
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, onDismissListener: ActionCallback?) {
        // Reports success at once without showing the dialog.
        onDismissListener?.onSuccess()
    }


}
