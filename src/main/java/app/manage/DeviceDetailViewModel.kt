/*
 * Holds the mesh map, connected-station lists and parental-control marks shared by the router and
 * device screens. Two paths fill them, and both send the same three router requests. refresh runs
 * them under a timer session and only logs failures. showLoadingDialog runs them under a loading
 * dialog, reports to an ActionCallback and also rebuilds the table of online times keyed by
 * lowercase MAC. Both paths find the router from the current user and topologyInfo, so
 * topologyInfo must be set first or they return without doing anything. Results are posted to
 * LiveData for observers.
 */
package app.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.core.UserManager
import app.util.AppLogger
import callback.ThreeSlotAggregator
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class DeviceDetailViewModel : LoadingTimerViewModel() {

    // 拓扑信息
    var topologyInfo: MutableLiveData<MasterRouterTopologyInfo> = MutableLiveData()
    // 在线设备数和离线设备数
    val count = MutableLiveData<Int>()
    // 256 = devices page, 512 = routers page
    val pageType = MutableLiveData<Int>()

    // 网络拓扑图
    val meshMap = MutableLiveData<MeshMap>()
    // 已连接设备总信息
    val meshStaInfo = MutableLiveData<MeshSTAInfo>()

    // 已连接设备列表
    val normalStaList = MutableLiveData<ArrayList<STAInfo>>()
    // 供客人已连接设备列表
    val guestStaList = MutableLiveData<ArrayList<STAInfo>>()

    // 已连接设备的在线时长，以小写Mac为键
    private val macOnlineTimes = HashMap<String, Int?>()

    // 已开启家长控制的设备Mac
    private val parentalMacs = HashSet<String>()

    /**
     * Stored MACs are lowercased, so matching ignores case. A null MAC lowercases to null, which
     * is never added, so it always returns false.
     */
    fun isParentalMac(macAddress: String?): Boolean {
        return parentalMacs.contains(macAddress?.lowercase())
    }

    /**
     * Returns null both for a null MAC and for an unknown one. Only showLoadingDialog fills this
     * table, so timer refreshes leave online times as they were.
     */
    fun getOnlineTime(macAddress: String?): Int? {
        return macOnlineTimes[macAddress?.lowercase() ?: return null]
    }

    // 定时刷新业务数据:
    override fun refresh(
        lifecycle: Lifecycle,
        timerTaskControl: TimerRefreshViewModel.TimerSession
    ) {
        // With no logged-in user, or no router for the topology's terminal topic, the refresh is
        // skipped silently.
        val currentUser = UserManager.currentUserLiveData.value ?: return
        val router = currentUser.getRouterModel(topologyInfo.value?.terminalTopic) ?: return

        // Each slot is handed to one router request. The first lambda gets the map, station info
        // and parental list together and rebuilds all derived state. The empty second lambda
        // ignores the success notice, and errors are only logged against the router.
        val aggregator = ThreeSlotAggregator<MeshMap?, MeshSTAInfo?, ParentalControlConfigList?>(
            { meshMap, staInfo, parentalList ->
                val mapList = meshMap
                this.meshMap.postValue(mapList)
                this.meshStaInfo.postValue(staInfo)

                val normalList = ArrayList<STAInfo>()
                val guestList = ArrayList<STAInfo>()
                staInfo?.list?.let { staList ->
                    for (sta in staList) {
                        // isGuestSTA is a nullable number, so only an explicit 1 marks a guest.
                        // For example, 0 or a missing flag both land in the normal list.
                        if (sta.isGuestSTA?.equals(1) == true) {
                            guestList.add(sta)
                        } else {
                            normalList.add(sta)
                        }
                    }
                }
                // The set is cleared before refilling so that MACs whose parental control was
                // turned off stop matching. A null list leaves the set empty.
                this.parentalMacs.clear()
                parentalList?.list?.forEach {
                    it.macAddress?.lowercase()?.let { mac -> parentalMacs.add(mac) }
                }

                this.normalStaList.postValue(normalList)
                this.guestStaList.postValue(guestList)
            },
            {},
            { AppLogger.d(router, "errorCode = ${it.code}") }
        )

        // 执行所有定时子任务
        timerTaskControl.runTasks(
            router.getMeshMap(aggregator.slotA),
            router.getStaInfo(aggregator.slotB),
            router.getParentalControlConfigList(aggregator.slotC)
        )
    }

    override fun showLoadingDialog(loadingDialog: LoadingDialog, callback: ActionCallback?) {
        val currentUser = UserManager.currentUserLiveData.value ?: return
        val router = currentUser.getRouterModel(topologyInfo.value?.terminalTopic) ?: return

        // onStart is sent only after the router is found, so an early return never calls the
        // callback at all.
        callback?.onStart()

        val aggregator = ThreeSlotAggregator<MeshMap?, MeshSTAInfo?, ParentalControlConfigList?>(
            { meshMap, staInfo, parentalList ->
                macOnlineTimes.clear()

                val mapList = meshMap
                this.meshMap.postValue(mapList)
                this.meshStaInfo.postValue(staInfo)

                val normalList = ArrayList<STAInfo>()
                val guestList = ArrayList<STAInfo>()
                staInfo?.list?.let { staList ->
                    for (sta in staList) {
                        macOnlineTimes[sta.macAddress?.lowercase() ?: ""] = sta.onlineTime
                        if (sta.isGuestSTA?.equals(1) == true) {
                            guestList.add(sta)
                        } else {
                            normalList.add(sta)
                        }
                    }
                }
                this.parentalMacs.clear()
                parentalList?.list?.forEach {
                    it.macAddress?.lowercase()?.let { mac -> parentalMacs.add(mac) }
                }
                this.normalStaList.postValue(normalList)
                this.guestStaList.postValue(guestList)
            },
            { callback?.onSuccess() },
            {
                // Errors are posted here, while timer refresh only logs the error code.
                postError(it)
                callback?.onSuccess()
            }
        )

        // 执行所有加载弹窗子任务
        loadingDialog.runTasks(
            router.getMeshMap(aggregator.slotA),
            router.getStaInfo(aggregator.slotB),
            router.getParentalControlConfigList(aggregator.slotC)
        )
    }
}
