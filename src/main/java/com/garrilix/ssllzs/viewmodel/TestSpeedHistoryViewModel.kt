/*
 * Loads the speed-test history into historyList and deletes the entries the screen has put into
 * selectedItems. Both requests act only on success: the failure callbacks are empty, so a failed
 * load leaves historyList as it was and a failed delete never touches deleteResult.
 */
package com.garrilix.ssllzs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ssllzs.DeleteSpeedHistoryResultBean
import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.HttpRequests

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ResultWrapper

class TestSpeedHistoryViewModel : BaseViewModel() {
    /**
     * Starts true: out of manage mode, so the manage bar and the row marks are hidden.
     */
    val manageState = MutableLiveData(true)
    val historyList = MutableLiveData<SpeedHistoryListBean?>()
    val deleteResult = MutableLiveData<Boolean>()

    /**
     * Filled and emptied by callers; nothing here updates selectedCount, so callers keep the two
     * in step.
     */
    val selectedItems: MutableList<SpeedHistoryListBean.HistoryItemBean> = mutableListOf()
    val selectedCount = MutableLiveData(0)

    fun requestTestHistoryList() {
        HttpRequests.request(this)
            .getTestHistoryList(ResultWrapper(
                { ret: SpeedHistoryListBean? -> historyList.value = ret },
                { bean: RequestFailModel -> }
            ))
    }

    fun deleteTestHistory() {
        if (selectedItems.isEmpty()) {
            ToastUtils.showToast("请至少选择一个！")
            return
        }

        // The ids are joined with the default ", " separator, so ids 3 and 7 become "3, 7".
        val ids = selectedItems.joinToString { it.id.toString() }
        HttpRequests.request(this)
            .deleteTestHistory(
                ids,
                ResultWrapper(
                { ret: DeleteSpeedHistoryResultBean? -> deleteResult.value = true },
                { bean: RequestFailModel -> }
            ))
    }
}
