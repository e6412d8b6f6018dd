/*
 * Battery status screen driven by appViewModel.chargingState. Each emission re-reads the battery
 * level and updates the percentage, the icon, the label and the circular progress. It then writes
 * an estimated time line, using updateChargeTime when charging and updateUsableTime otherwise.
 * initData fills a three-column grid once with capacity, temperature and voltage. initView
 * registers BatteryChangingReceiver with the activity, and onDestroy unregisters it.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.app.appViewModel
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentBatteryButlerBinding
import com.garrilix.ssllzs.ui.adapter.BatteryStatusAdapter
import kotlin.math.floor
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils

class BatteryStatusFragment : BaseDbFragment<BaseViewModel, FragmentBatteryButlerBinding>() {

    private val batteryStatusAdapter: BatteryStatusAdapter by lazy { BatteryStatusAdapter() }


    override fun createObserver() {
        super.createObserver()
        // it is the charging flag. The level is read fresh on every emission, not cached.
        appViewModel.chargingState.observeInFragment(this) {
            val currentElec = BatteryUtils.getBatteryLevel(requireContext())
            mDatabind.tvNum.text = "$currentElec%"
            if (it) {
                //                    charging 充电中
                mDatabind.ivDc.setImageResource(R.mipmap.icon_cdz)
                // At 100% while charging, the label reads complete, and updateChargeTime then
                // computes 0, giving "预计充满还需00分钟".
                if (currentElec == 100) {
                    mDatabind.tvNumText.text = "充电完成"
                } else {
                    mDatabind.tvNumText.text = "充电中"
                }
                updateChargeTime()
            } else {
                //                    discharging 未充电
                mDatabind.ivDc.setImageResource(R.mipmap.icon_dc)
                mDatabind.tvNumText.text = "剩余电量"
                updateUsableTime()
            }
            mDatabind.circularProgress.progress = currentElec.toFloat()
        }
    }


    /**
     * Linear estimate of 40 minutes for a full charge: (100 - level) / 100 * 40. At level 25 this
     * gives 0.75 * 40 = 30.0, so hour is 0, minute is 30, and the text is "预计充满还需30分钟". For levels
     * 0 to 100 the result is at most 40, so only the minute part appears.
     */
    private fun updateChargeTime() {
        val currentElec = BatteryUtils.getBatteryLevel(context)
        //估算充电剩余时间 1%电耗时0.4分钟
        val chargeTime = (100 - currentElec) / 100f * 40
        //剩余时间换算
        // 小时
        val hour = floor(chargeTime / 60).toInt()
        // 分钟
        val minute = (chargeTime % 60).toInt()
        val buffer = StringBuffer()
        buffer.append("预计充满还需")
        // Hours are omitted when zero and zero-padded to two digits otherwise, so 3 becomes
        // "03小时". Minutes are always shown, padded the same way.
        if (hour > 0) {
            if (hour < 10) {
                buffer.append("0" + hour + "小时")
            } else {
                buffer.append("$hour" + "小时")
            }
        }
        if (minute < 10) {
            buffer.append("0" + minute + "分钟")
        } else {
            buffer.append("$minute" + "分钟")
        }
        // The StringBuffer is assigned directly as a CharSequence.
        mDatabind.tvStatus.text = buffer
    }


    //设置电池容量 温度 电压信息
    private fun setupBatteryInfo() {
        // Three columns, one cell per metric.
        mDatabind.rvData.setupRecyclerView(GridLayoutManager(requireContext(), 3), batteryStatusAdapter)
        // These values are read once here and are not refreshed by the chargingState observer.
        val list = listOf(
            Pair("电池容量", BatteryUtils.getBatteryCapacity(requireContext())),
            Pair("电池温度", BatteryUtils.getBatteryTemperature(requireContext())),
            Pair("电池电压", BatteryUtils.getBatteryVoltage(requireContext()))
        )
        batteryStatusAdapter.setList(list)
    }

    /**
     * Estimates usable time as level * 12.2 minutes. At 50% this is 610.0, so hour is floor(10.17)
     * = 10, minute is 610 % 60 = 10, and the text is "预计可用10小时10分钟". At 100% it is 1220, giving 20
     * hours 20 minutes. The fraction is truncated before the modulo.
     */
    private fun updateUsableTime() {
        //查询当前电量
        val currentElec = BatteryUtils.getBatteryLevel(context)
        //休眠状态下1%电量约可用12.2分钟 估算可用时间
        val usableTime = currentElec * 12.2
//    剩余时间换算
        //小时
        val hour = floor(usableTime / 60).toInt()
        //分钟
        val minute = usableTime.toInt() % 60
        val buffer = StringBuffer()
        buffer.append("预计可用")
        if (hour > 0) {
            if (hour < 10) {
                buffer.append("0" + hour + "小时")
            } else {
                buffer.append("$hour" + "小时")
            }
        }
        if (minute < 10) {
            buffer.append("0" + minute + "分钟")
        } else {
            buffer.append("$minute" + "分钟")
        }
        // Wraps the plain text; no spans are applied.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(buffer)
        mDatabind.tvStatus.text = spannableStringBuilder
    }

    override fun initData() {
        super.initData()
        setupBatteryInfo()
    }

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        // Exposes the click actions that the layout binds to: opening the records screen and
        // finishing the activity.
        mDatabind.handler = BatteryStatusHandler()
        // Registration happens in initView and is paired with the unregister call in onDestroy.
        BatteryChangingReceiver().register(mActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        BatteryChangingReceiver().unregister(mActivity)
    }

    inner class BatteryStatusHandler {
        fun openBatteryRecord() {
            // Opens the three-day record list.
            startFragment(BatteryRecordFragment())
        }

        fun finish2() {
            mActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
