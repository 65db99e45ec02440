/*
 * Reads a JSON-RPC reply whose result array holds a numeric code at index 0 and a payload at index
 * 1. resultCode extracts the code, and isSucceed, isFailed and hint all derive from it. The
 * payload accessors either convert the object at index 1 into dataClass through GsonHolder or
 * expose it raw or as text. Nothing is cached, so each read walks result again.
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
open class MeshOldResponse<T> : BaseResponse<T>() {
    /**
     * The expected shape is [code, payload], e.g. [0, {...}]; with fewer than two elements every
     * payload accessor returns null.
     */
    var result: JsonArray? = null
    var id: Int? = null
    var jsonrpc: String? = null

    var dataClass: Class<T>? = null


    override val isFailed: Boolean
        get() = !isSucceed


    val resultData: T?
        get() {
            val list1 = result ?: return null
            if (list1.size() > 1) {
                val data = list1[1]
                if (data is JsonObject) {
                    return GsonHolder.fromJson(data, dataClass)
                }
            }
            return null
        }
    val jsonResultData: JsonObject?
        get() {
            val list1 = result ?: return null
            if (list1.size() > 1) {
                val data = list1[1]
                if (data is JsonObject) {
                    return data
                }
            }
            return null
        }
    override val dataString: String?
        get() {
            val list1 = result ?: return null
            if (list1.size() > 1) {
                val data = list1[1]
                // Serializes element 1 whatever its JSON type, whereas resultData and
                // jsonResultData require an object.
                return GsonHolder.toJson(data)
            }
            return null
        }

    override val data: T?
        get() = resultData
    override val isSucceed: Boolean
        get() = resultCode == 0

    override val hint: String get() = ErrorHints.hintFor(id, resultCode) ?: super.hint

    /**
     * Always reads as null; assigned values are discarded.
     */
    var error: OldResponseError?
        get() = null
        set(value) {}

    /**
     * Yields -1 when result is null or empty, when element 0 is not a primitive (JsonNull
     * included), or when asInt throws, e.g. for a non-numeric string.
     */
    val resultCode: Int
        get() {
            try {
                var resultCode = -1
                val list = result ?: return resultCode
                if (list.size() <= 0) return resultCode
                list[0]?.also {
                    if (it is JsonPrimitive) {
                        resultCode = it.asInt
                    }
                }
                return resultCode
            } catch (e: Exception) {
                e.printStackTrace()
                return -1
            }
        }


    class OldResponseError()
}
