/*
 * Represents a cancelled request as a failed response that carries no data or string, with the
 * localized cancellation text as its hint.
 */
package com.tellato.dalrivo.entity.http

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

class CancelRequestResponse<T> : BaseResponse<T>() {
    override val data: T? get() = null
    override val dataString: String? get() = null
    override val isSucceed: Boolean get() = false
    override val hint: String get() = MyApplication.instance.getString(R.string.request_canceled)
    override val isFailed: Boolean get() = true
}
