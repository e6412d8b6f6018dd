/*
 * Both setters store a value and call invalidate, so each onDraw recomputes tick positions,
 * colours and labels from mMaxValue and realTimeValue alone. Stroke widths come from dp2px and the
 * label size from PhoneUtils.spToPx. The reading is kept within 0..mMaxValue at the moment it is
 * set.
 */
package com.garrilix.ssllzs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garrilix.common.utils.PhoneUtils
import unnamed.dp2px

/**
 * 刻度尺：0..mMaxValue 分十大格，每大格五小格；实时值以下的刻度高亮，并以指示线标出
 */
class ToolNoiseboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mMaxValue = 20
        private set
    var realTimeValue = 0f
        private set

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dp2px(1f).toFloat()
        color = Color.parseColor("#66FFFFFF")
    }
    private val activePaint = Paint(tickPaint).apply { color = Color.parseColor("#7EAAFC") }
    private val indicatorPaint = Paint(tickPaint).apply {
        strokeWidth = dp2px(2f).toFloat()
        color = Color.WHITE
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = PhoneUtils.spToPx(context, 10f)
        color = Color.parseColor("#E2EBFF")
    }

    fun setmMaxValue(max: Int) {
        mMaxValue = max
        invalidate()
    }

    fun setRealTimeValue(value: Float) {
        // Clamped against the current maximum, so 25 on a scale of 20 is drawn at 20.
        realTimeValue = value.coerceIn(0f, mMaxValue.toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A side margin of two text heights keeps the centred end labels inside the view.
        val pad = labelPaint.textSize * 2
        val usable = width - pad * 2
        // Also keeps the later divisions by mMaxValue away from zero.
        if (usable <= 0 || mMaxValue <= 0) return
        val major = dp2px(14f).toFloat()
        val minor = major / 2
        val ticks = DIVISIONS * 5
        for (i in 0..ticks) {
            val x = pad + usable * i / ticks
            val value = mMaxValue.toFloat() * i / ticks
            // With max 20 and reading 7, tick values step by 0.4, so ticks 0 to 17 (6.8) are
            // highlighted and tick 18 (7.2) is not; a reading of 0 highlights none.
            val paint = if (value <= realTimeValue && realTimeValue > 0) activePaint else tickPaint
            canvas.drawLine(x, 0f, x, if (i % 5 == 0) major else minor, paint)
            if (i % 5 == 0) {
                // This is integer division: with max 20 the labels are 0, 2, ... 20, while with
                // max 15 tick 5 shows 75 / 50 = 1.
                canvas.drawText((mMaxValue * i / ticks).toString(), x, major + labelPaint.textSize * 1.5f, labelPaint)
            }
        }
        val x = pad + usable * realTimeValue / mMaxValue
        canvas.drawLine(x, 0f, x, major * 1.3f, indicatorPaint)
    }

    companion object {
        private const val DIVISIONS = 10
    }
}
