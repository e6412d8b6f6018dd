/*
 * Shows the payout popup. It fills the title, the formatted amount, the account label and the tip
 * from constructor values, then dismisses and runs onGo when the button is tapped.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提现到账弹窗：金额、标题、提示与到账账户（withdrawType 1 微信，2 支付宝）
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    context: Context,
    private val text: String,
    private val topTitle: String,
    private val bottomTitle: String,
    private val withdrawType: Int,
    private val onGo: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_account

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_account_top).text = topTitle
        findViewById<TextView>(R.id.tv_account_money).text = context.getString(R.string.withdraw_account_money, text)
        findViewById<TextView>(R.id.tv_account_type).setText(
            when (withdrawType) {
                1 -> R.string.withdraw_account_wx
                2 -> R.string.withdraw_account_zfb
                else -> R.string.withdraw_account_other
            }
        )
        findViewById<TextView>(R.id.tv_account_tips).text = bottomTitle
        findViewById<TextView>(R.id.stv_account_go).setOnClickListener {
            // Dismisses before calling onGo, so the popup is always already closing by the time
            // onGo runs.
            dismiss()
            onGo()
        }
    }
}
