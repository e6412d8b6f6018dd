/*
 * Start day 1 never needs clamping or a step back, so this is always the calendar month's start.
 */
package unnamed

object MonthUtil {

    /** 00:00 of the first day of the current month. */
    fun startOfMonth(): Long = DateUtil.getStartMillis(1)
}
