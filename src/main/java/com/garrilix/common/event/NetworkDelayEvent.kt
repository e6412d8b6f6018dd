package com.garrilix.common.event

/**
 * 网络时延（ms）
 */
data class NetworkDelayEvent(val delay: Int)
