/*
 * Holds the master router and device topology entries read from a Bundle as LiveData, plus the
 * current user's RouterModel for the router's terminal topic. restoreTopology requires both
 * entries and throws if either is still unset, while loadRouter takes only the router. Both
 * methods set masterRouterTopology before the model lookup, which reads its topic.
 */
package app.topology2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.router.RouterModel
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.LoadingTimerViewModel

abstract class RouterTopologyViewModel : LoadingTimerViewModel() {

    /**
     * Null when there is no current user; only the two load methods write it.
     */
    var routerModel: RouterModel? = null
        private set

    val masterRouterTopology = MutableLiveData<MasterRouterTopologyInfo>()
    val deviceTopology = MutableLiveData<DeviceTopologyInfo>()

    open fun restoreTopology(data: Bundle) {
        val router = data.getSerializable("MasterRouterTopologyInfo")
        if (router != null && router is MasterRouterTopologyInfo) {
            masterRouterTopology.value = router
        }
        val device = data.getSerializable("DeviceTopologyInfo")
        if (device != null && device is DeviceTopologyInfo) {
            deviceTopology.value = device
        }
        // These check the LiveData values, so an entry kept from an earlier call passes even if
        // this Bundle lacks it.
        if (masterRouterTopology.value == null) {
            throw IllegalArgumentException("router is null")
        }
        if (deviceTopology.value == null) {
            throw IllegalArgumentException("device is null")
        }
        routerModel = (UserManager.currentUserLiveData.value as User?)
            ?.getRouterModel(masterRouterTopology.value?.terminalTopic)
    }

    /**
     * Router screens carry only the router entry; this takes it and the user's model for its
     * topic.
     */
    open fun loadRouter(data: Bundle) {
        val router = data.getSerializable("MasterRouterTopologyInfo")
        if (router != null && router is MasterRouterTopologyInfo) {
            masterRouterTopology.value = router
        }
        // Unlike restoreTopology, nothing here requires a router, so the lookup may receive a null
        // topic.
        routerModel = (UserManager.currentUserLiveData.value as User?)
            ?.getRouterModel(masterRouterTopology.value?.terminalTopic)
    }
}
