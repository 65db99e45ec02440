/*
 * The same icon, name and description item, bound to a different default layout.
 */
package com.tellato.dalrivo.ui.base

import com.tellato.claro.android.R

open class IconNameDescEnterItem(
    icon: Int?,
    nameRes: Int,
    description: String,
    layoutRes: Int = R.layout.item_v2_function_icon_name_desc_enter
) : IconNameDescItem(icon, nameRes,description,layoutRes)
