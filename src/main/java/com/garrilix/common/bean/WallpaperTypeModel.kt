package com.garrilix.common.bean

/**
 * 壁纸类型标签
 */
data class WallpaperTypeModel(
    var title: String,
    var isSelect: Boolean
)
