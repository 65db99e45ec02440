/*
 * Parses the JSON body of a pushed message as a router upgrade report and posts it on the event
 * bus. When parsing gives null, nothing is posted.
 */
package app.mqtt.handler

import app.mqtt.dispatch.MqttHandler
import app.util.GsonHolder
import com.google.gson.JsonObject
import com.tellato.dalrivo.entity.event.OnRouterUpgradeSucceed
import com.tellato.dalrivo.entity.mqttServer.RouterUpgradeReport
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData
import event.EventBus

/**
 * Router upgrade report (method 01012) pushed by a router: posted as [OnRouterUpgradeSucceed].
 */
class Method01012Handler : MqttHandler {
    override fun handle(data: BaseMqttData<JsonObject>) {
        val report = GsonHolder.fromJson(data.data, RouterUpgradeReport::class.java) ?: return
        EventBus.post(OnRouterUpgradeSucceed(report))
    }
}
