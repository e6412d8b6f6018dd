/*
 * Hosts four pages in a ViewPager driven by a bottom navigation bar. tabIds pairs each pager index
 * with a menu id, so indexes 0 to 3 match navigation_main through navigation_four. Taps arrive in
 * onNavigationItemSelected, which moves the pager without animation. It first stops playing music
 * unless the third item was chosen. Tab requests posted on the app's selectTabEvent are observed
 * in createObserver. They go through selectTab, which sets both the pager page and the bar
 * selection.
 */
package com.weldeza.home.health.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common.app.getEventViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.configureItems
import com.garrilix.mvvm.music.MusicController
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolHwMainBinding
import com.weldeza.home.health.viewmodel.MainViewModel

/**
 * Tab导航
 */
@Route(path = "/library_mvvm/ToolMainActivity")
class ToolHuaWeiMainActivity : BaseDbActivity<MainViewModel, ActivityToolHwMainBinding>(),
    NavigationBarView.OnItemSelectedListener {


    /**
     * The list order must match the pager's page order, because selectTab uses a position in this
     * list as the pager index.
     */
    private val tabIds =
        listOf(
            R.id.navigation_main, R.id.navigation_second,
            R.id.navigation_third, R.id.navigation_four
        )

    /** 切换到指定item */
    private fun selectTab(tab: Int) {
        // Only indexes below 4 are acted on. A larger index is ignored.
        if (tab < tabIds.size) {
            mDatabind.viewPager.currentItem = tab
            // Setting selectedItemId behaves like tapping the item. With this activity as
            // listener, onNavigationItemSelected also runs, so the music rule applies to
            // programmatic switches too.
            mDatabind.bottomNavigation.selectedItemId = tabIds[tab]
        }
    }

    /** 停止正在播放的音乐 */
    private fun stopMusic() {
        val binder = MusicController.getBinder()
        // Nothing happens when there is no binder or when it is not playing.
        if (binder?.isPlaying() == true) binder.stop()
    }

    override fun createObserver() {
        super.createObserver()
        // Each event value is a pager index handed straight to selectTab.
        getEventViewModel().selectTabEvent().observeInActivity(this) {
            selectTab(it)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        // A null tint list leaves the icons in their own drawable colours instead of tinting them.
        mDatabind.bottomNavigation.itemIconTintList = null
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        mDatabind.bottomNavigation.configureItems(tabIds)
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)

        onViewReady()
    }

    private fun onViewReady() {
    }

    /**
     * Called when an item in the navigation menu is selected.
     *
     * @param item The selected item
     * @return true to display the item as the selected item and false if the item should not be
     * selected. Consider setting non-selectable items as disabled preemptively to make them
     * appear non-interactive.
     */
    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Music may keep playing only on the third item. Every other id, including unknown ones,
        // stops it first.
        if (item.itemId != R.id.navigation_third) stopMusic()

        // Unknown ids return false, so the bar does not mark them selected.
        return when (item.itemId) {
            R.id.navigation_main -> {
                // Passing false jumps straight to the page with no scroll animation.
                mDatabind.viewPager.setCurrentItem(0, false)
                true
            }

            R.id.navigation_second -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                true
            }

            R.id.navigation_third -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                true
            }

            R.id.navigation_four -> {
                mDatabind.viewPager.setCurrentItem(3, false)
                true
            }

            else -> false
        }
    }

}
