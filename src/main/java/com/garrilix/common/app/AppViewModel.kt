/*
 * Exposes the two application-wide view models built in AppContext.onCreate; both accessors fail
 * if read before that runs.
 */
package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 全局共享数据 */
val appViewModel: AppViewModel get() = AppContext.appViewModelInstance

/** 全局事件 */
fun getEventViewModel(): EventViewModel = AppContext.eventViewModelInstance

class AppViewModel : BaseViewModel() {
    /** 是否正在充电 */
    val chargingState = EventLiveData<Boolean>()
}

class EventViewModel : BaseViewModel() {
    /**
     * Kept private so callers reach it only through selectTabEvent.
     */
    private val selectTab = EventLiveData<Int>()

    /** 切换主页底部 Tab（页码） */
    fun selectTabEvent(): EventLiveData<Int> = selectTab
}
