/*
 * Frame layout that paints a filled rounded rectangle behind its children, in the theme's
 * colorPrimary, with a triangular arrow on the top edge near the right corner. The shape's bounds
 * are the view's area minus padding. The bounds and the path are recomputed whenever the size or
 * the padding changes. dispatchDraw paints the path before the children so they appear on top of
 * it. blurPath returns the same Path object, so outside code sees it change each time it is
 * rebuilt.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import common.ThemeColors
import com.tellato.claro.android.R
import util.DimenUtil

@Suppress("MemberVisibilityCanBePrivate")
class HomePopupWindowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {

        private val defaultCornerRadius: Float = DimenUtil.dpToPx(3f).toFloat()

        private val arrowHeight = DimenUtil.dpToPx(12f).toFloat()

        private val arrowWidth = DimenUtil.dpToPx(12f).toFloat()

        /**
         * Gap between the right end of the arrow's base and the content's right edge.
         */
        private val arrowOffset = DimenUtil.dpToPx(5.5f).toFloat()
    }

    private val contentRect = RectF()

    private val path = Path()

    private val paint: Paint = Paint()

    /**
     * 毛玻璃后方背景图
     */
    val blurPath: Path
        get() = path

    /**
     * Changing the radius rebuilds the path, and assigning the current value does nothing.
     */
    private var connerRadius: Float = defaultCornerRadius
        set(value) {
            if (field == value) return

            field = value
            rebuildPath()
        }

    init {
        this.paint.isAntiAlias = true

        val primaryColor: Int = ThemeColors.getAttrColor(context, R.attr.colorPrimary)
        this.paint.color = primaryColor
    }

    fun rebuildPath() {
        this.path.reset()

        // An empty rect, such as one where the padding exceeds the size, leaves the path reset, so
        // nothing is drawn.
        if (!contentRect.isEmpty) {
            // The body's top edge is lowered by arrowHeight so the arrow's tip lands on
            // contentRect.top, and the outline runs clockwise from the top-left.
            this.path.moveTo(contentRect.left + connerRadius, contentRect.top + arrowHeight)

            // 画箭头
            this.path.lineTo(contentRect.right - arrowOffset - arrowWidth, contentRect.top + arrowHeight)
            // With arrowWidth 12dp and arrowOffset 5.5dp, the base spans from right - 17.5dp to
            // right - 5.5dp and the tip is at right - 11.5dp.
            this.path.lineTo(contentRect.right - arrowOffset - arrowWidth / 2f, contentRect.top.toFloat())
            this.path.lineTo(contentRect.right - arrowOffset, contentRect.top + arrowHeight)

            // 右上角
            this.path.arcTo(RectF(contentRect.right - this.connerRadius - this.connerRadius, contentRect.top + arrowHeight, contentRect.right.toFloat(), contentRect.top + connerRadius + connerRadius + arrowHeight), -90f, 90f)
            // 右
            this.path.lineTo(contentRect.right.toFloat(), contentRect.bottom - connerRadius)
            // 右下角
            this.path.arcTo(RectF(contentRect.right - this.connerRadius - this.connerRadius, contentRect.bottom - connerRadius - connerRadius, contentRect.right.toFloat(), contentRect.bottom.toFloat()), 0f, 90f)
            // 下
            this.path.lineTo(contentRect.left + connerRadius, contentRect.bottom.toFloat())
            // 左下角
            this.path.arcTo(RectF(contentRect.left.toFloat(), contentRect.bottom - connerRadius - connerRadius, contentRect.left + connerRadius + connerRadius, contentRect.bottom.toFloat()), 90f, 90f)
            // 左
            this.path.lineTo(contentRect.left.toFloat(), contentRect.top + connerRadius + arrowHeight)
            // 左上角
            this.path.arcTo(RectF(contentRect.left.toFloat(), contentRect.top + arrowHeight, contentRect.left + connerRadius + connerRadius, contentRect.top + connerRadius + connerRadius + arrowHeight), 180f, 90f)

            this.path.close()
        }

        postInvalidate()
    }

    fun updateRect() {
        // Right and bottom are the width and height minus padding, so the rect is in this view's
        // local coordinates.
        this.contentRect.set(this.paddingLeft.toFloat(), this.paddingTop.toFloat(), this.width - this.paddingRight.toFloat(), this.height - this.paddingBottom.toFloat())
        rebuildPath()

        postInvalidate()
    }

    fun drawBlur(canvas: Canvas?) {
        canvas ?: return
        canvas.drawPath(this.path, this.paint)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        drawBlur(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRect()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        updateRect()
    }
}
