/*
 * List item showing an optional icon, a name string resource and a description text, and acting as
 * its own row click listener. Its onClick does nothing here, so subclasses override it to react to
 * taps.
 */
package com.tellato.dalrivo.ui.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R

/**
 * 带图标、名称、描述的item
 */
open class IconNameDescItem(
    val icon: Int?,
    val nameRes: Int,
    description: String,
    layoutRes: Int = R.layout.item_v2_function_icon_name_desc
) : BaseItem(layoutRes), View.OnClickListener {

    var description: String = description
        private set

    override fun convert(holder: BaseViewHolder) {
        if (icon == null) {
            holder.setGone(R.id.icon, true)
            // The image is cleared as well because the holder may be reused, and otherwise a
            // previous row's icon would remain.
            holder.setImageResource(R.id.icon, 0)
        } else {
            holder.setGone(R.id.icon, false)
            holder.setImageResource(R.id.icon, icon)
        }
        holder.setText(R.id.name, nameRes)
        holder.setText(R.id.description, description)

        holder.itemView.setOnClickListener(this)
    }

    /**
     * 返回是否变化
     */
    open fun updateDescription(description: String): Boolean = if (this.description == description) false else {
        this.description = description
        true
    }

    override fun onClick(v: View?) {

    }
}
