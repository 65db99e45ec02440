/*
 * Lays out children like a plain FrameLayout but skips all child drawing when dispatchDraw
 * receives a null canvas.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class TimeItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchDraw(canvas: Canvas?) {
        canvas ?: return
        super.dispatchDraw(canvas)
    }

}
