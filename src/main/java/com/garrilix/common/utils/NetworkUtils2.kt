/*
 * True only when an active network exists and reports itself connected; a null network gives
 * false.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 网络可用性
 */
object NetworkUtils2 {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = Ktx.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
