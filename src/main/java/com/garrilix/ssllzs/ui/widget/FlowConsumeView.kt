/*
 * Draws a 24-hour chart of two series, today and yesterday, as smooth curves over a fixed grid,
 * and lets the user drag a vertical indicator across the hourly ticks. setData stores both series,
 * rescales the Y labels and invalidates. onDraw then paints the grid and lays out the X labels,
 * which fills xPositions and stepWidth. It then maps data to pixel points against those positions
 * and strokes each series through a cubic spline. Touch handling uses the same xPositions to snap
 * the finger to an hour index, redraws, and reports both series' values at that index to the
 * OnScrollListener, so interior ticks can only be matched after at least one draw.
 */
package com.garrilix.ssllzs.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Dimension
import androidx.constraintlayout.core.motion.utils.HyperSpline
import androidx.core.graphics.toColorInt
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.ceil
import unnamed.AppLog
import com.garrilix.common.utils.PhoneUtils
import unnamed.dp2px

class FlowConsumeView :View{

    //横轴所有文字
    private val timeLabels: MutableList<String> = mutableListOf()

    //纵坐标文字
    private val flowLabels: MutableList<String> = mutableListOf( "0", "500", "1000","1500","2000","2500")

    //当前和昨天的趋势
    private var todayData: List<Float> = ArrayList()
    private var yesterdayData: List<Float> = ArrayList()

    //Y轴平均阶梯值
    private var valueStep:Float = 500f
    //所有曲线点的X/Y值
    private val xValues:MutableList<Float> = ArrayList()
    /**
     * Scratch buffers for drawCurve, cleared and refilled for each curve, so they only ever hold
     * the series drawn last.
     */
    private val yValues:MutableList<Float> = ArrayList()

    //线条段数
    private val curveSegments:Int = 60

    //留白
    private var paddingLeft = 0
    /**
     * Set once in the constructor; it is the top of the time-label strip and, less 15dp, the Y of
     * a zero value.
     */
    private var paddingTop = 0

    //表格绘制-变量
    private var chartWidth:Float = 0f //图表宽度
    /**
     * One grid row in dp; the gridlines and the value scale both use it, so one valueStep of data
     * rises exactly one row.
     */
    @Dimension(unit = Dimension.DP)
    private var rowHeight = 33f

    //X轴坐标
    private var xPositions: MutableList<Float> = arrayListOf()

    //横，纵线画笔
    private lateinit var xLinePaint: Paint
    private lateinit var yLinePaint: Paint
    // 文字画笔，分别是横,纵文字
    private lateinit var timeTextPaint: TextPaint
    private lateinit var flowTextPaint: TextPaint

    @Dimension(unit = Dimension.DP)
    private var yLineStrokeWidth = .5f
    @Dimension(unit = Dimension.DP)
    private var xLineStrokeWidth = .5f

    //曲线点坐标
    private var todayPoints: List<PointF> = emptyList()
    private var yesterdayPoints: List<PointF> = emptyList()

    //平滑曲线
    @Dimension(unit = Dimension.DP)
    private var todayCurveWidth = 2F
    private lateinit var todayCurvePaint: Paint
    @Dimension(unit = Dimension.DP)
    private var yesterdayCurveWidth = 2F
    private lateinit var yesterdayCurvePaint: Paint

    /*选中指示区域*/
    private var selectedIndex = 0
    private lateinit var indicatorLinePaint:Paint
    private lateinit var indicatorRectPaint:Paint
    private lateinit var indicatorTextPaint:TextPaint
    @Dimension(unit = Dimension.DP)
    private var indicatorLineWidth = .25f

    /*滑动*/
    private var scrollListener: OnScrollListener? = null
    /**
     * Pixel distance between adjacent hour ticks, recomputed by drawAxisLabels on every draw and
     * used by updateSelection to bound each tick's hit zone.
     */
    private var stepWidth:Float = 0f
    // 记录触摸起点坐标
    private var touchDownX = 0f
    private var touchDownY = 0f
    // 标记是否判定为水平方向滑动
    private var isHorizontalDrag = false

