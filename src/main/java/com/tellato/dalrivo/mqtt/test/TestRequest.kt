package com.tellato.dalrivo.mqtt.test

import androidx.annotation.Keep
import com.tellato.dalrivo.mqtt.base.MqttRequest

/**
 * 서버 연결 테스트용 요청
 */
@Keep
class TestRequest(topic: String): MqttRequest<Any>(topic, 0, data = "测试服务器连接")
