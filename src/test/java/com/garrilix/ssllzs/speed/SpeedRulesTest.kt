/*
 * Checks two rules by reaching into the app. The speed fragment's delay callback posts a
 * NetworkDelayEvent with the delay as whole milliseconds. The history view model refuses to delete
 * with nothing selected and otherwise sends the selected ids to the server. Private fields are
 * read by reflection through field.
 */
package com.garrilix.ssllzs.speed

import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean.HistoryItemBean
import com.garrilix.common.event.NetworkDelayEvent
import com.garrilix.ssllzs.ui.fragment.TestNetworkSpeedFragment
import com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel
import com.tools.speedlib.SpeedManager
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class SpeedRulesTest {
    /**
     * Registered on the default EventBus for the one test, collecting each delay in posting order.
     */
    class DelayCollector {
        val delays = mutableListOf<Int>()

        @Subscribe
        fun onDelay(event: NetworkDelayEvent) {
            delays += event.delay
        }
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun delayStringsPostWholeMilliseconds() {
        TestServer.use()
        val (main, home) = openSpeedTab()
        val test = home.page<TestNetworkSpeedFragment>()
        // A run is started so the fragment builds its SpeedManager and config, then finishSpeed
        // stops it; only the callback is used after that.
        test.mDatabind.checkButton.performClick()
        (field(test, "speedTester") as SpeedManager).finishSpeed()
        @Suppress("UNCHECKED_CAST")
        val onDelay = field(field(test, "speedTestConfig")!!, "onDelay") as (String) -> Unit
        val collector = DelayCollector().also { EventBus.getDefault().register(it) }
        listOf("23.7", "41", "", "n/a", "8.").forEach(onDelay)
        idle()
        EventBus.getDefault().unregister(collector)
        // Fractions are truncated, not rounded: 23.7 gives 23 and 8. gives 8; an empty or
        // non-numeric string gives 0.
        assertEquals(listOf(23, 41, 0, 0, 8), collector.delays)
        main.pause().stop().destroy()
    }

    @Test
    fun deleteSendsSelectedIdsAndRefusesAnEmptySelection() {
        val server = AppServer.start()
        var sent: String? = null
        // The delete route records the ids parameter it received and answers with flag 1.
        server.route("SsllzsTool/delNetTestSpeedLog") { sent = it.str("ids"); mapOf("flag" to 1) }
        SpUtils.putString("server_base_url", server.baseUrl)
        val vm = TestSpeedHistoryViewModel()

        // With nothing selected only a toast is shown and no request reaches the server.
        vm.deleteTestHistory()
        assertEquals("请至少选择一个！", ShadowToast.getTextOfLatestToast())
        assertNull(sent)

        vm.selectedItems += listOf(HistoryItemBean(id = 7), HistoryItemBean(id = 12), HistoryItemBean(id = 3))
        vm.deleteTestHistory()
        idleUntil { vm.deleteResult.value == true }
        // Ids are joined with ", " in the order they were selected, not sorted.
        assertEquals("7, 12, 3", sent)
        server.stop()
    }
}
