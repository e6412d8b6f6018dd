/*
 * Holds one observable flag, false at start, for whether checking runs.
 */
package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class NetworkCheckViewModel : BaseViewModel() {
    val checking = MutableLiveData(false)
}
