/*
 * Reads TelephonyManager's registered operator name and returns an empty string when it is null.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

object NetworkInfoUtils {
    /** 移动网络信息：当前注册网络的运营商名 */
    fun getMobileNetworkInfo(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName ?: ""
}
