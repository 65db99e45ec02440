/*
 * Turns a RecyclerView into a vertical picker whose selection is the item crossing the view's
 * vertical center. Each scroll step updates currItem and tells onItemSelectListener when the item
 * changes. When scrolling stops, that item is scrolled so its middle sits on the center line.
 * CenterItemDecoration pads the ends so the first and last items can reach the center.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Receives the adapter position whenever a different item is found at the center.
     */
    var onItemSelectListener: ((Int) -> Unit)? = null

    var currItem: Int = 0
        private set

    /**
     * Null when no layout manager is set, which makes the scrolling and selection methods do
     * nothing.
     */
    private val linearLayoutManager: LinearLayoutManager?
        get() = layoutManager as? LinearLayoutManager

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun snapToCenteredItem() {
        val lm = linearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        val centerY = height / 2

        for (i in first..last) {
            val view = lm.findViewByPosition(i) ?: continue
            // The bounds are inclusive, so if one item's bottom and the next one's top both equal
            // centerY, the earlier position wins because the loop returns on the first match.
            if (view.top <= centerY && view.bottom >= centerY) {
                // The offset puts the item's middle on the center: a 400 px view and a 60 px item
                // give 170, so the item spans 170 to 230.
                lm.scrollToPositionWithOffset(i, centerY - view.height / 2)
                if (currItem != i) {
                    currItem = i
                    onItemSelectListener?.invoke(i)
                }
                return
            }
        }
    }

    /**
     * Runs the same center search without scrolling, so it can run on every scroll step.
     */
    fun updateSelectedItem() {
        val lm = linearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        val centerY = height / 2

        for (i in first..last) {
            val view = lm.findViewByPosition(i) ?: continue
            if (view.top <= centerY && view.bottom >= centerY) {
                if (currItem != i) {
                    currItem = i
                    onItemSelectListener?.invoke(i)
                }
                return
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        updateSelectedItem()
    }

    override fun onScrollStateChanged(newState: Int) {
        super.onScrollStateChanged(newState)
        if (newState == SCROLL_STATE_IDLE) {
            snapToCenteredItem()
        }
    }

    private val itemDecoration = CenterItemDecoration()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Removing before adding keeps a single instance and makes the offsets recompute for the
        // new height.
        removeItemDecoration(itemDecoration)
        addItemDecoration(itemDecoration)
    }

    // Pads the first and last items so that they can scroll to the vertical center.
    inner class CenterItemDecoration : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            val lm = layoutManager ?: return
            val size = lm.height
            val itemHeight = view.height
            when ((view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition) {
                // The top padding is (view height minus item height) / 2, for example (400 - 60) /
                // 2 = 170, clamped at 0 for items taller than the view. An item not yet laid out
                // reports height 0 and is measured instead.
                0 -> outRect.top =
                    max(0, (size - if (itemHeight == 0) measureItemHeight(parent, view) else itemHeight) / 2)

                (adapter?.itemCount ?: 0) - 1 -> outRect.bottom =
                    max(0, (size - if (itemHeight == 0) measureItemHeight(parent, view) else itemHeight) / 2)
            }
        }
    }

    // Measures a child that has not been laid out yet.
    private fun measureItemHeight(parent: RecyclerView, child: View): Int {
        val lp = child.layoutParams ?: return 0
        // The width and height specs follow the child's layout params: wrap_content is capped at
        // the parent's size, match_parent is fixed to the parent's size, and an explicit size is
        // used exactly.
        val childWidthSpec = when (lp.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.AT_MOST)
            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
            else -> MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
        }
        val childHeightSpec = when (lp.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.AT_MOST)
            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.EXACTLY)
            else -> MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
        }
        child.measure(childWidthSpec, childHeightSpec)
        return child.measuredHeight
    }

    fun setCurrItemPosition(position: Int) {
        post {
            if (position in 0 until (adapter?.itemCount ?: 0)) {
                // Posted so the view already has its height. The offset height / 2 - 1 puts the
                // item's top just above center, so snapToCenteredItem in the next post finds and
                // centers it. Out-of-range positions are ignored.
                linearLayoutManager?.scrollToPositionWithOffset(position, height / 2 - 1)
                post {
                    snapToCenteredItem()
                }
            }
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        if (layout !is LinearLayoutManager && layout !== null) {
            throw IllegalArgumentException("WheelView can only use by LinearLayoutManager")
        }
        super.setLayoutManager(layout)
    }
}
