/*
 * List item with an optional icon, a name resource and a switch whose selected state mirrors
 * checked. Only switch clicks reach the item, and its empty onClick is left for subclasses.
 */
package com.tellato.dalrivo.ui.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R

/**
 * 带图标、名称和开关的item
 */
open class IconNameSwitchItem(
    val icon: Int?, val nameRes: Int,
) : BaseItem(R.layout.item_v2_function_icon_name_switch), View.OnClickListener {

    var checked = false
        private set

    override fun convert(holder: BaseViewHolder) {
        if (icon == null) {
            holder.setGone(R.id.icon, true)
            holder.setImageResource(R.id.icon, 0)
        } else {
            holder.setGone(R.id.icon, false)
            holder.setImageResource(R.id.icon, icon)
        }
        holder.setText(R.id.name, nameRes)
        holder.getView<View>(R.id.funSwitch).run {
            isSelected = checked
            setOnClickListener(this@IconNameSwitchItem)
        }
    }

    /**
     * 返回是否变化
     */
    open fun updateChecked(checked: Boolean) = if (this.checked == checked) false else {
        this.checked = checked
        true
    }

    override fun onClick(v: View) {

    }
}
