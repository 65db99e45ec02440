/*
 * Backs the main screen with LiveData for the selected tab, the router topology list, the chosen
 * home router and the device list type. Router bind, unbind and slave-added events from EventBus
 * reload the list, while location-change events edit the existing tree in place and re-post it.
 * The list comes from the local mesh map when the user is logged in locally, and from the server
 * topology otherwise. The home router is matched by a MAC held in memory, which loadHomeRouterId
 * or saveHomeRouterMac must set before updateHomeRouter can match it; without a match, the first
 * router is used.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.event.OnRouterLocationChange
import com.tellato.dalrivo.entity.event.OnSlaveRouterAdded
import com.tellato.dalrivo.entity.event.OnUserRouterBound
import com.tellato.dalrivo.entity.event.OnUserRouterUnbound
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.core.ProtocolVersionRegistry
import app.core.UserManager
import app.localmodel.LocalModel
import app.localmodel.PlayVersionFetcher
import app.mqtt.MqttConnectionManager
import app.server.ServerModel
import util.FirmwareVersionStore
import app.util.VersionUtil
import app.util.RouterNotifier
import callback.LambdaCallback
import app.mesh.api2.MeshMapConverter
import mesh.RouterStackHelper
import event.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

class MainViewModel : BaseViewModel() {
    enum class MainTab { HOME, MANAGE, TOOLS, MESSAGE }
    enum class DeviceListType { ROUTERS, HOST_DEVICES, GUEST_DEVICES, BLACK_DEVICES }

    val currentTab: MutableLiveData<MainTab> = MutableLiveData(MainTab.HOME)
    val routers: MutableLiveData<List<MasterRouterTopologyInfo>?> = MutableLiveData(null)
    val homeRouter: MutableLiveData<MasterRouterTopologyInfo?> = MutableLiveData(null)
    val homeRouterMacData: MutableLiveData<String?> = MutableLiveData(null)
    val deviceListType: MutableLiveData<DeviceListType> = MutableLiveData(DeviceListType.ROUTERS)
    /**
     * Set only through setHomeRouterMac and read only by updateHomeRouter; it is never derived
     * from homeRouter, so the two can differ.
     */
    private var homeRouterMac: String? = null

    init {
        // The first three subscriptions have no observeOn, so their handlers run on whatever
        // thread emits; the handlers stay safe there because they write through postValue or
        // viewModelScope.
        var disposable = EventBus.toObservable(
            OnUserRouterBound::class.java
        ).subscribe { onUserRouterBound(it) }
        addDisposable(disposable)

        disposable = EventBus.toObservable(
            OnUserRouterUnbound::class.java
        ).subscribe { onUserRouterUnbound(it) }
        addDisposable(disposable)

        disposable = EventBus.toObservable(
            OnSlaveRouterAdded::class.java
        ).subscribe { onSlaveRouterAdded(it) }
        addDisposable(disposable)

        // This handler reads routers.value and mutates the tree, so it is moved onto the main
        // thread.
        disposable = EventBus.toObservable(OnRouterLocationChange::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRouterLocationChanged(it) }
        addDisposable(disposable)
    }

    private fun onUserRouterBound(onUserRouterBound: OnUserRouterBound?) {
        // Only a bind event that carries router info triggers a reload; a null event or one with
        // null routerInfo is ignored.
        var needLoadAllRouters = onUserRouterBound != null && onUserRouterBound.routerInfo != null
        if (needLoadAllRouters) {
            getAllRouterAndDevice()
        }
    }

    private fun onUserRouterUnbound(onUserRouterUnbound: OnUserRouterUnbound) {
        getAllRouterAndDevice()
    }

    private fun onSlaveRouterAdded(onSlaveRouterAdded: OnSlaveRouterAdded) {
        getAllRouterAndDevice()
    }

    /**
     * The routers list is edited in place, so the same list is posted again to notify observers of
     * the location change.
     */
    private fun onRouterLocationChanged(onSlaveRouterLocationChanged: OnRouterLocationChange) {
        updateRouterLocation(
            this.routers.value,
            onSlaveRouterLocationChanged.mac,
            onSlaveRouterLocationChanged.location
        )

        this.routers.postValue(routers.value)
    }

    private fun setHomeRouterMac(mac: String?) {
        this.homeRouterMac = mac
    }

    /**
     * Takes only the first stored value and keeps it in memory; homeRouter is not recomputed here,
     * so updateHomeRouter must run afterwards to apply it.
     */
    fun loadHomeRouterId(): Job {
        return viewModelScope.launch {
            LocalModel.homeRouterIdFlow.first().let {
                setHomeRouterMac(it)
            }
        }
    }

    /**
     * Searches depth-first through each router and then its slaves, comparing MACs
     * case-insensitively. It stops at the first match and returns true only if a location was
     * written; for example, "AA:BB" matches a router whose mac is "aa:bb". A null or empty list
     * returns false.
     */
    fun updateRouterLocation(
        routers: List<SlaveRouterTopologyInfo>?, targetMac: String,
        targetLocation: String?
    ): Boolean {
        if (routers.isNullOrEmpty()) {
            return false
        }

        for (i in routers.indices) {
            val router = routers[i]
            if (router.mac?.lowercase(Locale.ROOT) == targetMac.lowercase(Locale.ROOT)) {
                router.location = targetLocation
                return true
            } else if (updateRouterLocation(router.slaves, targetMac, targetLocation)) {
                return true
            }
        }
        return false
    }

    /**
     * Updates the in-memory MAC before persisting it, so a later updateHomeRouter sees the new MAC
     * even while the write is still pending.
     */
    fun saveHomeRouterMac(mac: String?): Job {
        return viewModelScope.launch {
            setHomeRouterMac(mac)
            LocalModel.setHomeRouterId(mac)
        }
    }

    /**
     * Selection order: the router whose MAC equals homeRouterMac, else the first router, else
     * null. For [A, B] with a MAC matching B, B is posted; with no match, A is posted; for an
     * empty or null list, null is posted. If homeRouterMac is null, a router whose mac is null
     * also compares equal.
     */
    fun updateHomeRouter() {
        var firstRouter: MasterRouterTopologyInfo? = null
        routers.value?.let { routers ->
            for (router in routers) {
                if (firstRouter == null) {
                    firstRouter = router
                }
                if (router.mac?.lowercase(Locale.ROOT)==homeRouterMac?.lowercase(Locale.ROOT)) {
                    homeRouter.postValue(router)
                    return
                }
            }
            if (firstRouter!=null) {
                homeRouter.postValue(firstRouter)
                return
            }
            homeRouter.postValue(null)
        } ?: homeRouter.postValue(null)
    }

    fun toHomePage(mac: String?): Job {
        return viewModelScope.launch {
            // Only the first stack entry is used, and it becomes the home router only when it is a
            // master router. The tab still switches to HOME when nothing is found.
            val result = RouterStackHelper.findRouterStack(routers.value, mac)
            if (result.routerStack.isNotEmpty()) {
                val router: SlaveRouterTopologyInfo = result.routerStack[0]
                if (router is MasterRouterTopologyInfo) {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    homeRouter.value = router
                    homeRouterMacData.value = mac
                }
            }
            currentTab.postValue(MainTab.HOME)
        }
    }

    /**
     * 使用当前用户 id 对首页路由器执行设置, 成功时回调 success 并提示设置成功.
     */
    fun applyRouterSetting(loadingDialog: LoadingDialog, success: (masterRouter: MasterRouterTopologyInfo) -> Unit) {
        // Each missing piece (home router, user, remote user id, router model) makes the method
        // return without any message. The request sent is routerModel.unbindRouter, with the
        // remote user id passed as the token.
        val router = homeRouter.value ?: return
        val user = UserManager.currentUserLiveData.value ?: return

        val loginToken = user.remoteUser?.id ?: return

        val routerModel = UserManager.currentUserLiveData.value?.getRouterModel(router.terminalTopic) ?: return
        loadingDialog.runTasks(routerModel.unbindRouter(loginToken, LambdaCallback<Any>(
            { _ ->
                success(router)
                postMessageRes(R.string.app_setting_success)
            }, { e -> postError(e) }
        )))
    }

    fun checkAppVersion(loadingDialog: LoadingDialog, onFailure: (()->Unit), onSuccess: ((String, String) -> Unit)): Job {
        return loadingDialog.launchWithLoading(viewModelScope) {
            val playVersion = PlayVersionFetcher.fetchPlayAppVersion(MyApplication.instance.packageName)
            val localVersion = VersionUtil.getAppVersionName()
            // Failure is reported when the store version is empty or the local version name is
            // null or empty; otherwise both versions go to onSuccess, and their comparison is left
            // to the caller.
            if (playVersion.isEmpty() || localVersion.isNullOrEmpty()) {
                onFailure()
            } else {
                onSuccess(playVersion, localVersion)
            }
        }
    }

    /**
     * The current firmware version is stored for the router whenever it is present. A notification
     * is shown only when lastFirmwareVersion is non-empty and differs from it, for example current
     * "2.0.1" against last "2.0.3". Errors are silently dropped.
     */
    fun fetchFirmwareInfo(router: MasterRouterTopologyInfo) {
        val routerModel = UserManager.currentUserLiveData.value?.getRouterModel(router.terminalTopic) ?: return
        routerModel.getFirmwareInfo(LambdaCallback<MeshFirmwareInfo?>(
        onSuccess = { firmwareInfo ->
            firmwareInfo?.currentFirmwareVersion?.let { firmwareVersion ->
                FirmwareVersionStore.saveFirmwareVersion(router, firmwareVersion)
            }
            // a firmware newer than the one the router runs is announced by a notification
            val newVersion = firmwareInfo?.lastFirmwareVersion
            if (!newVersion.isNullOrEmpty() && newVersion != firmwareInfo.currentFirmwareVersion) {
                RouterNotifier.getInstance().showFirmwareUpgradeNotification(router, newVersion)
            }
        }, onError = { _ -> }))
    }

    /**
     * Local login reads the mesh map through the router model for a null topic. Remote login
     * queries the server: an empty or null result posts null, a failed response leaves routers
     * unchanged, and each router's protocol version is registered by topic before the list is
     * posted.
     */
    fun getAllRouterAndDevice() {
        val user = UserManager.currentUserLiveData.value ?: return
        if (user.isLocalLogin) {
            val routerModel = user.getRouterModel(null) ?: return
            routerModel.getMeshMap(LambdaCallback<MeshMap>({ meshMap ->
                routers.postValue(MeshMapConverter.convert(meshMap))
            }))
        } else {
            viewModelScope.launch {
                val userId = UserManager.currentUserLiveData.value?.remoteUser?.userId?.toString() ?: ""
                val response = ServerModel.getTopuInfos(userId)
                if (response.isSucceed) {
                    val routerInfos = response.data
                    if (routerInfos.isNullOrEmpty()) {
                        routers.postValue(null)
                    } else {
                        for(info in routerInfos) {
                            ProtocolVersionRegistry.registerProtocolVersion(info.terminalTopic, info.softwareVersion)
                        }
                        routers.postValue(routerInfos)
                    }
                }
            }
        }
    }

    /**
     * Same two sources as the overload without arguments, but shown behind the loading dialog, and
     * failures call retry. In the remote path, an empty list is posted as it is, not as null.
     * needUpgrade is not called in this method.
     */
    fun getAllRouterAndDevice(loadingDialog: LoadingDialog, retry: ()->Unit, needUpgrade: ()->Unit) {
        val user = UserManager.currentUserLiveData.value ?: return
        if (user.isLocalLogin) {
            val routerModel = user.getRouterModel(null) ?: return
            loadingDialog.runTasks(routerModel.getMeshMap(LambdaCallback<MeshMap>({ meshMap ->
                val slaveRouters = MeshMapConverter.convert(meshMap)
                for (router in slaveRouters) {
                    // 如果版本是 1.x.x, 则显示序列号后四码
                    if (router.softwareVersion?.startsWith("1.") == true) {
                        val serialNumber = router.serialNumber
                        if (serialNumber != null && serialNumber.length > 4) {
                            val digits = serialNumber.replace(":", "")
                            router.name = "DR1200M_" + digits.substring(digits.length - 4, digits.length)
                        }
                    } else {
                        val mac = router.mac
                        if (mac != null && mac.length > 6) {
                            val digits = mac.replace(":", "")
                            router.name = "Mesh_" + digits.substring(digits.length - 6, digits.length)
                        }
                    }
                }
                routers.postValue(slaveRouters)
            }, { _ ->
                retry()
            })))
        } else {
            loadingDialog.launchWithLoading(viewModelScope) {
                val userId = UserManager.currentUserLiveData.value?.remoteUser?.userId?.toString() ?: ""
                val response = ServerModel.getTopuInfos(userId)
                val routerInfos = response.data
                if (response.isSucceed && routerInfos != null) {
                    for (info in routerInfos) {
                        ProtocolVersionRegistry.registerProtocolVersion(info.terminalTopic, info.softwareVersion)

                        // Registration must come first, because the lookup reads back the
                        // registered value. connectV1 is called once for each router whose topic
                        // maps to protocol version 1.
                        if (ProtocolVersionRegistry.getProtocolVersion(info.terminalTopic) == 1) {
                            UserManager.currentUserLiveData.value?.let {
                                MqttConnectionManager.connectV1(it.remoteUser)
                            }
                        }
                    }

                    // Applies the same naming rule as the local branch, so both login modes label
                    // routers the same way.
                    for (masterRouterTopologyInfo in routerInfos) {
                        if (masterRouterTopologyInfo.softwareVersion?.startsWith("1.") == true) {
                            val serialNumber = masterRouterTopologyInfo.serialNumber
                            if (serialNumber != null && serialNumber.length > 4) {
                                val digits = serialNumber.replace(":", "")
                                masterRouterTopologyInfo.name = "DR1200M_" + digits.substring(digits.length - 4, digits.length)
                            }
                        } else {
                            val mac = masterRouterTopologyInfo.mac
                            if (mac != null && mac.length > 6) {
                                val digits = mac.replace(":", "")
                                masterRouterTopologyInfo.name =
                                    "Mesh_" + digits.substring(digits.length - 6, digits.length)
                            }
                        }
                    }
                    routers.postValue(routerInfos)
                } else {
                    // Reached when the response failed or carried null data.
                    retry()
                }
            }
        }
    }
}
