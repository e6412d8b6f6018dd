/*
 * Holds a loading flag and sends one speed-test result to the server.
 */
package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.HttpRequests
import com.zzxy.httplibrary.QdResponse

import java.util.Objects

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ResponseCallback

class TestNetworkSpeedViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)

    fun reportTestHistory(net: String, up_flow: String, down_flow: String) {
        // The reply callback is empty, so neither success nor failure changes loading or any other
        // state.
        HttpRequests.request(this)
            .reportTestHistory(net, up_flow, down_flow, ResponseCallback { response: QdResponse<Objects>? ->
            })
    }
}
