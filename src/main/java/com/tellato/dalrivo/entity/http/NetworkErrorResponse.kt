/*
 * Represents a failed network request: never succeeded, always failed, no data or string, with a
 * localized network-error hint; the class is open for subclassing.
 */
package com.tellato.dalrivo.entity.http

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

// 用于网络请求失败
open class NetworkErrorResponse<T> : BaseResponse<T>() {
    override val data: T? get() = null
    override val dataString: String? get() = null
    override val isSucceed: Boolean get() = false

    override val hint: String get() = MyApplication.instance.getString(R.string.network_error_please_check)

    override val isFailed: Boolean get() = true
}
