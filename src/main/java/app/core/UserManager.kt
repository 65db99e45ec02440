/*
 * Tracks the logged-in user and login state as LiveData and persists the user through LocalModel
 * on a background coroutine. It also keeps the serial numbers taken from the master router
 * topology. login acts only when the new user differs from the current one, and logout only when
 * the given user equals it. logout also disconnects both MQTT connections and clears the serial
 * list.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import app.localmodel.LocalModel
import app.mqtt2.SdmcMqttConnection
import app.mqtt3.SdmcMqttConnectionV1
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserManager {
    val loggedInLiveData = MutableLiveData(false)
    val currentUserLiveData = MutableLiveData<User>()

    
    /**
     * masterRouterTopology获取到的路由器SN列表
     */
    var serialNumbers = ArrayList<String>()

    fun login(newUser: User) {
        // The comparison uses equals. Because the value is set with postValue,
        // currentUserLiveData.value changes only after the main thread applies the posted update.
        if (newUser != currentUserLiveData.value) {
            saveUser(newUser)
            loggedInLiveData.postValue(true)
            currentUserLiveData.postValue(newUser)
        }
    }

    fun logout(logoutUser: User) {
        if (logoutUser == currentUserLiveData.value) {
            saveUser(null)
            loggedInLiveData.postValue(false)
            currentUserLiveData.postValue(null)

            SdmcMqttConnection.disconnect()
            SdmcMqttConnectionV1.disconnect()
            
            // 清空SN列表
            serialNumbers = ArrayList()
        }
    }

    private fun saveUser(user: User?) {
        // A new IO-dispatcher coroutine is started on each call, and the method returns without
        // waiting for the save to finish.
        CoroutineScope(Dispatchers.IO).launch() {
            LocalModel.setUser(user)
        }
    }
    
    /**
     * 根据主路由拓扑信息更新SN列表，未登录或列表为空时清空
     */
    fun updateSerialNumbers(masterRouterList: List<MasterRouterTopologyInfo>?) {
        if (currentUserLiveData.value != null) {
            // Routers whose serialNumber is null are skipped. A fresh list is assigned rather than
            // cleared in place, so a reference taken earlier keeps its old contents.
            if (masterRouterList != null && masterRouterList.isNotEmpty()) {
                val list = ArrayList<String>()
                for (router in masterRouterList) {
                    router.serialNumber?.let { list.add(it) }
                }
                serialNumbers = list
            } else {
                serialNumbers = ArrayList()
            }
        } else {
            serialNumbers = ArrayList()
        }
    }
}
