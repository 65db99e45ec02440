/*
 * Image view that acts as a checkbox. Styled attributes supply the checked and unchecked drawables
 * and whether a click toggles the state, and setChecked keeps the shown drawable in step with the
 * checked flag. The view's own click listener handles each tap: it may flip the state, then it
 * reports the current state to the OnCheckedChangeListener.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tellato.dalrivo.R

/**
 * 一个checkbox的简单实现
 * 注意:
 * 这个控件默认是监听了 @onClick 事件的
 * 如果需要监听它的点击事件，请使用 [onCheckedChangeListener]
 */
class EasyCheckbox(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * 选中时的图标
     */
    private val checkedDrawable: Drawable?

    /**
     * 未选中时的图标
     */
    private val uncheckedDrawable: Drawable?

    private var clickChangeState = false

    private var checked = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EasyCheckbox)
        // Attributes are read by raw index, so which value lands in which field depends on the
        // entry order of R.styleable.EasyCheckbox.
        this.checkedDrawable = array.getDrawable(0)
        this.uncheckedDrawable = array.getDrawable(2)
        this.clickChangeState = array.getBoolean(1, false)
        // The view always starts showing the unchecked drawable, matching checked = false.
        setImageDrawable(this.uncheckedDrawable)

        array.recycle()

        this.setOnClickListener { onClick(this, it) }
    }

    fun isChecked(): Boolean = this.checked

    fun updateDrawable() {
        if (isChecked()) {
            setImageDrawable(this.checkedDrawable)
        } else {
            setImageDrawable(this.uncheckedDrawable)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateDrawable()
    }

    fun setClickChangeState(clickChangeState: Boolean) {
        this.clickChangeState = clickChangeState
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = listener
    }

    companion object {

        fun onClick(owner: EasyCheckbox, view: View) {
            // Without clickChangeState the listener still fires on every click, and it receives
            // the unchanged state.
            if (owner.clickChangeState) {
                owner.setChecked(!owner.checked)
            }
            owner.onCheckedChangeListener?.onCheckedChanged(owner, owner.checked)
        }
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkbox: EasyCheckbox, checked: Boolean)
    }
}
