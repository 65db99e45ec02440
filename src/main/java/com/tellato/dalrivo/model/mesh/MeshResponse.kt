/*
 * Reads a JSON-RPC reply whose result array holds, at index 1, an object with a respCode and a
 * data object; element 0 is not read. getServerData parses that object once into a cached
 * ServerData2. resultCode, isSucceed, hint, resultData and jsonResultData all read from the cached
 * value.
 */
package com.tellato.dalrivo.model.mesh

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.tellato.dalrivo.entity.http.BaseResponse
import app.util.GsonHolder
import i4.ErrorHints

@Keep
open class MeshResponse<T> : BaseResponse<T>() {
    var result: JsonArray? = null
    var id: Int? = null
    var jsonrpc: String? = null

    var dataClass: Class<T>? = null


    // Starts at the default marker so the result is parsed only once on first access
    private var serverData: ServerData2? = ServerData2.getDefault()
    private fun getServerData(): ServerData2? {
        // This is a reference comparison with the marker. The field is set to null before parsing,
        // so a missing or unparsable payload is cached as null and is not parsed again. result
        // must therefore be set before the first read.
        if (serverData == ServerData2.getDefault()) {
            serverData = null
            val list = result ?: return null
            if (list.size() <= 1) return null
            val responseData = list[1]
            if (responseData == null || responseData !is JsonObject) return null
            serverData = ServerData2.parse(responseData)
        }
        return serverData
    }

    val resultData: T?
        get() = getServerData()?.let { GsonHolder.fromJson(it.jsonData, dataClass) }

    val jsonResultData: JsonObject?
        get() = getServerData()?.jsonData

    override val dataString: String?
        get() {
            val list1 = result ?: return null
            if (list1.size() > 1) {
                val data = list1[1]
                // Serializes the whole element 1, respCode included, not only its data object.
                return GsonHolder.toJson(data)
            }
            return null
        }

    override val data: T?
        get() = resultData

    override val isFailed: Boolean
        get() = !isSucceed

    override val isSucceed: Boolean
        get() {
            return resultCode == 0
        }

    override val hint: String get() = ErrorHints.hintFor(id, resultCode) ?: super.hint

    var error: ResponseError?
        get() = null
        set(value) {

        }
    val resultCode: Int
        get() = getServerData()?.code ?: -1


    class ServerData2(val code: Int, val data: JsonObject?) {
        companion object {
            /**
             * Serves only as the not-yet-parsed marker; parse always builds a new instance, so
             * getServerData never returns this one.
             */
            private val DEFAULT = ServerData2(-10000, JsonObject())
            fun getDefault() = DEFAULT

            fun parse(jsonObject: JsonObject): ServerData2? {
                try {
                    // Returns null when respCode is absent or not a primitive; asInt on a
                    // non-numeric value throws and is caught below. A missing or non-object data
                    // field still yields a ServerData2 with null data.
                    val resultCode = jsonObject["respCode"]?.takeIf { it is JsonPrimitive }
                        ?.let { it as JsonPrimitive }
                        ?: return null
                    return ServerData2(
                        resultCode.asInt,
                        jsonObject["data"]?.takeIf { it is JsonObject }?.let { it as JsonObject }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
        }

        val jsonData: JsonObject?
            get() = data

    }

    class ResponseError
}
