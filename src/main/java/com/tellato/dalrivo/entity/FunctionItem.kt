/*
 * Menu entry that pairs an icon and a string resource with a click callback, and reports
 * FUNCTION_ITEM_TYPE_COMMON as its item type to multi-type adapters.
 */
package com.tellato.dalrivo.entity

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.chad.library.adapter.base.entity.MultiItemEntity

open class FunctionItem(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val callback: (View) -> Unit
) : MultiItemEntity {
    override val itemType: Int = FUNCTION_ITEM_TYPE_COMMON
}
