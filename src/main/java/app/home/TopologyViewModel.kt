/*
 * Holds the latest router topology as LiveData, which the settings screen observes for updates.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseViewModel

class TopologyViewModel : BaseViewModel() {

    val topologyLiveData = MutableLiveData<MasterRouterTopologyInfo>()
}
