/*
 * Drives the traffic screens end to end under Robolectric: the plan settings form, the home
 * screen's plan figures, wave and hourly chart, and the per-app ranking. Each test seeds traffic
 * through NetUsage, which the NetworkStatsManager and NetworkStats shadows named in Config read
 * back. It then opens the main activity with openHome and reaches a screen with openFromMenu,
 * which turns the started intent into a BaseReplaceFragmentActivity. Usage access is refused or
 * granted through the AppOps mode, and a pause/resume cycle makes an open screen read it again.
 * Plan values put into SpUtils before openHome act as the saved plan.
 */
package com.garrilix.ssllzs.flow

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.utils.DateUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.ui.adapter.FlowRankingAdapter
import com.garrilix.ssllzs.ui.adapter.ToolHomeBottomAdapter
import com.garrilix.ssllzs.ui.fragment.FlowRankingFragment
import com.garrilix.ssllzs.ui.fragment.PhoneInfoFragment
import com.garrilix.ssllzs.ui.fragment.ToolFlowSettingFragment
import com.garrilix.ssllzs.ui.fragment.ToolHomeFragment
import com.weldeza.home.TestServer
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import com.weldeza.home.idleUntil
import com.weldeza.home.resetClickTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.DateUtil
import unnamed.SpUtils
import java.time.Duration

/**
 * One mebibyte in bytes, so amounts below read as sizes: 30 * MB is 31457280 bytes.
 */
