/*
 * Name input whose only change is the login content layout; binding and behaviour are inherited
 * unchanged.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import com.tellato.claro.android.R

class LoginInputNameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InputNameLayout(context, attrs) {
    override fun getContentViewID(): Int {
        return R.layout.view_login_input_name
    }
}
