package com.garrilix.common.bean.walk

/** 微信授权回来的 code；position 为发起授权的位置 */
data class BindWXEvent(val code: String, val position: String)
