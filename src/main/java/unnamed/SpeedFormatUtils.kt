/*
 * Turns bytes per second into a decimal-megabyte string that always uses '.' as the separator.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 速度格式化（千进制）：返回以 MB/s 计、保留两位小数的 [数值, 单位]，如 1250000 -> ["1.25", "MB/s"]
 */
object SpeedFormatUtils {
    private val format = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    fun formatSpeed(bytesPerSecond: Long): Array<String> {
        val megabytes = bytesPerSecond.coerceAtLeast(0) / 1_000_000.0
        // The lock is needed because the shared DecimalFormat is not thread-safe, and negative
        // speeds clamp to "0.00".
        return arrayOf(synchronized(format) { format.format(megabytes) }, "MB/s")
    }
}
