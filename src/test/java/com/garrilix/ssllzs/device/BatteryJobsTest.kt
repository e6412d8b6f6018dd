/*
 * Drives the battery status and battery record screens through a faked battery state. battery()
 * sets the level and sends the sticky battery broadcast, so a screen opened with open() reacts as
 * the state changes. Rows are read back from the RecyclerViews by position. One test seeds per-day
 * records directly in SpUtils to check the grouping and the skipping of empty days.
 */
package com.garrilix.ssllzs.device

import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING
import android.os.BatteryManager.BATTERY_STATUS_FULL
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.ui.fragment.BatteryRecordFragment
import com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils
import unnamed.TimeUtils

@RunWith(RobolectricTestRunner::class)
class BatteryJobsTest {

    @Test
    fun batteryStatusShowsChargingLevelEstimateAndGrid() {
        // The charge counter is in microamp-hours, so 1,000,000 µAh is 1000 mAh; at 25% that
        // scales to the 4000mAh full capacity asserted below.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BATTERY_PROPERTY_CHARGE_COUNTER, 1_000_000)
        // The battery discharges before the page opens and charges after it, which checks that the
        // page follows a live change and not only its first reading.
        battery(25, BATTERY_STATUS_DISCHARGING)
        val page = BatteryStatusFragment()
        val screen = open(page)
        battery(25, BATTERY_STATUS_CHARGING)
        val b = page.mDatabind
        assertEquals("25%", b.tvNum.text.toString())
        assertEquals("充电中", b.tvNumText.text.toString())
        // Charging time is (100 − 25) × 0.4 = 30 minutes.
        assertEquals("预计充满还需30分钟", b.tvStatus.text.toString())
        assertEquals(25f, b.circularProgress.progress)
        // The grid texts come from battery()'s defaults: 312 tenths of a degree is 31.2℃, and 4200
        // mV is 4.20V.
        assertEquals(listOf("4000mAh", "31.2℃", "4.20V"), (0..2).map { b.rvData.rowText(it, R.id.tv_desc).toString() })
        b.ivBack.performClick()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun chargeRecordedByReceiverShowsUnderTodayInRecords() {
        val page = BatteryStatusFragment()
        val screen = open(page)
        // A charge from 40% ended by discharging at 41% makes one record; no looper time passes in
        // between, so its duration is 0 minutes.
        battery(40, BATTERY_STATUS_CHARGING)
        battery(41, BATTERY_STATUS_DISCHARGING)
        page.mDatabind.btnAction.performClick()
        // btnAction starts the record screen through an intent, which is built here into its own
        // activity.
        val records = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
        idle()
        val list = records.get().supportFragmentManager.fragments.filterIsInstance<BatteryRecordFragment>().single().mDatabind
        idle()
        assertFalse(list.ivEmpty.shown())
        assertEquals("今天", list.rvData.rowText(0, R.id.tv_title).toString())
        val day = list.rvData.getChildAt(0).findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(1, day.childCount)
        assertEquals("充电时长：0分钟", day.rowText(0, R.id.tv_charge_time).toString())
        assertTrue(day.rowText(0, R.id.tv_time).toString().matches(Regex("\\d\\d:\\d\\d")))
    }

    /** Both estimates: charging 0.4 min per missing percent, discharging 12.2 min per percent. */
    @Test
    fun timeEstimatesFollowTheLevel() {
        val page = BatteryStatusFragment()
        open(page)
        val b = page.mDatabind
        fun shows(level: Int, status: Int) = battery(level, status).let { b.tvNumText.text.toString() + "|" + b.tvStatus.text }
        // Charging: 100 × 0.4 = 40 and 10 × 0.4 = 4, padded to 04; a full battery gives 00.
        assertEquals("充电中|预计充满还需40分钟", shows(0, BATTERY_STATUS_CHARGING))
        assertEquals("充电中|预计充满还需04分钟", shows(90, BATTERY_STATUS_CHARGING))
        assertEquals("充电完成|预计充满还需00分钟", shows(100, BATTERY_STATUS_FULL))
        // Discharging: 50 × 12.2 = 610 min, which is 10h10; 5 × 12.2 = 61, which is 1h01; 100 ×
        // 12.2 = 1220, which is 20h20; at 0 only the minutes part shows.
        assertEquals("剩余电量|预计可用10小时10分钟", shows(50, BATTERY_STATUS_DISCHARGING))
        assertEquals("剩余电量|预计可用01小时01分钟", shows(5, BATTERY_STATUS_DISCHARGING))
        assertEquals("剩余电量|预计可用20小时20分钟", shows(100, BATTERY_STATUS_DISCHARGING))
        assertEquals("剩余电量|预计可用00分钟", shows(0, BATTERY_STATUS_DISCHARGING))
    }

    /** Records are grouped by day key: today/yesterday by name, the day before by its date; empty days skipped. */
    @Test
    fun recordsGroupByDayAndSkipEmptyDays() {
        val empty = BatteryRecordFragment()
        open(empty)
        // With no stored records the empty image shows and the list has no rows.
        assertTrue(empty.mDatabind.ivEmpty.shown())
        assertEquals(0, empty.mDatabind.rvData.childCount)

        val now = System.currentTimeMillis()
        val dayBefore = TimeUtils.millis2String(now - 2 * 86_400_000L, TimeUtils.DEFAULT_FORMAT)
        // Keys are day strings in DEFAULT_FORMAT, and nothing is stored for today, so today gets
        // no group.
        SpUtils.putList(TimeUtils.millis2String(now - 86_400_000L, TimeUtils.DEFAULT_FORMAT),
            listOf(Pair("08:10", "35分钟"), Pair("21:00", "1小时5分钟")))
        SpUtils.putList(dayBefore, listOf(Pair("12:30", "20分钟")))
        val page = BatteryRecordFragment()
        open(page)
        idle()
        val rv = page.mDatabind.rvData
        assertFalse(page.mDatabind.ivEmpty.shown())
        // Yesterday shows by name, and the day before shows by its key string.
        assertEquals(listOf("昨天", dayBefore), (0 until rv.childCount).map { rv.rowText(it, R.id.tv_title).toString() })
        val yesterday = rv.getChildAt(0).findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(listOf("08:10", "21:00"), (0..1).map { yesterday.rowText(it, R.id.tv_time).toString() })
        assertEquals("充电时长：1小时5分钟", yesterday.rowText(1, R.id.tv_charge_time).toString())
    }
}
