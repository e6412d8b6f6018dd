/*
 * Gives local-midnight boundaries in the default time zone: the start of today and the start of
 * the current monthly cycle.
 */
package unnamed

import java.util.Calendar

object DateUtil {

    /**
     * 00:00 of the day the current billing month began, for a month that starts on [startDay]. A
     * start day past the end of a month falls on that month's last day.
     */
    fun getStartMillis(startDay: Int, now: Long = System.currentTimeMillis()): Long {
        val cal = dayStart(now)
        // Steps back a month when today is before this month's clamped start day. For example,
        // with startDay 31 on day 15 of a 28-day month, 15 < 28, so it moves back a month and
        // re-clamps there, which gives day 31 of a 31-day month.
        if (cal.get(Calendar.DAY_OF_MONTH) < clampDay(cal, startDay)) cal.add(Calendar.MONTH, -1)
        cal.set(Calendar.DAY_OF_MONTH, clampDay(cal, startDay))
        return cal.timeInMillis
    }

    fun getTodayStartMillis(now: Long = System.currentTimeMillis()): Long = dayStart(now).timeInMillis

    fun clampDay(cal: Calendar, day: Int): Int = day.coerceIn(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH))

    private fun dayStart(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
