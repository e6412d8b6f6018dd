package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 速度格式化（千进制）：返回 [数值, 单位]，如 1250000 -> ["1.25", "MB/s"]
 */
object SpeedFormatUtils {
    private val units = arrayOf("B/s", "KB/s", "MB/s", "GB/s")
    private val format = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    fun formatSpeed(bytesPerSecond: Long): Array<String> {
        var value = bytesPerSecond.coerceAtLeast(0).toDouble()
        var unit = 0
        while (value >= 1000 && unit < units.size - 1) {
            value /= 1000
            unit++
        }
        return arrayOf(synchronized(format) { format.format(value) }, units[unit])
    }
}
