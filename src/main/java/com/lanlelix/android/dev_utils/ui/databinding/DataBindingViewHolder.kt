/*
 * Adapter view holder typed by a binding class V; it adds no members to BaseViewHolder.
 */
package com.lanlelix.android.dev_utils.ui.databinding

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataBindingViewHolder<V : ViewDataBinding>(view: View) : BaseViewHolder(view) {
}
