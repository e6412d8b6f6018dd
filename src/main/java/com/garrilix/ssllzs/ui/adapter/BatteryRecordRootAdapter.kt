/*
 * Binds one group row per item: the pair's first value becomes the title, and its second value, a
 * list of string pairs, fills a nested list shown by a BatteryRecordTimeAdapter.
 */
package com.garrilix.ssllzs.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemRecordRootBinding

import kotlin.Pair

class BatteryRecordRootAdapter : BaseQuickAdapter<Pair<String, List<Pair<String, String>>>, BaseDataBindingHolder<ItemRecordRootBinding>>(R.layout.item_record_root) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecordRootBinding>,
        item: Pair<String, List<Pair<String, String>>>,
    ) {
        // 这里的 holder 拿到的就是 ItemRecordRootBinding
        holder.dataBinding?.apply {
            tvTitle.text = item.first

            // 内部列表适配器
            val timeAdapter = BatteryRecordTimeAdapter()
            // Each bind builds a fresh layout manager and inner adapter, so a recycled row never
            // keeps the previous group's entries; an empty second list leaves the nested list
            // empty.
            rvData.setupRecyclerView(
                LinearLayoutManager(context),
                timeAdapter
            )
            timeAdapter.setList(item.second)
        }
    }
}
