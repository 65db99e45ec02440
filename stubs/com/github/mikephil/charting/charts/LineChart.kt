// A stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
