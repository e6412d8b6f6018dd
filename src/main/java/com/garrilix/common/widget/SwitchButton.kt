/*
 * Sizes itself to 44×24 dp plus padding unless the parent dictates otherwise. It draws the track
 * and thumb straight from isChecked and isEnabled, with no animation, while CompoundButton keeps
 * the checked state.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * On/off switch: a rounded track with a round thumb at the right when checked, at the left when not.
 * A tap toggles it (and tells the checked-change listener) only while it is enabled.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private val density = resources.displayMetrics.density

    init {
        isClickable = true
        // No background, so only the drawn track shows.
        background = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 with no padding, the wanted size is 88 × 48 px.
        setMeasuredDimension(
            resolveSize((44 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((24 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        track.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        val radius = track.height() / 2
        val alpha = if (isEnabled) 255 else 128
        paint.color = if (isChecked) 0xFF3D8BFF.toInt() else 0xFFD8D8D8.toInt()
        // Set alpha after each colour, because setting a colour replaces the alpha too.
        paint.alpha = alpha
        canvas.drawRoundRect(track, radius, radius, paint)
        paint.color = Color.WHITE
        paint.alpha = alpha
        // The thumb is 2 dp smaller than the track's half height, leaving a ring of track around
        // it.
        val inset = 2 * density
        // Centred one radius in from the end, so the thumb's edge stays inside the track.
        val cx = if (isChecked) track.right - radius else track.left + radius
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint)
    }
}
