/*
 * Shows a seek bar that the user cannot drag and that labels its current progress, followed by
 * "S", as outlined text just left of the thumb. onDraw lets the base class draw the track and
 * thumb first, then drawProgressLabel places the label using the thumb's bounds, so the label
 * moves with the thumb. The label is drawn twice with the same paint: a stroked outline first,
 * then a fill on top. onTouchEvent rejects every event, so progress changes only when code sets
 * it.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.PhoneUtils
import unnamed.dp2px

/**
 * 答题部分进度条
 */
class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private val outlineColor = Color.parseColor("#843219")
    private val textColor = Color.WHITE
    private var paint: Paint = TextPaint()
    private var textBounds = Rect()
    private var strokeWidth = 0f

    init {
        // Converted once and reused on every draw for the outline pass.
        strokeWidth = dp2px(1F).toFloat()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isFakeBoldText = true
        paint.textSize = PhoneUtils.spToPx(context, 14f)
    }

    /**
     * 画进度
     */
    private fun drawProgressLabel(canvas: Canvas) {
        val label = progress.toString() + "S"
        paint.getTextBounds(label, 0, label.length, textBounds)
        val restoreId = canvas.save()
        val baselineY = (height / 2 - textBounds.centerY()).toFloat()
        // The label ends just before the thumb: with the thumb's left edge at 200 and a text right
        // edge of 40, x = 200 - 48 = 152.
        var labelX = (thumb.bounds.left - textBounds.right * 1.2f)
        // Near the left end the computed x can go negative, so it is clamped to keep the label
        // visible.
        if (labelX < textBounds.centerX()) {
            labelX = textBounds.centerX().toFloat()
        }
        paint.strokeWidth = strokeWidth
        // 描边的字画在背面
        paint.color = outlineColor
        canvas.drawText(label, labelX, baselineY, paint)
        // 实心字画在正面
        paint.color = textColor
        // The fill pass needs zero stroke so the outline from the first pass still shows around
        // its edges.
        paint.strokeWidth = 0f
        canvas.drawText(label, labelX, baselineY, paint)
        canvas.restoreToCount(restoreId)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 禁止用户滑动
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressLabel(canvas)
    }
}
