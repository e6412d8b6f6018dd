/*
 * Spaces grid cells evenly. getItemOffsets splits the spacing between neighbouring cells by
 * column, and onDraw, when a color is set, paints the decoration area around each child.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] px between the cells of a grid of [spanCount] columns, and round its outer
 * edge when [includeEdge]. A non-zero [color] fills the gaps.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, 0, includeEdge)

    private val paint = Paint().apply { color = this@GridSpacingItemDecoration.color }
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offsets.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each inner gap sums to 30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, the same case gives 0/20, 10/10 and 20/0: inner gaps are still 30 and
            // the outer edges stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap, so the grid's top edge stays flush.
            if (position >= spanCount) outRect.top = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            lm.getDecoratedBoundsWithMargins(child, bounds)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val l = (child.left - lp.leftMargin).toFloat()
            val t = (child.top - lp.topMargin).toFloat()
            val r = (child.right + lp.rightMargin).toFloat()
            val b = (child.bottom + lp.bottomMargin).toFloat()
            // The four rectangles fill the band between the decorated bounds and the child's
            // margin box: above, below, then left and right between them.
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), t, paint)
            c.drawRect(bounds.left.toFloat(), b, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), t, l, b, paint)
            c.drawRect(r, t, bounds.right.toFloat(), b, paint)
        }
    }
}
