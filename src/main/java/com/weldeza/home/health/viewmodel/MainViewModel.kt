/*
 * Holds a fixed four-tab list, built with the view model, in the TabBean form that setTabPages
 * accepts.
 */
package com.weldeza.home.health.viewmodel

import com.garrilix.common.bean.walk.TabBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 主页：底部 Tab 配置，顺序即页码顺序
 */
class MainViewModel : BaseViewModel() {
    val tabList = listOf(
        TabBean(40, "首页"),
        TabBean(41, "测速"),
        TabBean(42, "壁纸"),
        TabBean(7, "我的")
    )
}
