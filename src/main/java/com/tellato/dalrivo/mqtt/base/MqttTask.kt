/*
 * Tracks one MQTT request from publish to completion. sendTo logs the request, checks the
 * connection, starts a timeout and publishes. The first onResponse call ends the task, whether it
 * comes from a real reply, the timeout, cancel or close. setEnd guards that single ending: it sets
 * isEnd, releases the task from MqttConnectionManager, removes the pending timeout and drops the
 * lifecycle.
 */
package com.tellato.dalrivo.mqtt.base

import androidx.annotation.Keep
import app.core.TimeoutConfig
import app.util.GsonHolder
import app.mqtt.MqttConnectionManager
import app.mqtt.MqttResponseDispatcher
import app.mqtt2.MqttConnection
import app.requestlog.RequestLogInfo
import app.thread.MainThreadHandler
import app.util.AppLogger
import com.lanlelix.android.dev_utils.log.LogManager
import com.tellato.dalrivo.model.router.base.LifecycleTask
import com.tellato.dalrivo.mqtt.sdmc.BaseMqttData
import java.io.Closeable

/**
 * Mqtt消息任务
 *
 * @param id ID
 */
@Keep
open class MqttTask(val id: Int) : LifecycleTask(), Closeable {
    /** 请求体 */
    var request: MqttRequest<*>? = null

    /** 返回体 */
    var response: MqttResponse? = null

    /** 返回结果处理器 */
    var callback: MqttResponseDispatcher<*>? = null

    /** 主线程执行Handler */
    private val mainHandler = MainThreadHandler()

    /** 超时检测任务 */
    private val timeOutTask = Runnable {
        // Runs on the main thread after TimeoutConfig.timeoutMillis, unless setEnd removes it
        // first.
        onResponse(ErrorMqttResponse(ErrorMqttResponse.ERROR_TIME_OUT))
    }

    /** 网络请求日志 */
    private var log: RequestLogInfo? = null

    override fun cancel() {
        super.cancel()
        onResponse(ErrorMqttResponse(ErrorMqttResponse.ERROR_CANCEL))
    }

    override fun close() {
        // Unlike cancel, this skips the superclass cancel and only ends the task with a cancel
        // error.
        onResponse(ErrorMqttResponse(ErrorMqttResponse.ERROR_CANCEL))
    }

    override fun onLifecycleDestroyed() {
        super.onLifecycleDestroyed()
        // Ends the task without notifying callback, because only onResponse invokes callback.
        setEnd()
    }

    /**
     * 接收到响应
     *
     * @param mqttResponse 响应体
     */
    open fun onResponse(mqttResponse: MqttResponse) {
        // setEnd returns true just once, so a reply that arrives after a timeout, or a second
        // cancel, is ignored.
        if (setEnd()) {
            log?.also {
                it.startTime = System.currentTimeMillis()
                it.responseData?.postValue(String(mqttResponse.payload))
            }
            this.response = mqttResponse
            // response is stored before the end listener and then callback run, so both can read
            // it.
            getOnEndListener()?.invoke()
            callback?.onResponse(mqttResponse)
        }
    }

    open fun sendTo(mqttConnection: MqttConnection) {
        request?.also {
            val dataString: String = requireNotNull(it.data?.let { GsonHolder.toJson(it) } ?: "")
            var methodInfo = dataString
            val data = it.data
            if (data is BaseMqttData<*>){
                // For BaseMqttData the log title is its method id and description instead of the
                // full JSON.
                methodInfo = "${data.methodId} ${data.methodDesc}"
            }
            val logInfo = RequestLogInfo(
                4,
                System.currentTimeMillis(),
                methodInfo,
                ""
            ).also { it.requestData.postValue(dataString) }
            LogManager.instance.append(logInfo)
            log = logInfo
            AppLogger.d("SdmcMqttConnectionV1", "requestDataString: $dataString")
        }
        if (!mqttConnection.isConnected()) {
            // When disconnected, the task ends with ERROR_CONNECT before any timeout is scheduled.
            onResponse(ErrorMqttResponse(ErrorMqttResponse.ERROR_CONNECT))
            return
        }
        // The timeout starts before the parameter check; an ERROR_PARAMS ending removes it again
        // through setEnd.
        startTimeOutListener()
        if (request?.topic == null || request?.getPayload() == null) {
            onResponse(ErrorMqttResponse(ErrorMqttResponse.ERROR_PARAMS))
            return
        }
        // QoS falls back to 2 when the request is null.
        mqttConnection.publish(request?.topic!!, id, request?.getPayload()!!, request?.qos ?: 2)
    }

    /** 设置任务为结束状态 */
    open fun setEnd(): Boolean {
        if (!isEnd) {
            isEnd = true
            MqttConnectionManager.releaseTask(this)
            mainHandler.removeCallbacks(timeOutTask)
            // 解除生命周期注册
            lifecycle = null
            return true
        }
        return false
    }

    /** 启动超时检测 */
    open fun startTimeOutListener() {
        mainHandler.removeCallbacks(timeOutTask)
        mainHandler.postDelayed(timeOutTask, TimeoutConfig.timeoutMillis)
    }
}
