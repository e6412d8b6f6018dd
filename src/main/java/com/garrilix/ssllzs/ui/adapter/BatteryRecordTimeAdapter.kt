/*
 * Binds one row per string pair: the first value goes to tvTime unchanged, and the second is shown
 * after a charging-duration label.
 */
package com.garrilix.ssllzs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemRecordTimeBinding

import kotlin.Pair

class BatteryRecordTimeAdapter : BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemRecordTimeBinding>>(R.layout.item_record_time) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemRecordTimeBinding>,
        item: Pair<String, String>,
    ) {
        holder.dataBinding?.apply {
            tvTime.text = item.first
            // For the pair ("08:00", "2h") this field reads 充电时长：2h.
            tvChargeTime.text = "充电时长：${item.second}"
        }
    }
}
