/*
 * Holds WiFi security check items, each a title and an integer status.
 */
package com.garrilix.common.model.walk

/**
 * WiFi 安全检测结果
 */
class ToolWifiSecurityCheckModel {
    data class Result(
        var list: List<ItemBean>? = listOf()
    )

    data class ItemBean(
        var title: String? = "",
        var status: Int? = 0
    )
}
