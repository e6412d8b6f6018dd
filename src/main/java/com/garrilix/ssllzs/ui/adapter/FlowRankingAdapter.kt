/*
 * Binds one row per LightApp: it loads the icon and name, shows combined Wi-Fi and mobile traffic
 * in megabytes, and fills a progress bar from the app's progress value.
 */
package com.garrilix.ssllzs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.LightApp
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemFlowRankingBinding

import unnamed.ImageLoader

class FlowRankingAdapter : BaseQuickAdapter<LightApp, BaseDataBindingHolder<ItemFlowRankingBinding>>(R.layout.item_flow_ranking) {

    override fun convert(holder: BaseDataBindingHolder<ItemFlowRankingBinding>, item: LightApp) {
        holder.dataBinding?.apply {
            ImageLoader.loadIcon(context, item.icon, ivIcon)
            tvName.text = item.name
            // Both byte counts are added before conversion, so the row shows total traffic.
            tvDesc.text = "${AppCacheUtil.bytesToMb(item.wifiTotalData + item.mobileTotalData)}MB"
            // Values at or below 1 are raised to 1, so 0 or -3 show as 1, while 40 stays 40.
            progressBar.progress = if (item.progress > 1) item.progress else 1
        }
    }


}
