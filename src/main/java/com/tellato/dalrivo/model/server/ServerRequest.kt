/*
 * Turns alternating key and value constructor arguments into a map, then serializes it with
 * GsonHolder into a JSON request body.
 */
package com.tellato.dalrivo.model.server

import androidx.annotation.Keep
import app.util.GsonHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 远程服务器API请求参数
 * @constructor kvs key-value key-value ...
 */
@Keep
class ServerRequest(vararg kvs: Any) {
    private val params = HashMap<String, Any>()

    init {
        // 清空已有参数
        params.clear()
        // 键值对添加
        for (i in 0 until kvs.size / 2) {
            // The loop runs kvs.size / 2 times, so five arguments give two pairs and the fifth is
            // dropped. A repeated key keeps its later value.
            params[kvs[i * 2].toString()] = kvs[i * 2 + 1]
        }
    }

    /** 获取Body请求对象 */
    fun requestBody(): RequestBody {
        return requireNotNull(GsonHolder.toJson(params)) { "参数异常，无法生成json字符串" }
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

}
