/*
 * Describes one app by name and package, with its icon, Wi-Fi and mobile data totals, selection
 * flag and progress.
 */
package com.garrilix.common.bean

import android.graphics.drawable.Drawable

data class LightApp constructor(
    var name: String = "",
    var appPackageName: String = "",
    var icon: Drawable? = null,
    var wifiTotalData: Long = 0,//网络使用情况
    var mobileTotalData: Long = 0,
    var isCheck: Boolean = false,//默认不选中
    var progress: Int = 0,//进度
)
