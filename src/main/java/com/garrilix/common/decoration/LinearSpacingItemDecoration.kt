/*
 * Adds the spacing below items, and above the first item when edges are on; when a color is set,
 * onDraw paints each item's top and bottom decoration bands in it.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [spacing] px between the rows of a vertical list, and above the first and below the last
 * when [isIncludedEdge]. A non-zero [color] draws each gap as a divider, inset by [margin] px at both
 * sides.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val color: Int = 0,
    private val isIncludedEdge: Boolean = false,
    private val margin: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@LinearSpacingItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as those being removed, are skipped.
        if (position < 0) return
        if (isIncludedEdge && position == 0) outRect.top = spacing
        // With 5 items and no edges, positions 0 to 3 get a bottom gap and position 4 gets none;
        // with no adapter the limit is -1, so no item gets one.
        if (isIncludedEdge || position < (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = spacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        val lm = parent.layoutManager ?: return
        val left = (parent.paddingLeft + margin).toFloat()
        val right = (parent.width - parent.paddingRight - margin).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the bands attached to items while they animate.
            val top = child.top - lp.topMargin + child.translationY
            val bottom = child.bottom + lp.bottomMargin + child.translationY
            c.drawRect(left, top - lm.getTopDecorationHeight(child), right, top, paint)
            c.drawRect(left, bottom, right, bottom + lm.getBottomDecorationHeight(child), paint)
        }
    }
}
