/*
 * Small view setup helpers: one gives a RecyclerView its layout manager and adapter and returns it
 * for chaining, one backs a ViewPager2 with a fixed fragment list, and one consumes long clicks on
 * bottom-navigation items.
 */
package com.garrilix.mvvm.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 设置 RecyclerView 的布局管理器与适配器；isScroll 为 false 时关闭嵌套滑动
 */
fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * ViewPager2 按 fragments 的顺序显示各页
 */
fun setupViewPager2(viewPager: ViewPager2, activity: FragmentActivity, fragments: List<Fragment>) {
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        // Returns the listed instance itself, so a position always maps to the same fragment
        // object.
        override fun createFragment(position: Int) = fragments[position]
    }
}

/**
 * 底部导航各项：屏蔽长按（不弹出标题提示）
 */
fun BottomNavigationView.configureItems(ids: List<Int>) {
    // Ids with no matching view are skipped without error.
    ids.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}
