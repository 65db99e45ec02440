/*
 * Base for multi-type list items, whose layout id serves as the item type; each subclass fills its
 * views in convert.
 */
package com.tellato.dalrivo.ui.base

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 多类型列表item的基类，itemType为item的布局id
 */
abstract class BaseItem(itemType: Int) : MultiItemEntity {
    final override val itemType: Int

    abstract fun convert(holder: BaseViewHolder)

    init {
        this.itemType = itemType
    }
}
