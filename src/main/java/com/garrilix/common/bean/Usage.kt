package com.garrilix.common.bean

/**
 * 一段时间内的网络使用量（字节）
 */
data class Usage(
    var wifiRxBytes: Long = 0,
    var wifiTxBytes: Long = 0,
    var wifiTotalData: Long = 0,
    var mobileRxBytes: Long = 0,
    var mobileTxBytes: Long = 0,
    var mobileTotalData: Long = 0,
)
