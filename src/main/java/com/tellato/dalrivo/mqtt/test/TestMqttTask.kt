/*
 * An MQTT task whose timeout listener is empty, so it starts no timeout watch.
 */
package com.tellato.dalrivo.mqtt.test

import androidx.annotation.Keep
import com.tellato.dalrivo.mqtt.base.MqttTask

@Keep
class TestMqttTask(taskId: Int) : MqttTask(taskId) {

    override fun startTimeOutListener() {
        // 타임아웃 감시를 사용하지 않습니다
    }

}