    /**
     * Return value of onTouchEvent: true after DOWN keeps the rest of the gesture coming to this
     * view; UP, CANCEL and other actions set it to false.
     */
    private var touchConsumed = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int) : super(context, attrs,defStyleAttr) {
        // Room left of the Y axis for the right-aligned flow labels.
        paddingLeft = dp2px(38)
        // Six labels at 33dp give 21 + 198 = 219dp; setData only rewrites label text, never the
        // count, so this stays valid.
        paddingTop = dp2px(21 + flowLabels.size * rowHeight)

        // Labels must exist before any draw or touch, since drawAxisLabels and updateSelection
        // take their loop bounds and edges from timeLabels.
        fillTimeLabels()
        //初始化画笔
        initPaints(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Width to the right of the Y labels; drawAxisLabels derives stepWidth from it.
        chartWidth = width - paddingLeft.toFloat()

        //绘制背景，网格
        drawGridLines(canvas)

        //绘制坐标轴标签
        drawAxisLabels(canvas)

        // Must run after drawAxisLabels, which rebuilds xPositions; toPoints reads one X position
        // per data index.
        todayPoints = toPoints(todayData)
        yesterdayPoints = toPoints(yesterdayData)
        AppLog.d("FlowConsumeView","pointFs=${todayPoints.size}")
        // A curve needs at least two points, see computeSplines.
        if (todayPoints.size > 1){
            drawCurve(canvas,todayPoints, todayCurvePaint)
        }

        if (yesterdayPoints.size > 1){
           drawCurve(canvas,yesterdayPoints, yesterdayCurvePaint)
        }

        //绘制中间指示条,检查是否有数据
        if(todayPoints.isNotEmpty() || yesterdayPoints.isNotEmpty()){
            // The indicator shows whenever either series has points, even if only one curve was
            // drawn.
            drawIndicator(canvas)
        }
    }

    private fun drawIndicator(canvas: Canvas?) {
        if(selectedIndex == -1 ) return

        // 1. 绘制垂直指示线
        canvas?.drawLine(
            xPositions[selectedIndex],dp2px(rowHeight * 2).toFloat(),
            xPositions[selectedIndex],dp2px(6 + flowLabels.size * rowHeight).toFloat(),indicatorLinePaint
        )

        // 2. 绘制时间浮窗
        val halfBoxWidth = dp2px(21).toFloat() // 浮窗半宽
        // The time box spans from 24dp to 3dp above the indicator line's top at two rows (66dp),
        // that is 42dp to 63dp, so it sits just above the line.
        val boxTop = dp2px(rowHeight * 2).toFloat() - dp2px(24).toFloat()
        val boxBottom = dp2px(rowHeight * 2).toFloat() - dp2px(3).toFloat()

        val scrollBoxRect = RectF(
            xPositions[selectedIndex] - halfBoxWidth,boxTop,
            xPositions[selectedIndex] + halfBoxWidth,boxBottom
        )

        canvas?.drawRoundRect(scrollBoxRect,dp2px(5).toFloat(),dp2px(5).toFloat(),indicatorRectPaint)

        // 3. 绘制文字
        val fontMetricsInt = indicatorTextPaint.fontMetricsInt

        // fontMetrics top is negative and bottom positive, so subtracting their sum from
        // top+bottom and halving puts the text's vertical middle on the box's middle.
        val baseLine = (scrollBoxRect.bottom + scrollBoxRect.top - fontMetricsInt.bottom - fontMetricsInt.top)/2

        val textWidth = indicatorTextPaint.measureText(timeLabels[selectedIndex])

        // x坐标计算：从左边缘 + (浮窗宽度 - 文字宽度)/2 开始居中
        canvas?.drawText(timeLabels[selectedIndex], scrollBoxRect.left + (scrollBoxRect.right - scrollBoxRect.left - textWidth)/ 2,baseLine,indicatorTextPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Selection reacts only when both series have data; otherwise default View handling
        // applies.
        if (todayData.isEmpty() || yesterdayData.isEmpty()){
            return super.onTouchEvent(event)
        }
        // A null event gives a null action and falls to the else branch, returning false.
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                // 记录按下位置
                isHorizontalDrag = false
                touchDownY = event!!.y
                touchDownX = event.x
                // Claiming DOWN is what brings the following MOVE events here; the tick under the
                // finger is selected immediately.
                touchConsumed = true
                updateSelection(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算移动距离
                val deltaY = abs(touchDownY - event!!.y)
                val deltaX = abs(touchDownX - event.x)
                // 如果水平滑动距离大于垂直距离，判定为水平滑动
                if (deltaX > deltaY && !isHorizontalDrag) {
                    // Decided at most once per gesture: the first MOVE where horizontal travel
                    // beats vertical stops a scrolling parent from taking later moves.
                    isHorizontalDrag = true
                    // 通知父容器不要拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                touchConsumed = true
                // Selection follows the finger on every move, whichever direction was locked.
                updateSelection(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 抬起或取消时重置状态
                isHorizontalDrag = false
                touchConsumed = false
            }
            else -> {
                touchConsumed = false
            }
        }
        return touchConsumed
    }

    /**
     * Maps the touch X to an hour index in three zones, redraws only when the index changes, and
     * reports the values at the current index to the listener on every call.
     */
    private fun updateSelection(event: MotionEvent) {
        // 限制左边最多选中X轴第一个刻度
        when {
            // Anything left of the first tick, which sits exactly at paddingLeft + 20dp, clamps to
            // index 0.
            event.x <= paddingLeft + dp2px(20) -> {
                if (selectedIndex != 0) {
                    selectedIndex = 0
                    invalidate()
                }
            }
            // Within one last-label width of the right edge clamps to the final index, 24.
            event.x >= width.toFloat() - timeTextPaint.measureText(timeLabels.last()) -> {
                if (selectedIndex != timeLabels.size - 1) {
                    selectedIndex = timeLabels.size - 1
                    invalidate()
                }
            }
            else -> {
                // 根据X轴坐标计算选中索引
                val matchedPositions:MutableList<Float> = arrayListOf()
                for ((index, value) in xPositions.withIndex()) {
                    // Tick i from 1 up owns the interval (xPositions[i] - stepWidth,
                    // xPositions[i]], so a touch between ticks snaps to the right one: halfway
                    // between ticks 3 and 4 selects 4.
                    if(index >=1 && index< xPositions.size &&event.x > (value - stepWidth) && event.x <= value){
                        matchedPositions.add(value)
                    }
                }
                // While stepWidth is positive the tick positions are distinct, so indexOf recovers
                // the matched tick's index.
                if (matchedPositions.isNotEmpty() && xPositions.indexOf(matchedPositions[0]) != selectedIndex) {
                    selectedIndex = xPositions.indexOf(matchedPositions[0])
                    invalidate()
                }
            }
        }
        // 通知滚动监听
        if (selectedIndex != -1) {
            // A series shorter than the labels reports 0f past its end.
            val todayValue = if (selectedIndex < todayData.size) todayData[selectedIndex] else 0f
            val yesterdayValue = if (selectedIndex < yesterdayData.size) yesterdayData[selectedIndex] else 0f
            AppLog.d("FlowConsumeView","scrollChange=${todayValue}  ${yesterdayValue}  $selectedIndex")
            scrollListener?.onScrollChanged(todayValue, yesterdayValue)
        }
    }

    /**
     * Strokes one series as a parametric spline: X and Y are splined separately over the point
     * index, then each span is sampled at 60 even steps of t and joined with straight segments.
     * Nothing is drawn unless both series are non-empty. Because X positions are evenly spaced,
     * the X spline comes out linear in t, so the curve is effectively Y as a cubic of X.
     */
    private fun drawCurve(canvas: Canvas?, points: List<PointF>, curvePaint: Paint) {
        if(todayData.isEmpty() || yesterdayData.isEmpty()){
            return
        }
        var path = Path()
        xValues.clear()
        yValues.clear()
        for (i in points.indices) {
            when (i) {
                points.size - 1 -> {
                    xValues.add(points[i].x)
                }
                else -> {
                    xValues.add(points[i].x)
                }
            }
            // Y值保持原始坐标
            yValues.add(points[i].y)
        }
        // 计算样条参数
        val xSplines = computeSplines(xValues)
        val ySplines = computeSplines(yValues)
        AppLog.d("FlowConsumeView","calculate_x=${xSplines.size}  calculate_y=${ySplines.size}  points_x=${xValues.size}")

        // 从第一段曲线起点开始
        val startPoint = PointF(
            xSplines[0].eval(0.0).toFloat(),  // 第一段X起点
            ySplines[0].eval(0.0).toFloat()  // 第一段Y起点
        )
        // Each span evaluates to its start coordinate at t=0, so the path begins exactly on the
        // first data point.
        path.moveTo(startPoint.x, startPoint.y)

        // 遍历所有线段
        for (i in 0 until xValues.size-1) {
            // 计算每段的细分点
            for (j in 1..curveSegments) {
                // t runs from 1/60 to 1, skipping 0 because the previous span already ended there;
                // 24 spans give 1440 segments.
                val t = j.toFloat() / curveSegments

                if (i < xValues.size){
                    // 直接使用样条函数计算点
                    val x: Float = xSplines[i].eval(t.toDouble()).toFloat()
                    val y: Float = ySplines[i].eval(t.toDouble()).toFloat()
                    path.lineTo(x,y)
                }
            }
        }
        canvas?.drawPath(path,curvePaint)
    }

    private fun drawAxisLabels(canvas: Canvas?) {
        // 1. 时间标签区域（X轴固定位置）
        val fontMetrics = timeTextPaint.fontMetricsInt
        // Time labels sit in a 10dp strip starting at paddingTop, below the bottom gridline.
        val timeLabelRect = Rect(
            paddingLeft,paddingTop,
            this.width - dp2px(12),paddingTop + dp2px(10)
        )

        val timeBaseLine = (timeLabelRect.top + timeLabelRect.bottom - fontMetrics.top - fontMetrics.bottom)/2

        // 2. 计算步长（每小时间的像素步长，核心公式）
        stepWidth = (chartWidth-dp2px(40)) / (timeLabels.size-1)

        // 3. 绘制时间标签
        xPositions.clear()
        for ((index, value) in timeLabels.withIndex()) {
            val isInRange = index < timeLabels.size
            //偏移量
            val leftOffset = dp2px(20)
            val rightOffset = dp2px(20)
            // Tick i is at paddingLeft + 20dp + i*stepWidth; with stepWidth = (chartWidth -
            // 40dp)/24, tick 0 is 20dp right of the axis and tick 24 is 20dp short of the right
            // edge.
            val gridPositionX = paddingLeft + index * stepWidth + rightOffset
            val labelWidth = timeTextPaint.measureText(timeLabels[index])
            val textPositionX = if (isInRange) gridPositionX - labelWidth / 2 else width - labelWidth
            xPositions.add(if (isInRange) gridPositionX else width.toFloat()-leftOffset)
            //每8位移绘制
            if (timeLabels[index].isNotEmpty() && (index == 24 || index % 8 == 0)){
                // Only 0:00, 8:00, 16:00 and 24:00 are drawn, but every tick still gets a position
                // for plotting and selection.
                canvas?.drawText(timeLabels[index], textPositionX,timeBaseLine.toFloat(),timeTextPaint)
            }
        }
        for ((index, value) in flowLabels.withIndex()) {
            // 纵坐标标签区域
            val labelWidth = flowTextPaint.measureText(value)
            // Label 0 takes the bottom row (21dp plus five rows to six rows) and each later label
            // one row higher, lining them up with the gridlines; only the vertical bounds are
            // used.
            val flowLabelRect = Rect(
                0,dp2px(21 + (rowHeight * (flowLabels.size-1 - index))),
                0,dp2px(21 + (rowHeight * (flowLabels.size - index)))
            )

            // Borrows the time paint's metrics, which match because both text paints use 14sp.
            val flowBaseLine = (flowLabelRect.top + flowLabelRect.bottom - fontMetrics.top - fontMetrics.bottom)/2

            //偏移量
            val leftOffset = dp2px(5)

            // Right-aligns each label 5dp left of the Y axis.
            val gridPositionX = paddingLeft - leftOffset - labelWidth

            canvas?.drawText(value,gridPositionX,flowBaseLine.toFloat(),flowTextPaint)

        }

    }

    private fun drawGridLines(canvas: Canvas?) {

        // Y axis from one row (33dp) down to the bottom gridline at 6dp plus six rows (204dp).
        canvas?.drawLine(
            paddingLeft.toFloat(),dp2px(rowHeight).toFloat(),
            paddingLeft.toFloat(),dp2px(6 + (rowHeight * flowLabels.size)).toFloat(),xLinePaint
        )

        flowLabels.indices.forEach {
            // Rows land at 39, 72, 105, 138, 171 and 204dp; the last is the darker baseline where
            // a zero value is plotted.
            val gridPositionY = (it + 1) * rowHeight + 6
            // The paint is shared across rows, so its color is set on every pass.
            yLinePaint.color = if (it == flowLabels.size - 1) {
                "#333333".toColorInt()
            } else {
                "#E3E3E3".toColorInt()
            }
            canvas?.drawLine(paddingLeft.toFloat(), dp2px(gridPositionY).toFloat(), this.width.toFloat(), dp2px(gridPositionY).toFloat(),yLinePaint)
        }
    }

    private fun initPaints(context: Context) {

        //X轴画笔
        xLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = dp2px(xLineStrokeWidth).toFloat()
            color = "#333333".toColorInt()
        }
        //Y轴画笔
        yLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = dp2px(yLineStrokeWidth).toFloat()
            color = "#E3E3E3".toColorInt()
        }
        //X轴文字画笔
        timeTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = PhoneUtils.spToPx(context, 14f)
            color = "#333333".toColorInt()
        }
        flowTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = PhoneUtils.spToPx(context, 14f)
            color = "#333333".toColorInt()
        }
        //当天曲线画笔
        todayCurvePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = dp2px(todayCurveWidth).toFloat()
            color = "#2393F8".toColorInt()
        }
        //昨天曲线画笔
        yesterdayCurvePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = dp2px(yesterdayCurveWidth).toFloat()
            color = "#5AEA37".toColorInt()
        }
        //指示条画笔
        indicatorLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = dp2px(indicatorLineWidth).toFloat()
            color = "#333333".toColorInt()
        }
        //指示条矩形画笔
        indicatorRectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = "#F0F1FE".toColorInt()
        }
        //指示条文字画笔
        indicatorTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = PhoneUtils.spToPx(context, 12f)
            color = "#333333".toColorInt()
        }
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        scrollListener = listener
    }

    /**
     * Finds the slope at each knot of a natural cubic spline through the values at unit spacing,
     * by a forward sweep of a tridiagonal system and back substitution, then returns one cubic per
     * adjacent pair. Callers pass at least two values. For [0, 3]: h = [0.5, 2/3], u = [4.5, 3], z
     * = [3, 3], giving 0 + 3t, a straight line.
     */
    private fun computeSplines(points: List<Float>): List<HyperSpline.Cubic> {
        // 校验输入有效性
        if (points.isEmpty()) return emptyList()
        //n必须与points长度一样
        val n = points.size
        val h = FloatArray(n) { 0f }

        val yValues = points.toFloatArray()
        val u = FloatArray(n) { 0f }

        // h holds reciprocals of the eliminated diagonal: end rows have diagonal 2, interior rows
        // 4, every off-diagonal 1.
        h[0] = 1 / 2f
        for (k in 1 until n - 1) {
            h[k] = 1 / (4 - h[k - 1])
        }
        h[n - 1] = 1 / (2 - h[n - 2])

        // 计算弯矩参数
        u[0] = 3 * (yValues[1] - yValues[0]) * h[0]
        // Forward sweep of the right-hand side 3*(next - previous), scaled by h as the elimination
        // proceeds.
        for (k in 1 until n - 1) {
            u[k] = (3 * (yValues[k + 1] - yValues[k - 1]) - u[k - 1]) * h[k]
        }
        u[n - 1] = (3 * (yValues[n - 1] - yValues[n - 2]) - u[n - 2]) * h[n - 1]

        // 从后向前回代计算导数
        val z = FloatArray(n) { 0f }
        z[n - 1] = u[n - 1]
        // Back substitution yields the slope z at every knot.
        for (k in n - 2 downTo 0) {
            z[k] = u[k] - h[k] * z[k + 1]
        }
        // 直接生成Cubic列表（索引0到n-2）
        val cubicList = LinkedList<HyperSpline.Cubic>()
        // Span i, with t from 0 to 1, starts at yValues[i] with slope z[i] and ends at
        // yValues[i+1] with slope z[i+1]; the four arguments are its constant, t, t² and t³
        // coefficients.
        for (i in 0 until n - 1) {
            // x0 = points[i], x1 = points[i+1]
            cubicList.add(
                HyperSpline.Cubic(
                    yValues[i].toDouble(),
                    z[i].toDouble(),
                    (3 * (yValues[i + 1] - yValues[i]) - 2 * z[i] - z[i + 1]).toDouble(),
                    (2 * (yValues[i] - yValues[i + 1]) + z[i] + z[i + 1]).toDouble()
                )
            )
        }

        return cubicList
    }

    /**
     * 将数据转换为绘图点
     */
    private fun toPoints(values: List<Float>): List<PointF> {
        val points = mutableListOf<PointF>()
        for ((index, value) in values.withIndex()){
            // valueStep data units map to one row, and zero sits 15dp above paddingTop, on the
            // 204dp baseline: with valueStep 500, a value of 1000 rises two rows to the 138dp
            // gridline.
            val gridPositionY = paddingTop - dp2px(rowHeight) / valueStep * value - dp2px(15)
            // Data index i is plotted at hour tick i.
            points.add(PointF(xPositions[index], gridPositionY))
        }

        return points
    }

    fun setData(todayValues: List<Float>, yesterdayValues: List<Float>) {
        todayData = todayValues
        yesterdayData = yesterdayValues

        // 动态调整刻度
        val maxValue = maxOf(todayData.maxOrNull() ?: 0f, yesterdayData.maxOrNull() ?: 0f)
        // Empty series count as 0. Above 2200 the step is a fifth of the maximum rounded up to a
        // hundred, so five steps cover it: 3120 gives 6.24, ceil 7, step 700, labels 0 to 3500.
        // Otherwise labels stay 0 to 2500.
        if (maxValue > 2200f) {
            // 步长向上取整到100的倍数
            valueStep = (ceil(maxValue / 5 / 100) * 100).toInt().toFloat()
        } else {
            valueStep = 500f
        }
        for ((index,value) in flowLabels.withIndex()){
            // Label i is i steps, matching one row per step in toPoints.
            flowLabels[index] = (index * valueStep).toInt().toString()
        }

        // 触发滚动回调
        if (selectedIndex != -1) {
            // Lets the listener show the new values at the current selection without waiting for a
            // touch.
            val todayValue = if (selectedIndex < todayData.size) todayData[selectedIndex] else 0f
            val yesterdayValue = if (selectedIndex < yesterdayData.size) yesterdayData[selectedIndex] else 0f
            scrollListener?.onScrollChanged(todayValue, yesterdayValue)
        }


        // 触发重绘
        invalidate()
    }

    //时间填充
    private fun fillTimeLabels() {
        // Produces 25 labels, 0:00 through 24:00, fixing the X axis at 24 spans.
        this.timeLabels.clear()
        for (i in 0..24) {
            timeLabels.add("$i:00")
        }
    }


    /**
     * 滑动监听器
     */
    interface OnScrollListener {
        /**
         * Receives both series' values at the selected hour, 0f where a series has no entry.
         */
        fun onScrollChanged(todayValue: Float, yesterdayValue: Float)
    }
}
