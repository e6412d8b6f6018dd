package com.garrilix.common.bean.walk

/**
 * 底部 Tab 配置
 */
data class TabBean(val id: Int, val name: String)
