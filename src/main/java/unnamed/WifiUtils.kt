/*
 * Android puts quotes around UTF-8 SSIDs, hence removeSurrounding, and missing connection info
 * gives an empty string.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import me.hgj.jetpackmvvm.base.Ktx

object WifiUtils {
    /** 当前 Wi-Fi 名称（去掉引号） */
    @Suppress("DEPRECATION")
    fun getWifiSSID(): String =
        (Ktx.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .connectionInfo?.ssid?.removeSurrounding("\"") ?: ""
}
