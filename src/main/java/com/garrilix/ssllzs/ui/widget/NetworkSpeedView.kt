/*
 * Draws a speed chart: five horizontal grid lines, a polyline through the values from setData, and
 * a dot with a caption on the highest one. Each onDraw rebuilds everything from the current width:
 * first ten x slots, then one point per value, then the path, then the peak. Paints are created
 * once in the constructor and reused on every frame.
 */
package com.garrilix.ssllzs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Dimension

import unnamed.AppLog
import com.garrilix.common.utils.PhoneUtils
import unnamed.dp2px

class NetworkSpeedView : View {
    /**
     * Ten slots from initTimeLabels; the count fixes how many x positions exist, and the first
     * label's width offsets the inner ones.
     */
    private val timeLabels = mutableListOf<String>()
    /**
     * Only the size is read: five entries mean five grid lines and set chartBottom.
     */
    private val lineLabels = listOf("", "", "", "", "")
    private lateinit var yLinePaint: Paint
    private lateinit var foldLinePaint: Paint
    private lateinit var targetPointPaint: Paint
    private lateinit var timeTextPaint: TextPaint
    private lateinit var flowTextPaint: TextPaint
    private lateinit var maxTextPaint: TextPaint

    @Dimension(unit = Dimension.DP)
    private var yLineStrokeWidth: Float = 0.5f

    @Dimension(unit = Dimension.DP)
    private var foldLineStrokeWidth: Float = 2f

    private var xPositions = mutableListOf<Float>()

