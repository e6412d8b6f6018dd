/*
 * Shifts the whole canvas so the start-aligned text and left drawable land in the middle of the
 * content width.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that draws its left compound drawable and its text as one block centred horizontally.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Start gravity is needed: the shift in onDraw measures from the left padding, so centre
        // gravity would move things twice.
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        var block = paint.measureText(text.toString())
        if (left != null) block += left.intrinsicWidth + compoundDrawablePadding
        canvas.save()
        // Example: width 320, padding 10 on each side and a block of 120 shift by (300 − 120) / 2
        // = 90.
        canvas.translate((width - paddingLeft - paddingRight - block) / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
