package com.garrilix.common.bean.ssllzs

/**
 * 是否删除成功
 */
data class DeleteSpeedHistoryResultBean(
    var flag: Int? = 0
)
