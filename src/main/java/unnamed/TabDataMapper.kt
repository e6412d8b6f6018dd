/*
 * Turns tab settings into TabData entries, each pairing a menu item id with a title, a fragment
 * and an icon. Only ids 40, 41, 42 and 7 are recognised. Every other id is dropped, and the input
 * order is kept.
 */
package unnamed

import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.common.bean.TabData
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment
import com.garrilix.ssllzs.ui.fragment.ToolHomeFragment
import com.garrilix.ssllzs.ui.fragment.ToolWallpaperFragment
import com.weldeza.home.R

/**
 * Tab 数据映射器
 */
object TabDataMapper {

    /**
     * 根据 Tab 配置生成 TabData 列表
     * @param tabList Tab 配置列表
     * @return TabData 列表
     */
    fun createTabList(tabList: List<TabBean>): List<TabData> {
        // For example, ids [7, 99, 40] yield two entries: ToolMineFragment, then ToolHomeFragment.
        return tabList.mapNotNull { tabBean -> createTabData(tabBean) }
    }

    /**
     * 根据单个 Tab 配置生成 TabData
     */
    private fun createTabData(bean: TabBean): TabData? {
        // 根据 id 映射到对应的 Fragment 和图标
        return when (bean.id) {
            // A new fragment instance is created on every call.
            40 -> TabData(R.id.tool_navigation_main, bean.id).apply {
                title = bean.name
                content = ToolHomeFragment()
                icon = R.drawable.tool_bottom_navigation_main
            }
            41 -> TabData(R.id.tool_navigation_second, bean.id).apply {
                title = bean.name
                content = TestSpeedHomeFragment()
                icon = R.drawable.tool_bottom_navigation_second
            }
            // Reuses the second menu item id and icon from id 41, so a list holding both ids gives
            // two entries with the same menu item id.
            42 -> TabData(R.id.tool_navigation_second, bean.id).apply {
                title = bean.name
                content = ToolWallpaperFragment()
                icon = R.drawable.tool_bottom_navigation_second
            }
            7 -> TabData(R.id.tool_navigation_third, bean.id).apply {
                title = bean.name
                content = ToolMineFragment()
                icon = R.drawable.tool_bottom_navigation_third
            }
            else -> null
        }
    }
}
