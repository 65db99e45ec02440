/*
 * Radio button that draws its top compound drawable at a fixed size rather than the drawable's
 * own. The size comes from the MyRadioButton styled attributes and defaults to 25dp. The
 * setCompoundDrawables override records the top drawable and sets its bounds before handing all
 * four drawables to the superclass.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.tellato.dalrivo.R
import util.DimenUtil

/**
 * 单选button
 */
class MyRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {
    companion object {
        val defaultSize = DimenUtil.dpToPx(25F)
    }

    private var drawable: Drawable? = null
    private var drawWidth: Int = defaultSize
    private var drawHeight: Int = defaultSize

    init {
        if (attrs != null) {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton)
                // Index 1 is read as width and index 0 as height; an absent attribute or a read
                // failure keeps defaultSize.
                drawWidth = typedArray.getDimension(1, defaultSize.toFloat()).toInt()
                drawHeight = typedArray.getDimension(0, defaultSize.toFloat()).toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                typedArray?.recycle()
            }
            //设置父类的图像
            drawable?.apply {
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        drawable = top
        // Only the top drawable is resized; left, right and bottom pass through with whatever
        // bounds they already have.
        top?.setBounds(
            0, 0,
            drawWidth, drawHeight
        )
        super.setCompoundDrawables(left, top, right, bottom)
    }

}
