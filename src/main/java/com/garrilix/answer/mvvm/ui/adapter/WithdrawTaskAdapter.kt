/*
 * Fills each withdrawal tier row with its formatted amount and a status button whose label and
 * opacity follow withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/**
 * 提现档位：金额与按钮（1 收集能量，2 提现，3 已提现）
 */
class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.setText(R.id.tv_rule_money, context.getString(R.string.wallet_rule_money, item.money ?: ""))
        holder.setText(
            R.id.stv_status_btn, context.getString(
                when (item.withdraw_status) {
                    1 -> R.string.wallet_status_collect
                    2 -> R.string.wallet_status_withdraw
                    else -> R.string.wallet_status_done
                }
            )
        )
        // Dimming applies to status 3 alone, so a null status shows the done label at full
        // opacity.
        holder.getView<View>(R.id.stv_status_btn).alpha = if (item.withdraw_status == 3) 0.5f else 1f
    }
}
