/*
 * Drives the wallpaper screens: type tabs loading the grid, the detail pager, collecting,
 * downloading with remembered state, a failed download, and editing the collection. setUp empties
 * the server's collection through WallPaperViewModel, so collection counts start from zero. The
 * grid is reached from the home menu's bottom entry 3, and each started intent is built into a
 * BaseReplaceFragmentActivity by hand. The detail's rows live in a RecyclerView inside its pager
 * wrap, reached through row().
 */
package com.garrilix.ssllzs.wallpaper

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.wallpaper.R as WR
import com.common.wallpaper.ui.fragment.ToolWallpaperDetailFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.flow.openFromMenu
import com.garrilix.ssllzs.flow.openHome
import com.garrilix.ssllzs.ui.fragment.ToolWallpaperFragment
import com.garrilix.ssllzs.ui.fragment.WallpaperCollectFragment
import com.garrilix.ssllzs.viewmodel.WallPaperViewModel
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import com.weldeza.home.resetClickTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ImageSaver
import unnamed.SpUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperJobsTest {
    /**
     * The test server's base URL, against which image URLs are checked.
     */
    private lateinit var baseUrl: String

    @Before
    fun setUp() {
        baseUrl = TestServer.use().baseUrl
        resetClickTimes()
        // The server's collection outlives a test: start each one with it empty.
        val vm = WallPaperViewModel()
        vm.requestWallpaperCollect()
        idleUntil { vm.collectedWallpaper.value != null }
        val ids = vm.collectedWallpaper.value!!.list.joinToString(",") { it.id.toString() }
        // Type 0 removes the listed ids; the call is skipped when nothing is collected.
        if (ids.isNotEmpty()) collect(ids, 0)
    }

    /**
     * Waits until the view model reports the same type it sent: 1 collects, 0 removes.
     */
    private fun collect(ids: String, type: Int) {
        val vm = WallPaperViewModel()
        vm.requestCollect(ids, type)
        idleUntil { vm.collectResult.value == type }
    }

    private fun openWallpapers(): Pair<Activity, ToolWallpaperFragment> {
        val (screen, page) = openFromMenu<ToolWallpaperFragment>(openHome().first.get(), R.id.rv_list_bottom, 3)
        // The grid's rows must be laid out before a position can be clicked.
        idleUntil { page.mDatabind.rvDetail.childCount > 0 }
        return screen.get() to page
    }

    /** Taps the grid's row [position] and opens the detail screen it starts, once its rows are laid out. */
    private fun openDetail(from: Activity, page: ToolWallpaperFragment, position: Int): ToolWallpaperDetailFragment {
        page.mDatabind.rvDetail.getChildAt(position).performClick()
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = screen.get().supportFragmentManager.fragments.filterIsInstance<ToolWallpaperDetailFragment>().single()
        // The detail is only usable once its row list has children.
        idleUntil { detail.row().childCount > 0 }
        return detail
    }

    private fun ToolWallpaperDetailFragment.row(): RecyclerView = mDatabind.pagerWrap.getChildAt(0) as RecyclerView

    /** Taps view [id] of the detail's second row, swiping to it and back before any reply is handled. */
    private fun ToolWallpaperDetailFragment.tapSecondRow(id: Int) = row().run {
        // A full-height scroll binds row 1 so its view can be clicked, and scrolling back restores
        // row 0 before the looper handles any reply.
        scrollBy(0, height)
        findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(id).performClick()
        scrollBy(0, -height)
    }

    @Test
    fun typeTabLoadsItsWallpapersAndOpensTheDetail() {
        val (activity, page) = openWallpapers()
        val grid = page.mDatabind.rvDetail.adapter as com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter
        val firstType = grid.data.map { it.id }
        // Tapping the second type moves the underline to it and replaces the grid's data.
        page.mDatabind.rvType.getChildAt(1).performClick()
        idleUntil { page.mDatabind.rvType.getChildAt(1).findViewById<android.view.View>(R.id.view_bottom).isShown }
        idleUntil { grid.data.map { it.id } != firstType }
        assertTrue(grid.data.all { it.img.startsWith(baseUrl) })
        assertTrue(!page.mDatabind.rvType.getChildAt(0).findViewById<android.view.View>(R.id.view_bottom).isShown)

        shadowOf(Looper.getMainLooper()).idle()
        val detail = openDetail(activity, page, 1)
        assertEquals(grid.data[1].img, (detail.row().adapter as com.common.wallpaper.ui.adapter.ToolWallpaperDetailAdapter).data[1].img)
        // The detail opens at the tapped position, 1, showing the same image as the grid row.
        assertEquals(1, (detail.row().layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun collectInDetailShowsInCollectionAndDownloadIsRemembered() {
        val (activity, page) = openWallpapers()
        val detail = openDetail(activity, page, 0)
        // Looked up each time, since the row's view can be rebound while replies arrive.
        val item = { detail.row().findViewHolderForAdapterPosition(0)!!.itemView }
        val adapter = detail.row().adapter as com.common.wallpaper.ui.adapter.ToolWallpaperDetailAdapter
        // Row 0 is collected, then row 1's image is tapped; only row 0 must turn collected, and
        // row 1's isCollect stays 0.
        item().findViewById<android.view.View>(WR.id.ll_favorite).performClick()
        detail.tapSecondRow(WR.id.ivWallpaperDetail)
        idleUntil { item().findViewById<TextView>(WR.id.tv_favorite).text == "已收藏" }
        assertEquals(0, adapter.data[1].isCollect)

        // Downloading needs storage permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        item().findViewById<android.view.View>(WR.id.llDownload).performClick()
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        // A second tap while the first download runs only gives a busy toast.
        item().findViewById<android.view.View>(WR.id.llDownload).performClick()
        assertEquals("下载中，请稍后", ShadowToast.getTextOfLatestToast())
        // Row 1 is collected mid-download, which puts two items in the collection checked below.
        detail.tapSecondRow(WR.id.ll_favorite)
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载成功！可在相册中查看" }
        // Exactly one file is written to the download directory.
        val saved = File(ImageSaver.getDownloadDir()).listFiles()!!.single()
        assertTrue(saved.length() > 0)
        assertEquals(listOf(true, false), adapter.data.take(2).map { it.isDownload })
        // The downloaded image's URL is what SpUtils remembers, not its id.
        assertEquals(listOf(adapter.data[0].img), SpUtils.getList("WALLPAPER_DOWNLOAD_LIST", String::class.java))
        idleUntil { item().findViewById<TextView>(WR.id.tvDownload).text == "已下载" }
        item().findViewById<android.view.View>(WR.id.llDownload).performClick()
        assertEquals("该图片已下载，请到相册内查看", ShadowToast.getTextOfLatestToast())

        // A new detail screen marks the downloaded image by its URL.
        val again = openDetail(activity, page, 0)
        val rows = (again.row().adapter as com.common.wallpaper.ui.adapter.ToolWallpaperDetailAdapter).data
        // A new detail marks only the first row as downloaded, found by the URL SpUtils remembers.
        assertEquals(listOf(true) + List(rows.size - 1) { false }, rows.map { it.isDownload })

        val collection = openCollection(activity)
        idleUntil { collection.mDatabind.rvData.adapter!!.itemCount == 2 }
        // Compared as sets, since the collection's order is not asserted.
        assertEquals(adapter.data.take(2).map { it.id }.toSet(), (collection.mDatabind.rvData.adapter as com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter).data.map { it.id }.toSet())
    }

    private fun openCollection(from: Activity): WallpaperCollectFragment {
        BaseReplaceFragmentActivity.start(WallpaperCollectFragment(), from)
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get().supportFragmentManager.fragments.filterIsInstance<WallpaperCollectFragment>().single()
    }

    @Test
    fun failedDownloadSaysSoAndCanBeRetried() {
        val (activity, page) = openWallpapers()
        val detail = openDetail(activity, page, 0)
        val adapter = detail.row().adapter as com.common.wallpaper.ui.adapter.ToolWallpaperDetailAdapter
        // Row 0's image points at a path the server lacks, so its download fails.
        adapter.data[0].img = baseUrl + "img/missing.png"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val download = { detail.row().getChildAt(0).findViewById<android.view.View>(WR.id.llDownload).performClick() }
        download()
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        // A failed download is not remembered.
        assertTrue(SpUtils.getList("WALLPAPER_DOWNLOAD_LIST", String::class.java).isEmpty())
        download()
        // After a failure a new tap starts afresh rather than reporting a download in progress.
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectionEditDeletesTheSelected() {
        val (activity, page) = openWallpapers()
        val grid = page.mDatabind.rvDetail.adapter as com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter
        val ids = grid.data.take(3).joinToString(",") { it.id.toString() }
        // Collects the grid's first three ids through the view model, type 1.
        collect(ids, 1)
        val collection = openCollection(activity)
        idleUntil { collection.mDatabind.rvData.adapter!!.itemCount == 3 }
        val b = collection.mDatabind
        assertTrue(!b.sclDelete.isShown)
        // The title bar's right action enters edit mode and shows the delete bar.
        b.titleBar.rightView.performClick()
        assertTrue(b.sclDelete.isShown)
        // Rows 0 and 2 are selected, so the former row 1 is the one kept.
        b.rvData.getChildAt(0).performClick()
        b.rvData.getChildAt(2).performClick()
        val kept = (b.rvData.adapter as com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter).data[1].id
        // The delete bar hides at once; the list shrinks to one item after the reply.
        b.stvDelete.performClick()
        assertTrue(!b.sclDelete.isShown)
        idleUntil { b.rvData.adapter!!.itemCount == 1 }
        assertEquals(kept, (b.rvData.adapter as com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter).data[0].id)

        // Tapping outside edit mode opens the detail instead of selecting.
        b.rvData.getChildAt(0).performClick()
        // The started intent targets BaseReplaceFragmentActivity, the host of the detail screen.
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(collection.requireActivity()).nextStartedActivity.component!!.className)
    }
}
