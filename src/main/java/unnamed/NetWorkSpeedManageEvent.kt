package unnamed

/**
 * 测速历史管理开关，值即历史页的 loading 状态
 */
data class NetWorkSpeedManageEvent(val enabled: Boolean?)
