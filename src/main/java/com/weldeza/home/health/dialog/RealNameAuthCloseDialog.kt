/*
 * Centered popup shown when closing real-name verification. It is as wide as the screen, and the
 * window behind it is dimmed. onCreate binds the inflated layout and wires three clickable views.
 * Every one of them dismisses the popup, but only tvLater reports back, passing 0 to the callback.
 * beforeShow runs before display and stretches the content height beyond the screen height.
 */
package com.weldeza.home.health.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.PhoneUtils
import com.lxj.xpopup.core.CenterPopupView
import com.weldeza.home.R
import com.weldeza.home.databinding.DialogRealNameAuthCloseBinding
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.ResultCallback

/**
 * 实名认证关闭弹窗
 */
@SuppressLint("ViewConstructor")
class RealNameAuthCloseDialog(
    activity: Activity,
    private val callback: ResultCallback<in Int, Unit>
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_real_name_auth_close

    /**
     * Allows the popup to grow up to the full screen width.
     */
    override fun getMaxWidth(): Int {
        // 设置宽度：屏幕宽度
        return PhoneUtils.getScreenWidth(Ktx.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // 设置背景透明度
        if (dialog != null) {
            // A dimAmount of 0.7 darkens what is behind the popup. FLAG_DIM_BEHIND is added so the
            // window applies that amount.
            val attr = dialog?.window?.attributes
            attr!!.dimAmount = 0.7f
            dialog?.window?.attributes = attr
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Binds the already inflated popup view. If no binding comes back, none of the click
        // listeners are set.
        val binding = DataBindingUtil.bind<DialogRealNameAuthCloseBinding>(popupImplView)
        binding?.apply {
            // 设置下划线
            tvLater.paint.flags = android.graphics.Paint.UNDERLINE_TEXT_FLAG

            // 关闭按钮
            ivClose.setOnClickListener { onCloseClick(it) }

            // 不再弹出
            tvDismiss.setOnClickListener { onDismissClick(it) }

            // 稍后完成
            tvLater.setOnClickListener { onLaterClick(it) }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // 设置弹窗内容高度：屏幕高度再加 100
        val lp = popupContentView.layoutParams
        // For example, a screen height of 2400 px gives a content height of 2500 px.
        lp.height = PhoneUtils.getScreenHeight(Ktx.app) + 100
        popupContentView.layoutParams = lp
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLaterClick(view: View) {
        dismiss()
        // The popup is dismissed before the callback runs. 0 is the only value this dialog ever
        // sends.
        callback.invoke(0)
    }

    private fun onDismissClick(view: View) {
        // Behaves the same as the close icon: the popup closes and the callback is not invoked.
        dismiss()
    }

}
