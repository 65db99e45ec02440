// A stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout), which is not served here.
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain frame with no swipe menu, unlike the library.
 */
open class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
