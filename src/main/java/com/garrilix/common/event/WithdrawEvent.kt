package com.garrilix.common.event

/** 提现流程事件，type 为 PositionType */
data class WithdrawEvent(val type: Int)
