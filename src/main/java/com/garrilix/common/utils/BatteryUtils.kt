/*
 * Reads battery figures: level and charge counter from BatteryManager properties, temperature and
 * voltage from the current sticky battery intent. Each getter queries the system anew.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 电池信息：电量与电池容量来自 BatteryManager，温度与电压来自系统的电池状态广播
 */
object BatteryUtils {

    private fun manager(context: Context?) =
        (context ?: Ktx.app).getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * A null receiver registers nothing and just returns the last sticky intent, or null.
     */
    private fun batteryIntent(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** 当前电量百分比 */
    fun getBatteryLevel(context: Context?): Int =
        manager(context).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /** 满电容量（mAh）：当前电荷量（µAh）按电量百分比折算 */
    fun getBatteryCapacity(context: Context): String {
        val level = getBatteryLevel(context)
        val chargeCounter = manager(context).getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        if (level <= 0 || chargeCounter <= 0) return "未知"
        // µAh to mAh is /1000 and scaling to 100% is ×100/level, hence /10/level: 2,000,000 µAh at
        // 50% gives 4000mAh.
        return "${chargeCounter / 10L / level}mAh"
    }

    /** 温度，广播中以 0.1℃ 为单位 */
    fun getBatteryTemperature(context: Context): String {
        val tenths = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        // A raw value of 325 gives "32.5℃"; with no intent the result is "0.0℃".
        return String.format("%.1f℃", tenths / 10f)
    }

    /** 电压，广播中以 mV 为单位 */
    fun getBatteryVoltage(context: Context): String {
        val millivolts = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
        return String.format("%.2fV", millivolts / 1000f)
    }
}
