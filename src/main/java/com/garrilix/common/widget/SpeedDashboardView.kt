/*
 * Draws a speed gauge each frame from speedValue: a faint full arc, a highlighted arc up to the
 * value, labels every 2 units and a needle. setSpeedValue clamps the value and asks for a redraw.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrilix.common.utils.PhoneUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import unnamed.dp2px

/**
 * 测速仪表盘：240° 刻度弧（0..[MAX_VALUE]），已测部分高亮，指针指向当前速度
 */
class SpeedDashboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only setSpeedValue writes it, so it stays within 0..MAX_VALUE.
     */
    var speedValue = 0f
        private set

    private val arcWidth = dp2px(10f).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.parseColor("#7EAAFC") }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dp2px(3f).toFloat()
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = PhoneUtils.spToPx(context, 11f)
        color = Color.parseColor("#E2EBFF")
    }
    private val oval = RectF()

    fun setSpeedValue(value: Float) {
        // 12.5 becomes 10 and -1 becomes 0, so the sweep and needle never pass the arc's ends.
        speedValue = value.coerceIn(0f, MAX_VALUE)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Leaves the stroke width and one text height as margin from the shorter side.
        val radius = min(width, height) / 2f - arcWidth - labelPaint.textSize
        // A view too small for the margins draws nothing.
        if (radius <= 0) return
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // Speed 5 gives 240 × 5 / 10 = 120°. The arc starts at 150°, lower left, since angles grow
        // clockwise from 3 o'clock.
        val sweep = SWEEP_ANGLE * speedValue / MAX_VALUE
        if (sweep > 0) canvas.drawArc(oval, START_ANGLE, sweep, false, progressPaint)
        val labelRadius = radius - arcWidth - labelPaint.textSize
        // Labels 0, 2, 4, 6, 8 and 10 on a circle inside the arc.
        for (i in 0..MAX_VALUE.toInt() step 2) {
            val angle = Math.toRadians((START_ANGLE + SWEEP_ANGLE * i / MAX_VALUE).toDouble())
            canvas.drawText(
                i.toString(),
                cx + (labelRadius * cos(angle)).toFloat(),
                cy + (labelRadius * sin(angle)).toFloat() + labelPaint.textSize / 3,
                labelPaint
            )
        }
        // Same sweep as the highlighted arc, so the needle points at its end.
        val needle = Math.toRadians((START_ANGLE + sweep).toDouble())
        val length = labelRadius - labelPaint.textSize
        canvas.drawLine(cx, cy, cx + (length * cos(needle)).toFloat(), cy + (length * sin(needle)).toFloat(), needlePaint)
        canvas.drawCircle(cx, cy, arcWidth / 2, needlePaint)
    }

    companion object {
        const val MAX_VALUE = 10f
        private const val START_ANGLE = 150f
        private const val SWEEP_ANGLE = 240f
    }
}
