/*
 * Requests wallpaper data through HttpRequests and publishes the results to LiveData: a wallpaper
 * by type, the collected wallpaper, and the outcome of a collect call. Each request passes only an
 * onSuccess callback, and that callback is the only place these LiveData are set.
 */
package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultWrapper

class WallPaperViewModel : BaseViewModel() {

    val wallpaper = MutableLiveData<Wallpaper>()
    val collectedWallpaper = MutableLiveData<Wallpaper>()
    val collectResult = MutableLiveData<Int>()

    fun requestWallpaperCollect(){
        HttpRequests.request(this).getWallpaperCollect(
            ResultWrapper(
            onSuccess = { data: Wallpaper? ->
                collectedWallpaper.value = data
            }))
    }

    /**
     * 获取壁纸
     */
    fun requestWallpaper(type : String) {
        HttpRequests.request(this).getWallpaper(type,ResultWrapper(
            onSuccess = { data: Wallpaper? ->
                wallpaper.value = data
            }))
    }

    //收藏壁纸
    fun requestCollect(ids : String,type : Int){
        // On success the response body is ignored, and collectResult receives the type that was
        // passed in, which was sent to the server as a string.
        HttpRequests.request(this).collectWallpaper(ids,type.toString(),ResultWrapper(
            onSuccess = { data: Any? ->
                collectResult.value = type
            }))
    }

}
