/*
 * Checks the network check and phone info screens against faked connectivity, Wi-Fi signal, memory
 * and storage. The network check runs four checks on a timer. runs() advances the main looper ten
 * seconds, asserts the finished state and returns the texts of the four rows. Tests set the state
 * first and then open a fresh screen, so its first run reads that state.
 */
package com.garrilix.ssllzs.device

import android.app.ActivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.ui.fragment.NetworkCheckFragment
import com.garrilix.ssllzs.ui.fragment.PhoneInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetworkAndPhoneJobsTest {

    /**
     * The RSSI is set on a WifiInfo that becomes the WifiManager's connection info.
     */
    private fun wifiRssi(rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setRssi(rssi)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /** Runs the four checks to the end and returns the rows' texts. */
    private fun NetworkCheckFragment.runs(): List<String> {
        val b = mDatabind
        // Ten seconds of looper time are enough for all four checks to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("诊断完成！", b.tvTitleNetworkSet.text.toString())
        assertTrue(b.stvCheck.shown())
        assertEquals("重新诊断", b.stvCheck.text.toString())
        return listOf(b.tvContentNetworkSet, b.tvContentNetworkSignalStrength, b.tvContentNetworkConnectivity,
            b.tvContentServerCommunicate).map { it.text.toString() }
    }

    @Test
    fun networkCheckRunsFourChecksThenRetries() {
        network(TYPE_WIFI)
        wifiRssi(-65)
        val page = NetworkCheckFragment()
        val screen = open(page)
        val rows = page.runs()
        assertEquals(listOf("WIFI", "正常", "正常", "正常"), rows)

        // A retry clears the rows and hides the button until the new run ends.
        page.mDatabind.stvCheck.performClick()
        assertEquals("正在进行诊断…", page.mDatabind.tvTitleNetworkSet.text.toString())
        assertEquals("", page.mDatabind.tvContentNetworkSet.text.toString())
        assertFalse(page.mDatabind.stvCheck.shown())
        assertEquals(listOf("WIFI", "正常"), page.runs().take(2))
        page.mDatabind.titleBar.leftView.performClick()
        assertTrue(screen.get().isFinishing)
    }

    /** Signal: only -69..-2 dBm is normal; -70 and below, and -1 (none) are abnormal. Operator text by network; the last two rows by whether one is up. */
    @Test
    fun signalRangesAndOperatorTexts() {
        // A new fragment for each check, so each run reads the state set just before it.
        fun check(): List<String> = NetworkCheckFragment().also { open(it) }.runs()
        network(TYPE_WIFI)
        wifiRssi(-70)
        assertEquals(listOf("WIFI", "异常", "正常", "正常"), check())
        wifiRssi(-69)
        assertEquals(listOf("WIFI", "正常", "正常", "正常"), check())
        network(TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals(listOf("中国移动4G", "异常", "正常", "正常"), check())
        // With no network, the signal, connectivity and server rows all report abnormal.
        network(null)
        assertEquals(listOf("当前未连接", "异常", "异常", "异常"), check())
    }

    @Test
    fun phoneInfoListsModelVersionMemoryStorageAndNetwork() {
        ShadowBuild.setModel("Test Phone 9")
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 8 GiB total with 3 GiB free leaves 5 GiB used: 5/8 = 62.5%, shown as progress 62.
            totalMem = 8L shl 30
            availMem = 3L shl 30
        })
        // 262,144 blocks at Robolectric's default 4096-byte block size make 1 GiB, so 100 total
        // and 40 free give 60GB used and 40GB left.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100 * 262_144, 40 * 262_144, 40 * 262_144)
        network(TYPE_WIFI)
        val page = PhoneInfoFragment()
        val screen = open(page)
        val rv = page.mDatabind.rvPhoneInfo
        assertEquals(5, rv.childCount)
        fun row(i: Int) = rv.rowText(i, R.id.textView1).toString() + "=" + rv.rowText(i, R.id.textView3)
        assertEquals("设备型号=Test Phone 9", row(0))
        assertEquals("软件版本=Android ${Build.VERSION.RELEASE}", row(1))
        assertEquals("CPU信息=${Build.SUPPORTED_ABIS[0]}", row(2))
        assertEquals(62, rv.getChildAt(3).findViewById<android.widget.ProgressBar>(R.id.pb).progress)
        assertEquals("存储空间=已用60GB", row(4))
        assertEquals("剩余40GB", rv.rowText(4, R.id.tv_right_bottom).toString())
        // The model row keeps its progress bar hidden.
        assertFalse(rv.getChildAt(0).findViewById<android.widget.ProgressBar>(R.id.pb).shown())
        val net = page.mDatabind.rvNetInfo
        assertEquals("网络状态", net.rowText(1, R.id.textView1).toString())
        assertEquals("WIFI", net.rowText(1, R.id.textView3).toString())
        page.mDatabind.ivBack.performClick()
        assertTrue(screen.get().isFinishing)
    }
}
