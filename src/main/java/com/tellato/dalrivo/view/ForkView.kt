/*
 * Draws a tree-like connector: a vertical trunk from the top center splits into forkCount evenly
 * spaced branches that reach the bottom, and a horizontal bar joins them at forkLineHeight above
 * the bottom. Setting forkCount redraws the view.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tellato.claro.android.R
import util.DimenUtil

class ForkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var paint: Paint

    var forkCount = 3
        set(value) {
            field = value
            postInvalidate()
        }

    var forkLineHeight = DimenUtil.dpToPx(22f).toFloat()

    init {
        this.paint = Paint()
        this.paint.style = Paint.Style.STROKE
        this.paint.strokeWidth = 1f
        this.paint.color = ContextCompat.getColor(context, R.color.blue_B9D7FF)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        val forkCount = this.forkCount
        // One fork draws a single full-height center line, and zero or negative counts draw
        // nothing.
        if (forkCount == 1) {
            // 绘制整条
            canvas.drawLine(this.width / 2f, 0f, this.width / 2f, this.height.toFloat(), this.paint)
        } else if (forkCount > 1) {
            // 绘制主线
            canvas.drawLine(this.width / 2f, 0f, this.width / 2f, this.height - this.forkLineHeight, this.paint)

            // 绘制分线
            val length = this.width / this.forkCount
            // Each branch sits at the center of its slot: for width 300 and 3 forks, length is 100
            // and the branches fall at x = 50, 150 and 250. endX keeps the last branch's x for the
            // horizontal bar.
            var startX = 0f
            val startY = this.height - this.forkLineHeight
            var endX = 0f
            val endY = this.height.toFloat()
            repeat(this.forkCount) {
                startX = length / 2f + (it * length)
                endX = startX
                canvas.drawLine(startX, startY, endX, endY, paint)
            }

            // 绘制横向连接线
            canvas.drawLine(length / 2f, startY, endX, startY, this.paint)
        }
    }
}
