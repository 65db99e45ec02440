/*
 * Keeps the mesh home screen's node and client counts, client list, master topology and WAN status
 * up to date on each timer refresh. A refresh reads the selected router's serial number and model,
 * then runs mesh-map, station and WAN requests whose callbacks are the aggregator's three slots.
 * The aggregator's first lambda gets all three results, builds the topology on a background
 * dispatcher and posts LiveData on Main. masterTopology must hold a SlaveRouterTopologyInfo before
 * refresh requests anything.
 */
package ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import app.core.UserManager
import callback.ThreeSlotAggregator
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.topology.TopologyBuilder
import toast.ToastUtils
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeshHomeViewModel : TimerRefreshViewModel() {

    var isRefreshing = false
    var masterTopology: MasterRouterTopologyInfo? = null
    val staCount: MutableLiveData<Int> = MutableLiveData(0)
    val staList: MutableLiveData<List<STAInfo>> = MutableLiveData()
    val nodeCount: MutableLiveData<Int> = MutableLiveData(0)
    val masterInfo: MutableLiveData<MasterRouterTopologyInfo> = MutableLiveData()
    val wanStatus:MutableLiveData<MeshWanStatus> = MutableLiveData()


    /**
     * Returns without any request when masterTopology is not a SlaveRouterTopologyInfo, no User is
     * set, or no router model matches its terminal topic; the serial captured here is checked
     * again before publishing.
     */
    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        val masterSerialNumber =
            (masterTopology as? SlaveRouterTopologyInfo)?.serialNumber ?: return
        val user = UserManager.currentUserLiveData.value as? User ?: return
        val routerModel = user.getRouterModel((masterTopology as? SlaveRouterTopologyInfo)?.terminalTopic) ?: return
        val aggregator = ThreeSlotAggregator(
            { meshMap: MeshMap?, staInfo: MeshSTAInfo?, wanStatus: MeshWanStatus? ->
                viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        // A null response counts as zero, so a missing mesh map still posts
                        // nodeCount 0.
                        val nodes = meshMap?.list?.size ?: 0
                        val stas = staInfo?.list?.size ?: 0
                        val topologies = TopologyBuilder.build(meshMap, staInfo)
                        // Only the first built topology is shown; an empty result leaves it null,
                        // handled below.
                        val topology = topologies.firstOrNull()

                        withContext(Dispatchers.Main) {
                            // Drop the result if another router was selected meanwhile
                            if (masterSerialNumber == (masterTopology as? SlaveRouterTopologyInfo)?.serialNumber) {
                                isRefreshing = true
                                nodeCount.postValue(nodes)
                                staCount.postValue(stas)
                                // A null station list keeps the previous staList value instead of
                                // clearing it.
                                staInfo?.list?.let {
                                    staList.postValue(it)
                                }
                                // Without a fresh topology, keep the last one but mark it offline
                                val topologyInfo = topology ?: masterInfo.value?.also{ it.online = 0}
                                masterInfo.postValue(topologyInfo)
                                // The qualifier is needed because the lambda parameter wanStatus
                                // shadows this field.
                                this@MeshHomeViewModel.wanStatus.postValue(wanStatus)
                            }
                        }
                    }
                }
            },
            onSuccess = {
            },
            onError = { error ->
                if (error.code == "10004") {
                    // Only error code "10004" shows a toast; other errors are dropped silently.
                    ToastUtils.showToast(MyApplication.instance.getString(R.string.homePage_error))
                }
            }
        )
        // Slot order A, B, C matches the lambda's parameter order: mesh map, station info, WAN
        // status.
        timerTaskControl.runTasks(
            routerModel.getMeshMap(callback = aggregator.slotA),
            routerModel.getStaInfo(callback = aggregator.slotB),
            routerModel.getWanStatus(callback = aggregator.slotC)
        )
    }
}
