// Stand-in for YPWaveView (com.github.yangpeixing:YPWaveView): a round gauge filled with water up to
// progress / max, its surface drawn as two waves.
package com.yangp.ypwaveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

class YPWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3D8BFF.toInt() }
    private val behindPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x663D8BFF }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF3D8BFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val clip = Path()
    private val wave = Path()

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(cx, cy) - borderPaint.strokeWidth
        if (r <= 0) return
        val ratio = if (max > 0) (progress.toFloat() / max).coerceIn(0f, 1f) else 0f
        val level = cy + r - 2 * r * ratio
        val amplitude = if (ratio > 0f && ratio < 1f) r * 0.08f else 0f
        clip.reset()
        clip.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        drawWave(canvas, cx - r, cx + r, cy + r, level, amplitude, PI.toFloat(), behindPaint)
        drawWave(canvas, cx - r, cx + r, cy + r, level, amplitude, 0f, frontPaint)
        canvas.restore()
        canvas.drawCircle(cx, cy, r, borderPaint)
    }

    private fun drawWave(canvas: Canvas, left: Float, right: Float, bottom: Float, level: Float, amplitude: Float, phase: Float, paint: Paint) {
        wave.reset()
        wave.moveTo(left, bottom)
        var x = left
        while (x <= right) {
            wave.lineTo(x, level + amplitude * sin(2 * PI.toFloat() * (x - left) / (right - left) + phase))
            x += 4f
        }
        wave.lineTo(right, bottom)
        wave.close()
        canvas.drawPath(wave, paint)
    }
}
