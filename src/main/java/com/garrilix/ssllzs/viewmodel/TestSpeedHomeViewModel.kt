package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TestSpeedHomeViewModel : BaseViewModel() {
    /**
     * Starts on tab 0, with progress shown and no error.
     */
    val currentTab = MutableLiveData(0)
    val showProgress = MutableLiveData(true)
    val showError = MutableLiveData(false)
}
