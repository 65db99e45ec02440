/*
 * Fetches WAN IPv4 data for the router model chosen by the fragment, once per timer refresh, and
 * publishes each result through wanLiveData.
 */
package ui.mastersetting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.router.RouterModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.ui.base.TimerRefreshViewModel

class MasterSettingViewModel : TimerRefreshViewModel() {
    var wanConfig: RouterModel? = null
    val wanLiveData: MutableLiveData<MeshWanIpv4> = MutableLiveData()

    override fun refresh(lifecycle: Lifecycle, timerTaskControl: TimerRefreshViewModel.TimerSession) {
        // Nothing is requested until the fragment has set wanConfig.
        if (wanConfig == null) return

        timerTaskControl.runTasks(
            wanConfig!!.getWanIpv4(LambdaCallback<MeshWanIpv4>({ wanIpv ->
                wanLiveData.postValue(wanIpv)
            }))
        )
    }
}
