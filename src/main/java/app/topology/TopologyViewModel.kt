/*
 * Reads topology info from the fragment arguments and finds the current user's router model for
 * that topology's terminal topic.
 */
package app.topology

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.UserManager
import app.router.RouterModel
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import devicedetail.DeviceDetailViewModel

open class TopologyViewModel : DeviceDetailViewModel() {
    var routerModel : RouterModel? = null
    val topologyInfo : MutableLiveData<MasterRouterTopologyInfo> = MutableLiveData()
    override fun loadArguments(arguments: Bundle) {
        super.loadArguments(arguments)
        // A value that is missing or of another type is ignored, and the earlier topologyInfo
        // stays in place.
        val value = arguments.getSerializable("MasterRouterTopologyInfo")
        if (value is MasterRouterTopologyInfo) {
            topologyInfo.value = value
        }
        // This must run after topologyInfo is set so that the topic comes from the new info. With
        // no current user, routerModel becomes null.
        routerModel = UserManager.currentUserLiveData.value?.getRouterModel(topologyInfo.value?.terminalTopic)
    }
}
