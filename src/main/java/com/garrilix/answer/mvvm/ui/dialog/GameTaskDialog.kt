/*
 * Shows game tasks in a bottom popup with two tabs, type 1 and type 2, and acts on each task's
 * button. getData asks the view model for the current tab's list. The result comes back through
 * the list LiveData into handleTaskListResult, which stores it per type in mVm.getGameTaskMap()
 * and fills the adapter. Pending tasks dismiss the popup and call a navigation callback; claimable
 * tasks request a reward, and handleTakeResult updates the cache, the row and takeSuccessListener.
 * needRefresh and the per-type flags decide whether onShow or switchTab fetches again or reuses
 * the cache; binding is null until onCreate runs.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.DataRefreshListener
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.dp2px
import unnamed.EventReporter

/**
 * 游戏任务弹窗
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener:()->Unit,
    private val goAnswerWithdraw:()->Unit,
    private val takeSuccessListener:(finish:Boolean)->Unit,
    private val goSignInListener:()->Unit
) : BottomPopupView(mContext), DataRefreshListener  {

    /**
     * Set only in onCreate, so every use goes through safe calls and does nothing before the popup
     * is created.
     */
    private var binding: DialogGameTaskBinding?=null
    private val gameTaskAdapter  by lazy {
        GameTaskAdapter()
    }

    /**
     * The item and row of the reward claim in progress, kept so handleTakeResult updates the same
     * row; selectedPosition is -1 until a claim starts.
     */
    private var selectedTask:GameTaskBean.Result.TaskItemBean?=null
    private var selectedPosition:Int=-1
    /**
     * When true, the next onShow fetches the current tab again; it is also set after going to
     * sign-in.
     */
    private var needRefresh=true
    //type=1请求接口需要刷新标识
    private var needRefreshType1=false
    // type=2 请求接口需要刷新标识
    private var needRefreshType2=false


    override fun getImplLayoutId() = R.layout.dialog_game_task


    override fun refreshData() {
        getData()
    }

    private fun getData(){
        // The tab type is sent as text, so tab 2 requests with "2".
        mVm.requestGameTaskList(binding?.type.toString())
    }


    // 按需刷新任务数据
    override fun onShow() {
        super.onShow()
        //有未完成任务时再次打开刷新
        if (gameTaskAdapter.data.any { it.status == 0 }){
            needRefresh=true
        }
        if (needRefresh) {
            needRefresh = false
            getData()
        }

        //检测另一类型是否有未完成任务——决定下次切换时是否需要刷新
        val otherType = if (binding?.type == 1) 2 else 1
        if (mVm.getGameTaskMap().isNotEmpty()){
            if (mVm.getGameTaskMap()[otherType]?.filter { it.status == 0 }?.isNotEmpty() == true){
                if (otherType == 1){//指示下次切换类型1需刷新
                    needRefreshType1=true
                }else{//指示下次切换类型2需刷新
                    needRefreshType2=true
                }
            }
        }
    }

    // 初始化绑定与列表
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.dialog = this
            // Tab 1 is selected before the first getData, so the first request is for type 1.
            it.type=1
            it.viewModel = this.mVm
            it.clickHandler = TabClickHandler()
            // 下拉刷新
            it.swipeRefresh.setOnRefreshListener { refreshOnPull(it)  }
        }
        initRecyclerView()
        observeViewModel()
        getData()
    }

    /**
     * 处理列表数据结果
     */
    private fun handleTaskListResult(result: Resource<GameTaskBean.Result>) {
            binding?.apply {
                // The pull-to-refresh spinner stops for every status, and setResource hands the
                // status to the layout.
                swipeRefresh.isRefreshing = false
                setResource(result)
            }
            when (result.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    result.data?.taskList.also {
                        // Caches the list under the tab that is shown when the result arrives, so
                        // switchTab can reuse it without a request.
                        mVm.getGameTaskMap()[binding?.type] = it
                    }
                    gameTaskAdapter.setList(result.data?.taskList)
                }
                Status.EMPTY -> {
                    val old = mVm.getGameTaskMap()[binding?.type]
                    // With no cached list for this tab, the adapter keeps whatever it shows.
                    if (old.isNullOrEmpty()) return
                    gameTaskAdapter.setList(mVm.getGameTaskMap()[binding?.type])
                    binding?.recyclerView?.visible()
                }
                else ->{}
        }
    }

    /**
     * 处理单个子项点击事件
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Ignores clicks that come too fast after the last one.
        if (!ClickUtils.canClick()) return

        val item = gameTaskAdapter.getItem(position)
        when (view.id) {
            R.id.stv_btn -> {
                when (item.status) {
                    0 -> {  //待完成
                        when (item.type) {
                            // Types 2, 4 and 7 lead to answering, 8 to withdrawal and 1 to
                            // sign-in; other types do nothing.
                            2, 4, 7 -> {
                                dismiss()
                                goAnswerListener()
                            }

                            8 -> {
                                dismiss()
                                goAnswerWithdraw()
                            }
                            1->{
                                dismiss()
                                // After sign-in, reopening the popup must reload, because the
                                // sign-in task status will have changed.
                                needRefresh = true
                                goSignInListener()
                            }
                            else -> {}
                        }
                    }

                    // Status 1 means claimable; the reward request uses the item id as text.
                    1->{//待领取
                        selectedTask = gameTaskAdapter.getItem(position)
                        selectedPosition=position
                        EventReporter.getInstance()
                            .onEvent(AppContext.instance, "cgtasklist_dlqbutton_click")

                        mVm.takeTaskReward(selectedTask?.id.toString())
                    }
                }
            }
        }
    }


    /**
     * 观察 ViewModel 数据
     */
    private fun observeViewModel() {
        // Observed with the popup as lifecycle owner, so cached lists posted by switchTab also
        // pass through handleTaskListResult.
        mVm.getGameTaskListLiveData().observe(this) { resource ->
            handleTaskListResult(resource)
        }
        //领取任务结果回调
        mVm.getTakeRewardLiveData().observe(this){ data ->
            handleTakeResult(data)
        }
    }

    private fun handleTakeResult(result: GameTaskResultBean.Result?) {
        result?.let {
            // Status 2 marks the task as claimed, both in the adapter item and in the cached list
            // at the same position.
            selectedTask?.status=2
            mVm.getGameTaskMap()[binding?.type]?.get(selectedPosition)?.status=2
            gameTaskAdapter.setData(selectedPosition,selectedTask!!)
            // Clearing the value keeps a later observer from replaying this reward; the null value
            // is skipped by the let above.
            mVm.getTakeRewardLiveData().value=null
            ToastUtils.showToast("恭喜您领了${result.red}元")
            // If another task is still claimable, the popup stays open and the callback gets
            // false; otherwise it closes and gets true.
            val hasUnclaimed = gameTaskAdapter.data.filter { it.status==1 }.isNotEmpty()
            if (hasUnclaimed){
                takeSuccessListener(false)
            }else{
               dismiss()
               takeSuccessListener(true)
            }

        }

    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // 8 dp gap between rows.
            addItemDecoration(LinearSpacingItemDecoration(dp2px(8), 0, false))
            adapter = gameTaskAdapter
        }
        // 添加点击事件监听器
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { adapter, view, pos ->
            onItemChildClick(adapter, view, pos)
        }
    }

    /**
     * 切换 Tab
     */
    private fun switchTab(type:Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == type) return
        binding?.type = type

        if ((type == 1 && needRefreshType1) || (type == 2 && needRefreshType2)) {
            // Both flags are cleared when either one triggers a fetch.
            needRefreshType1 = false
            needRefreshType2 = false
            getData()
            return
        }
        val data =mVm.getGameTaskMap()[type]
        // With no cached list, the old rows are hidden until the request answers.
        if (data.isNullOrEmpty()){
            binding?.recyclerView?.gone()
            getData()
        }else{
            //使用缓存数据
            mVm.getGameTaskListLiveData().value= Resource.success(GameTaskBean.Result(data))
        }
    }


    private fun stopRefreshing(binding: DialogGameTaskBinding) {
        binding.swipeRefresh.isRefreshing = false
    }


    private fun refreshOnPull(
        binding: DialogGameTaskBinding
    ) {
        getData()
        // Turns the spinner off after 4000 ms even if no result arrives.
        binding.root.postDelayed({ stopRefreshing(binding) }, 4000)
    }

    /**
     * Set on the layout as clickHandler; each tab click calls switchTab with its type.
     */
    inner class TabClickHandler{

        fun onSecondTabClick() {
            switchTab(2)
        }

        fun onFirstTabClick() {
            switchTab(1)
        }
    }
}
