/*
 * Holds two lists for the tool home page: the first item type also carries a description, while
 * the second has only id, name and icon URL.
 */
package com.garrilix.common.bean.ssllzs

/**
 * Des 工具首页
 */

data class ToolHomeListBean(
    var list1: List<ItemOneBean>? = listOf(),
    var list2: List<ItemTwoBean>? = listOf(),
) {

    data class ItemOneBean(
        var id: Int? = -1,
        var name: String? = "",
        var desc: String? = "",
        var icon_url: String? = "",
    )

    data class ItemTwoBean(
        var id: Int? = -1,
        var name: String? = "",
        var icon_url: String? = "",
    )
}
