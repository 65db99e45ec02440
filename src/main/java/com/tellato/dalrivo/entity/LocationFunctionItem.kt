/*
 * FunctionItem variant that also carries a mutable location string and reports
 * FUNCTION_ITEM_TYPE_LOCATION as its itemType in place of the common type.
 */
package com.tellato.dalrivo.entity

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class LocationFunctionItem constructor(var location: String, @DrawableRes iconRes: Int, @StringRes nameRes: Int, callback: (View) -> Unit) : FunctionItem(iconRes, nameRes, callback) {
    override val itemType: Int = FUNCTION_ITEM_TYPE_LOCATION
}
