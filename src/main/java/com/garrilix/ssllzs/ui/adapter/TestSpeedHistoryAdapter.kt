/*
 * Hands each speed history entry and one shared TestSpeedHistoryViewModel to the row's data
 * binding, so the layout's binding expressions decide the text and actions.
 */
package com.garrilix.ssllzs.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemSpeedHistoryBinding
import com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel

class TestSpeedHistoryAdapter(private val mVm: TestSpeedHistoryViewModel) :
    BaseQuickAdapter<SpeedHistoryListBean.HistoryItemBean, BaseDataBindingHolder<ItemSpeedHistoryBinding>>(R.layout.item_speed_history) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemSpeedHistoryBinding>,
        item: SpeedHistoryListBean.HistoryItemBean,
    ) {
        holder.dataBinding?.apply {
            historyItem = item
            // Every row gets the same view model instance that was passed to the constructor.
            vm = mVm
            // Applies the new variables now instead of on the next frame, so a recycled row never
            // briefly shows its old item.
            executePendingBindings()
        }
    }

}
