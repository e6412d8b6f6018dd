/*
 * Full-screen popup that collects a name and an ID number for real-name verification. It reports
 * through a three-argument callback: 0 with two empty strings on cancel, or 1 with the trimmed
 * inputs on submit. Neither click handler dismisses the popup, so closing it is left to whoever
 * receives the callback. The window is dimmed and set to adjust-pan in onCreate, and adjust-pan is
 * applied again one second later through the popup's handler.
 */
package com.weldeza.home.health.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.NetworkUtils2
import com.garrilix.common.utils.PhoneUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeza.home.R
import com.weldeza.home.databinding.DialogRealNameAuthBinding
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.TripleCallback

/**
 * 实名认证弹窗
 */
@SuppressLint("ViewConstructor")
class RealNameAuthDialog(
    activity: Activity,
    private val callback: TripleCallback<in Int, in String, in String, Unit>
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_real_name_auth

    override fun getMaxWidth(): Int {
        // 设置宽度：屏幕宽度
        return PhoneUtils.getScreenWidth(Ktx.app)
    }

    /**
     * Sizes the popup to the full screen width, measured from the view's own context.
     */
    override fun getPopupWidth(): Int {
        return PhoneUtils.getScreenWidth(context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // 设置背景透明度
        if (dialog != null) {
            val attr = dialog?.window?.attributes
            // ADJUST_PAN shifts the window up when the keyboard opens so the focused field stays
            // visible, instead of resizing the layout.
            attr!!.dimAmount = 0.7f
            // 设置软键盘模式：平移布局，避免键盘遮盖
            attr.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            dialog?.window?.attributes = attr
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogRealNameAuthBinding>(popupImplView)
        binding?.apply {
            // 姓名字段 - 用两种颜色渲染
            tvNameLabel.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8E6343'>姓名：</font>")

            // 证件号字段 - 用两种颜色渲染
            tvIdLabel.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8E6343'>证件号：</font>")

            // 取消按钮
            ivCancel.setOnClickListener { onCancelClick(it) }

            // 提交按钮
            btnSubmit.setOnClickListener { onSubmitClick(this, it) }
        }

        // 调整输入法模式，防止遮挡输入框
        handler.postDelayed({ adjustInputMode() }, 1000L)
    }

    override fun beforeShow() {
        super.beforeShow()
        // 设置弹窗内容高度
        val lp = popupContentView.layoutParams
        // Content height equals the screen height exactly, with no extra added.
        lp.height = PhoneUtils.getScreenHeight(Ktx.app)
        popupContentView.layoutParams = lp
    }

    private fun onCancelClick(view: View) {
        // 回调取消
        callback.invoke(0, "","")
    }

    private fun onSubmitClick(binding: DialogRealNameAuthBinding, view: View) {

        // With no network the tap does nothing: no callback is made and no message is shown.
        if (!NetworkUtils2.isNetworkAvailable()) return

        // Inputs are only trimmed, not validated, so empty values can still be sent with code 1.
        val name = binding.etName.text.toString().trim()
        val idCard = binding.etIdCard.text.toString().trim()

        // 回调提交的姓名和证件号
        callback.invoke(1, name, idCard)
    }

    /** 调整输入法弹出模式，防止遮挡输入框 */
    private fun adjustInputMode() {
        // Called from the delayed post in onCreate. It sets adjust-pan directly on the dialog
        // window after the popup has been created.
        val window: Window? = dialog.window
        // 软键盘弹起时平移布局
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

}
