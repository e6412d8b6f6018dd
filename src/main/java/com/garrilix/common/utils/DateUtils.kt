/*
 * Both counts measure whole days between day-start instants, starting from DateUtil's
 * billing-period start and today's start.
 */
package com.garrilix.common.utils

import unnamed.DateUtil
import java.util.Calendar

/**
 * Day counts of a billing month that starts on day N of each month.
 */
object DateUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** Days of the current billing month gone by, today included (at least 1). */
    fun elapsedDays(startDay: Int, now: Long = System.currentTimeMillis()): Int =
        daysBetween(DateUtil.getStartMillis(startDay, now), DateUtil.getTodayStartMillis(now)) + 1

    /** Days left in the current billing month, today included. */
    fun remainingDays(startDay: Int, now: Long = System.currentTimeMillis()): Int {
        val next = Calendar.getInstance()
        next.timeInMillis = DateUtil.getStartMillis(startDay, now)
        next.add(Calendar.MONTH, 1)
        // Re-applies startDay through DateUtil.clampDay for the new month, rather than keeping the
        // day that Calendar.add left.
        next.set(Calendar.DAY_OF_MONTH, DateUtil.clampDay(next, startDay))
        // Counts from today up to the next start, exclusive: today the 10th and next start the
        // 15th gives 5.
        return daysBetween(DateUtil.getTodayStartMillis(now), next.timeInMillis)
    }

    // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
    private fun daysBetween(from: Long, to: Long): Int = Math.round((to - from).toDouble() / DAY_MILLIS).toInt()
}
