/*
 * Filters the responses handed to a task so only errors and matching replies reach the base
 * handling. An ErrorMqttResponse passes straight through. An SdmcMqttResponse passes only when its
 * methodId equals the request's and its actionId is exactly one more than the request's. Any other
 * response is dropped silently, as is every response when the request is not an SdmcMqttRequest.
 */
package com.tellato.dalrivo.mqtt.sdmc.client

import androidx.annotation.Keep
import com.tellato.dalrivo.mqtt.base.ErrorMqttResponse
import com.tellato.dalrivo.mqtt.base.MqttResponse
import com.tellato.dalrivo.mqtt.base.MqttTask

@Keep
class SdmcMqttTask(taskId: Int) : MqttTask(taskId) {

    override fun onResponse(mqttResponse: MqttResponse) {
        when (mqttResponse) {
            is ErrorMqttResponse -> {
                super.onResponse(mqttResponse)
            }

            is SdmcMqttResponse -> {
                // Binding the request to a local val lets the smart cast to SdmcMqttRequest hold.
                when (val request = request) {
                    is SdmcMqttRequest -> {
                        // Check if request and response methodId match
                        if (request.data?.methodId == mqttResponse.sdmcResponseMqttData?.methodId) {
                            // Check if actionId matches
                            val actionIdMatch =
                                mqttResponse.sdmcResponseMqttData?.let { responseData ->
                                    val requestActionId = request.data?.actionId ?: 0  // 解包 requestActionId
                                    val responseActionId = responseData.actionId        // responseActionId 仍然是可空类型
                                    // For example, request actionId 3 accepts only response
                                    // actionId 4. A null request actionId counts as 0, so the
                                    // reply must carry 1, and a null response actionId never
                                    // matches.
                                    val newActionId = requestActionId + 1         // 计算 newActionId

                                    // 比较是否一致
                                    responseActionId?.let { it == newActionId } ?: false
                                } ?: false

                            // If match, call super.onResponse
                            if (actionIdMatch) {
                                super.onResponse(mqttResponse)
                            }
                        }
                    }
                }
            }
        }
    }


}
