/*
 * Shows router function entries as rows of two layouts, picked by the item's type: 1 is icon and
 * name, 2 adds a location line. Clicks on FunctionItem rows run the item's own callback.
 */
package com.tellato.dalrivo.ui.router.master.setting

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.FunctionItem
import com.tellato.dalrivo.entity.LocationFunctionItem

/**
 * Passing null starts the adapter with no data until items are set.
 */
class RouterFunctionListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_router_function_list)
        addItemType(2, R.layout.item_router_function_list_location)
        // Only FunctionItem rows react; clicks on any other entity do nothing.
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            if (item is FunctionItem) {
                item.callback.invoke(view)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Checked before FunctionItem so location rows get the extra text. The location view is
        // hidden when the string is empty.
        if (item is LocationFunctionItem) {
            holder.setImageResource(R.id.icon, item.iconRes)
            holder.setText(R.id.content, item.nameRes)
            holder.setText(R.id.location, item.location)
            holder.setGone(R.id.location, item.location.isEmpty())
        } else if (item is FunctionItem) {
            val iconResId = item.iconRes
            holder.setImageResource(R.id.icon, iconResId)
            holder.setText(R.id.content, item.nameRes)
        }
    }
}
