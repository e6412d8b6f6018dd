/*
 * Formats epoch millis with a pattern the caller gives, and maps a Date to its Chinese weekday
 * name.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化
 */
object DateUtils {
    const val TIME_PATTERN = "HH:mm"
    const val DATE_PATTERN = "MM月dd日"

    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** 日期对应的星期 */
    fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_DAYS; for example,
        // Monday gives 2 and index 1.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
