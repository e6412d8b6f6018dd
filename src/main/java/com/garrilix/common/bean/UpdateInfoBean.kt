package com.garrilix.common.bean

/**
 * 应用更新信息
 */
data class UpdateInfoBean(
    var version_code: Int? = 0,
    var version_name: String? = "",
    var content: String? = "",
    var download_url: String? = "",
    var is_force: Int? = 0
)
