/*
 * Sends ids and the type, converted to a string, through HttpRequests.collectWallpaper. Only the
 * success callback writes collectResult, setting it to the type that was sent, so observers see
 * the new state.
 */
package com.common.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultWrapper

class ToolWallpaperDetailViewModel : BaseViewModel() {

    /** 收藏结果：1 已收藏，0 已取消 */
    val collectResult = MutableLiveData<Int>()

    fun collectWallpaper(ids: String, type: Int) {
        HttpRequests.request(this).collectWallpaper(ids, type.toString(), ResultWrapper(
            onSuccess = { _: Any? ->
                collectResult.value = type
            }))
    }
}
