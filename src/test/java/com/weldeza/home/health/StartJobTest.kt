package com.weldeza.home.health

import android.media.MediaPlayer
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.app.getEventViewModel
import com.garrilix.mvvm.music.MusicController
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment
import com.garrilix.ssllzs.ui.fragment.ToolHomeFragment
import com.garrilix.ssllzs.ui.fragment.ToolWallpaperFragment
import com.garrilix.ssllzs.ui.fragment.WallpaperCollectFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolGuideActivity
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.AppServer
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
        SpUtils.putString("server_base_url", server.baseUrl)
    }

    /** Closed after each test, so screens (and their EventBus subscriptions) do not outlive it. */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stopServer() {
        // Screens are closed before the server stops, so nothing they tear down runs against a
        // server that is already gone.
        opened.forEach { it.close() }
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and visible; the idle that follows
     * runs the work those steps posted.
     */
    private fun <T : FragmentActivity> open(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get().also { idle() }

    @Test
    fun guideBackOpensMainTabsAndTabsSwitch() {
        val guide = open(ToolGuideActivity::class.java)
        val guidePager = guide.findViewById<ViewPager2>(R.id.vp_guide)
        assertEquals(3, guidePager.adapter!!.itemCount)
        for (page in 0..2) {
            guidePager.setCurrentItem(page, false)
            idle()
            // FragmentStateAdapter tags each page fragment with "f" plus its item id, which by
            // default is its position, so "f0" is the first page; each page's root view must be
            // the ImageView itself.
            val image = guide.supportFragmentManager.findFragmentByTag("f$page")!!.requireView() as ImageView
            assertEquals("引导页 ${page + 1}", image.contentDescription)
        }

        guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val next = shadowOf(guide).nextStartedActivity
        // Back must start the main screen and finish the guide, not only close it.
        assertEquals(ToolHuaWeiMainActivity::class.java.name, next.component!!.className)
        assertTrue(guide.isFinishing)

        val main = open(ToolHuaWeiMainActivity::class.java, next)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pages = listOf(
            ToolHomeFragment::class.java, TestSpeedHomeFragment::class.java,
            ToolWallpaperFragment::class.java, ToolMineFragment::class.java
        )
        val items = listOf(R.id.navigation_main, R.id.navigation_second, R.id.navigation_third, R.id.navigation_four)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, nav.menu.size())
        // Tabs are chosen from last to first, so every selection moves away from the default first
        // tab, including the final return to index 0.
        for (i in items.indices.reversed()) {
            nav.selectedItemId = items[i]
            idle()
            assertEquals(i, pager.currentItem)
            // single fails unless exactly one of the activity's fragments is resumed, so pages
            // beside the current one must not be resumed.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(pages[i], shown.javaClass)
            assertTrue(shown.requireView().isShown)
        }

        // Music keeps playing on the third tab and stops when another tab is chosen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val player = MediaPlayer().apply { setDataSource("song"); prepare(); start() }
        // The controller gets a binder around this player, so the screen's music handling acts on
        // it; it is set back to null once the checks are done.
        MusicController.setBinder(MusicController.MusicBinder(player))
        nav.selectedItemId = R.id.navigation_third
        assertTrue(player.isPlaying)

        // A tab index posted on the shared event model switches tab and stops the music.
        getEventViewModel().selectTabEvent().value = 3
        idle()
        assertEquals(3, pager.currentItem)
        assertEquals(R.id.navigation_four, nav.selectedItemId)
        assertFalse(player.isPlaying)
        MusicController.setBinder(null)

        // The mine page opens the collected wallpapers and the wallet, each in its own screen.
        val mine = main.supportFragmentManager.fragments.single { it is ToolMineFragment }.requireView()
        // Each entry is clicked, the activity it starts is opened from that intent, and the
        // fragment in that activity's replace container must be the expected page.
        for ((entry, page) in listOf(R.id.tv_mine_collect to WallpaperCollectFragment::class.java,
                R.id.tv_mine_wallet to UserWalletFragment::class.java)) {
            mine.findViewById<android.view.View>(entry).performClick()
            val intent = shadowOf(main).nextStartedActivity
            val host = open(BaseReplaceFragmentActivity::class.java, intent)
            assertEquals(page, host.supportFragmentManager.findFragmentById(R.id.replace_fragment_container)!!.javaClass)
        }
    }
}
