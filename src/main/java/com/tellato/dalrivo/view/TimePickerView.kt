/*
 * Wheel picker that paints a vertical gradient over its items so they fade into the themed
 * background at the top and bottom edges, leaving the middle clear. The gradient is rebuilt from
 * the current height and background color whenever the size changes.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import common.ThemeColors

class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WheelView(context, attrs, defStyle) {

    /**
     * Formats each value to two digits, e.g. 7 becomes 07 and 12 stays 12.
     */
    open class IntValueAdapter(layoutResId: Int, data : ArrayList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.name, "%02d".format(item))
        }
    }

    // 背景渐变画笔
    private val fadePaint = Paint()

    /**
     * Drawn after super so the gradient covers the items instead of sitting behind them.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)  // 在内容上覆盖渐变
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 获取背景色
        val backgroundColor = ThemeColors.getAttrColor(context, R.attr.backgroundColor)
        // Same RGB with alpha 0, so the fade changes only opacity and does not tint toward black.
        val transparentBackgroundColor = Color.argb(0, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))
        // 重新设置渐变
        fadePaint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            intArrayOf(backgroundColor, transparentBackgroundColor, backgroundColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

}
