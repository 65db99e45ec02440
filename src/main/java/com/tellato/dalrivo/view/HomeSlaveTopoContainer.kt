/*
 * A FrameLayout that adds no behavior of its own; its inflation hook only hands off to the parent
 * implementation.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HomeSlaveTopoContainer
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
