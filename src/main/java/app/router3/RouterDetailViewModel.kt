/*
 * Backs a router detail screen with LiveData built from a router's topology info and three router
 * queries. restoreFromBundle must run first: it loads the topology info, resolves the current
 * user's RouterModel by terminal topic and subscribes to location-change events. refresh (timer
 * session) and showLoadingDialog (loading dialog) both send mesh map, WAN status and WAN IPv4
 * requests into one ThreeSlotAggregator. Its handler posts the master node, WAN status and IPv4
 * mode. Without a RouterModel, both methods do nothing.
 */
package app.router3

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import action.ActionCallback
import app.core.UserManager
import app.router.RouterModel
import event.EventBus
import callback.ThreeSlotAggregator
import com.tellato.dalrivo.entity.event.OnRouterLocationChange
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

open class RouterDetailViewModel : LoadingTimerViewModel() {


    fun getWanStatus(): MutableLiveData<MeshWanStatus> {
        return wanStatus
    }

    @JvmField
    val routerInfo = MutableLiveData<MasterRouterTopologyInfo>()

    /**
     * Assigned only in restoreFromBundle; it stays null when no user is current.
     */
    var routerModel: RouterModel? = null
        private set

    open fun restoreFromBundle(data: Bundle) {
        data.getSerializable("MasterRouterTopologyInfo").apply {
            if (this is MasterRouterTopologyInfo) {
                routerInfo.value = this
            }
        }

        // Throws IllegalArgumentException when the bundle has no MasterRouterTopologyInfo under
        // that key, or holds another type there.
        requireNotNull(routerInfo.value) { "router is null" }

        val user = UserManager.currentUserLiveData.value
        routerModel = user?.getRouterModel(routerInfo.value?.terminalTopic)

        // 消息总线监听
        val action =
            EventBus.toObservable(OnRouterLocationChange::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    onLocationChange(it)
                })
        // Each call to restoreFromBundle adds one more event subscription.
        addDisposable(action)

    }

    /**
     * Starts true before any response; afterwards it is true only when the reported IPv4 mode
     * equals 2, and false when the IPv4 result is null.
     */
    val ipv4Mode = MutableLiveData<Boolean>(true)
    private val wanStatus = MutableLiveData<MeshWanStatus>()
    val masterNodeInfo = MutableLiveData<MeshNodeInfo>()

    override fun refresh(
        lifecycle: Lifecycle,
        timerTaskControl: TimerRefreshViewModel.TimerSession,
    ) {

        // The handler uses postValue, so it may run off the main thread. This path passes only a
        // no-op success handler and no error handler of its own.
        routerModel?.let {
            // 状态
            val aggregator =
                ThreeSlotAggregator<MeshMap, MeshWanStatus, MeshWanIpv4>(
                    handler = { map, status, ip ->
                        masterNodeInfo.postValue(map?.list?.firstOrNull { it.isMaster }?.meshNodeInfo)
                        wanStatus.postValue(status)
                        // 链接类型
                        ipv4Mode.postValue(ip?.mode == 2)
                    },
                    onSuccess = {},
                )

            // 执行 3 个任务
            timerTaskControl.runTasks(
                it.getMeshMap(aggregator.slotA),
                it.getWanStatus(aggregator.slotB),
                it.getWanIpv4(aggregator.slotC),
            )
        }
    }


    /**
     * With no routerModel, actionCallback gets no calls at all, not even onStart. Otherwise
     * onSuccess comes through CallbackRunner, and failures post the error before onFailure.
     */
    override fun showLoadingDialog(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        routerModel?.let {
            actionCallback?.onStart()
            val aggregator =
                ThreeSlotAggregator<MeshMap, MeshWanStatus, MeshWanIpv4>(
                    handler = { map, status, ip ->
                        masterNodeInfo.postValue(map?.list?.firstOrNull { it.isMaster }?.meshNodeInfo)
                        wanStatus.postValue(status)
                        // 链接类型
                        ipv4Mode.postValue(ip?.mode == 2)
                    },
                    onSuccess = CallbackRunner(actionCallback),
                    onError = {
                        // error
                        postError(it)
                        actionCallback?.onFailure()
                    })

            // 执行3个任务
            loadingDialog.runTasks(
                it.getMeshMap(aggregator.slotA),
                it.getWanStatus(aggregator.slotB),
                it.getWanIpv4(aggregator.slotC),
            )
        }


    }

    private fun onLocationChange(it: OnRouterLocationChange) {
        // Matches by MAC. Changing location alone does not notify observers, so the same object is
        // set again. setValue is allowed here because events arrive on the main thread.
        if (it.mac == routerInfo.value?.mac) {
            routerInfo.value?.location = it.location
            routerInfo.value = routerInfo.value
        }
    }

    // Forwards completion to the callback, if any
    private class CallbackRunner(val f: ActionCallback?) : Function0<Unit> {
        override fun invoke() {
            f?.onSuccess()
        }
    }


}
