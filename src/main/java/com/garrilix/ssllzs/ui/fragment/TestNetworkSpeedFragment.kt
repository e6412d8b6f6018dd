/*
 * Runs a network speed test screen. A tap on the check button calls startTest, which resets the
 * display, marks the view model as loading, creates a fresh history record, pings a host picked by
 * network type on a background thread and starts a SpeedManager test. When the test finishes, the
 * download and upload speeds are stored as strings and animated one after the other by
 * startValueAnimator. That method uses the shared counter to tell the two animation ends apart,
 * and chains the upload animation and then showResult through delayed TaskHandler posts.
 * showResult fills in the history record, reports it through the view model, swaps the test panel
 * for the result panel and clears loading so another test can start.
 */
package com.garrilix.ssllzs.ui.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garrilix.common.bean.jxll.ToolHistoryItemBean
import com.garrilix.common.event.NetworkDelayEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.net.netevent.NetGo
import com.garrilix.common.net.netevent.NetType
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.common.utils.NetworkUtils2
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.common.utils.SimUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentTestNetowrkSpeedBinding
import com.garrilix.ssllzs.viewmodel.TestNetworkSpeedViewModel
import com.tools.speedlib.SpeedManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.AppLog
import unnamed.HandlerTask
import unnamed.MathUtils
import unnamed.NetworkInfoUtils
import unnamed.NetworkStateListener
import unnamed.NetworkStateObserver
import unnamed.SpUtils
import unnamed.SpeedFormatUtils
import unnamed.SignalUtils
import unnamed.SpeedListener
import unnamed.NetWorkSpeedTabEvent
import unnamed.TaskHandler
import unnamed.TaskScheduler
import unnamed.WifiUtils

