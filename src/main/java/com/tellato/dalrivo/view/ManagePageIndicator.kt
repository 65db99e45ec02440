/*
 * Draws one filled triangle pointing up from the bottom edge, marking the current slot among
 * itemCount equal-width slots. Each of the three public setters ignores an unchanged value and
 * otherwise posts a redraw. onDraw then recomputes the slot width and the triangle's x from the
 * current values.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import common.ThemeColors
import com.tellato.claro.android.R
import util.DimenUtil

class ManagePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs) {
    var itemCount: Int = 0
        set(value) {
            if (field == value)
                return
            field = value
            postInvalidate()
        }
    var currPosition: Int = 0
        set(value) {
            if (field == value)
                return
            field = value
            postInvalidate()
        }
    var currOffset: Float = 0f
        set(value) {
            if (field == value)
                return
            field = value
            postInvalidate()
        }
    private var itemWidth = 0
    private var drawX = 0f
    private val paint = Paint().apply {
        isAntiAlias = true//抗锯齿
        isDither = true//防抖动
        color = ThemeColors.getAttrColor(context, R.attr.backgroundColor)
        //设置画笔的线宽(FILL时不起作用)
        strokeWidth = 0f
        style = Paint.Style.FILL
    }
    private val trianglePath: Path

    init {
        val width = DimenUtil.dpToPx(this, 14F)
        val height = DimenUtil.dpToPx(this, 16F)
        val p = 2
        // The base lies on y = 0 centred on the origin and the apex sits height above it, so
        // translating the origin to the bottom edge stands the triangle on that edge.
        trianglePath = Path().apply {
            moveTo(0F, 0F)
            lineTo(-width / p, 0F)
            lineTo(0F, -height)
            lineTo(width / p, 0F)
            close()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (itemCount > 0) {
            itemWidth = width / itemCount
            // Slot centre plus the fractional offset: width 300 with 3 items gives itemWidth 100,
            // so position 1 at offset 0.5 puts the tip at 100 + 50 + 50 = 200.
            drawX = currPosition * itemWidth + itemWidth / 2F + itemWidth * currOffset
            canvas?.run {
                save()
                translate(drawX, height.toFloat())
                drawPath(trianglePath, paint)
                restore()
            }
        }
    }
}
