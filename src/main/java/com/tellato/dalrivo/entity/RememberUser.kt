package com.tellato.dalrivo.entity

import androidx.annotation.Keep

/**
 * @param username  用户名
 * @param password  密码
 */

@Keep
data class RememberUser constructor(var username:String? = null ,var password:String? = null)  {

}
