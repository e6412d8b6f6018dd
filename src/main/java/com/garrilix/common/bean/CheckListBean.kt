/*
 * Holds a typed list of check items, each with a primary and a secondary title and description.
 */
package com.garrilix.common.bean

data class CheckListBean(
    var type: String? = "",
    var data: List<ItemBean> = emptyList()
) {
    data class ItemBean(
        var type: String? = "",
        var title: String? = "",
        var describe: String? = "",
        var title_second: String? = "",
        var describe_second: String? = ""
    )
}
