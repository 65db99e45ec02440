/*
 * Turns the inherited name input into a password field whose text can be shown or hidden.
 * bindViews finds the toggle image and sets passwordVisible to false. The setter applies each
 * state by changing the edit text's input type and typeface, swapping the icon and moving the
 * cursor to the end. Each throttled tap on the toggle flips the flag. Because the setter uses the
 * lateinit visibleControl, assigning passwordVisible before bindViews throws.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import click.ClickThrottle
import com.tellato.claro.android.R
import app.util.KeyboardUtil

open class InputPasswordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    InputNameLayout(context, attrs, defStyleAttr) {
    protected lateinit var visibleControl: ImageView
    var passwordVisible: Boolean = false
        set(value) {
            field = value
            //是否可见密码
            if (value) {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Password input types can switch the edit text to a monospace face, so both
                // branches reset it to the default to keep the font the same in either state.
                editText.typeface = Typeface.DEFAULT
                visibleControl.setImageResource(R.drawable.svg_login_password_show)
            } else {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.typeface = Typeface.DEFAULT
                visibleControl.setImageResource(R.drawable.svg_login_password_hide)
            }
            //光标移到末尾，避免切换后光标在头部
            editText.setSelection(editText.text.length)
        }

    override fun setupClickListener() {
        super.setupClickListener()

        visibleControl.setOnClickListener { v ->
            ClickThrottle.check(v) ?: return@setOnClickListener
            passwordVisible = !passwordVisible
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.view_input_password
    }

    override fun bindViews(rootView: View, savedInstanceState: Bundle?) {
        super.bindViews(rootView, savedInstanceState)
        visibleControl = findViewById(R.id.visibleControl)
        //默认隐藏密码
        passwordVisible = false
    }

    override fun showKeyboard() {
        //显示键盘
        KeyboardUtil.focus(editText, 1500)
    }

}
