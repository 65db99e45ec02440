/*
 * Shows and hides the soft keyboard through one InputMethodManager, taken from the application
 * context when the object is first used. focus waits on the view's message queue, then requests
 * focus and asks for the keyboard.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.tellato.dalrivo.app.MyApplication

/**
 * 键盘工具类
 * 提供隐藏/显示软键盘的方法
 */
object KeyboardUtil {

    private val inputMethodManager =
        MyApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


    /**
     * 隐藏软键盘
     * @param view 用于获取窗口token的视图
     */
    fun hideKeyboard(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 延迟后让EditText获取焦点并显示软键盘
     * @param delayMillis 延迟时间（毫秒），默认500ms
     */
    fun focus(editText: EditText, delayMillis: Long = 500L) {
        // 延迟执行
        editText.postDelayed({
            // 先请求焦点，然后显示键盘
            editText.requestFocus()
            // Focus is requested first because showSoftInput acts on the view that currently has
            // input focus, so an unfocused field may get no keyboard.
            showKeyboard(editText)
        }, delayMillis)
    }

    /**
     * 显示软键盘
     * @param view 需要显示键盘的视图（通常是EditText）
     */
    fun showKeyboard(view: View) {
        inputMethodManager.showSoftInput(view, 0)
    }
}
