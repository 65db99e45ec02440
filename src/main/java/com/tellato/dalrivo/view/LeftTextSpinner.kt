/*
 * Spinner that only swaps the adapter: each item of data is shown in an item_report_spinner row,
 * with ArrayAdapter writing the item's toString() into the view whose id is name.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.tellato.claro.android.R

class LeftTextSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomSpinner(context, attrs, defStyleAttr) {
    override fun createAdapter(): ArrayAdapter<Any> {
        return ArrayAdapter(
            context, R.layout.item_report_spinner,
            R.id.name, data
        )
    }
}
