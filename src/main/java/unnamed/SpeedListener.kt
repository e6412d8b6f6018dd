package unnamed

/**
 * 测速回调（主线程）
 */
interface SpeedListener {
    /** multiplier: the current phase's throughput so far (bytes/s); progress: 0..100 over download then upload. */
    fun speeding(multiplier: Long, progress: Long)

    /** size: download throughput, bits: upload throughput (bytes/s). */
    fun finishSpeed(size: Long, bits: Long)
}
