/*
 * Holds one check row: what was checked, its result, progress and extra text.
 */
package com.garrilix.common.bean

data class PhoneInfo(
    var name: String = "",//检测内容
    var desc: String = "",//检测结果
    var progress: Int = 0,//进度
    var more: String = "",
)
