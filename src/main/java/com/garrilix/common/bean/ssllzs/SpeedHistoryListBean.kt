/*
 * Holds a speed-test history list; each entry's fields are nullable but default to -1, empty
 * strings, or an empty list.
 */
package com.garrilix.common.bean.ssllzs

data class SpeedHistoryListBean(
    var list: List<HistoryItemBean>? = listOf()
) {
    data class HistoryItemBean(
        var id: Int? = -1,
        var date: String? = "",
        var net: String? = "",  // "net": "Wi-Fi", //wifi、5G、4G, 2G为空
        var up_flow: String? = "", //  B/s  20 B/s
        var down_flow: String? = "", //  请用千进制
    )
}
