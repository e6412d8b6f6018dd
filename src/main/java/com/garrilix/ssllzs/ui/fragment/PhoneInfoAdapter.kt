/*
 * Binds each PhoneInfo into a row. The progress bar appears only for nonzero progress, the
 * bottom-right note only for non-blank text, and the divider on every row except the last.
 */
package com.garrilix.ssllzs.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.PhoneInfo
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ItemPhoneIonfoBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class PhoneInfoAdapter : BaseQuickAdapter<PhoneInfo, BaseDataBindingHolder<ItemPhoneIonfoBinding>>(
    R.layout.item_phone_ionfo
) {

    override fun convert(holder: BaseDataBindingHolder<ItemPhoneIonfoBinding>, item: PhoneInfo) {
        holder.dataBinding?.run {
            textView1.text=item.name
            textView3.text=item.desc
            if (item.progress != 0) {
                pb.visible()
                pb.progress=item.progress
            } else {
                pb.gone()
            }
            if (item.more.isBlank()) {
                tvRightBottom.gone()
            } else {
                tvRightBottom.visible()
                tvRightBottom.text=item.more
            }
            // With 5 items, position 4 hides the divider but keeps its space. When no adapter is
            // attached, the target becomes -1, so the divider stays visible.
            if (holder.layoutPosition == (holder.bindingAdapter?.itemCount?:0) - 1) {
                viewLine.invisible()
            } else {
                viewLine.visible()
            }
        }
    }
}
