/*
 * Coarse network class; NetworkUtils.getNetType maps the detailed types onto it.
 */
package com.garrilix.common.net.netevent

/**
 * 当前网络类别
 */
enum class NetType {
    WIFI, MOBILE, NONE
}
