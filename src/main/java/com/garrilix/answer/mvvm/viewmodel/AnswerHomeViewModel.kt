/*
 * Backs the level home page. requestGameTaskList and takeTaskReward each send one request and
 * publish its outcome to a LiveData the page observes, and a task map is shared through its
 * getter.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.network.HttpRequests
import com.garrilix.common.network.Resource
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultWrapper

/**
 * 闯关首页：任务列表（按类型缓存）与领取任务奖励
 */
class AnswerHomeViewModel : BaseViewModel() {
    /**
     * Keys and lists are nullable; the getter returns this same instance, so all callers share its
     * contents.
     */
    private val gameTaskMap = HashMap<Int?, MutableList<GameTaskBean.Result.TaskItemBean>?>()
    private val gameTaskListLiveData = MutableLiveData<Resource<GameTaskBean.Result>>()
    private val takeRewardLiveData = MutableLiveData<GameTaskResultBean.Result?>()

    fun getGameTaskMap() = gameTaskMap

    fun getGameTaskListLiveData() = gameTaskListLiveData

    fun getTakeRewardLiveData() = takeRewardLiveData

    fun requestGameTaskList(type: String) = HttpRequests.request(this).run {
        send(api.getTaskList(header, mapOf("type" to type))) { gameTaskListLiveData.value = it }
    }

    fun takeTaskReward(id: String) = HttpRequests.request(this).run {
        // On failure the reward LiveData is left unchanged and only a toast shows, using an empty
        // string when msg is null.
        send(api.getTaskRed(header, mapOf("id" to id)), ResultWrapper({ takeRewardLiveData.value = it }, {
            ToastUtils.showToast(it.msg ?: "")
        }))
    }
}
