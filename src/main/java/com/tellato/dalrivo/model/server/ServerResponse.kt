/*
 * Gson fills this response from JSON, mapping the "data" field to serverData. The BaseResponse
 * overrides expose that value, its JSON text, a success flag and an error hint.
 */
package com.tellato.dalrivo.model.server

import androidx.annotation.Keep
import app.server.ServerModel
import app.util.GsonHolder
import com.google.gson.annotations.SerializedName
import com.tellato.dalrivo.entity.http.BaseResponse

/**
 * 远程服务器API响应参数
 */
@Keep
open class ServerResponse<T> : BaseResponse<T>() {
    /** 响应代码：200-成功 */
    var code: Int? = null

    /** 响应消息 */
    var message: String? = null

    /** 数据 */
    @SerializedName("data")
    var serverData: T? = null

    /** 请求信息 */
    var requestInfo: ServerModel.RequestInfo? = null

    override val data: T?
        get() = serverData

    override val dataString: String?
        get() = GsonHolder.toJson(data)

    override val hint: String
        get() = requestInfo?.getErrorMessage(code) ?: super.hint

    override val isFailed: Boolean
        get() = !isSucceed

    override val isSucceed: Boolean
        get() = code?.equals(200) == true
}
