/*
 * Single shared instance; connect stores the settings and then connects with them.
 */
package app.mqtt3

/**
 * The app's connection to the 1.x cloud broker.
 */
object SdmcMqttConnectionV1 : MqttConnectionV1() {

    fun connect(url: String, userName: String, password: String, clientId: String) {
        configure(url, userName, password, clientId)
        connect()
    }
}
