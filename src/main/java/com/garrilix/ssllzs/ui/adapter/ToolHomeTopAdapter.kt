/*
 * Passes each ItemOneBean to the row's data binding as its itemOne variable, so the layout's
 * binding expressions decide what the row shows.
 */
package com.garrilix.ssllzs.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemToolHomeTopBinding

class ToolHomeTopAdapter :
    BaseQuickAdapter<ToolHomeListBean.ItemOneBean, BaseDataBindingHolder<ItemToolHomeTopBinding>>(R.layout.item_tool_home_top) {


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemToolHomeTopBinding>,
        item: ToolHomeListBean.ItemOneBean,
    ) {
        holder.dataBinding?.apply {
            this.itemOne = item
            // Flushes the binding at once, so a recycled row is updated before it is drawn.
            this.executePendingBindings()
        }
    }


}
