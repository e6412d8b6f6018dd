/*
 * Shows each string pair as a two-line entry, with the first value as the title and the second as
 * the description, both copied as given with no formatting.
 */
package com.garrilix.ssllzs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemBatteryStatusBinding

import kotlin.Pair

class BatteryStatusAdapter : BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemBatteryStatusBinding>>(R.layout.item_battery_status) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemBatteryStatusBinding>,
        item: Pair<String, String>,
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = item.first
            tvDesc.text = item.second
        }
    }

}
