package com.garrilix.common.bean

import java.io.Serializable

/**
 * 壁纸列表（按类型或已收藏）
 */
data class Wallpaper(
    var list: List<Result> = listOf()
) : Serializable {
    /**
     * isCollect is 1 when collected; isDownload and isSelect are kept on the device only.
     */
    data class Result(
        var id: Int = 0,
        var img: String = "",
        var isCollect: Int = 0,
        var isDownload: Boolean = false,
        var isSelect: Boolean = false,
    ) : Serializable
}
