/*
 * Extends RouterDetailViewModel with LiveData for WAN IPv4 and IPv6 data and for the chosen
 * connection type and modes. The setters use postValue, so they can be called from any thread.
 */
package dalrivo.wan

import androidx.lifecycle.MutableLiveData
import app.router3.RouterDetailViewModel
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6

class WanViewModel : RouterDetailViewModel() {
    val wanIpv4:MutableLiveData<MeshWanIpv4> = MutableLiveData()
    val wanIpv6:MutableLiveData<MeshWanIpv6> = MutableLiveData()

    val ipv4Mode2:MutableLiveData<Int> = MutableLiveData()
    /**
     * connectionType and ipv6Mode start at 0, while ipv4Mode2 starts with no value.
     */
    val connectionType:MutableLiveData<Int> = MutableLiveData(0)
    val ipv6Mode:MutableLiveData<Int> = MutableLiveData(0)

    fun setConnectionType(value: Int) = connectionType.postValue(value)

    fun setIpv4Mode(value: Int) = ipv4Mode2.postValue(value)

    fun setIpv6Mode(value: Int) = ipv6Mode.postValue(value)


}
