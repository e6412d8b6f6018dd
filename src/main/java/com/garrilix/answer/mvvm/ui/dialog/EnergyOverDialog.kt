/*
 * Shows the low-energy popup; its description and button text depend on whether a video must be
 * watched, and tapping the button runs onTake.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 体力不足弹窗：isNeedLive 为 1 时看视频领取，按钮回调 [onTake]
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    context: Context,
    private val isNeedLive: Int?,
    private val videoNum: Int?,
    private val onTake: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        // Only the value 1 selects the video texts; null or any other number selects the free
        // ones, and a null videoNum is formatted as 0.
        val video = isNeedLive == 1
        findViewById<TextView>(R.id.tv_energy_desc).text =
            context.getString(if (video) R.string.energy_desc_video else R.string.energy_desc_free, videoNum ?: 0)
        findViewById<TextView>(R.id.stv_energy_btn).apply {
            setText(if (video) R.string.energy_btn_video else R.string.energy_btn_free)
            setOnClickListener { onTake() }
        }
    }
}
