/*
 * Shows a vertical list of six tool entries, each with an icon and a label, and every entry's
 * click handler passes its argument to ClickThrottle.check. The adapter is attached in onPreInit,
 * and initView later adds the layout manager, a divider and a top offset. Rows are data-bound: a
 * binding is attached to each item view when its holder is created, and convert later fills that
 * binding with the FunctionItem.
 */
package app.tools

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickThrottle
import app.databinding.FunctionItemBinding
import app.databinding.RecyclerOnlyBinding
import util.DimenUtil
import app.decoration.DividerDecorations
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.FunctionItem
import com.tellato.dalrivo.ui.base.BaseBindingFragment

class ToolsFragment : BaseBindingFragment<RecyclerOnlyBinding>() {
    override fun onPreInit() {
        super.onPreInit()
        // The adapter fills its list in its own init block, so the items are already there when it
        // is attached here.
        binding?.recyclerView?.adapter = ToolsAdapter()
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.recyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            // Divider drawn in the skin's separator colour with the fixed arguments 0, 0, 0, 1.
            it.addItemDecoration(DividerDecorations.create(0, 0, 0, 1, ContextCompat.getColor(it.context, R.color.skin_space_line_color)))
            it.addItemDecoration(TopOffsetDecoration())
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_main_tools

    inner class ToolsAdapter : BaseQuickAdapter<FunctionItem, BaseViewHolder>(R.layout.item_tools) {
        init {
            setList(
                listOf(
                    FunctionItem(R.drawable.sl_box_speed, R.string.tools_speed_test) {
                        // Every entry uses the same handler body, a ClickThrottle.check call with
                        // the click argument.
                        ClickThrottle.check(it)
                    },
                    FunctionItem(R.drawable.sl_box_channel, R.string.tools_channel) {
                        ClickThrottle.check(it)
                    },
                    FunctionItem(R.drawable.sl_box_game, R.string.tools_game_mode) {
                        ClickThrottle.check(it)
                    },
                    FunctionItem(R.drawable.sl_box_network, R.string.tools_network_diagnosis) {
                        ClickThrottle.check(it)
                    },
                    FunctionItem(R.drawable.sl_box_usb, R.string.tools_usb_manage) {
                        ClickThrottle.check(it)
                    },
                    FunctionItem(R.drawable.sl_box_signal, R.string.tools_signal_regulation) {
                        ClickThrottle.check(it)
                    },
                )
            )
        }

        override fun convert(holder: BaseViewHolder, item: FunctionItem) {
            // Finds the binding created in onItemViewHolderCreated, and if it is absent the safe
            // call leaves the row unfilled.
            val binding: FunctionItemBinding? = DataBindingUtil.getBinding(holder.itemView)
            binding?.functionItem = item
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, i: Int) {
            super.onItemViewHolderCreated(viewHolder, i)
            // This has to happen before convert, or getBinding would find no binding on the item
            // view.
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    class TopOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only adapter position 0 matches, so 14 dp is added above the first row alone; other
            // rows, and views with no adapter position, get no extra space.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top += DimenUtil.dpToPx(14f)
            }
        }
    }
}
