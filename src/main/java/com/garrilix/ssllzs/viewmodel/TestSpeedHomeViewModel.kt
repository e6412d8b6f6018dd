package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TestSpeedHomeViewModel : BaseViewModel() {
    /**
     * Starts on tab 0, out of manage mode, with the manage button hidden.
     */
    val currentTab = MutableLiveData(0)
    val manageState = MutableLiveData(true)
    val manageVisible = MutableLiveData(false)
}
