package com.garrilix.common.bean

/**
 * 只带结果标记的通用返回
 */
data class BaseRequestModel(
    var flag: Int? = 0,
    var msg: String? = ""
)
