package com.garrilix.common.bean

/**
 * 请求失败：服务端返回的 code/msg，未收到回复时 code 为 -1
 */
data class RequestFailModel(
    var code: Int = 0,
    var msg: String? = ""
)
