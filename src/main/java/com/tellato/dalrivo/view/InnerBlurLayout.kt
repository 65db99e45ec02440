/*
 * Draws a rounded-rectangle background behind its children: a fill, an inward-blurred mask and a
 * thin outline, all traced along one shared path. Size and padding changes call updateBounds,
 * which computes the padded rectangle, insets it for the stroke, and then rebuilds blurPath
 * through updateOutlinePath. dispatchDraw paints that path with four paints before drawing the
 * children. XML attributes set the corner radius, blur radius and both colors during construction,
 * through setters that skip values equal to the current ones. Subclasses can override drawBlur to
 * add layers over the same path.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tellato.claro.android.R
import com.tellato.dalrivo.R.styleable
import util.DimenUtil
import common.ThemeColors

open class InnerBlurLayout
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    // Radius of each corner arc in blurPath. Changing it rebuilds the path from the current
    // bounds.
    private var cornerRadius: Float = DEFAULT_CORNER_RADIUS
    // Radius of the INNER BlurMaskFilter on innerMaskPaint. setBlurRadius keeps it at most
    // MAX_BLUR_RADIUS.
    private var blurRadius: Float = DEFAULT_BLUR_RADIUS
    // Shared by blurFillPaint and blurStrokePaint; setBlurColor updates all three together.
    private var blurColor = ThemeColors.getAttrColor(context, R.attr.colorPrimary);
    // Color of innerFillPaint, and the color setInnerColor also gives innerMaskPaint.
    private var innerColor: Int = ThemeColors.getAttrColor(context, R.attr.colorOnPrimary)
    // Default stroke of 1 in the units DimenUtil.dpToPx yields; each paint uses half of it.
    private var strokeWidth: Float = DimenUtil.dpToPx(this, 1f)

    // Drawing rectangle inside the padding, inset by half the stroke width. It stays empty until
    // the first size change, so blurPath is empty before then.
    protected val bounds: RectF = RectF()
    val blurPath: Path = Path()
    protected val blurFillPaint = Paint()
    // Created with no flags; anti-aliasing and dithering are switched on in init.
    protected val innerMaskPaint = Paint(0)
    protected var blurStrokePaint = Paint()
    protected var innerFillPaint = Paint();


    init {

        blurFillPaint.apply {
            isAntiAlias = true
            isDither = true
            color = this@InnerBlurLayout.blurColor
        }

        innerMaskPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ThemeColors.getAttrColor(context, R.attr.colorOnPrimary)
            maskFilter = BlurMaskFilter(
                blurRadius, BlurMaskFilter.Blur.INNER
            )
        }

        innerFillPaint.apply {
            isAntiAlias = true
            isDither = true
            color = this@InnerBlurLayout.innerColor
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@InnerBlurLayout.strokeWidth / 2
        }

        blurStrokePaint.apply {
            isAntiAlias = true
            isDither = true
            color = this@InnerBlurLayout.blurColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@InnerBlurLayout.strokeWidth / 2
        }

        // Mask filters such as BlurMaskFilter are not drawn by hardware acceleration on older
        // Android versions, so the view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            var ta: TypedArray? = null
            try {
                // These setters run while bounds is still empty, so setConnerRadius leaves
                // blurPath empty; onSizeChanged builds it later.
                ta = context.obtainStyledAttributes(attrs, styleable.InnerBlurLayout)
                // indices into the InnerBlurLayout styleable
                setConnerRadius(ta.getDimension(2, DEFAULT_CORNER_RADIUS))
                setBlurRadius(ta.getDimension(1, DEFAULT_BLUR_RADIUS))
                setBlurColor(ta.getColor(0, ThemeColors.getAttrColor(context, R.attr.colorPrimary)))
                setInnerColor(ta.getColor(3, ThemeColors.getAttrColor(context, R.attr.colorOnPrimary)))
            } catch (e: Exception) {
                // Any failure while reading attributes is logged, and the defaults set above stay
                // in place.
                e.printStackTrace()
            } finally {
                ta?.recycle()
            }
        }

    }

    private fun setBlurColor(color: Int) {
        // An unchanged color returns early, so no redraw is requested.
        if (blurColor == color) return
        blurColor = color
        blurFillPaint.color = blurColor
        blurStrokePaint.color = blurColor
        postInvalidate()
    }

    private fun setBlurRadius(radius: Float) {
        if (blurRadius == radius) return
        blurRadius = radius
        // Requests above the limit are clamped; for example, 40 is stored as 25.
        if (radius > MAX_BLUR_RADIUS) blurRadius = MAX_BLUR_RADIUS
        // BlurMaskFilter has no setter for its radius, so a new filter replaces the old one.
        innerMaskPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER)
        postInvalidate()
    }

    // Only the path depends on the corner radius, so the path is rebuilt without recomputing
    // bounds.
    private fun setConnerRadius(radius: Float) {
        if (cornerRadius == radius) return
        cornerRadius = radius
        updateOutlinePath()
    }

    private fun setInnerColor(color: Int) {
        if (innerColor == color) return
        innerColor = color
        innerMaskPaint.color = color
        innerFillPaint.color = innerColor
        postInvalidate()
    }

    // Stroke width sets the inset, so bounds and then the path are recomputed. Both stroking
    // paints get half the width.
    private fun setStrokeLineWidth(width: Float) {
        if (strokeWidth == width) return
        strokeWidth = width
        innerFillPaint.strokeWidth = strokeWidth / 2f
        blurStrokePaint.strokeWidth = strokeWidth / 2f
        updateBounds()
    }

    // Draw order matters: each later paint covers the earlier ones along the same path, and the
    // stroke ends on top.
    open fun drawBlur(canvas: Canvas?) {

        // 绘制镂空内容（填充层）
        canvas?.drawPath(blurPath, innerFillPaint)

        // 绘制内部模糊（底色 + 向内模糊的内容色）
        canvas?.drawPath(blurPath, blurFillPaint)
        // The INNER blur stays inside the path, so the mask color softens inward from the edge
        // without spilling past the outline.
        canvas?.drawPath(blurPath, innerMaskPaint)

        // 绘制边框（blur 层）
        canvas?.drawPath(blurPath, blurStrokePaint)

    }

    // Traces a clockwise rounded rectangle, with each corner an arc inside a square two radii
    // wide. Example: bounds (0,0,100,40) with radius 15 starts at (15,0), arcs within
    // (70,0,100,30) to (100,15), runs down to (100,25), and continues around.
    protected fun updateOutlinePath() {

        blurPath.reset()

        // With empty bounds the path stays reset, so drawBlur draws nothing.
        if (!bounds.isEmpty) {

            val rect = bounds
            val radius = cornerRadius

            // top right corner
            blurPath.moveTo(rect.left + radius, rect.top)
            // arcTo without forceMoveTo first draws a straight line from the current point to the
            // arc start, and that line forms the top edge.
            blurPath.arcTo(
                RectF(
                    rect.right - radius - radius,
                    rect.top,
                    rect.right,
                    rect.top + radius + radius
                ), -90f, 90f
            )

            // right bottom corner
            blurPath.lineTo(rect.right, rect.bottom - radius)
            blurPath.arcTo(
                RectF(
                    rect.right - radius - radius,
                    rect.bottom - radius - radius,
                    rect.right,
                    rect.bottom
                ), 0f, 90f
            )

            // bottom left corner
            blurPath.lineTo(rect.left + radius, rect.bottom)
            blurPath.arcTo(
                RectF(
                    rect.left,
                    rect.bottom - radius - radius,
                    rect.left + radius + radius,
                    rect.bottom
                ), 90f, 90f
            )

            // left top corner
            blurPath.lineTo(rect.left, rect.top + radius)
            blurPath.arcTo(
                RectF(
                    rect.left,
                    rect.top,
                    rect.left + radius + radius,
                    rect.top + radius + radius
                ), 180f, 90f
            )

            // The last arc already ends at the starting point, so close only ends the contour.
            blurPath.close()

        }

        // Invalidates even when the path is empty, so a shrink to zero size also clears the old
        // drawing.
        postInvalidate()

    }

    // Example: width 200, height 80, padding 10 and strokeWidth 3 give (10,10,190,70), then
    // (11.5,11.5,188.5,68.5) after the inset.
    protected fun updateBounds() {

        bounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )

        // The inset is skipped for an empty rectangle, so a zero-size view is not turned into
        // negative dimensions.
        if (strokeWidth > 0 && !bounds.isEmpty) {
            bounds.inset(strokeWidth / 2, strokeWidth / 2)
        }

        updateOutlinePath()
        postInvalidate()

    }

    // The background goes down first, so child views draw over it.
    override fun dispatchDraw(canvas: Canvas?) {
        drawBlur(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateBounds()
    }

    // Padding is part of bounds, so a padding change needs the same recomputation as a resize.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        updateBounds()
    }

    companion object {
        /**
         * Computed once, when the companion is initialized, from 15 dp through DimenUtil.dpToPx.
         */
        val DEFAULT_CORNER_RADIUS = DimenUtil.dpToPx(15f).toFloat()
        /**
         * Upper limit enforced by setBlurRadius; the default already sits at this limit.
         */
        const val MAX_BLUR_RADIUS = 25f
        const val DEFAULT_BLUR_RADIUS = 25f
    }

}
