package unnamed

/**
 * 测速回调（主线程）
 */
interface SpeedListener {
    /** speed: the current phase's throughput so far (bytes/s); progress: 0..100 over download then upload. */
    fun speeding(speed: Long, progress: Long)

    /** Download and upload throughput (bytes/s). */
    fun finishSpeed(downSpeed: Long, upSpeed: Long)
}