    @Dimension(unit = Dimension.DP)
    private var lineSpacing = 38f
    private var scale = 1f
    /**
     * 211dp (21 + 5 * 38); with the 15dp lift in buildPoints, a zero value lands at 196dp, on the
     * bottom grid line.
     */
    private var chartBottom = dp2px(21 + lineLabels.size * lineSpacing).toInt()
    private var speedValues = mutableListOf<Float>()
    private var points: List<PointF> = emptyList()
    private var stepWidth = 0f
    private var viewWidth = 0f
    private var maxPointY = 0f
    private val xCoords = mutableListOf<Float>()
    private val yCoords = mutableListOf<Float>()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initTimeLabels()
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        yLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = dp2px(yLineStrokeWidth).toFloat()
            color = Color.parseColor("#FFFFFF")
        }
        timeTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = PhoneUtils.spToPx(context, 14f)
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#333333")
        }
        flowTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = PhoneUtils.spToPx(context, 14f)
            color = Color.parseColor("#333333")
        }
        targetPointPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#FFFFFF")
        }
        foldLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = dp2px(foldLineStrokeWidth).toFloat()
            color = Color.parseColor("#7EAAFC")
        }
        maxTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = PhoneUtils.spToPx(context, 13f)
            color = Color.parseColor("#E2EBFF")
        }
    }

    private fun initTimeLabels() {
        timeLabels.clear()

        for (i in 0 until 10) {
            timeLabels.add("")
        }
    }

    /**
     * Lays out one x per label: the first at 0, the last 3dp in from the right edge, and each
     * inner one at index * spacing, shifted right by the first label's width and left by half its
     * own. With a 900px view and a first label w px wide, spacing is (900 - w) / 9.
     */
    private fun computeXPositions() {
        xPositions.clear()
        val startX = 0f
        val endX = viewWidth
        val edgeMargin = 3
        val timeTextWidth =
            if (timeLabels.isNotEmpty()) timeTextPaint.measureText(timeLabels.first())
            else 0f
        val availableWidth = endX - startX - timeTextWidth
        val spacing = availableWidth / (timeLabels.size - 1)
        timeLabels.forEachIndexed { index, label ->
            var x = startX + index * spacing
            val textWidth = timeTextPaint.measureText(label)
            if (index != 0) {
                if (index < timeLabels.size - 1) {
                    x += timeTextWidth - textWidth / 2
                } else {
                    x = width.toFloat() - dp2px(edgeMargin)
                }
            }
            xPositions.add(x)
        }
    }

    /**
     * Returns after the first point whose y equals maxPointY, so with a tie only the leftmost peak
     * is marked.
     */
    private fun drawMaxLabel(canvas: Canvas?) {
        points.forEachIndexed { index, currentPoint ->
            AppLog.d("NetworkSpeedView", "maxPointY=${maxPointY}")
            if (currentPoint.y == maxPointY) {
                val maxLabelRadius = 4.5F
                // Move the marker inward when it sits close to either edge
                val maxPointX = when {
                    currentPoint.x - 8f <= 0f ->
                        currentPoint.x + 4.5f

                    8f + currentPoint.x >= viewWidth ->
                        currentPoint.x - 4.5f

                    else ->
                        currentPoint.x
                }
                canvas?.drawCircle(
                    maxPointX,
                    maxPointY,
                    dp2px(maxLabelRadius).toFloat(),
                    targetPointPaint
                )

                val text = "最高：" + speedValues[index] + "MB/s"
                val textWidth = maxTextPaint.measureText(text)
                val fontMetrics = maxTextPaint.fontMetricsInt
                val halfWidth = textWidth / 2

                // Area above the point in which the label is centered vertically
                val rect = Rect(
                    (currentPoint.x - halfWidth).toInt(),
                    (currentPoint.y - dp2px(20)).toInt(),
                    (currentPoint.x + halfWidth).toInt(),
                    (currentPoint.y - dp2px(10)).toInt()
                )
                // Centres the text in rect: the midpoint of rect minus the midpoint of the font's
                // top and bottom offsets gives the baseline.
                val baseline =
                    (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2

                var x = 0f
                val leftLimit = 0

                // A caption starting at or left of 0 is drawn from 0, one reaching viewWidth is
                // right-aligned to the view, and others start at rect.left; a point at x=10 with a
                // 120px caption gives rect.left -50, so x stays 0.
                if (rect.left > leftLimit) {
                    x = if (rect.right >= viewWidth) width - textWidth else rect.left.toFloat()
                }

                canvas?.drawText(text, x, baseline.toFloat(), maxTextPaint)
                return
            }
        }
    }

    private fun drawFoldLine(canvas: Canvas?) {
        if (speedValues.isNotEmpty()) {
            val path = Path()
            xCoords.clear()
            yCoords.clear()
            // The last point goes twice into yCoords and, with one more x a stepWidth to its
            // right, into xCoords, keeping both lists at n + 1 entries.
            points.forEachIndexed { index, point ->
                if (index == points.size - 1) {
                    xCoords.add(points[index].x)
                    xCoords.add(points[index].x + stepWidth)
                    yCoords.add(points[index].y)
                } else {
                    xCoords.add(points[index].x)
                }
                yCoords.add(points[index].y)
            }

            path.moveTo(
                xCoords[0],
                yCoords[0]
            )

            for (i in 0..<xCoords.size - 1) {
                if (i < xCoords.size) {
                    path.lineTo(xCoords[i], yCoords[i])
                }
            }
            canvas?.drawPath(path, foldLinePaint)
        }
    }

    /**
     * x comes from xPositions at the same index, so only as many values as there are slots can be
     * placed. In dp, y is 211 - 38 * speed - 15: speed 0 sits at 196, the bottom line, and speed 4
     * at 44, the top one.
     */
    private fun buildPoints() =
        speedValues.mapIndexed { index, speed ->
            return@mapIndexed PointF(
                xPositions[index],
                chartBottom - dp2px(lineSpacing) / scale * speed - dp2px(15)
            )
        }

    private fun drawHorizontalLines(canvas: Canvas?) {
        val topGap = 6
        lineLabels.forEachIndexed { index, label ->
            val offset = topGap + (index + 1) * lineSpacing
            canvas?.drawLine(
                0f,
                dp2px(offset).toFloat(),
                width.toFloat(),
                dp2px(offset).toFloat(),
                yLinePaint
            )
        }
    }

    /**
     * viewWidth must be set before computeXPositions and the caption clamping read it, xPositions
     * before buildPoints, and maxPointY before drawMaxLabel.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width.toFloat()

        drawHorizontalLines(canvas)

        computeXPositions()

        if (speedValues.isNotEmpty()) {
            stepWidth = viewWidth / speedValues.size
            points = buildPoints()

            drawFoldLine(canvas)
            // The smallest y is the highest point on screen, so it belongs to the largest speed.
            maxPointY = points.minOf { it.y }
            drawMaxLabel(canvas)
        }
    }

    /**
     * Keeps the caller's list itself, not a copy; invalidate schedules onDraw, which recomputes
     * everything from it.
     */
    fun setData(values: MutableList<Float>) {
        speedValues = values
        invalidate()
    }
}
