/*
 * Adds a translucent highlight in the theme's primary color to the inner-blur frame, painted only
 * while the view is pressed or selected. Touch events set touchPressed, and setSelected refreshes
 * selectedState through updateSelectedState. Both paths request a redraw, and drawBlur reads the
 * two flags after the base layers are painted.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import com.tellato.claro.android.R
import common.ThemeColors

class InnerBlurButton
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : InnerBlurLayout(context, attrs, defStyle) {

    // Tint drawn over blurPath. Its alpha is fixed at 37 of 255, and its RGB comes from
    // colorPrimary.
    val blurPaint = Paint()

    var selectedState = false;
    var touchPressed = false;

    init {

        blurPaint.isAntiAlias = true;
        val themeColor = ThemeColors.getAttrColor(context, R.attr.colorPrimary)
        blurPaint.color = Color.argb(
            37,
            Color.red(themeColor),
            Color.green(themeColor),
            Color.blue(themeColor)
        );

        updateSelectedState()

    }

    override fun drawBlur(canvas: Canvas?) {
        super.drawBlur(canvas)
        // The highlight is drawn last, so it sits on top of the fill, the inner blur and the
        // stroke.
        if (touchPressed || selectedState) {
            canvas?.drawPath(blurPath, blurPaint)
        }
    }

    fun updateSelectedState() {
        // Copies the framework's selected flag so drawBlur can read it at draw time.
        selectedState = isSelected
        postInvalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPressed = true
                postInvalidate()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchPressed = false
                postInvalidate()
            }

            else -> {}
        }
        // Every event is reported as consumed, whatever super returned, so the view keeps
        // receiving the rest of the gesture.
        return true
    }

    // Sends each selection change through updateSelectedState so the highlight follows isSelected.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateSelectedState()
    }

}
