/*
 * Shows saved speed-test history entries and lets the user select and delete them. The view model
 * owns the data and the selection: historyList feeds the adapter, selectedItems and selectedCount
 * track the chosen rows, and any change to manageState clears the selection. Row taps and the
 * select-all box update selectedItems and selectedCount together, and the selectedCount observer
 * works out the select-all box and its label from them. EventBus events switch manage mode and
 * hide the title bar; registration happens in initView and is undone in onDestroyView. The list
 * loads on first resume, when the page becomes visible while resumed, and on pull-to-refresh.
 */
package com.garrilix.ssllzs.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ssllzs.databinding.FragmentTestSpeedHistoryBinding
import com.garrilix.ssllzs.ui.adapter.TestSpeedHistoryAdapter
import com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLog
import unnamed.dp2px
import unnamed.NetWorkSpeedManageEvent
import unnamed.NetWorkSpeedTabEvent

class TestSpeedHistoryFragment : BaseDbFragment<TestSpeedHistoryViewModel, FragmentTestSpeedHistoryBinding>() {

    /**
     * Built on first use, so initRecyclerView, initListener and every observer share this one
     * instance.
     */
    private val adapter by lazy { TestSpeedHistoryAdapter(mViewModel) }

    override fun initView(savedInstanceState: Bundle?) {
        // The check keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)

        initRecyclerView()
        initListener()
        setTabState()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.historyList.observe(this) {
            if (isFragmentDetached()) return@observe
            // The spinner stops on every emission, including null, because this runs before the
            // null check.
            mDatabind.refreshLayout.finishRefresh()
            if (it == null) return@observe
            // A null or empty list shows tvNoData in place of gpList; setList still receives that
            // list.
            if (!it.list.isNullOrEmpty()) {
                mDatabind.gpList.visible()
                mDatabind.tvNoData.gone()
            } else {
                mDatabind.gpList.gone()
                mDatabind.tvNoData.visible()
            }
            adapter.setList(it.list)
        }
        mViewModel.deleteResult.observe(this) {
            if (isFragmentDetached()) return@observe
            if (it) {
                ToastUtils.showToast("删除成功")
                // Removal depends on selectedItems holding the same objects as the adapter's data,
                // since items were added from adapter.getItem or adapter.data.
                mViewModel.selectedItems.forEach { item ->
                    adapter.remove(item)
                }
                mViewModel.selectedItems.clear()
                // Setting the count to 0 makes the selectedCount observer uncheck the select-all
                // box.
                mViewModel.selectedCount.value = 0
                // Deleting every row switches to the empty view here, because no new historyList
                // emission arrives.
                if (adapter.data.isEmpty()) {
                    mDatabind.gpList.gone()
                    mDatabind.tvNoData.visible()
                }
            } else {
                ToastUtils.showToast("删除失败")
            }
        }
        mViewModel.manageState.observe(this) {
            if (isFragmentDetached()) return@observe
            // Any change to manageState, true or false, drops the whole selection and redraws every
            // row.
            mViewModel.selectedItems.clear()
            mViewModel.selectedCount.value = 0
            adapter.notifyDataSetChanged()
        }
        // The select-all box is checked only when the list is non-empty and the count is at least
        // its size. For example, with 3 rows a count of 3 checks it and shows the deselect label,
        // while a count of 2 unchecks it.
        mViewModel.selectedCount.observe(this) {
            if (isFragmentDetached()) return@observe
            val list = adapter.data
            var selected = true
            if (list.isEmpty()) {
                selected = false
            } else {
                if (it < list.size) {
                    selected = false
                }
            }
            mDatabind.cbAll.isChecked = selected
            mDatabind.tvAll.text = if (selected) "全不选" else "全选"
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = HistoryClickHandler()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkSpeedManageEvent(event: NetWorkSpeedManageEvent) {
        if (isFragmentDetached()) return
        // The manageState observer then clears the selection.
        mViewModel.manageState.value = event.enabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkSpeedTabEvent(event: NetWorkSpeedTabEvent) {
        if (isFragmentDetached()) return
        // The title is hidden only when enabled is true; false or null shows it.
        mDatabind.clTitle.visibility = if (event.enabled == true) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Loads only if nothing has loaded yet; later visits reload through setUserVisibleHint.
        if (mViewModel.historyList.value == null) {
            mViewModel.requestTestHistoryList()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requests only once resumed; before that, onResume handles the first load.
        if (isVisibleToUser && isResumed) {
            mViewModel.requestTestHistoryList()
        }
    }

    private fun finishRefresh() {
        mDatabind.refreshLayout.finishRefresh()
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // Without an animator, notifyItemChanged on a selection tap redraws the row with no
            // change animation.
            itemAnimator = null
            addItemDecoration(
                LinearSpacingItemDecoration(
                    dp2px(0.5f),
                    -1,
                    true,
                    dp2px(15f)
                )
            )
            this.adapter = this@TestSpeedHistoryFragment.adapter
        }
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.getItem(position)
            // Each tap toggles membership and moves the count by one. For example, a count of 2
            // becomes 3 when an unselected row is tapped. The count must already be non-null.
            if (mViewModel.selectedItems.contains(itemData).not()) {
                mViewModel.selectedItems.add(itemData)
                mViewModel.selectedCount.value = mViewModel.selectedCount.value!! + 1
            } else {
                mViewModel.selectedItems.remove(itemData)
                mViewModel.selectedCount.value = mViewModel.selectedCount.value!! - 1
            }
            // Only the tapped row is rebound to show its new selection state.
            adapter.notifyItemChanged(position)
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            if (isFragmentDetached()) return@setOnRefreshListener
            // A fallback that stops the spinner after 4000 ms if no historyList emission arrives
            // to stop it sooner.
            mDatabind.root.postDelayed({ finishRefresh() }, 4000)
            mViewModel.requestTestHistoryList()
        }
    }

    private fun setTabState() {
        mDatabind.listTitleTv.isActivated = true
    }

    inner class HistoryClickHandler {
        fun delete() {
            val canClick = ClickUtils.canClick("delete_history", 800)
            // Returns early when ClickUtils.canClick refuses; the outcome arrives later through
            // the deleteResult observer.
            if (!canClick) return
            mViewModel.deleteTestHistory()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun onAllCheckedChanged(view: CompoundButton, allCheck: Boolean) {
            AppLog.log("TestSpeedHistoryFragment", "allCheck=$allCheck")
            // Copies every adapter row into the selection and sets the count to the row count. The
            // selectedCount observer then shows the box as checked.
            if (allCheck) {
                mViewModel.selectedItems.clear()
                mViewModel.selectedItems.addAll(adapter.data)
                mViewModel.selectedCount.value = adapter.data.size
            } else {
                mViewModel.selectedItems.clear()
                mViewModel.selectedCount.value = 0
            }
            adapter.notifyDataSetChanged()
        }

        fun toggleSelectMode() {
            // manageState must be non-null. Flipping it only changes this page's state, and the
            // manageState observer clears the selection.
            mViewModel.manageState.value = !mViewModel.manageState.value!!
        }

        fun onPlaceholderClick() {
        }

    }
}
