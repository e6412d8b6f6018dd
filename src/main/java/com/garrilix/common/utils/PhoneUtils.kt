/*
 * Device facts for display: screen size in pixels, a short network label built on NetworkUtils,
 * the model name and sp conversion. A null context falls back to the app context.
 */
package com.garrilix.common.utils

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.garrilix.common.utils.NetworkUtils.NetworkType
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 屏幕、网络制式与机型信息
 */
object PhoneUtils {

    fun getScreenWidth(context: Context?): Int = (context ?: Ktx.app).resources.displayMetrics.widthPixels

    /**
     * Same value as getScreenWidth under another name.
     */
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    fun getScreenHeight(context: Context?): Int = (context ?: Ktx.app).resources.displayMetrics.heightPixels

    /** "WIFI"、"5G"/"4G"/"3G"/"2G"，无网络或制式不明时为 "未知" */
    fun getNetworkTypeName(context: Context?): String =
        when (NetworkUtils.getNetworkType(context ?: Ktx.app)) {
            NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkType.NETWORK_5G -> "5G"
            NetworkType.NETWORK_4G -> "4G"
            NetworkType.NETWORK_3G -> "3G"
            NetworkType.NETWORK_2G -> "2G"
            else -> "未知"
        }

    fun getPhoneModel(): String = Build.MODEL

    /**
     * Uses the display's font scaling: 11 sp at a scaled density of 3 gives 33 px.
     */
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
