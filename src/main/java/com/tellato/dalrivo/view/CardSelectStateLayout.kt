/*
 * Inflates a layout holding a blur layout and a card view, and shows one of them according to the
 * selected flag: the blur layout when selected, the card view otherwise.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.tellato.claro.android.R

@Suppress("MemberVisibilityCanBePrivate")
open class CardSelectStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val innerBlurLayout: InnerBlurLayout
    val cardView: CardView

    init {
        inflate(context, R.layout.view_card_select_state, this)

        innerBlurLayout = findViewById(R.id.innerBlurLayout)
        cardView = findViewById(R.id.cardView)

        // Applies the current selected flag once, so the two visibilities agree before any
        // setSelected call.
        updateState()
    }

    /**
     * Each selection change goes through updateState so the visible child follows the flag.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateState()
    }

    fun updateState() {
        if (isSelected) {
            innerBlurLayout.visibility = View.VISIBLE
            cardView.visibility = View.GONE
        } else {
            innerBlurLayout.visibility = View.GONE
            cardView.visibility = View.VISIBLE
        }
    }
}
