/*
 * Paho callbacks arrive on client threads. State changes reach onConnectStateUpdate, which sets
 * connectionState, and subclasses read messages by overriding onMessageReceived. Topics must be
 * added after connectBroker, because that call's disconnect clears them. After disconnect there is
 * no client, so publish and subscribe do nothing until the next connectBroker.
 */
package app.mqtt2

import androidx.lifecycle.MutableLiveData
import app.thread.MainThreadHandler
import app.util.AppLogger
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * One MQTT client connection (Paho async client, so nothing blocks the caller's thread).
 * Subscribed topics are kept and subscribed again on every (re)connect; state changes and
 * messages are handed to the open callbacks on the main thread.
 */
open class MqttConnection {

    enum class ConnectState {
        UN_CONNECT, CONNECTED
    }

    /**
     * Open so that subclasses can name their log lines. It defaults to the runtime class name.
     */
    open val tag: String = javaClass.simpleName

    val connectionState = MutableLiveData(ConnectState.UN_CONNECT)

    private val mainHandler = MainThreadHandler()
    /**
     * Insertion-ordered and locked on itself, because subscribeTopic and disconnect can run on
     * threads other than the one running connectComplete.
     */
    private val topics = LinkedHashSet<String>()
    private var client: MqttAsyncClient? = null

    fun connectBroker(url: String, user: String?, password: String?, clientId: String) {
        // Tearing down first keeps a single client per connection, but it also empties the topic
        // set.
        disconnect()
        try {
            val mqttClient = MqttAsyncClient(url, clientId, MemoryPersistence())
            mqttClient.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // Runs on the Paho thread before the state is posted, so the subscriptions are
                    // already requested when observers hear CONNECTED.
                    subscribe()
                    mainHandler.post { onConnectStateUpdate(true, null) }
                }

                override fun connectionLost(cause: Throwable?) {
                    mainHandler.post { onConnectStateUpdate(false, cause) }
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    mainHandler.post {
                        // A payload the receiver cannot parse is logged and dropped.
                        try {
                            onMessageReceived(topic, message?.id, message?.payload)
                        } catch (e: RuntimeException) {
                            AppLogger.e(tag, "message on $topic not handled: ${e.message}")
                        }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                }
            })
            val options = MqttConnectOptions().apply {
                // With a clean session the broker keeps no subscriptions, which is why
                // connectComplete subscribes every topic again. Automatic reconnect brings that
                // callback back after a loss.
                isCleanSession = true
                isAutomaticReconnect = true
                if (!user.isNullOrEmpty()) userName = user
                if (password != null) this.password = password.toCharArray()
            }
            // Stored before connect, so a subscribeTopic call right after sees the client.
            // subscribe still waits for isConnected.
            client = mqttClient
            mqttClient.connect(options, null, object : IMqttActionListener {
                // Success is reported through connectComplete instead.
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    mainHandler.post { onConnectStateUpdate(false, exception) }
                }
            })
        } catch (e: MqttException) {
            // A bad connection argument or a refused start becomes a failed state update rather
            // than an exception for the caller.
            mainHandler.post { onConnectStateUpdate(false, e) }
        } catch (e: IllegalArgumentException) {
            mainHandler.post { onConnectStateUpdate(false, e) }
        }
    }

    /** Subscribes every topic given so far (done again on each connect). */
    fun subscribe() {
        val mqttClient = client ?: return
        if (!mqttClient.isConnected) return
        // Copied under the lock, so the subscribe call runs without holding it.
        val list = synchronized(topics) { topics.toTypedArray() }
        if (list.isEmpty()) return
        try {
            // Every topic is subscribed at QoS 2.
            mqttClient.subscribe(list, IntArray(list.size) { 2 })
        } catch (e: MqttException) {
            AppLogger.e(tag, "subscribe error: ${e.message}")
        }
    }

    fun subscribeTopic(topic: String) {
        synchronized(topics) { topics.add(topic) }
        // Before the client is connected, this only stores the topic, and connectComplete
        // subscribes it later.
        subscribe()
    }

    fun publish(topic: String, id: Int, payload: ByteArray, qos: Int) {
        try {
            val message = MqttMessage(payload)
            message.qos = qos
            message.id = id
            // With no client, the message is dropped without a log line.
            client?.publish(topic, message)
        } catch (e: MqttException) {
            AppLogger.e(tag, "publish error: ${e.message}")
        }
    }

    fun isConnected(): Boolean = client?.isConnected == true

    fun disconnect() {
        val mqttClient = client ?: return
        // Cleared first, so later calls see no client while the old one shuts down.
        client = null
        synchronized(topics) { topics.clear() }
        try {
            if (mqttClient.isConnected) {
                // Either outcome closes the client.
                mqttClient.disconnect(null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        mqttClient.close()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        mqttClient.close()
                    }
                })
            } else {
                // When not connected, the client stops at once with zero quiesce time and a 1 ms
                // disconnect timeout, and is then closed.
                mqttClient.disconnectForcibly(0, 1)
                mqttClient.close()
            }
        } catch (e: MqttException) {
            AppLogger.e(tag, "disconnect error: ${e.message}")
        }
        // Observers hear UN_CONNECT after every teardown of an existing client.
        mainHandler.post { onConnectStateUpdate(false, null) }
    }

    /** Called on the main thread when the connection comes up, fails or is lost. */
    open fun onConnectStateUpdate(succeed: Boolean, error: Throwable?) {
        connectionState.value = if (succeed) ConnectState.CONNECTED else ConnectState.UN_CONNECT
    }

    /** Called on the main thread for every message on a subscribed topic. */
    open fun onMessageReceived(topic: String?, messageId: Int?, payload: ByteArray?) {
    }

    /** The broker refused the client's credentials: the connection is dropped. */
    open fun handleUnauthorized() {
        disconnect()
    }
}
