/*
 * Central access point for the two MQTT connections and their task pools. SDMC tasks get ids from
 * 10000–19999 and cloud acknowledgement tasks from 20000–29999, so a bare id can be routed back to
 * its owning pool by findTask and releaseTask. Callers allocate a task with newSdmcTask or
 * newCloudTask and return it through releaseTask.
 */
package app.mqtt

import app.mqtt.core.MqttTaskPool
import app.mqtt.dispatch.MqttHandler
import app.mqtt.dispatch.MqttHandlerRegistry
import app.mqtt2.SdmcMqttConnection
import app.mqtt3.MqttAckTask
import app.mqtt3.SdmcMqttConnectionV1
import com.google.gson.JsonObject
import com.tellato.dalrivo.entity.server.xhome.XHomeUser
import com.tellato.dalrivo.mqtt.base.MqttTask
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData
import com.tellato.dalrivo.mqtt.sdmc.client.SdmcMqttTask

object MqttConnectionManager {
    val sdmcTaskPool = MqttTaskPool<SdmcMqttTask>(
        10000,
        19999
    )
    val cloudTaskPool = MqttTaskPool<MqttAckTask>(
        20000,
        29999

    )

    /**
     * Connects only when both userId and token are present. Host and port come from system
     * properties with fallbacks, and the client id is passed again as the last argument.
     * Subscribing follows the connect call, and the family topic is added only if the user has
     * one.
     */
    fun connectWithUser(user: XHomeUser?) {
        val clientId = user?.userId?.toString()
        val password = user?.token
        if (clientId != null && password != null) {
            SdmcMqttConnection.connect(
                System.getProperty("app.mqtt.cloud.host", "mqtt-cloud.example"),
                System.getProperty("app.mqtt.cloud.port", "1883"),
                clientId,
                password,
                clientId
            )
            SdmcMqttConnection.subscribe()
            user?.xHomeFamilyTopic?.let {
                SdmcMqttConnection.subscribeTopic(it)
            }
        }
    }

    /**
     * Returns without connecting if realName, dialogUserTopic or userTokenV1 is missing. A leading
     * "topic_" (6 characters) is stripped for the connect call, so "topic_42" becomes "42", but
     * subscribeTopic still receives the unstripped value.
     */
    fun connectV1(user:XHomeUser?){
        val clientId = user?.realName?:return
        val topic = user.dialogUserTopic?.let{
            if (it.startsWith("topic_")){
                it.substring(6,it.length)
            }else {
                it
            }
        }?: return
        val password = user.userTokenV1?: return
        SdmcMqttConnectionV1.connect(
            System.getProperty("app.mqtt.legacy.url", "tcp://mqtt-legacy.example:1883"),topic,password,clientId)
        SdmcMqttConnectionV1.subscribe()
        user.dialogUserTopic?.let {
            SdmcMqttConnectionV1.subscribeTopic(it)
        }
    }

    fun newSdmcTask(): SdmcMqttTask {
        return sdmcTaskPool.allocate { SdmcMqttTask(it) }
    }

    fun newCloudTask(): MqttAckTask {
        return cloudTaskPool.allocate { MqttAckTask(it) }
    }

    /**
     * 根据[name]，[raw]
     * 创建请求
     * @param taskId 任务id
     * @param name api name
     * @param raw 消息数据
     * @see MqttHandlerRegistry
     */
    fun buildRequest(
        taskId: Int?,
        name: String?,
        raw: BaseMqttData<JsonObject>
    ): MqttHandler? {
        // If either value is missing, this returns null without consulting the registry; the
        // registry lookup itself may also return null.
        return if (taskId == null || name == null) {
            null
        } else {
            MqttHandlerRegistry.findHandler(taskId, name, raw)
        }
    }

    /**
     * 根据id在两个任务池中查询MQTT任务
     * @param id 任务id
     * @return [MqttTask]
     */

    fun findTask(id: Int): MqttTask? {
        return if (sdmcTaskPool.contains(id)) {
            sdmcTaskPool.get(id)
        } else if (cloudTaskPool.contains(id)) {
            cloudTaskPool.get(id)
        } else {
            null
        }
    }

    /**
     * 根据topic和消息数据查找云端任务
     * @param topic 消息topic
     * @param payload 消息数据
     */
    fun findCloudTask(topic: String?, payload: String?): MqttTask? {
        return cloudTaskPool.find(topic, payload)
    }

    /**
     * 回收[MqttTask]
     * @param task [MqttTask]
     */
    fun releaseTask(task: MqttTask) {
        // A task found in neither pool is ignored.
        if (sdmcTaskPool.contains(task.id)) {
            sdmcTaskPool.release(task)
        } else if (cloudTaskPool.contains(task.id)) {
            cloudTaskPool.release(task)
        }
    }
}
