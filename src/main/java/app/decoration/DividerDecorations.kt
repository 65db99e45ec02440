/*
 * Gives RecyclerView rows fixed pixel margins and paints those margins in one color.
 * getItemOffsets reserves the space for each decorated row, and onDraw, which runs before the rows
 * are drawn, fills that space around each visible child. Both check shouldDecorate with the
 * adapter position, so overriding it changes spacing and painting together.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets each row by the given px on each side and fills the insets with [color] (0 draws
 * nothing). Rows for which [shouldDecorate] is false get neither.
 */
open class DividerDecorations(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val color: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = this@DividerDecorations.color }

    open fun shouldDecorate(position: Int): Boolean = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows without an adapter position return before outRect.set, so they get no inset.
        if (position == RecyclerView.NO_POSITION || !shouldDecorate(position)) return
        outRect.set(left, top, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A color of 0 is fully transparent, so painting is skipped, but the offsets still apply.
        if (color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !shouldDecorate(position)) continue
            val l = child.left.toFloat()
            val t = child.top.toFloat()
            val r = child.right.toFloat()
            val b = child.bottom.toFloat()
            // Side strips extend across the top and bottom insets so that the corners are filled.
            // For example, with left 8, top 4 and bottom 4, a child at (100,50)-(300,90) gets x
            // 92..100, y 46..94.
            if (left > 0) c.drawRect(l - left, t - top, l, b + bottom, paint)
            if (right > 0) c.drawRect(r, t - top, r + right, b + bottom, paint)
            if (top > 0) c.drawRect(l, t - top, r, t, paint)
            if (bottom > 0) c.drawRect(l, b, r, b + bottom, paint)
        }
    }

    companion object {
        fun create(left: Int, top: Int, right: Int, bottom: Int, color: Int) =
            DividerDecorations(left, top, right, bottom, color)
    }
}
