/*
 * Password input whose only change is the login content layout; the visibility toggle and keyboard
 * focus are inherited.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import com.tellato.claro.android.R

class LoginInputPasswordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InputPasswordLayout(context, attrs) {
    override fun getContentViewID(): Int {
        return R.layout.view_login_input_password
    }
}
