/*
 * Fills a curved shape that hangs down from the top edge, in the theme's backgroundColor
 * attribute.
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

class CurveBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val path: Path = Path()
    private val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        paint.color = ThemeColors.getAttrColor(context, R.attr.backgroundColor)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        path.reset()
        path.moveTo(0f, 0f)
        // The control point sits at twice the height, so the curve's lowest point reaches the
        // bottom edge: for height 100 the midpoint is 0.5 * 200 = 100.
        path.quadTo(width / 2f, height * 2f, width.toFloat(), 0f)
        // The straight line back along the top edge closes the region between the edge and the
        // curve.
        path.lineTo(0f, 0f)
        path.close()
        canvas.drawPath(path, paint)
    }
}
