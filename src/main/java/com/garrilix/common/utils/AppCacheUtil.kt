/*
 * Builds a cached list of launchable apps and reads how many Wi-Fi and mobile bytes each app, or
 * the whole device, used in a time range through NetworkStatsManager. getAppNetInfo drives the
 * main path: loadAppData either reuses the cache or fills it through cachedAppData, the list is
 * copied, and each copy gets its uid from getAppUid and its byte totals from
 * getApplicationQuerySummary before dataCallback receives the list. cachedApps and cacheLoaded are
 * the shared state, and cacheLoaded is set only after cachedApps has been assigned. hasUsageAccess
 * checks the permission that the stats queries depend on, and openUsageAccessSettings sends the
 * user to the screen where it is granted.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.RemoteException
import android.provider.Settings

import androidx.lifecycle.LifecycleCoroutineScope

import com.garrilix.common.bean.LightApp
import com.garrilix.common.bean.Usage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppLog

object AppCacheUtil {
    /**
     * Stays null until cachedAppData runs; it holds one entry per launcher activity, so a package
     * with two launcher activities appears twice.
     */
    var cachedApps: List<LightApp>? = null

    @SuppressLint("QueryPermissionsNeeded")
    private fun queryLauncherActivities(context: Context?): List<ResolveInfo>? {
        // A null context gives an empty list, and a thrown query also falls back to the initial
        // empty list, so callers see no apps instead of an exception.
        if (context == null) {
            return emptyList()
        }
        val mainIntent = Intent()
        mainIntent.setAction(Intent.ACTION_MAIN)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        var activities: List<ResolveInfo>? = emptyList()
        try {
            activities = context.packageManager.queryIntentActivities(
                mainIntent,
                PackageManager.MATCH_ALL
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AppLog.e("AppCacheUtil", "queryIntentActivitiesError=${throwable.localizedMessage}")
        }
        return activities
    }

    /**
     * Once true it is never reset here, so every later loadAppData call reuses cachedApps without
     * querying the package manager again.
     */
    private var cacheLoaded = false
    suspend fun loadAppData(context: Context?, callback: (List<LightApp>) -> Unit) {
        if (cacheLoaded) {
            // A null cache is passed on as an empty list, so callbacks never receive null.
            callback.invoke(cachedApps ?: mutableListOf())
        } else {
            cachedAppData(context, callback)
        }
    }

    suspend fun cachedAppData(
        context: Context?,
        callback: (List<LightApp>) -> Unit = {

        },
    ) {
        // With a null context the method returns without invoking the callback, so a caller
        // waiting on it gets nothing.
        context ?: return
        withContext(Dispatchers.IO) {
            // Labels and icons are loaded on the IO dispatcher together with the activity query.
            cachedApps = queryLauncherActivities(context)?.map {

                LightApp(
                    name = it.loadLabel(context.packageManager).toString(),
                    appPackageName = it.activityInfo.applicationInfo.packageName,
                    icon = it.loadIcon(context.packageManager)
                )

            }
            // Set after cachedApps is assigned, so a loadAppData call that sees the flag also sees
            // the filled list.
            cacheLoaded = true
            // The callback always runs on the main dispatcher after a fresh load.
            withContext(Dispatchers.Main) { callback.invoke(cachedApps ?: mutableListOf()) }
        }
    }

    /**
     * 检查使用情况访问权限是否开启
     */
    fun hasUsageAccess(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), context.packageName
        )
        // Any mode other than MODE_ALLOWED counts as no access.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 获取指定包名的 UID
     */
    @SuppressLint("WrongConstant")
    fun getAppUid(context: Context, packageName: String): Int {
        // Stays 0 when the package is not found, and that 0 is then used as the uid to match in
        // the stats buckets.
        var uid = 0
        try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES)
            uid = applicationInfo.uid
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return uid
    }

    /**
     * 获取应用网络流量信息
     */
    fun getAppNetInfo(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        startTime: Long,
        endTime: Long,
        dataCallback: (List<LightApp>) -> Unit
    ) {
        lifecycleScope.launch {
            loadAppData(context) { apps ->
                val tempApps = apps.map {
                    LightApp(
                        name = it.name,
                        appPackageName = it.appPackageName,
                        icon = it.icon,
                    )
                }.toMutableList()
                // The callback is not suspending, so a new coroutine is launched to call the
                // suspending summary query.
                lifecycleScope.launch {
                    // Apps are queried one after another, each waiting for its IO work before the
                    // next starts.
                    tempApps.forEach {
                        val usage = getApplicationQuerySummary(context, startTime, endTime, getAppUid(context, it.appPackageName))
                        it.apply {
                            wifiTotalData = usage.wifiTotalData
                            mobileTotalData = usage.mobileTotalData
                        }
                    }
                    // Invoked once with the whole list after every app has been filled; if
                    // lifecycleScope is cancelled first, it is never called.
                    dataCallback.invoke(tempApps)
                }
            }
        }
    }

    /**
     * 查询指定时间段内的应用网络数据使用情况
     */
    suspend fun getApplicationQuerySummary(
        context: Context,
        startTime: Long,
        endTime: Long,
        uid: Int
    ): Usage {
        // On RemoteException this object is returned with whatever sums were reached and without
        // the totals assigned.
        val usage = Usage()
        val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        
        withContext(Dispatchers.IO) {
            try {
                // 查询 WIFI 流量
                val summaryWifi = networkStatsManager.querySummary(
                    ConnectivityManager.TYPE_WIFI, null, startTime, endTime
                )
                // 查询移动数据流量
                val summaryCell = networkStatsManager.querySummary(
                    ConnectivityManager.TYPE_MOBILE, null, startTime, endTime
                )

                // 处理 WIFI 数据
                do {
                    val bucket = NetworkStats.Bucket()
                    summaryWifi.getNextBucket(bucket)
                    // querySummary returns buckets for every uid, so only the buckets whose uid
                    // matches are added.
                    if (bucket.uid == uid) {
                        usage.wifiRxBytes += bucket.rxBytes
                        usage.wifiTxBytes += bucket.txBytes
                    }
                } while (summaryWifi.hasNextBucket())

                // 处理移动数据
                do {
                    val bucket = NetworkStats.Bucket()
                    summaryCell.getNextBucket(bucket)
                    if (bucket.uid == uid) {
                        usage.mobileRxBytes += bucket.rxBytes
                        usage.mobileTxBytes += bucket.txBytes
                    }
                } while (summaryCell.hasNextBucket())
                summaryWifi.close()
                summaryCell.close()

                // For example, Wi-Fi buckets for the uid with rx 100 / tx 20 and rx 50 / tx 5 give
                // wifiRxBytes 150, wifiTxBytes 25 and wifiTotalData 175, assuming the fields start
                // at zero.
                usage.wifiTotalData = usage.wifiRxBytes + usage.wifiTxBytes
                usage.mobileTotalData = usage.mobileRxBytes + usage.mobileTxBytes
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        
        return usage
    }

    /**
     * 跳转到查看使用情况的系统界面
     */
    fun openUsageAccessSettings(activity: Activity) {
        // Opens the system screen where the user grants the access that hasUsageAccess checks.
        activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    // 将字节转换为兆字节
    fun bytesToMb(bytes: Long): Long {
        // Divides by 1024 twice in float and truncates, so 3,670,016 bytes gives 3.5 and then
        // returns 3.
        return (bytes / 1024f / 1024f).toLong()
    }

    /**
     * 获取全网总流量数据
     */
    suspend fun getTotalFlow(
        context: Context,
        startTime: Long,
        endTime: Long
    ): Usage {
        val usage = Usage()
        val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        
        // querySummaryForUser returns one bucket totalled across the device user, so no per-uid
        // filtering is done here.
        withContext(Dispatchers.IO) {
            try {
                // 查询移动数据流量
                networkStatsManager.querySummaryForUser(
                    ConnectivityManager.TYPE_MOBILE, null, startTime, endTime
                ).apply {
                    usage.mobileTotalData = txBytes + rxBytes
                    usage.mobileTxBytes = txBytes
                    usage.mobileRxBytes = rxBytes
                }
                
                // 查询 WiFi 流量
                networkStatsManager.querySummaryForUser(
                    ConnectivityManager.TYPE_WIFI, "", startTime, endTime
                ).apply {
                    usage.wifiTotalData = txBytes + rxBytes
                    usage.wifiTxBytes = txBytes
                    usage.wifiRxBytes = rxBytes
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        return usage
    }
}
