/*
 * Returns the SIM operator code from TelephonyManager, or an empty string when the platform gives
 * null.
 */
package com.garrilix.common.utils

import android.content.Context
import android.telephony.TelephonyManager

object SimUtils {
    /** SIM 运营商代码 MCC+MNC，如 46000；无 SIM 为空 */
    fun getSimOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator ?: ""
}
