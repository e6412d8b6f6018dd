/*
 * Runs a four-step network diagnosis one row at a time, with animation callbacks driving each
 * step. The start handler spins the loading wheel and resets the rows. Each row's icon then spins,
 * and when it ends, its onAnimationEnd reads one network fact, shows the result and starts the
 * next row. The view model's checking flag is shared state: it blocks a second start during a run,
 * and it is cleared when the last row finishes or the view is destroyed.
 */
package com.garrilix.ssllzs.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentNetworkCheckBinding
import com.garrilix.ssllzs.viewmodel.NetworkCheckViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SignalUtils
import unnamed.StatusBarUtils
import com.garrilix.common.utils.ClickUtils

class NetworkCheckFragment : BaseDbFragment<NetworkCheckViewModel, FragmentNetworkCheckBinding>() {

    /**
     * The text list and the icon list are paired by index, because restartCheck and checkItem
     * index the icon list with text-list indices, so both lists must keep the same order and
     * length.
     */
    private val statusTextViews = mutableListOf<TextView>()
    private val statusImageViews = mutableListOf<ImageView>()

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initTitleBar()
        initStatusViews()
    }

    override fun initData() {
        mDatabind.fragment = StartCheckHandler()
        mDatabind.fragment?.trigger()
    }

    /**
     * Clearing the flag first makes any row animation that is still running return early in its
     * end callback, so it neither touches the views nor starts the next row.
     */
    override fun onDestroyView() {
        mViewModel.checking.value = false
        super.onDestroyView()
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(mActivity)
        StatusBarUtils.setLightMode(mActivity)
        StatusBarUtils.setPaddingTop(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(mActivity))
    }

    private fun initTitleBar() {
        ClickUtils.clickListener(mDatabind.titleBar.leftView) {
            mActivity.finish()
        }
    }

    /**
     * Clearing before adding keeps each list at exactly four entries if the view is created again.
     */
    private fun initStatusViews() = with(mDatabind) {
        statusTextViews.clear()
        statusTextViews.add(tvContentNetworkSet)
        statusTextViews.add(tvContentNetworkSignalStrength)
        statusTextViews.add(tvContentNetworkConnectivity)
        statusTextViews.add(tvContentServerCommunicate)

        statusImageViews.clear()
        statusImageViews.add(ivImgNetworkSetStatus)
        statusImageViews.add(ivImgNetworkSignalStrengthStatus)
        statusImageViews.add(ivImgNetworkConnectivityStatus)
        statusImageViews.add(ivImgNetworkServerCommunicate)
    }

    /**
     * Marks the run active and blanks every result. It shows only row 0's icon in the checking
     * state, leaving the others invisible but still taking space, and it hides the action button
     * before row 0 starts.
     */
    @SuppressLint("SetTextI18n")
    private fun restartCheck() = with(mDatabind) {
        mViewModel.checking.value = true
        statusTextViews.forEachIndexed { index, textView ->
            textView.text = ""
            statusImageViews[index].apply {
                setImageResource(R.mipmap.ic_network_checking_one)
                visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
            }
        }
        stvCheck.gone()
        tvTitleNetworkSet.text = "正在进行诊断…"
        ivNetworkCheckStatus.setImageResource(R.mipmap.ic_network_checking)
        checkItem(0)
    }

    /**
     * Clearing first stops animations from stacking. At 250 ms per turn with infinite repeats, the
     * wheel keeps spinning until the last row clears it.
     */
    private fun rotateLoadingIcon() {
        mDatabind.clWheel.clearAnimation()
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.repeatCount = Animation.INFINITE //设置重复次数
        rotateAnimation.fillAfter = true // 动画执行完后是否停留在执行完的状态
        rotateAnimation.duration = 250
        mDatabind.clWheel.startAnimation(rotateAnimation)
    }

    /**
     * The icon spins counter-clockwise five times (the first play plus repeatCount 4). Each row
     * therefore takes 5 × 375 = 1875 ms, and a full run takes about 7.5 s. The index must lie
     * within the icon list.
     */
    private fun checkItem(index: Int): Unit = with(mDatabind) {
        statusImageViews.forEach { imageView -> imageView.clearAnimation() }
        statusImageViews[index].visible()
        val animation = RotateAnimation(
            0f, -360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.interpolator = LinearInterpolator()
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = 4 //设置重复次数
        animation.fillAfter = true // 动画执行完后是否停留在执行完的状态
        animation.duration = 375
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Stop if the check was cancelled meanwhile
                if (mViewModel.checking.value == false) return
                when (index) {
                    0 -> {
                        val operator = PhoneUtils.getNetworkTypeName(mActivity)
                        // WIFI is shown as it is. The unknown marker, or an empty or null name,
                        // shows the not-connected text with the abnormal icon. Any other name is
                        // shown after a fixed prefix with the finished icon.
                        statusTextViews[index].text = when (operator) {
                            "WIFI" -> operator
                            "未知" -> "当前未连接"
                            else -> {
                                if (TextUtils.isEmpty(operator)) "当前未连接" else "中国移动$operator"
                            }
                        }
                        statusImageViews[index].setImageResource(
                            when (operator) {
                                "未知" -> R.mipmap.ic_network_check_abnormal_one
                                else -> if (TextUtils.isEmpty(operator)) R.mipmap.ic_network_check_abnormal_one else R.mipmap.ic_network_check_finish_one
                            }
                        )
                    }
                    1 -> {
                        val strength = SignalUtils.getSignalStrength(mActivity)
                        // Branches are tried in order, so -1 counts as abnormal even though it
                        // lies in the normal range. For example, -85 and -70 are abnormal, -60 is
                        // normal, and 0 or any positive value falls through to else as abnormal.
                        statusTextViews[index].text = when (strength) {
                            -1 -> "异常"
                            in Int.MIN_VALUE..-70 -> "异常"
                            in -70 until 0 -> "正常"
                            else -> "异常"
                        }
                        statusImageViews[index].setImageResource(
                            when (strength) {
                                -1 -> R.mipmap.ic_network_check_abnormal_one
                                in Int.MIN_VALUE..-70 -> R.mipmap.ic_network_check_abnormal_one
                                in -70 until 0 -> R.mipmap.ic_network_check_finish_one
                                else -> R.mipmap.ic_network_check_abnormal_one
                            }
                        )
                    }
                    // Rows 2 and 3 each read the connectivity state separately, at the moment
                    // their own animation ends.
                    2,3 -> {
                        val connected = NetworkUtils.isConnected()
                        statusTextViews[index].text = if (connected) "正常" else "异常"
                        statusImageViews[index].setImageResource(
                            if (connected) R.mipmap.ic_network_check_finish_one else R.mipmap.ic_network_check_abnormal_one
                        )
                    }
                }
                // Only the last row ends the run. It stops the wheel, shows the button relabeled
                // for a rerun, sets the finished header and releases the flag so that trigger can
                // start again.
                if (index == statusTextViews.size - 1) {
                    mDatabind.clWheel.clearAnimation()
                    mDatabind.stvCheck.apply {
                        text = "重新诊断"
                        visible()
                    }
                    mDatabind.tvTitleNetworkSet.text = "诊断完成！"
                    mDatabind.ivNetworkCheckStatus.setImageResource(R.mipmap.ic_network_check_shield)
                    mViewModel.checking.value = false
                } else if ((index + 1) < statusTextViews.size) {
                    checkItem(index + 1)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        statusImageViews[index].startAnimation(animation)
    }

    /**
     * Stored in the binding and triggered once in initData. While a run is active, trigger ignores
     * the call.
     */
    inner class StartCheckHandler {
        fun trigger() {
            if (mViewModel.checking.value == true) return
            rotateLoadingIcon()
            restartCheck()
        }
    }

}
