/*
 * Adapter for mixed rows: each BaseItem supplies its own itemType as the view type and binds
 * itself in convert.
 */
package com.tellato.dalrivo.ui.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LayoutTypeAdapter :
    BaseQuickAdapter<BaseItem, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: BaseItem) {
        item.convert(holder)
    }

    fun refreshItem(item: BaseItem) {
        // indexOf uses equals; an item not in the list gives -1 and no refresh.
        val position = data.indexOf(item)
        if (position >= 0)
            notifyItemChanged(position)
    }

    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, viewType)
    }
}
