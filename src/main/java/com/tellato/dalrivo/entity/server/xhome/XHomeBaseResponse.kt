/*
 * Wraps an xhome server reply in the BaseResponse contract: only retcode 200 counts as success,
 * and the JSON "data" field lands in retData and is exposed as data. On failure, hint comes from
 * retmsg, and if that is null a generic request error string is used. The retmsg getter replaces
 * the server text with a localized string for four known codes and otherwise passes the raw
 * message through.
 */
package com.tellato.dalrivo.entity.server.xhome

import app.util.GsonHolder
import com.google.gson.annotations.SerializedName
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.http.BaseResponse

open class XHomeBaseResponse<T> : BaseResponse<T>() {
    var retcode: Int? = null

    private var retmsg: String? = null
    get() {
        // For example, retcode 200005 yields the localized already-in-use string even when the
        // server sent its own retmsg, and toString shows that mapped text too.
        when (retcode) {
            990002 -> return MyApplication.instance.getString(R.string.login_namerror)
            200004 -> return MyApplication.instance.getString(R.string.login_noregistered)
            200005 -> return MyApplication.instance.getString(R.string.app_username_or_email_is_already_use)
            200021 -> return MyApplication.instance.getString(R.string.app_empty_input_hint_username_or_password)
        }
        return field
    }

    @SerializedName(value = "data")
    var retData: T? = null

    override val isSucceed: Boolean get() {
        // A missing retcode counts as failure, so isFailed is true for it.
        return retcode != null && retcode == 200
    }

    override val isFailed: Boolean get() {
        return !isSucceed
    }

    override val data: T? get() {
        return retData
    }

    override val hint: String get() {
        if (isSucceed) {
            return super.hint
        }

        // 优先显示具体原因
        // 如果没有服务器的错误信息，就显示网络请求错误
        return retmsg ?: (MyApplication.instance.getString(R.string.request_other_error))
    }

    override val dataString: String? get() {
        return GsonHolder.toJson(retData)
    }

    override fun toString(): String {
        return "retcode = [" + retcode + ", retmsg = " + retmsg + ", data = " + dataString + "]"
    }
}
