package com.garrilix.common.bean.walk

/** 支付宝授权字符串 */
data class ZfbAuthBean(var authStr: String? = null)
