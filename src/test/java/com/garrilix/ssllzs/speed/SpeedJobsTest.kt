/*
 * Drives the speed-test tab: a paced run with known byte rates, a run moving no bytes behind a
 * lossy ping, the history list with selection and server-side delete, and the tab and
 * manage-button wiring. Tests that change routes start their own AppServer through ownServer,
 * which also points the app's server_base_url at it. close() tears down the activity and that
 * server after every test. Screens are opened and probed through the helpers in SpeedSupport.
 */
package com.garrilix.ssllzs.speed

import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.common.bean.jxll.ToolHistoryItemBean
import com.garrilix.ssllzs.ui.fragment.TestNetworkSpeedFragment
import com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.AppServer
import unnamed.SpUtils
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedJobsTest {
    private var main: ActivityController<*>? = null
    private var server: AppServer? = null

    @After
    fun close() {
        // Lifecycle order matters: pause, then stop, then destroy.
        main?.pause()?.stop()?.destroy()
        server?.stop()
    }

    /** A server of this test's own, whose routes it may change; the app is pointed at it. */
    private fun ownServer() = AppServer.start().also { server = it; SpUtils.putString("server_base_url", it.baseUrl) }

    @Test
    fun speedTestMeasuresShowsResultAndReportsIt() {
        val server = ownServer()
        // The server sends 600,000 bytes/s down and accepts 2,400,000 bytes/s up.
        server.paceSpeedRoutes(down = 600_000, up = 2_400_000)
        // A run needs an active network; later network(null) shows a run refused.
        network(ConnectivityManager.TYPE_WIFI)
        // The server may already hold records, so only the increase is checked.
        val before = server.records().size()
        val (_, home) = openSpeedTab().also { main = it.first }
        val test = home.page<TestNetworkSpeedFragment>()
        val b = test.mDatabind

        b.checkButton.performClick()
        idle()
        assertEquals("测速中", b.checkButton.text.toString())
        // The tab group stays visible while measuring and is hidden once the result shows.
        assertTrue(home.mDatabind.gpTab.shown())
        // A second tap while measuring only gives a toast; the run goes on.
        b.checkButton.performClick()
        assertEquals("正在检测中，请耐心等待", ShadowToast.getTextOfLatestToast())

        // Real HTTP transfers take wall time, hence the 20-second limit.
        idleUntil(20_000) { test.downloadSpeed.isNotEmpty() }
        // The speed string is in units where 1 is 1000 KB/s and 8 M broadband: 0.6 reads as 600
        // KB/s and rounds to 5 M.
        val down = test.downloadSpeed.toFloat()
        assertTrue(down > 0 && test.uploadSpeed.toFloat() > 0)
        // Twelve seconds of looper time let the result page's delayed display run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        assertTrue(b.clResult.shown())
        assertFalse(b.clTest.shown())
        assertEquals("再测一次", b.checkButton.text.toString())
        assertEquals(false, test.mViewModel.loading.value)
        assertFalse(home.mDatabind.gpTab.shown())
        // Shown in KB/s as paced: 600 KB/s down, 2400 KB/s up (a little less for the round trips).
        assertTrue(b.downloadSpeedNumTv.text.contains(Math.round(down * 1000).toString()))
        assertTrue(kilobytes(b.downloadSpeedNumTv.text) in 450..620)
        assertTrue(kilobytes(b.uploadSpeedNumTv.text) in 1800..2480)
        assertTrue(b.testResultTv.text.endsWith("相当于 ${Math.round(down * 8)} M 宽带"))
        // The run's report reaches the server as exactly one new record, read at index 0.
        idleUntil { server.records().size() == before + 1 }
        val record = server.records()[0].asJsonObject
        assertTrue(record["net"].asString.startsWith("电信WIFI\n"))
        // The expected down_flow is down / 1000 when down exceeds 100 and the raw string
        // otherwise, so at about 0.6 it is the string itself.
        assertEquals(if (down > 100) (down / 1000).toString() else test.downloadSpeed, record["down_flow"].asString)

        // The result page's back button returns to the test view and shows the tab group again.
        b.titleBar.leftView.performClick()
        idle()
        assertTrue(b.clTest.shown() && !b.clResult.shown())
        assertTrue(home.mDatabind.gpTab.shown())

        // With no active network a tap does not start a run: loading stays false and the label is
        // unchanged.
        network(null)
        b.checkButton.performClick()
        assertEquals(false, test.mViewModel.loading.value)
        assertEquals("再测一次", b.checkButton.text.toString())
    }

    /** A slow ping that lost a packet, and no bytes moved: delay, loss and jitter are read as printed, and the run still ends. */
    @Test
    fun lossyPingAndZeroSpeedsStillEndInTheResult() {
        val server = ownServer()
        // A response length of -1 means no body, so the download moves zero bytes.
        server.rawRoute("speed/download") { ex -> ex.sendResponseHeaders(200, -1) }
        // The upload body is read fully, then a one-byte body of 0 is sent.
        server.rawRoute("speed/upload") { ex ->
            ex.requestBody.readBytes()
            ex.sendResponseHeaders(200, 1)
            ex.responseBody.write('0'.code)
        }
        // The app reads its ping host from SpUtils; this host gives the delay, loss and jitter
        // asserted below.
        SpUtils.putString("ping_host", "lossy.test")
        network(ConnectivityManager.TYPE_WIFI)
        val (_, home) = openSpeedTab().also { main = it.first }
        val test = home.page<TestNetworkSpeedFragment>()
        val b = test.mDatabind

        b.checkButton.performClick()
        idleUntil(20_000) { test.uploadSpeed.isNotEmpty() }
        // With no bytes moved both speeds read 0.00, and the run still reaches the result page.
        assertEquals(listOf("0.00", "0.00"), listOf(test.downloadSpeed, test.uploadSpeed))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        assertTrue(b.clResult.shown())
        assertEquals(false, test.mViewModel.loading.value)
        assertEquals("网络时延\n12 ms", b.resultDelayNumTv.text.toString())
        val item = ReflectionHelpers.getField<ToolHistoryItemBean>(test, "historyItem")
        // Loss is kept as a percentage string, delay and jitter as integers.
        assertEquals(listOf<Any?>("33.3333%", 12, 6), listOf(item.diubao, item.yanchi, item.doudong))
    }

    /**
     * Takes the first integer in front of " KB/s"; fails if the text has none.
     */
    private fun kilobytes(text: CharSequence) = Regex("(\\d+) KB/s").find(text)!!.groupValues[1].toInt()

    /** Speed routes that send [down] bytes/s and take [up] bytes/s, so a run's true speeds are known. */
    private fun AppServer.paceSpeedRoutes(down: Long, up: Long) {
        // The size=0 request is answered with no body; any other download gets a chunked body,
        // since length 0 means chunked.
        rawRoute("speed/download") { ex ->
            if (ex.requestURI.query == "size=0") return@rawRoute ex.sendResponseHeaders(200, -1)
            ex.sendResponseHeaders(200, 0)
            val piece = ByteArray(6_000)
            try {
                // This step always returns the piece size, so the loop only ends when the client
                // closes the connection and the write throws.
                pace(down) { ex.responseBody.write(piece); ex.responseBody.flush(); piece.size }
            } catch (closed: IOException) {
            }
        }
        rawRoute("speed/upload") { ex ->
            val buf = ByteArray(6_000)
            var total = 0L
            // read returns -1 at the end of the body, which ends pace; only positive counts are
            // added to the total.
            pace(up) { ex.requestBody.read(buf).also { if (it > 0) total += it } }
            // The reply is the number of bytes received, as text.
            val body = total.toString().toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
        }
    }

    /** Runs [step] (bytes moved, -1 at the end) until it ends, sleeping to keep to [rate] bytes/s. */
    private fun pace(rate: Long, step: () -> Int) {
        // Byte n is due at start + n / rate seconds; at 600,000 bytes/s, after one 6,000-byte
        // piece the target is 10 ms after start.
        val start = System.nanoTime()
        var total = 0L
        while (true) {
            total += step().takeIf { it >= 0 } ?: return
            val wait = start + total * 1_000_000_000 / rate - System.nanoTime()
            // The wait is split into milliseconds and the remaining nanoseconds, as Thread.sleep
            // takes them.
            if (wait > 0) Thread.sleep(wait / 1_000_000, (wait % 1_000_000).toInt())
        }
    }

    @Test
    fun historyListsSelectsAndDeletesOnServer() {
        val s = ownServer()
        // Seeds three records through the app's own form POST, named net1 to net3.
        for (i in 1..3) s.post("SsllzsTool/netTestSpeedRecord", "net" to "WIFI\nnet$i", "up_flow" to "1.$i", "down_flow" to "2.$i")
        val (_, home) = openSpeedTab().also { main = it.first }
        home.mDatabind.tvSecondAction.performClick()
        idle()
        val history = home.page<TestSpeedHistoryFragment>()
        val b = history.mDatabind
        // The newest record is listed first, so net3 heads the list and its third child holds the
        // net text.
        idleUntil { b.rvList.childCount == 3 }
        assertEquals("WIFI\nnet3", ((b.rvList.getChildAt(0) as ViewGroup).getChildAt(2) as TextView).text.toString())

        home.mDatabind.tvManage.performClick()
        idle()
        assertTrue(b.manageBarLayout.shown())
        // Select-all selects every row, and tapping it again clears the selection.
        b.cbAll.performClick()
        idle()
        assertEquals(3, history.mViewModel.selectedCount.value)
        assertEquals("全不选", b.tvAll.text.toString())
        b.cbAll.performClick()
        idle()
        assertEquals(0, history.mViewModel.selectedCount.value)

        // Rows 0 and 2 are net3 and net1; with two of three selected the label returns to
        // select-all.
        b.rvList.getChildAt(0).performClick()
        b.rvList.getChildAt(2).performClick()
        idle()
        assertEquals(2, history.mViewModel.selectedCount.value)
        assertEquals("全选", b.tvAll.text.toString())
        b.deleteTv.performClick()
        idleUntil { history.mViewModel.deleteResult.value == true }
        idle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Only the unselected net2 is left on the server, and the list drops to one row.
        assertEquals(listOf("net2"), s.records().map { it.asJsonObject["net"].asString.substringAfter('\n') })
        assertEquals(1, b.rvList.adapter!!.itemCount)
    }

    @Test
    fun tabsSwitchAndManageToggleReachesHistory() {
        // Uses the shared server, since no route is changed here.
        TestServer.use()
        val (_, home) = openSpeedTab().also { main = it.first }
        val b = home.mDatabind
        val history = home.page<TestSpeedHistoryFragment>()
        // The first tab is active on opening and the manage button is hidden there.
        assertTrue(b.tvFirstAction.isActivated)
        assertFalse(b.tvManage.shown())

        b.tvSecondAction.performClick()
        idle()
        assertEquals(1, b.vpSpeed.currentItem)
        assertTrue(b.tvSecondAction.isActivated && !b.tvFirstAction.isActivated)
        assertTrue(b.tvManage.shown())
        assertEquals("管理", b.tvManage.text.toString())

        // Manage toggles the history's manage bar and its own label between two states.
        b.tvManage.performClick()
        idle()
        assertEquals("取消", b.tvManage.text.toString())
        assertTrue(history.mDatabind.manageBarLayout.shown())
        b.tvManage.performClick()
        idle()
        assertEquals("管理", b.tvManage.text.toString())
        assertFalse(history.mDatabind.manageBarLayout.shown())

        // Setting the pager directly also syncs the header tabs and hides manage.
        b.vpSpeed.currentItem = 0
        idle()
        assertTrue(b.tvFirstAction.isActivated)
        assertFalse(b.tvManage.shown())
    }
}
