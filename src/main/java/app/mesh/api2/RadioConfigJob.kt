/*
 * Writes the requested 2.4G and 5G bandwidth, channel and standard into the router's current host
 * Wi-Fi settings and sends them back, keeping the other fields as they were read. invoke suspends
 * on each callback-based worker call, getHostWifi first and then setHostWifi. The nested adapter
 * classes resume the continuation with either the data or the ApiError. Because errors arrive as
 * ordinary values, each step tells them apart by type and stops after reporting.
 */
package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshRadioConfig
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 合并 射频配置
 * 原理:先读取出当前wifi配置的所有下放信道，频宽，支持的网络模式，然后重新下发修改后的射频2G，5G频宽，信道，并合并当前射频的支持模式
 */
class RadioConfigJob(private val config: MeshRadioConfig, private val callback: Callback<Any>,
                     private val model: MeshRouterApi) {

    /**
     * Unless cancelled, each path ends in a single onError or onSuccess call, and every early
     * return follows an onError.
     */
    suspend operator fun invoke() {
        /**
         * 判空,所有射频都不能为空
         */
        val radio2g = config.get2gRadio()
        val radio5g = config.get5gRadio()
        // The Pair shows which radio is missing, for example (radio2g, null) when only 5G is
        // absent.
        if (radio2g == null || radio5g == null) {
            callback.onError(ApiError.fromObject(Pair(radio2g, radio5g)))
            return
        }
        /**
         * 读取当前wifi配置
         */
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            model.worker
                .getHostWifi(LambdaCallback(ResumeWifiCallback(continuation)::deliverWifi,
                    ResumeErrorCallback(continuation)::deliverError))
        }
        if (result is ApiError) {
            callback.onError(result)
            return
        }
        /**
         * 检测是否为正确返回结果
         */
        if (result !is MeshHostWifi) {
            // This also catches a null delivered by deliverWifi, so copy only runs on settings
            // that were actually read.
            callback.onError(ApiError.fromObject(result))
            return
        }
        /**
         * 修改对应的配置
         */
        val hostWifi = result.copy(
            band_5g = radio5g.bandwidth,
            channel_5g = radio5g.channel,
            netmode_5g = radio5g.standard,
            band_24g = radio2g.bandwidth,
            channel_24g = radio2g.channel,
            netmode_24g = radio2g.standard,
        )
        /**
         * 然后重新下发配置
         */
        val configResult = suspendCancellableCoroutine<Any?> { continuation ->
            model.worker
                .setHostWifi(hostWifi, LambdaCallback(ResumeResultCallback(continuation)::deliverResult,
                    ResumeFailureCallback(continuation)::deliverFailure))
        }
        if (configResult is ApiError) {
            callback.onError(configResult)
        } else {
            // A null set result becomes Unit, since the callback takes a non-null Any.
            callback.onSuccess(configResult ?: Unit)
        }
    }

    private class ResumeWifiCallback(private val cont: Continuation<Any?>) {
        fun deliverWifi(t: MeshHostWifi?) {
            cont.resume(t)
        }

    }

    /**
     * Errors resume as values, not exceptions, so invoke checks them with an is ApiError test
     * rather than try/catch.
     */
    private class ResumeErrorCallback(private val cont: Continuation<Any?>) {
        fun deliverError(e: ApiError) {
            cont.resume(e)
        }
    }

    private class ResumeResultCallback(private val cont: Continuation<Any?>) {
        fun deliverResult(t: Any?) {
            cont.resume(t)
        }
    }

    private class ResumeFailureCallback(private val cont: Continuation<Any?>) {
        fun deliverFailure(e: ApiError) {
            cont.resume(e)
        }
    }
}
