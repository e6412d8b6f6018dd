package com.garrilix.common.bean.walk

/** 身份验证结果 */
data class UserVerityEvent(val isSuccess: Boolean)
