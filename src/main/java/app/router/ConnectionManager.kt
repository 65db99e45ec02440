/*
 * Hands out router connections, choosing the transport from the requested mode and from the
 * protocol version that ProtocolVersionRegistry reports for a topic or session. Version 1 goes
 * through MeshRouterApi wrappers, while other versions get MeshMqttService pairs or the shared
 * HTTP client. Topic-based objects are cached per target/reply pair and are never evicted. Cache
 * access runs only inside @Synchronized methods, which lock this object.
 */
package app.router

import app.core.ProtocolVersionRegistry
import app.core.UserManager
import app.mesh.api.MeshApiClient
import app.mesh.api.MeshApiImpl
import app.mesh.api2.MeshRouterApi
import app.mqtt.callbacks.MeshMqttService
import app.mqtt3.SdmcMqttConnectionV1

object ConnectionManager {
    private val mqttLazy = lazy {
        MeshApiImpl()
    }
    /**
     * The default lazy mode is synchronized, so the unsynchronized getHttpConnection still
     * receives the single shared instance.
     */
    private val httpLazy = lazy {
        MeshApiClient()
    }

    /**
     * MQTT连接池
     */
    private val topicChannels = HashMap<String, app.mqtt.callbacks.MeshApiClient>()
    private val topicPairs = HashMap<String, MeshMqttService>()

    /**
     * 打开http连接，同步方法
     */
    @Synchronized
    fun openHttpConnection(): RouterModel {
        return createConnection("HTTP")
    }

    @Synchronized
    fun getConnection(verType: Int): RouterModel {
        // Only 1 selects the MQTT client, wrapped in a new MeshRouterApi on each call; any other
        // value returns the shared HTTP client.
        return if (verType == 1) {
            MeshRouterApi(mqttClient())
        } else {
            httpClient()
        }
    }

    fun getHttpConnection(): MeshApiClient {
        return httpClient()
    }

    private fun mqttClient(): MeshApiImpl {
        return mqttLazy.value
    }

    private fun httpClient(): MeshApiClient {
        return httpLazy.value
    }


    /**
     * 打开一个topic通道，同步方法
     */
    @Synchronized
    private fun getTopicChannel(targetTopic: String, replyTopic: String): app.mqtt.callbacks.MeshApiClient {
        // The cache key joins both topics with one space, e.g. ("a", "b") becomes "a b".
        val tag = "$targetTopic $replyTopic"
        var result = topicChannels[tag]
        if (result == null) {
            result = app.mqtt.callbacks.MeshApiClient(SdmcMqttConnectionV1, targetTopic, replyTopic)
            topicChannels[tag] = result
        }
        return result
    }

    @Synchronized
    private fun getTopicPair(targetTopic: String, replyTopic: String): MeshMqttService {
        val tag = "$targetTopic $replyTopic"
        var result = topicPairs[tag]
        if (result == null) {
            result = MeshMqttService(targetTopic, replyTopic)
            topicPairs[tag] = result
        }
        return result
    }

    /**
     * 创建连接
     * @param mode MQTT或HTTP
     * @param targetTopic 目标主题
     * @param replyTopic 回复主题
     */
    @Synchronized
    fun createConnection(mode: String, targetTopic: String? = null, replyTopic: String? = null): RouterModel {
        var connection: RouterModel
        // The match is case-sensitive: any mode other than exactly "MQTT" takes the HTTP branch,
        // which ignores both topic arguments.
        val isMqtt = mode == "MQTT"
        var session: String? = null
        if (isMqtt) {
            if (ProtocolVersionRegistry.getProtocolVersion(targetTopic) == 1) {
                // A null target becomes "" and the prefix is added only once: "abc" becomes
                // "topic_abc", "topic_abc" stays unchanged, and null becomes "topic_"; the reply
                // topic gets no prefix.
                connection = MeshRouterApi(getTopicChannel((if (targetTopic == null) "" else targetTopic).let {
                    if (it.startsWith("topic_")) it else "topic_$it"
                }, if (replyTopic == null) "" else replyTopic))
            } else {
                // No prefix is added here, so openTopicPair called with the same raw topics
                // returns this same cached object.
                connection = getTopicPair(if (targetTopic == null) "" else targetTopic, if (replyTopic == null) "" else replyTopic)
            }
        } else {
            val user = UserManager.currentUserLiveData.value
            if (user != null) {
                // session stays null when the LiveData holds no user or localUser is null, and the
                // version lookup below then receives null.
                session = user.localUser?.ubusRPCSession
            }
            if (ProtocolVersionRegistry.getProtocolVersion(session) == 1) {
                // Version 1 sends even HTTP-mode requests through the MQTT-backed client.
                connection = MeshRouterApi(mqttClient())
            } else {
                connection = httpClient()
            }
        }
        return connection
    }

    /**
     * 打开一个topic通道，同步方法
     */
    @Synchronized
    fun openTopicPair(targetTopic: String, replyTopic: String): MeshMqttService {
        return getTopicPair(targetTopic, replyTopic)
    }
}
