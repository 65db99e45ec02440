// A stand-in for zxing-lite's ViewfinderView (com.github.jenly1314:viewfinderview), which is not served here.
package com.king.view.viewfinderview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Draws nothing and reads no attributes, unlike the library's view, which paints the scan frame
 * and its laser line.
 */
open class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
