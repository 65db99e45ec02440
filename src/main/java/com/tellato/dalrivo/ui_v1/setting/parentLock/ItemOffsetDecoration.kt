/*
 * Adds top spacing to list rows: 26 dp above the row at adapter position 0 and 16 dp above every
 * other row, on top of whatever the base call sets.
 */
package com.tellato.dalrivo.ui_v1.setting.parentLock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DimenUtil

class ItemOffsetDecoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Any position other than 0, including RecyclerView.NO_POSITION (-1) for a view whose
        // adapter position is not known, gets the 16 dp gap.
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.top = outRect.top + DimenUtil.dpToPx(26f)
        }else{
            outRect.top = outRect.top + DimenUtil.dpToPx(16f)
        }
    }
}
