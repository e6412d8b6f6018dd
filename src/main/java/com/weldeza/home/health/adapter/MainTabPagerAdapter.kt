/*
 * Supplies the main ViewPager's pages. The tabPages binding adapter maps TabBean entries through
 * TabDataMapper into TabData titles and fragments, and only the visible fragment reaches RESUMED.
 */
package com.weldeza.home.health.adapter

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrilix.common.bean.TabData
import com.garrilix.common.bean.walk.TabBean
import unnamed.TabDataMapper

/**
 * 主页 ViewPager 的各页，来自 TabDataMapper
 */
class MainTabPagerAdapter(fm: FragmentManager, private val tabs: List<TabData>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabs.size

    /**
     * Every tab must carry content, since a null one throws here.
     */
    override fun getItem(position: Int) = tabs[position].content!!

    override fun getPageTitle(position: Int) = tabs[position].title

    companion object {
        @JvmStatic
        @BindingAdapter("tabPages")
        fun setTabPages(viewPager: ViewPager, tabList: List<TabBean>?) {
            if (tabList == null) return
            // Throws ClassCastException unless the ViewPager's context is a FragmentActivity.
            val activity = viewPager.context as FragmentActivity
            // Set to the page count, so no page is destroyed while off screen.
            viewPager.offscreenPageLimit = tabList.size
            viewPager.adapter =
                MainTabPagerAdapter(activity.supportFragmentManager, TabDataMapper.createTabList(tabList))
        }
    }
}
