// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin): the carrier would name this
// SIM's number; here it is read from the telephony service (empty without a number or the permission),
// with the SIM's country code, for the app's server to check.
package com.netease.nis.quicklogin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager

object QuickLogin {
    fun getInstance() = this

    @SuppressLint("HardwareIds", "MissingPermission")
    fun prefetchMobileNumber(context: Context, listener: (number: String, countryCode: String) -> Unit) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val number = try {
            @Suppress("DEPRECATION") tm.line1Number.orEmpty()
        } catch (e: SecurityException) {
            ""
        }
        val country = tm.simCountryIso.orEmpty()
        Handler(Looper.getMainLooper()).post { listener(number, country) }
    }
}
