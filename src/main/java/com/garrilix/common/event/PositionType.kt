/*
 * Integer codes for where a reward ad or an authorization flow starts.
 */
package com.garrilix.common.event

/** 广告位 / 授权发起位置 */
object PositionType {
    const val REWARD_AD = 1
    const val AUTH_MESSAGE = 2
}
