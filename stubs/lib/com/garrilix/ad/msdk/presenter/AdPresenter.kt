// Stand-in for the maker's ad SDK wrapper (com.garrilix.ad.msdk): no ad is played; a loaded reward
// video, once shown, reports its reward as the SDK would: the callback, then WithdrawEvent(<loaded
// position type>) on EventBus. One load serves one show.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.WithdrawEvent
import org.greenrobot.eventbus.EventBus

class AdPresenter private constructor(private val activity: Activity?) {
    fun interface Callback {
        fun onReward(position: Int)
    }

    private var loadedType = -1
    private var callback: Callback? = null

    fun load(type: Int, adId: String, extra: String) {
        loadedType = type
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun show(position: Int, activity: Activity?) {
        if (loadedType < 0 || (activity ?: this.activity) == null) return
        val type = loadedType
        loadedType = -1
        Handler(Looper.getMainLooper()).post {
            callback?.onReward(position)
            EventBus.getDefault().post(WithdrawEvent(type))
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity?) = AdPresenter(activity)
    }
}
