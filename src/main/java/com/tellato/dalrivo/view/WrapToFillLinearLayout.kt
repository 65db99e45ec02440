/*
 * Lets the child tagged WrapToFillLinearLayout_Child take its natural width when that fits and
 * shrink to the remaining space when it does not. It measures the child unbounded, then measures
 * the row with the child at weight 1 and width 0. It then restores weight 0 and wrap_content, and
 * measures again only if filling would make the child wider than its natural width.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class WrapToFillLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    companion object {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = findViewWithTag<View>("WrapToFillLinearLayout_Child")
        if (child == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else {
            child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            val origWidth = child.measuredWidth

            (child.layoutParams as? LayoutParams)?.apply {
                weight = 1F
                width = 0
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            (child.layoutParams as? LayoutParams)?.apply {
                weight = 0F
                width = LayoutParams.WRAP_CONTENT
            }
            // A child with a natural width of 300 px and 500 px left is re-measured to 300; with
            // 200 px left it keeps 200.
            if (origWidth < child.measuredWidth) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
