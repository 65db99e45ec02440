/*
 * A spinner whose adapter inflates R.layout.item_custom_spinner over the inherited data list and
 * writes text into its R.id.name TextView. Items implementing SpinnerItem show viewString when
 * closed and dropDownViewString in the dropdown. Any other item keeps the text ArrayAdapter sets
 * from its toString.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellato.claro.android.R

class WifiRadioSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomSpinner(context, attrs) {

    /**
     * Lets one item show different text in the closed spinner and in its dropdown list.
     */
    interface SpinnerItem {
        val viewString: String
        val dropDownViewString: String
    }

    class WifiRadioAdapter(context: Context, resource: Int, val textViewId: Int, objects: List<Any>) :
        ArrayAdapter<Any>(context, resource, textViewId, objects) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            val item = getItem(position)
            // Overwrites the text the superclass already set, and only for SpinnerItem entries.
            if (item is SpinnerItem) (view.findViewById<TextView>(textViewId)).text = item.dropDownViewString
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val item = getItem(position)
            if (item is SpinnerItem) (view.findViewById<TextView>(textViewId)).text = item.viewString
            return view
        }
    }

    override fun createAdapter(): ArrayAdapter<Any> {
        return WifiRadioAdapter(context, R.layout.item_custom_spinner, R.id.name, data)
    }

}