class TestNetworkSpeedFragment :
    BaseDbFragment<TestNetworkSpeedViewModel, FragmentTestNetowrkSpeedBinding>(),
    NetworkStateListener {

    /**
     * Checked by the delayed task that calls showResult; while it is true, a finished test never
     * switches to the result panel.
     */
    var stopped = false

    /**
     * Unit choice read from SpUtils under "select_unit". A value of 0 gives a ruler maximum of 20
     * and two-decimal readouts. Any other value gives a maximum of 20000, multiplies speeds by
     * 1000 and shows whole numbers.
     */
    var selectUnit = 0

    private var host: String? = null
    /**
     * Reset to 0 by startTest and incremented by the delay listener and at every animation end.
     * startValueAnimator reads 1 as the end of the download animation and 2 as the end of the
     * upload animation, and uses it to choose the duration.
     */
    var counter = 0
    private var valueAnimator: ValueAnimator? = null
    /**
     * Replaced on each startTest. The ping thread writes loss, delay and jitter into it, and
     * showResult writes the date, speeds and type. Before the first test it is null, so every ?.
     * write is skipped.
     */
    private var historyItem: ToolHistoryItemBean? = null

    private var speedTester: SpeedManager? = null
    private var speedTestConfig: SpeedManager.Builder? = null

    /**
     * Number and unit parts from SpeedFormatUtils.formatSpeed, set in finishSpeed. showResult and
     * the animation ends parse the speeds with toFloat, so they must hold numeric text by then.
     */
    var downloadSpeed = ""
    var uploadSpeed = ""
    var downloadUnit = ""
    var uploadUnit = ""
    /**
     * Always two decimals, so 1.5 formats as "1.50".
     */
    private var decimalFormat = DecimalFormat("0.00")

    /**
     * The pattern holds a line break, so the date and the time print on separate lines.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm")


    companion object {
        // One Gson for all instances, created on first use; here it only serializes the history
        // record for logging.
        private val gson: Gson by lazy { Gson() }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        NetGo.getInstance().register(this)

        // This fragment is passed as the listener, so state changes arrive at
        // onNetworkStateChanged.
        NetworkStateObserver(mActivity, this, viewLifecycleOwner)

        updateNetworkInfo()

        mDatabind.speedDashboardView.setSpeedValue(0f)
        mDatabind.rulerView.setRealTimeValue(0f)
        selectUnit = SpUtils.getInt("select_unit")
        // The two maxima differ by the same factor of 1000 that the non-zero unit applies to
        // animated speeds.
        mDatabind.rulerView.setmMaxValue(if (selectUnit==0) 20 else 20000)

        resetResultTexts()

        // Back returns to the test panel and posts NetWorkSpeedTabEvent(true), the same state
        // startTest posts.
        mDatabind.titleBar.leftView.setOnClickListener {
            mDatabind.clResult.gone()
            mDatabind.clTest.visible()
            EventBus.getDefault().post(NetWorkSpeedTabEvent(true))
        }

        mDatabind.checkButton.setOnClickListener {
            // With no network the tap is silently ignored.
            if (!NetworkUtils2.isNetworkAvailable()) {
                return@setOnClickListener
            } else {
                startTest()
            }
        }
    }

    /**
     * Each result string resource gets "--" as its argument and is parsed as HTML, so any markup
     * in the resource renders. Called at setup and at the start of every test.
     */
    private fun resetResultTexts() {
        mDatabind.uploadSpeedNumTv.text =
            Html.fromHtml(getString(R.string.upload_speed_num, "--"), Html.FROM_HTML_MODE_LEGACY)
        mDatabind.resultDelayNumTv.text =
            Html.fromHtml(getString(R.string.network_delay_num, "--"), Html.FROM_HTML_MODE_LEGACY)
        mDatabind.downloadSpeedNumTv.text =
            Html.fromHtml(getString(R.string.download_speed_num, "--"), Html.FROM_HTML_MODE_LEGACY)
    }

    @SuppressLint("SetTextI18n")
    private fun updateNetworkInfo() {
        // Builds two labels: the network type with the SSID or "Mobile", and the operator with a
        // signal rating. Only initView calls it.
        val type = NetworkUtils.getNetworkType()
        val wifiSsid = WifiUtils.getWifiSSID() //获取wifi名称
        // The network reads above run first; the detached check only guards the view writes below.
        if (isDetached) {
            return
        }
        var operator = ""
        when (type) {
            NetworkUtils.NetworkType.NETWORK_NO -> {
                operator = ""
            }
            NetworkUtils.NetworkType.NETWORK_WIFI -> {
                // On Wi-Fi the operator label is a fixed string and is not taken from the SIM.
                operator = "中国电信"
            }
            else -> {
                val simOperator = SimUtils.getSimOperator(mActivity)
                // The SIM operator code is matched against three fixed groups of codes to pick a
                // label. A code outside all groups gives "", which the signal line below shows as
                // its unknown label.
                operator = if ("46000" == simOperator || "46002" == simOperator || "46007" == simOperator || "46004" == simOperator) {
                    "中国移动"
                } else if ("46001" == simOperator || "46006" == simOperator || "46009" == simOperator) {
                    "中国联通"
                } else if ("46003" == simOperator || "46011" == simOperator || "46005" == simOperator) {
                    "中国电信"
                } else {
                    ""
                }
            }
        }

        // When the type name is exactly "WIFI" the SSID is appended, otherwise the text "Mobile".
        mDatabind.networkNameTv.text =
            PhoneUtils.getNetworkTypeName(mActivity) + "-" + if (TextUtils.equals(
                    PhoneUtils.getNetworkTypeName(mActivity),
                    "WIFI"
                )
            ) WifiUtils.getWifiSSID() else "Mobile"
        // The rating is good only for values strictly between -70 and 0, with -1 excluded as well.
        // So -65 rates good, while -70 and -1 rate poor.
        val decibel = SignalUtils.getSignalStrength(mActivity)
        mDatabind.networkOperatorSignalTv.text =
            "运营商:" + (if (TextUtils.isEmpty(operator)) "未知" else operator) + "   信号:" + decibel + "dB " + (if (decibel != -1 && decibel > -70 && decibel < 0) "较好" else "较差")
    }

    /**
     * Refilled with ten values on every showResult.
     */
    private var speedSamples: MutableList<Float> = mutableListOf<Float>()

    /**
     * Must run only after finishSpeed has set both speeds, because they are parsed with toFloat
     * here.
     */
    private fun showResult() {
        val now = System.currentTimeMillis()
        val date = dateFormat.format(now)
        historyItem?.date = date
        // Speeds above 100 are divided by 1000 for the record, so "250" is stored as "0.25" and
        // "80" stays "80".
        historyItem?.downloadSpeed = if (downloadSpeed.toFloat() > 100) {
            (downloadSpeed.toFloat() / 1000).toString()
        } else {
            (downloadSpeed)
        }
        historyItem?.uploadSpeed = if (uploadSpeed.toFloat() > 100) {
            (uploadSpeed.toFloat() / 1000).toString()
        } else {
            uploadSpeed
        }
        // The record type is 0 for Wi-Fi and 1 for any other network.
        historyItem?.type = if (NetworkUtils.getNetType() == NetType.WIFI) 0 else 1
        var typeName = PhoneUtils.getNetworkTypeName(mActivity)
        // A "WIFI" type name is relabelled, and for that label the SSID becomes the network
        // detail; any other type uses the mobile network info.
        if ("WIFI" == typeName) {
            typeName = "电信WIFI"
        }
        val netParams = if (TextUtils.equals(
                "电信WIFI",
                typeName
            )
        ) WifiUtils.getWifiSSID() else NetworkInfoUtils.getMobileNetworkInfo(mActivity)
        // The history is reported only when both speeds are non-empty; with a null record both
        // reads give null, so nothing is sent.
        if (!TextUtils.isEmpty(historyItem?.downloadSpeed) && !TextUtils.isEmpty(historyItem?.uploadSpeed)) {
            mViewModel.reportTestHistory(
                typeName + "\n" + netParams,
                historyItem?.uploadSpeed.toString(), historyItem?.downloadSpeed.toString()
            )
        }

        Log.e("zhoumin", "历史记录:" + gson.toJson(historyItem))
        mDatabind.clTest.gone()
        // Posts false, the counterpart of the true that startTest and the back button post.
        EventBus.getDefault().post(NetWorkSpeedTabEvent(false))



        speedSamples.clear()
        // Ten random values in [0, 4), each rounded to two decimals through String.format and
        // parsed back, feed the chart; they do not come from the measured speeds.
        for (i in 0 until 10) {
            val networkSpeed = Random.nextDouble(0.0, 4.0)
            val formattedValue = String.format("%.2f", networkSpeed.toFloat())
            speedSamples.add(formattedValue.toFloat())
        }
        mDatabind.networkSpeedView.setData(speedSamples)


        mDatabind.clResult.visible()
        // The result text gets the download number times 1000 and that number times 8 through
        // MathUtils.roundToInt, so "1.5" passes "1500.0" and the rounded 12.0.
        mDatabind.testResultTv.text = Html.fromHtml(
            getString(
                R.string.network_speed_result,
                (downloadSpeed.toFloat() * 1000).toString(),
                MathUtils.roundToInt(downloadSpeed.toFloat() * 8).toString()
            ), Html.FROM_HTML_MODE_LEGACY
        )
        mDatabind.checkButton.text = "再测一次"
        // Clearing loading is what lets startTest run again.
        mViewModel.loading.value = false
    }


    /**
     * Animates from 0 to the target, updating the dashboard, ruler and readout on every frame.
     * With unit 0, targets of 100 or more are divided by 1000 first, so 250 becomes 0.25.
     */
    private fun startValueAnimator(value: Float) {
        Log.e("zhoumin", "startValueAnimator-value:" + value)
        var result = 0f
        if (selectUnit == 0 && value>=100f) {
            result = value / 1000
        } else {
            result = value
        }
        valueAnimator = ValueAnimator.ofFloat(0f, result)
        // One second when counter is 1, two seconds otherwise.
        valueAnimator?.duration = if (counter == 1) 1000 else 2000//1秒,2秒
        Log.e("zhoumin", "result:" + value)
        valueAnimator?.addUpdateListener { animator ->
            val animatedValue = animator.animatedValue as Float
            Log.e("zhoumin", "animatedValue:" + animatedValue)
            // Only the last animator frame has a fraction of exactly 1, so this marks the end of
            // the animation once, also when the target is 0.
            if (animator.animatedFraction == 1f) {
                if (!isDetached) {
                        //第一次动画结束
                    if (counter == 1) {
                        // The label written below shows the download number times 1000 through
                        // MathUtils.roundToInt, so "1.23" gives 1230 whatever the unit.
                        var resultDownloadSpeed =
                            if (selectUnit == 0 && downloadSpeed.toFloat() > 100) {
                                (decimalFormat.format(downloadSpeed.toFloat() / 1000))
                            } else {
                                downloadSpeed
                            }
                        //只修改下载速度
                        mDatabind.downloadSpeedNumTv.text = Html.fromHtml(
                            getString(
                                R.string.download_speed_num,
                                (MathUtils.roundToInt(downloadSpeed.toFloat() * 1000).toString())
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        // Five seconds after the download label is set, the upload animation
                        // starts. For the non-zero unit it is scaled by 1000, and an unparseable
                        // upload speed animates to 0.
                        TaskHandler.postDelayed(object : HandlerTask() {
                            override fun run() {
                                Log.e("zhoumin", "resultUploadSpeed666:" + uploadSpeed)
                                if (selectUnit == 0) {
                                    startValueAnimator(uploadSpeed.toFloatOrNull() ?: 0f)
                                } else {
                                    startValueAnimator((uploadSpeed.toFloatOrNull() ?: 0f) * 1000)
                                }
                            }
                        }, 5000L)//下载动画结束后5S才运行上行速率

                    }
                    //第二次动画结束
                    if (counter == 2) {
                        Log.e("zhoumin", "selectUnit-000:" + selectUnit)
                        Log.e("zhoumin", "resultUploadSpeed.toFloat()-000:" + uploadSpeed.toFloat())
                        var resultUploadSpeed =
                            if (selectUnit == 0 && uploadSpeed.toFloat() > 100) {
                                (decimalFormat.format(uploadSpeed.toFloat() / 1000))
                            } else {
                                uploadSpeed
                            }
                        //只修改上传速度
                        mDatabind.uploadSpeedNumTv.text = Html.fromHtml(
                            getString(
                                R.string.upload_speed_num,
                                (MathUtils.roundToInt(uploadSpeed.toFloat() * 1000).toString())
                            ), Html.FROM_HTML_MODE_LEGACY
                        )

                        // One second after the upload label is set, showResult runs, unless the
                        // fragment is detached or stopped is set.
                        TaskHandler.postDelayed(object : HandlerTask() {
                            override fun run() {
                                if (!isDetached && !stopped) {
                                    showResult()
                                }
                            }
                        }, 1000L)//两个动画结束后1秒调运行结束动画的逻辑

                    }
                    // Advanced after each end, so the next animation end sees the next value.
                    counter++
                }
            }
            // The dashboard gets the value halved, after dividing by 1000 for the non-zero unit.
            // So 3.0 with unit 0 and 3000 with unit 1 both show 1.5.
            if (isDetached) {
                return@addUpdateListener
            }
        //更新测速仪表盘
            mDatabind.speedDashboardView.setSpeedValue(animatedValue / ((if (selectUnit == 0) 1 else 1000) * 2))

            //尺子
            mDatabind.rulerView.setRealTimeValue(animatedValue)

            //更新剩余上传速率、下载速率
            mDatabind.typeNumTv.text =
                ((if (selectUnit == 0) {
                        // Two decimals, so 1.234 shows as "1.23".
                        decimalFormat.format(animatedValue)
                    } else {
                        // Whole numbers via MathUtils.roundToInt.
                        MathUtils.roundToInt(animatedValue).toString()
                    })
                        )

        }
        valueAnimator?.start()
    }

    /**
     * Runs the system ping with the given count on a new thread and reads its output line by line.
     * The packet-loss line and the summary line are parsed into historyItem and the delay label.
     * The reader and the process are closed once the output ends.
     */
    fun pingHost(pingNum: Int, host: String) {

        val runnable = Runnable {
            // The command is one interpolated string, which Runtime.exec splits on whitespace into
            // arguments.
            val process = Runtime.getRuntime().exec("ping -c $pingNum $host")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line = ""

            // Each non-null line is copied into line; the loop ends when readLine returns null at
            // the end of the stream.
            while (reader.readLine().also {
                    if (it != null) {
                        line = it
                    }
                } != null) {
                Log.e("zhoumin", "str:" + line)
                if (line.contains("packet loss")) {
                    val lossIndex = line.indexOf("packet loss")
                    // Needs at least three characters before "packet loss" so the backward search
                    // below starts at a valid index.
                    if (lossIndex >= 3) {
                        // Takes the word before "packet loss". In "3 received, 33.3333% packet
                        // loss" this gives "33.3333% ", trimmed to "33.3333%".
                        var lossRate = line.substring(line.lastIndexOf(" ", lossIndex - 2) + 1, lossIndex)
                        lossRate = lossRate.trim()
                        historyItem?.diubao = lossRate
                        activity?.runOnUiThread(Runnable {

                        })
                    }
                }
                //从统计行解析最小和最大时延
                if (line.contains("avg")) {
                    // Cuts the summary line after "= " around its slashes. After the split, index 0
                    // is read as min and index 2 as max, both already in milliseconds.
                    val sub = line.substring(line.indexOf("= ") + 2, line.lastIndexOf("/") + 6)
                    // For "rtt min/avg/max/mdev = 10.1/12.3/15.4/2.0 ms" the cut gives
                    // "10.1/12.3/15.4/2.0 m", which splits into four parts.
                    val delayParts = sub.split("/")
                    val minTime = delayParts[0].toFloatOrNull()
                    val maxTime: Float? = delayParts[2].toFloatOrNull()
                    // Views and the event are updated on the main thread, because this code runs
                    // on the ping thread.
                    activity?.runOnUiThread(Runnable {
                        val minDelay = minTime?.let { MathUtils.roundToInt(it) }
                        mDatabind.resultDelayNumTv.text = Html.fromHtml(
                            getString(R.string.network_delay_num, minDelay.toString()),
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        historyItem?.yanchi = minDelay
                        // Jitter is max minus min before MathUtils.roundToInt, so 15.4 - 10.1 =
                        // 5.3 in the example above.
                        historyItem?.doudong = maxTime?.let { MathUtils.roundToInt(it - minTime!!) }
                        // Posts the rounded minimum delay to EventBus subscribers.
                        EventBus.getDefault().post(NetworkDelayEvent(minDelay!!))
                    })
                }
            }
            reader.close()
            process.destroy()
        }

        val thread: Thread = Thread(runnable)
        thread.start()
    }

    /**
     * Ends the current SpeedManager run; startSpeedTest hands it to TaskScheduler.
     */
    private val stopTestTask: Runnable = Runnable {
        speedTester?.finishSpeed()
    }

    private fun startSpeedTest() {
        // A new Builder for each test, set up with both listeners, a speed count of 6 and a 2000
        // timeout.
        speedTestConfig = SpeedManager.Builder()
        speedTester = speedTestConfig
            ?.setNetDelayListener { delay ->
                TaskHandler.post(object : HandlerTask() {
                    override fun run() {
                        if (isDetached) {
                            return
                        }

                        // The reported delay is normalized: empty becomes "0" and the fraction is
                        // dropped, so "23.7" posts 23. Non-numeric text posts 0.
                        var delayStr = delay
                        if (TextUtils.isEmpty(delayStr)) {
                            delayStr = "0"
                        }
                        if (delayStr.contains(".")) {
                            val indexOfPoint = delayStr.indexOf(".")
                            val substringBeforePoint = delayStr.substring(0, indexOfPoint)
                            EventBus.getDefault().post(NetworkDelayEvent(substringBeforePoint.toIntOrNull() ?: 0))
                        } else {
                            EventBus.getDefault().post(NetworkDelayEvent(delayStr.toIntOrNull() ?: 0))
                        }
                        counter++
                    }
                })
            }
            ?.setSpeedListener(object : SpeedListener {
                override fun speeding(speed: Long, progress: Long) {
                    AppLog.log("TestNetworkSpeedFragment", "check_speed=$speed  $progress")
                }

                // Download parts are stored first. Unless the fragment is detached, the download
                // animation is then posted two seconds ahead, and the upload parts are stored
                // after that, so they are set before the animation chain reads them.
                override fun finishSpeed(
                    downSpeed: Long,
                    upSpeed: Long
                ) {
                    // formatSpeed returns number and unit as elements 0 and 1.
                    val downloadParts = SpeedFormatUtils.formatSpeed(downSpeed)
                    Log.e("zhoumin", "finishSpeed:"+downloadParts[0])
                    downloadSpeed = downloadParts[0]
                    downloadUnit = downloadParts[1]

                    // Returning here also leaves the upload fields unset.
                    if (isDetached) {
                        return
                    }
                    TaskHandler.postDelayed(object : HandlerTask() {
                        override fun run() {
                            if (selectUnit==0) {
                                // For the non-zero unit the number is scaled by 1000, matching the
                                // ruler maximum of 20000.
                                startValueAnimator(downloadParts[0].toFloatOrNull() ?: 0f)
                            } else {
                                startValueAnimator((downloadParts[0].toFloatOrNull() ?: 0f) * 1000)
                            }
                        }
                    }, 2000L)//延迟2秒开始下载速度动画
                    val uploadParts = SpeedFormatUtils.formatSpeed(upSpeed)
                    uploadSpeed = uploadParts[0]
                    uploadUnit = uploadParts[1]

                }
            })
            ?.setSpeedCount(6)
            ?.setSpeedTimeOut(2_000)
            ?.builder()
        TaskScheduler.getInstance().schedule(stopTestTask)
    }

    /**
     * Ignores taps while loading is true and shows a wait message instead. Otherwise it resets the
     * views, sets loading to true and starts the ping and the speed test together.
     */
    private fun startTest() {
        if (mViewModel.loading.value == true) {
            ToastUtils.showToast("正在检测中，请耐心等待")
            return
        }

        if (isDetached) {
            return
        }
        mDatabind.clResult.gone()
        mDatabind.clTest.visible()
        EventBus.getDefault().post(NetWorkSpeedTabEvent(true))
        mViewModel.loading.value = true

        // A fresh record keeps the previous test's loss, delay and speeds out of this one.
        historyItem = ToolHistoryItemBean()
        historyItem?.selectUnit = selectUnit
        counter = 0
        mDatabind.checkButton.text = "测速中"
        mDatabind.speedDashboardView.setSpeedValue(0f)
        mDatabind.rulerView.setRealTimeValue(0f)

        resetResultTexts()
        mDatabind.typeNumTv.text = "0"

        // The ping host depends on Wi-Fi versus other networks and must be non-null for the host!!
        // below.
        host = if (NetworkUtils.getNetType() == NetType.WIFI) {
            NetworkUtils.getWifiHost()
        } else {
            NetworkUtils.getMobileHost()
        }
        pingHost(3, host!!)
        startSpeedTest()
    }

    /**
     * Network changes are deliberately ignored here.
     */
    override fun onNetworkStateChanged(type: Int) {
        // 网络状态变化时不做处理
    }

}
