/*
 * CustomSpinner variant with its own layout and adapter. Its dropdown is nearly as wide as the
 * screen and is centered under the spinner. Dropdown rows mark the selected item with the primary
 * color and a visible indicator. After each size change, the horizontal offset is recomputed in a
 * posted runnable, once the spinner has its new width.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import common.ThemeColors
import com.tellato.claro.android.R
import util.DimenUtil

class HomeRouterSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomSpinner(context, attrs) {

    init {
        // This init runs after CustomSpinner's, so these values replace the 33dp offset and
        // match-parent width set there.
        this.spinner.dropDownVerticalOffset = DimenUtil.dpToPx(40f)
        // The dropdown width is the screen width minus 23dp on each side.
        this.spinner.dropDownWidth = DimenUtil.screenWidth() - DimenUtil.dpToPx(23f) - DimenUtil.dpToPx(23f)
    }

    override val inflateViewId: Int
        get() = R.layout.view_home_router_spinner

    override fun createAdapter(): ArrayAdapter<Any> = TopSpinnerAdapter(context, R.layout.item_custom_spinner_top, R.id.name, this.data)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        this.spinner.post {
            adjustDropDownOffset(this)
        }
    }


    companion object {

        @JvmStatic
        fun adjustDropDownOffset(owner: HomeRouterSpinner) {
            // Shifting left by half the width difference centers the dropdown: a 1000px dropdown
            // over a 600px spinner gets (1000 - 600) / 2 * -1 = -200.
            owner.spinner.dropDownHorizontalOffset = (owner.spinner.dropDownWidth - owner.spinner.width) / 2 * -1
        }
    }


    inner class TopSpinnerAdapter(
        context: Context,
        layoutResId: Int,
        private val textViewResId: Int,
        objects: List<Any>
    ) : ArrayAdapter<Any>(context, layoutResId, textViewResId, objects) {

        init {
            setDropDownViewResource(R.layout.item_home_router_spinner)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)

            if (position == spinner.selectedItemPosition) {
                view.findViewById<TextView>(R.id.name).setTextColor(ThemeColors.getAttrColor(view.context, R.attr.colorPrimary))
                view.findViewById<View>(R.id.isSelected).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.name).setTextColor(ContextCompat.getColor(view.context, R.color.skin_content_text_color))
                view.findViewById<View>(R.id.isSelected).visibility = View.GONE
            }

            return view
        }
    }
}
