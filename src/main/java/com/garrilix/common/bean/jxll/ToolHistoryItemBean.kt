package com.garrilix.common.bean.jxll

/**
 * 一次测速的记录：下载/上传速度、网络类型（0 wifi，1 移动）、丢包、时延、抖动
 */
data class ToolHistoryItemBean(
    var date: String? = null,
    var downloadSpeed: String? = null,
    var uploadSpeed: String? = null,
    var type: Int = 0,
    var selectUnit: Int = 0,
    var diubao: String? = null,
    var yanchi: Int? = null,
    var doudong: Int? = null,
)
