/*
 * Entry that pairs a string resource with a click callback, with no icon.
 */
package com.tellato.dalrivo.entity

import android.view.View

import androidx.annotation.StringRes

class RouterAdvanceFunction(
    @StringRes
    val nameRes: Int,
    val callback: (View) -> Unit
)
