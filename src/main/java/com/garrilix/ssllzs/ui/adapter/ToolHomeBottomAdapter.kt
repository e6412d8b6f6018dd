/*
 * Passes each ItemTwoBean to the row's data binding as its item variable, so the layout's binding
 * expressions decide what the row shows.
 */
package com.garrilix.ssllzs.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemToolHomeBottomBinding

class ToolHomeBottomAdapter :
    BaseQuickAdapter<ToolHomeListBean.ItemTwoBean, BaseDataBindingHolder<ItemToolHomeBottomBinding>>(R.layout.item_tool_home_bottom) {


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemToolHomeBottomBinding>,
        item: ToolHomeListBean.ItemTwoBean,
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // Flushes the binding at once, so a recycled row is updated before it is drawn.
            this.executePendingBindings()
        }
    }


}
