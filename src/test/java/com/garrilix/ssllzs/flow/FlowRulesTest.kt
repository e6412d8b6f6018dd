/*
 * Checks the billing-month day arithmetic in DateUtil and DateUtils against fixed local times,
 * then checks that the home screen caps usage at the plan and shows dashes when no plan is saved.
 * The second test sets up the server, NetUsage and click counts itself, because this class has no
 * @Before. It relies on the same shadows and helpers as FlowJobsTest.
 */
package com.garrilix.ssllzs.flow

import android.net.ConnectivityManager.TYPE_MOBILE
import android.os.Process
import com.garrilix.common.utils.DateUtils
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import com.weldeza.home.resetClickTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DateUtil
import unnamed.SpUtils
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetStatsManager::class, ShadowNetStats::class])
class FlowRulesTest {

    /**
     * Month is 1-based here and turned into Calendar's 0-based month; clear() zeroes seconds and
     * milliseconds so results compare exactly, and 15:30 by default keeps the instant away from
     * midnight.
     */
    private fun at(y: Int, m: Int, d: Int, h: Int = 15, min: Int = 30) =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min) }.timeInMillis

    @Test
    fun billingMonthDayCounts() {
        // Start day 1 on 10 Jan: 10 days gone (today counted) and 22 left until 1 Feb.
        assertEquals(at(2025, 1, 1, 0, 0), DateUtil.getStartMillis(1, at(2025, 1, 10)))
        // Elapsed days count today: 1 to 10 Jan is 10 days, and 10 to 31 Jan inclusive leaves 22.
        assertEquals(10, DateUtils.elapsedDays(1, at(2025, 1, 10)))
        assertEquals(22, DateUtils.remainingDays(1, at(2025, 1, 10)))
        // Start day 15 on 10 Jan: the month began on 15 Dec and ends before 15 Jan.
        assertEquals(at(2024, 12, 15, 0, 0), DateUtil.getStartMillis(15, at(2025, 1, 10)))
        // From 15 Dec to 10 Jan inclusive is 17 + 10 = 27 days; 10 to 14 Jan inclusive leaves 5.
        assertEquals(27, DateUtils.elapsedDays(15, at(2025, 1, 10)))
        assertEquals(5, DateUtils.remainingDays(15, at(2025, 1, 10)))
        // Start day 31 falls on the last day of a shorter month.
        assertEquals(1, DateUtils.elapsedDays(31, at(2025, 2, 28)))
        // With start day 31 the next month starts on 31 Mar, so from 28 Feb through 30 Mar
        // inclusive 31 days remain.
        assertEquals(31, DateUtils.remainingDays(31, at(2025, 2, 28)))
        assertEquals(2, DateUtils.elapsedDays(31, at(2025, 3, 1)))
        // 2024 is a leap year, so 29 Feb is the last day of February and stands in for start day
        // 30.
        assertEquals(1, DateUtils.elapsedDays(30, at(2024, 2, 29)))
    }

    @Test
    fun usageAbovePlanIsCappedAndNoPlanShowsDashes() {
        TestServer.use()
        NetUsage.install()
        resetClickTimes()
        SpUtils.putString("MONTH_FLOW", "5000")
        SpUtils.putString("MONTH_FLOW_START", "1")
        // 6000 MB used against the 5000 MB plan.
        NetUsage.add(TYPE_MOBILE, Process.myUid(), System.currentTimeMillis() - 1000, 6000 * MB)
        NetUsage.setUsageAccess(RuntimeEnvironment.getApplication(), true)
        val (main, home) = openHome()
        val b = home.mDatabind
        // Usage shows the plan, 5000 MB, never the true 6000, and the remainder stops at 0.00
        // rather than going negative.
        idleUntil { b.tvUseFlow.text.startsWith("5000 MB") }
        assertTrue(b.tvAvailableFlow.text.startsWith("0.00 MB"))

        // An empty plan string counts as no plan; the clock step and resume make the screen read
        // it again.
        SpUtils.putString("MONTH_FLOW", "")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        main.pause().resume()
        idleUntil { b.tvMonthlyFlow.text.toString() == "--" }
        listOf(b.tvAverageFlow, b.tvUseFlow, b.tvAvailableFlow).forEach { assertTrue(it.text.startsWith("-- MB")) }
    }
}
