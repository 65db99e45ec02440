/*
 * Custom view that draws a spinner of two equal round-capped arcs inside a square inset by padding
 * and stroke width. While animating is true, each onDraw derives rotation and arc length from the
 * time elapsed since startTime and posts another frame, so the animation runs as long as the flag
 * stays set. Arc bounds are rebuilt lazily: size, padding and line-width changes only set
 * needsLayout, and the next onDraw recomputes them.
 */
package com.lanlelix.android.dev_utils.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import util.DimenUtil

import kotlin.math.max

class LoadingView : View {
    private var lineColor = Color.WHITE
    private var lineWidth = DimenUtil.dpToPx(2f)
    private var rotation = 0f           // in degrees
    private val paint = Paint()
    private var sweepAngle = 0f         // in degrees
    private val arcBounds = RectF()
    private var needsLayout = true
    var animating: Boolean = false
    /**
     * Start angles of the two arcs before the canvas rotation is applied.
     */
    var startAngle = -180               // in degrees
    var offsetAngle = 0                 // in degrees
    /**
     * System.currentTimeMillis value the caller must set when animation starts, since onDraw
     * measures elapsed time from it.
     */
    var startTime: Long = 0

    constructor(context: Context) : super(context) {
        paint.run {
            color = lineColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.run {
            color = lineColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.run {
            color = lineColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }


    private fun updateArcBounds() {
        arcBounds.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            width.toFloat() - paddingRight, height.toFloat() - paddingBottom
        )

        // Example: a 200x100 content box gives diffx 50 and diffy 0, leaving a centered 100x100
        // square.
        if (!arcBounds.isEmpty) {        // make the arc bound a square
            val diffx = max(0f, (arcBounds.width() - arcBounds.height()) / 2)
            val diffy = max(0f, (arcBounds.height() - arcBounds.width()) / 2)
            arcBounds.inset(diffx, diffy)
            // Shrinks by a full lineWidth on each side so that the stroke, centered on the bounds,
            // stays inside the view.
            arcBounds.inset(lineWidth.toFloat(), lineWidth.toFloat())
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (needsLayout) {
            updateArcBounds()
            needsLayout = false
        }
        if (animating) {
            val delta = System.currentTimeMillis() - startTime
            // One full turn per second; an elapsed time of 250 ms gives 90 degrees.
            rotation = (delta % 1000).toFloat() / 1000 * 360f
            if (0 <= delta && delta < 3000) {
                // Sweep rises linearly from 0 to 160 degrees over the first 3 s and falls back
                // over the next 3 s, so 1500 ms and 4500 ms both give 80. After 6 s, or for a
                // negative delta, it stays 0.
                sweepAngle = (delta.toFloat()) / 3000 * 160
            } else if (3000 <= delta && delta < 6000) {
                sweepAngle = (6000 - delta.toFloat()) / 3000 * 160
            } else {
                sweepAngle = 0f
            }
            postInvalidate()
        }

        // At least 1 degree, so a zero sweep from the timing above still draws a short arc.
        sweepAngle = max(1f, sweepAngle)
        if (!arcBounds.isEmpty && canvas != null) {
            canvas.save()
            canvas.rotate(rotation, arcBounds.centerX(), arcBounds.centerY())
            // The color is reapplied on each draw because setLineColor only stores the value.
            paint.color = lineColor
            canvas.drawArc(
                arcBounds, startAngle.toFloat(), sweepAngle, false, paint
            )
            canvas.drawArc(
                arcBounds, offsetAngle.toFloat(), sweepAngle, false, paint
            )
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        needsLayout = true   // need to update arc bounds (will be done on next onDraw)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setLineColor(lineColor: Int) {
        this.lineColor = lineColor
        postInvalidate()
    }

    fun setLineWidth(lineWidth: Int) {
        // The width also sets the inset in updateArcBounds, so the bounds must be rebuilt.
        this.lineWidth = lineWidth
        paint.strokeWidth = lineWidth.toFloat()
        needsLayout = true
        postInvalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        needsLayout = true
        super.setPadding(left, top, right, bottom)
    }
}
