/*
 * Tests HttpRequests against a local server. Success and error replies must reach the matching
 * callbacks, empty replies the empty path, and connection failures must surface as code -1.
 * Deletes must report whether any id matched, and clearing the owning ViewModel must stop
 * delivery. Requests are scoped to a PlainViewModel from a store the test owns, so one test can
 * clear it. Tests that change server state start their own AppServer and point SpUtils'
 * server_base_url at it.
 */
package com.garrilix.common.network

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import unnamed.ResponseCallback
import unnamed.ResultPair
import unnamed.ResultWrapper
import unnamed.SpUtils
import java.util.Objects

/**
 * A bare ViewModel that NewInstanceFactory can create; it only serves as the scope that requests
 * are bound to.
 */
class PlainViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class HttpRequestsTest {
    /**
     * Owned here so a test can clear it and end the ViewModel's scope.
     */
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(PlainViewModel::class.java)

    @Before
    fun setUp() {
        TestServer.use()
    }

    @Test
    fun successReachesOnSuccessOnTheMainThread() {
        var home: ToolHomeListBean? = null
        // Set inside the callback to record which thread delivered the reply.
        var onMain = false
        HttpRequests.request(vm).getToolHomeList(ResultPair(onSuccess = {
            onMain = Looper.myLooper() == Looper.getMainLooper()
            home = it
        }))
        idleUntil { home != null }
        assertTrue(onMain)
        assertEquals(listOf(1, 2), home!!.list1!!.map { it.id })
        assertEquals(listOf(11, 12, 13, 14), home!!.list2!!.map { it.id })
        // Icon URLs must begin with the base URL of the server that answered.
        assertTrue(home!!.list2!!.all { it.icon_url!!.startsWith(TestServer.server.baseUrl) })
    }

    @Test
    fun errorReplyReachesOnErrorWithItsMessage() {
        var fail: RequestFailModel? = null
        var succeeded = false
        // 999999 names no wallpaper, so the server answers 404 with a message that becomes the
        // RequestFailModel.
        HttpRequests.request(vm).collectWallpaper("999999", "1", ResultWrapper(onSuccess = { succeeded = true }, onError = { fail = it }))
        idleUntil { fail != null }
        assertEquals(RequestFailModel(404, "no such wallpaper"), fail)
        assertTrue(!succeeded)
    }

    @Test
    fun replyWithoutDataIsEmpty() {
        val own = AppServer.start() // records stay out of the shared server's history
        // Pointing server_base_url at the new server routes the HttpRequests built after this line
        // to it.
        SpUtils.putString("server_base_url", own.baseUrl)
        val r = HttpRequests.request(vm)
        val fields = mapOf("net" to "WIFI", "up_flow" to "1.2", "down_flow" to "3.4")
        var resource: Resource<Objects>? = null
        var empty = false
        var succeeded = false
        // The same call goes through both send forms: the lambda form receives a Resource, and the
        // ResultPair form picks a callback.
        r.send(r.api.netTestSpeedRecord(r.header, fields)) { resource = it }
        r.send(r.api.netTestSpeedRecord(r.header, fields), ResultPair(onSuccess = { succeeded = true }, onDataEmpty = { empty = true }))
        idleUntil { resource != null && empty }
        own.stop()
        // A reply without data becomes Status.EMPTY with null data, not a success.
        assertEquals(Resource<Objects>(Status.EMPTY, null), resource)
        assertTrue(!succeeded)
    }

    @Test
    fun deleteRemovesTheGivenIdsAndFlagsWhetherAnyMatched() {
        val own = AppServer.start()
        SpUtils.putString("server_base_url", own.baseUrl)
        val r = HttpRequests.request(vm)
        var reported = 0
        // Two reports give the fresh server two history entries, and the later assertions show
        // that their ids are 1 and 2.
        repeat(2) { r.reportTestHistory("WIFI", "1", "2", ResponseCallback { reported++ }) }
        idleUntil { reported == 2 }
        val flags = mutableListOf<Int?>()
        // 1 matches and 99 does not; any match gives flag 1.
        r.deleteTestHistory("1, 99", ResultWrapper(onSuccess = { flags += it!!.flag }))
        idleUntil { flags.size == 1 }
        // Deleting 1 again matches nothing and gives flag 0, which leaves only entry 2.
        r.deleteTestHistory("1", ResultWrapper(onSuccess = { flags += it!!.flag }))
        var left: List<Int?>? = null
        r.getTestHistoryList(ResultWrapper(onSuccess = { left = it!!.list!!.map { i -> i.id } }))
        idleUntil { flags.size == 2 && left != null }
        own.stop()
        assertEquals(listOf(1, 0), flags)
        assertEquals(listOf(2), left)
    }

    @Test
    fun connectionFailureReachesTheFailurePathWithoutCrashing() {
        // The server is started and then stopped, so its base URL refuses connections.
        val stopped = AppServer.start().apply { stop() }
        SpUtils.putString("server_base_url", stopped.baseUrl)
        var fail: RequestFailModel? = null
        // Starts as a sentinel so that a null delivered by the callback can be told apart from no
        // call at all.
        var raw: Any? = "none"
        HttpRequests.request(vm).getTestHistoryList(ResultWrapper(onSuccess = {}, onError = { fail = it }))
        HttpRequests.request(vm).reportTestHistory("WIFI", "1", "2", ResponseCallback { raw = it })
        idleUntil { fail != null && raw != "none" }
        // A connection failure arrives on the error path as code -1, and ResponseCallback receives
        // null.
        assertEquals(-1, fail!!.code)
        assertNull(raw)
    }

    @Test
    fun noCallbackAfterTheViewModelIsCleared() {
        var called = false
        HttpRequests.request(vm).getToolHomeList(ResultPair(onSuccess = { called = true }, onError = { called = true }))
        store.clear()
        // A real sleep gives the background request time to finish before the main looper runs
        // whatever was posted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!called)
    }
}
