/*
 * Each page registers its own instance for the battery-changed broadcast, but charge timing lives
 * in the companion, so all instances share one session. The first charging broadcast starts it,
 * and the first non-charging one ends and stores it.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.app.appViewModel
import unnamed.SpUtils
import unnamed.TimeUtils

/**
 * 电池状态广播：把是否在充电发给 appViewModel.chargingState；
 * 每次充电结束时，把开始时间与时长记在开始那天的日期键下（BatteryRecordFragment 按该键读取）
 */
class BatteryChangingReceiver : BroadcastReceiver() {

    companion object {
        /** 每个页面注册的接收者，注销时按页面取回 */
        private val registered = HashMap<Context, BatteryChangingReceiver>()

        /** 本次充电开始的时间，未在充电时为 0 */
        private var chargeStart = 0L

        /** 记录一次充电：("HH:mm" 开始时间, 时长) 追加到开始那天的列表 */
        private fun recordCharge(start: Long, end: Long) {
            // Sessions that cross midnight are filed under the day they began.
            val day = TimeUtils.millis2String(start, TimeUtils.DEFAULT_FORMAT)
            val records = SpUtils.getList(day, Pair::class.java).toMutableList()
            // Whole minutes, truncated: 95 min 40 s becomes "1小时35分钟", and 59 min 59 s becomes
            // "59分钟".
            records.add(Pair(TimeUtils.millis2String(start, "HH:mm"), formatDuration(end - start)))
            SpUtils.putList(day, records)
        }

        private fun formatDuration(millis: Long): String {
            val minutes = millis / 60_000
            return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
        }
    }

    fun register(context: Context) {
        // A second register for the same context is ignored, so the receiver is never registered
        // twice there.
        if (registered.containsKey(context)) return
        registered[context] = this
        context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun unregister(context: Context) {
        // Unregisters whichever instance the map holds for this context, not necessarily this one.
        registered.remove(context)?.let { context.unregisterReceiver(it) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // Full counts as charging, so a plugged-in full battery keeps the session open.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val now = System.currentTimeMillis()
        if (charging && chargeStart == 0L) {
            chargeStart = now
        } else if (!charging && chargeStart != 0L) {
            recordCharge(chargeStart, now)
            chargeStart = 0L
        }
        appViewModel.chargingState.value = charging
    }
}