const val MB = 1024L * 1024

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetStatsManager::class, ShadowNetStats::class])
class FlowJobsTest {
    /**
     * A getter rather than a stored value, so it always returns the application of the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.use()
        // Clears the records and the open-summary count, so traffic seeded by an earlier test
        // never reaches this one.
        NetUsage.install()
        resetClickTimes()
    }

    @Test
    fun flowSettingsSaveWhatIsTyped() {
        val main = openHome().first
        // Position 0 of the top grid opens the plan settings screen; single() in openFromMenu
        // fails if another page opens.
        val (screen, page) = openFromMenu<ToolFlowSettingFragment>(main.get(), R.id.rv_list_top, 0)
        val b = page.mDatabind
        // Before any plan data is entered, overlay buttons cover the two rows and both switches
        // are disabled; tapping an overlay only gives a toast.
        assertTrue(b.viewButtonExcess.isShown && b.viewButtonDay.isShown)
        assertFalse(b.switchSecond.isEnabled || b.switchFirst.isEnabled)
        b.viewButtonExcess.performClick()
        assertEquals("请先输入月套餐流量", ShadowToast.getTextOfLatestToast())
        b.viewButtonDay.performClick()
        assertEquals("请先输入套餐开始日", ShadowToast.getTextOfLatestToast())

        // Typing alone persists the values: the assertions read SpUtils directly, with no save
        // action in between.
        b.etMonthFlow.setText("5000")
        b.etMonthStart.setText("1")
        assertEquals("5000", SpUtils.getString("MONTH_FLOW"))
        assertEquals("1", SpUtils.getString("MONTH_FLOW_START"))
        assertFalse(b.viewButtonExcess.isShown || b.viewButtonDay.isShown)
        b.switchSecond.isChecked = true
        assertTrue(SpUtils.getBoolean("MONTH_FLOW_REMIND_SWITCH"))

        // 32 is not a valid day of month, so after the toast the assertions expect the last digit
        // dropped, leaving 3 in both the field and SpUtils.
        b.etMonthStart.setText("32")
        assertEquals("请输入正确的数据！", ShadowToast.getTextOfLatestToast())
        assertEquals("3", b.etMonthStart.text.toString())
        assertEquals("3", SpUtils.getString("MONTH_FLOW_START"))
        // Back finishes the hosting activity, not only the fragment.
        b.ivBack.performClick()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun homeShowsPlanUsageWaveAndChart() {
        // A plan of 5000 MB whose billing month starts on day 1.
        SpUtils.putString("MONTH_FLOW", "5000")
        SpUtils.putString("MONTH_FLOW_START", "1")
        val todayStart = DateUtil.getTodayStartMillis()
        // Counted as today: rx 1000 + tx 200 = 1200 MB, stamped one second ago but never before
        // today's start, so a run just after midnight still lands today.
        NetUsage.add(TYPE_MOBILE, Process.myUid(), maxOf(System.currentTimeMillis() - 1000, todayStart), 1000 * MB, 200 * MB)
        // Noon yesterday: always in yesterday's hourly series, but in the month's usage only when
        // yesterday lies in the current billing month.
        NetUsage.add(TYPE_MOBILE, Process.myUid(), todayStart - 12 * 3600_000L, 300 * MB)
        // Access is refused first so the permission prompt shows on opening.
        NetUsage.setUsageAccess(app, false)
        val (main, home) = openHome()
        val b = home.mDatabind
        assertEquals("请先在流量设置里输入数据", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("手机信息", "网络检测", "电池管家", "精选壁纸"), (b.rvListBottom.adapter as ToolHomeBottomAdapter).data.map { it.name })
        // The prompt's button sends the user to the usage-access settings, after which the prompt
        // view is gone from the hierarchy.
        main.get().findViewById<View>(R.id.tv_permission_go).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main.get()).nextStartedActivity.action)
        assertNull(main.get().findViewById<View>(R.id.tv_permission_go))

        NetUsage.setUsageAccess(app, true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        main.pause().resume()
        // On the 1st of a month yesterday belongs to the previous billing month, so used is 1200;
        // on any other day it is 1200 + 300 = 1500.
        val used = 1200 + if (todayStart - 12 * 3600_000L >= DateUtil.getStartMillis(1)) 300 else 0
        // The usage text and the hourly series are set separately, so both must be present before
        // the figures are checked.
        idleUntil { b.tvUseFlow.text.startsWith("$used MB") && home.mViewModel.hourlyFlows.value != null }
        assertEquals("5.00", b.tvMonthlyFlow.text.toString())
        // Average is the plan divided by elapsed billing days with integer division: on the 10th,
        // 5000 / 10 = 500 MB.
        assertTrue(b.tvAverageFlow.text.startsWith("${5000 / DateUtils.elapsedDays(1)} MB"))
        // Remaining is plan minus used, e.g. 5000 - 1500 = 3500.00 MB.
        assertTrue(b.tvAvailableFlow.text.startsWith("${5000 - used}.00 MB"))
        // The wave is given 200 ms of looper time before its max and progress are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(5000, b.waveView.max)
        assertEquals(5000 - used, b.waveView.progress)
        val (today, yesterday) = home.mViewModel.hourlyFlows.value!!
        // Today's series sums to exactly the 1200 MB seeded, whatever the billing month.
        assertEquals(1200f, today.sum(), 0f)
        assertEquals(300f, yesterday.sum(), 0f)
        // A series of one value, or of none, still draws.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888))
        b.flowConsumeView.setData(listOf(5f), listOf(0f, 300f))
        b.flowConsumeView.draw(canvas)
        b.flowConsumeView.setData(listOf(), listOf(0f, 300f))
        b.flowConsumeView.draw(canvas)
        // Position 0 of the bottom grid must open PhoneInfoFragment; single() fails otherwise.
        openFromMenu<PhoneInfoFragment>(main.get(), R.id.rv_list_bottom, 0)
    }

    @Test
    fun rankingListsAppsAboveOneMbLargestFirst() {
        // One second back, so every record falls before the end of the app's query window.
        val now = System.currentTimeMillis() - 1000
        // Three launcher apps with distinct uids; only these uids carry labels in the ranking.
        installApp("com.app.a", "A", 10101)
        installApp("com.app.b", "B", 10102)
        installApp("com.app.c", "C", 10103)
        // Per app: A 30 MB mobile; B 90 MB mobile plus 10 MB Wi-Fi; C half a megabyte, below the 1
        // MB threshold.
        NetUsage.add(TYPE_MOBILE, 10101, now, 30 * MB)
        NetUsage.add(TYPE_MOBILE, 10102, now, 80 * MB, 10 * MB)
        NetUsage.add(TYPE_WIFI, 10102, now, 10 * MB)
        NetUsage.add(TYPE_MOBILE, 10103, now, MB / 2)
        NetUsage.setUsageAccess(app, false)
        val main = openHome().first
        val (screen, page) = openFromMenu<FlowRankingFragment>(main.get(), R.id.rv_list_top, 1)
        val b = page.mDatabind
        // With access refused the ranking shows its prompt, and its button opens the usage-access
        // settings.
        assertTrue(b.tvPermission.isShown)
        b.btnAction.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen.get()).nextStartedActivity.action)

        NetUsage.setUsageAccess(app, true)
        // Resuming makes the screen read access again and start loading.
        screen.pause().resume()
        idleUntil { !b.tvLoading.isShown }
        // Every NetworkStats the ranking obtained was closed again, since openStats rises on
        // construction and falls on close.
        assertEquals(0, NetUsage.openStats.get())
        assertFalse(b.tvPermission.isShown)
        val rows = (b.rvData.adapter as FlowRankingAdapter).data
        // C is dropped and B leads; the expected 74 and 24 match each app's mobile bytes as a
        // truncated percentage of all mobile bytes, 90 and 30 of 120.5 MB.
        assertEquals(listOf("B" to 74, "A" to 24), rows.map { it.name to it.progress })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // B's row shows mobile 90 plus Wi-Fi 10, which is 100MB.
        assertEquals("100MB", b.rvData.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_desc).text.toString())
    }

    /**
     * Registers a package with the given uid and a launcher activity carrying the label, so a
     * launcher-intent query lists it under that name.
     */
    private fun installApp(pkg: String, label: String, uid: Int) {
        val appInfo = ApplicationInfo().apply { packageName = pkg; this.uid = uid }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo }
        })
    }
}

/** Opens the main tab screen on its first tab and waits for the menu grids from the server. */
fun openHome(): Pair<ActivityController<ToolHuaWeiMainActivity>, ToolHomeFragment> {
    // setup() runs create, start and resume, so the first tab's fragment is attached when this
    // returns.
    val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup()
    val home = main.get().supportFragmentManager.fragments.filterIsInstance<ToolHomeFragment>().single()
    // The top grid has two entries once the menu reply is bound; until then its child positions
    // cannot be clicked.
    idleUntil { home.mDatabind.rvListTop.childCount == 2 }
    return main to home
}

/** Clicks the menu entry at [pos] of the grid [gridId] and opens the screen it starts. */
inline fun <reified F : Fragment> openFromMenu(from: Activity, gridId: Int, pos: Int): Pair<ActivityController<BaseReplaceFragmentActivity>, F> {
    // The click only records the intent in the activity's shadow; nothing is started until it is
    // built below.
    from.findViewById<RecyclerView>(gridId).getChildAt(pos).performClick()
    val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    // Runs pending main-looper work so the fragment transaction is committed before it is looked
    // up.
    shadowOf(Looper.getMainLooper()).idle()
    return screen to screen.get().supportFragmentManager.fragments.filterIsInstance<F>().single()
}
