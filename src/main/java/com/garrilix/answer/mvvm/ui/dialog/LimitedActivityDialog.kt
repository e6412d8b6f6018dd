/*
 * Shows the limited-time event popup and forwards its three taps to a Listener supplied by the
 * caller.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 限时闯关活动弹窗
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(context: Context, private val listener: Listener) : CenterPopupView(context) {

    /**
     * Each method matches one tappable view in the popup layout.
     */
    interface Listener {
        fun onGoClick()
        fun onRulesClick()
        fun onCancel()
    }

    override fun getImplLayoutId() = R.layout.dialog_limited_activity

    override fun onCreate() {
        super.onCreate()
        // The go and rules taps leave the popup open; only the close tap dismisses it, and it does
        // so before onCancel runs.
        findViewById<View>(R.id.stv_limited_go).setOnClickListener { listener.onGoClick() }
        findViewById<View>(R.id.tv_limited_rules).setOnClickListener { listener.onRulesClick() }
        findViewById<View>(R.id.iv_limited_close).setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }
}
