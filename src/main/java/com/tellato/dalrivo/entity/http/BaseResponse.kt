/*
 * Defines the common shape of HTTP results: subclasses supply success and failure flags, data and
 * its string form, while hint defaults to a localized success message.
 */
package com.tellato.dalrivo.entity.http

import androidx.annotation.Keep

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

@Keep
abstract class BaseResponse<T> {

    abstract val isSucceed: Boolean

    abstract val data: T?

    abstract val dataString: String?

    open val hint: String get() = MyApplication.instance.getString(R.string.request_success200)

    abstract val isFailed: Boolean

    fun isSucceedAndHasData(): Boolean {
        // A succeeded response whose data is null still returns false here.
        return isSucceed && data != null
    }
}
