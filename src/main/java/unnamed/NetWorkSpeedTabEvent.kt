package unnamed

/**
 * 测速状态：true 测速面板（显示 tab），false 测速结果（隐藏 tab）
 */
data class NetWorkSpeedTabEvent(val enabled: Boolean?)
