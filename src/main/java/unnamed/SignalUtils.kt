/*
 * Returns one dBm reading for whichever network NetworkUtils reports: the Wi-Fi RSSI, or the first
 * cell strength for any other connected type.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.common.utils.NetworkUtils.NetworkType

/**
 * 信号强度
 */
object SignalUtils {

    /** 当前网络的信号强度（dBm）：WIFI 取 RSSI，移动网络取首个小区信号；无网络或取不到时为 -1 */
    @Suppress("DEPRECATION")
    fun getSignalStrength(context: Context): Int = when (NetworkUtils.getNetworkType(context)) {
        NetworkType.NETWORK_NO -> -1
        // Fetches the WifiManager through the application context, so it holds no activity.
        NetworkType.NETWORK_WIFI ->
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.rssi
        else -> (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .signalStrength?.cellSignalStrengths?.firstOrNull()?.dbm ?: -1
    }
}
