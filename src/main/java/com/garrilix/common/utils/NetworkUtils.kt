/*
 * Classifies the active network with the older NetworkInfo API as WiFi, no network, or a mobile
 * generation taken from the subtype. getNetType and isConnected reduce that result, and the host
 * getters read one stored setting.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.garrilix.common.net.netevent.NetType
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.SpUtils

/**
 * 网络类型与测速主机
 */
object NetworkUtils {

    enum class NetworkType {
        NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /** 当前活动网络的类型；移动网络按制式区分 */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context = Ktx.app): NetworkType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when there is no default network.
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkType.NETWORK_NO
        if (info.type == ConnectivityManager.TYPE_WIFI) return NetworkType.NETWORK_WIFI
        // Any other transport, such as Ethernet or Bluetooth tethering, is reported as unknown.
        if (info.type != ConnectivityManager.TYPE_MOBILE) return NetworkType.NETWORK_UNKNOWN
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            // IWLAN, mobile service carried over WiFi, is counted with LTE.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /**
     * Everything that is neither NO nor WIFI becomes MOBILE, including NETWORK_UNKNOWN, so an
     * Ethernet link reports MOBILE.
     */
    fun getNetType(): NetType = when (getNetworkType()) {
        NetworkType.NETWORK_NO -> NetType.NONE
        NetworkType.NETWORK_WIFI -> NetType.WIFI
        else -> NetType.MOBILE
    }

    fun isConnected(): Boolean = getNetworkType() != NetworkType.NETWORK_NO

    /** 测延迟的主机：设置 ping_host，默认本机 */
    fun getWifiHost(): String = SpUtils.getString("ping_host", "127.0.0.1")

    /**
     * Reads the same ping_host key as getWifiHost, so both return one host.
     */
    fun getMobileHost(): String = SpUtils.getString("ping_host", "127.0.0.1")
}
