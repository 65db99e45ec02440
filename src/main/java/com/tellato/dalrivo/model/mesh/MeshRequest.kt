/*
 * Builds the JSON-RPC body for a ubus call. Gson serializes only jsonrpc, id, method and params
 * because the @Transient fields are skipped. params carries loginSession, path1, path2 and the
 * payload, in that order. path gives the URL suffix, and requestBody turns the object into a JSON
 * request body.
 */
package com.tellato.dalrivo.model.mesh

import androidx.annotation.Keep
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.GsonHolder
import app.router.RouteCommand

@Keep
class MeshRequest(
    var jsonrpc: String,
    var id: Int,
    var method: String,
    @Transient
    var loginSession: String,
    @Transient
    var path1: String,
    @Transient
    var path2: String,

    data: Any
) {

    var params: ArrayList<Any> = ArrayList()

    /**
     * With path1 "a" and path2 "b" this yields "ubus/a.b".
     */
    val path: String
        get() = "ubus/$path1.$path2"


    /**
     * params keeps the payload given at construction, so reassigning data later does not change
     * the serialized body.
     */
    @Transient
    var data: Any = data
        set



    constructor(
        id: Int,
        loginSession: String,
        path1: String,
        path2: String,
        data: Any
    ) : this(
        "2.0", id, "call", loginSession = loginSession,
        path1 = path1, path2 = path2, data = data
    )
    /**
     * Wraps the payload as {"data": payload}, using an empty map when it is null, whereas create
     * passes the payload through unwrapped.
     */
    constructor(requestInfo: RouteCommand, loginSession: String, data: Any? = null)
            : this(
        requestInfo.code,
        loginSession,
        requestInfo.path1,
        requestInfo.path2,
        mapOf<Any, Any>("data" to (data ?: emptyMap<Any, Any>()))
    )


    /**
     * params is initialized above, so the four entries are appended to an empty list.
     */
    init {
        params.add(loginSession)
        params.add(path1)
        params.add(path2)
        params.add(data)
    }

    fun requestBody(): RequestBody {
        val jsonString =
            GsonHolder.toJson(this) ?: throw IllegalArgumentException("参数异常，无法生成json字符串")
        return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    companion object {
        fun create(
            requestInfo: RouteCommand,
            loginSession: String,
            data: Any = HashMap<String, Any>()
        ): MeshRequest {
            return MeshRequest(
                requestInfo.code,
                loginSession,
                requestInfo.path1,
                requestInfo.path2,
                data
            )
        }
    }
}
