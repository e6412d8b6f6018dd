/*
 * Builds a fresh formatter on each call, in the default locale and time zone, so no formatter is
 * shared.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式化
 */
object TimeUtils {
    /** 日期，也用作按天保存记录的键 */
    const val DEFAULT_FORMAT = "yyyy-MM-dd"

    fun millis2String(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
