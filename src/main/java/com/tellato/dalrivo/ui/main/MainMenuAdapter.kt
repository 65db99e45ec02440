/*
 * Binds MainMenu items into data-bound list rows. onItemViewHolderCreated creates the binding once
 * per view holder, and convert fetches and fills it for each item. The subtitle is hidden when the
 * item has no description.
 */
package com.tellato.dalrivo.ui.main

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.MainMenu
import app.databinding.MainMenuItemBinding
import app.menu.MainMenuFragment

class MainMenuAdapter(private val mainFragment: MainMenuFragment)
    : BaseQuickAdapter<MainMenu, BaseViewHolder>(R.layout.item_main_menu, null) {

    override fun convert(holder: BaseViewHolder, item: MainMenu) {
        // getBinding gives null if bind did not run for this view; the safe call then leaves the
        // row unfilled.
        DataBindingUtil.getBinding<MainMenuItemBinding>(holder.itemView)?.run {
            setMainMenu(item)
            // Both null and empty descriptions hide the subtitle, and the visibility is set again
            // on each bind, so a recycled row never keeps the state of its previous item.
            subtitleText.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<MainMenuItemBinding>(viewHolder.itemView)
    }
}
