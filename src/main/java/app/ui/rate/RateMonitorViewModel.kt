/*
 * Samples one device's transmit/receive rates and byte counters on each timer tick and appends
 * them to the shared statisticalInfos list, keeping only the newest maxSamples. When mac matches
 * the main router's MAC, the WAN status is queried. Otherwise the device is looked up in the
 * station list. Missing data or errors post null only while no list exists yet, so a history
 * already on screen stays in place.
 */
package app.ui.rate

import androidx.lifecycle.Lifecycle
import action.ActionCallback
import app.statistics.PerformanceViewModel
import callback.ApiError
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import kotlin.math.max

/**
* 实时速率Fragment的ViewModel
*
*/
class RateMonitorViewModel : PerformanceViewModel() {

  /**
   * max(2L, 300L) is always 300, so at most 300 samples are kept.
   */
  private val maxSamples = max(2L, 300L)

  /**
   * Returns without scheduling a request when the topology, its MAC or routerModel is absent.
   */
  override fun refresh(
    lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession
  ) { val topo = masterTopology ?: return
    val mainRouterMac = topo.mac ?: return
    // Captured before the request, so each sample carries the tick time rather than the reply
    // time.
    val currentTime = System.currentTimeMillis()
    val model = routerModel ?: return
    if (mainRouterMac.equals(mac, ignoreCase = true)) {
      timerTaskControl.runTasks(model.getWanStatus(LambdaCallback(
        { data: MeshWanStatus? ->
          if (data != null) {
            // Appends to the current list object itself; a null value starts a new list.
            val newList = this.statisticalInfos.value?: ArrayList()
            newList.add(
              StatisticalInfo().apply {
                // Null fields become 0 and are narrowed to Int.
                rxRate = (data.rxRate?: 0).toInt()
                txRate = (data.txRate?: 0).toInt()
                bytesSent = (data.bytesSent?: 0).toInt()
                bytesReceived = (data.bytesReceived?: 0).toInt()
                timestamp = currentTime
              })
            // Removes the oldest entries from the front, e.g. 301 items shrink to 300.
            while ( newList.size > maxSamples ) newList.removeAt(0)
            statisticalInfos.postValue(newList)
          } else {
            if (statisticalInfos.value == null) {
              statisticalInfos.postValue(null)
            }
          }

        }, { error: ApiError ->
          if (statisticalInfos.value == null) {
            statisticalInfos.postValue(null)
          }
        })))

    } else {
      // 当 Mac 为子设备，不是顶部主路由器的时候
      timerTaskControl.runTasks(model.getStaInfo(LambdaCallback(
        { data: MeshSTAInfo? ->
          val findDevice = data?.list?.firstOrNull {
            // The MAC comparison ignores case, as the main-router check does.
            mac.equals(it.macAddress, ignoreCase = true)
          }
          if (findDevice != null) {
            val newList = this.statisticalInfos.value?: ArrayList()
            newList.add(
              StatisticalInfo().apply {
                rxRate = (findDevice.rxRate?: 0).toInt()
                txRate = (findDevice.txRate?: 0).toInt()
                bytesSent = (findDevice.bytesSent?: 0).toInt()
                bytesReceived = (findDevice.bytesReceived?: 0).toInt()
                timestamp = currentTime
              })
            while ( newList.size > maxSamples ) newList.removeAt(0)
            statisticalInfos.postValue(newList)
          } else {
            if (statisticalInfos.value == null) {
              statisticalInfos.postValue(null)
            }
          }

        }, { error: ApiError ->
          if (statisticalInfos.value == null) {
            statisticalInfos.postValue(null)
          }
        })))

    }

  }

  /**
   * Calls onSuccess on the callback at once instead of using the loading dialog.
   */
  override fun showLoadingDialog(loadingDialog: LoadingDialog, network: ActionCallback?) {
    network?.onSuccess()
  }

}
