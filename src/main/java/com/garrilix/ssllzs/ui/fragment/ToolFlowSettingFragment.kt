/*
 * Lets the user set a monthly data quota and a cycle start day, writing every edit to SpUtils
 * under the same keys that initData reads back into the fields and switches. Each text field's
 * watcher enables its matching switch and hides its matching overlay view only while the field
 * holds non-blank text. The start-day watcher also rejects values outside 1..31. TipHandler is
 * handed to the data binding so the layout can show input tips.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ssllzs.databinding.FragmentFlowSettingBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.SpUtils
import unnamed.StatusBarUtils

class ToolFlowSettingFragment :
    BaseDbFragment<BaseViewModel, FragmentFlowSettingBinding>() {

    override fun createObserver() {
        super.createObserver()
        mDatabind.etMonthFlow.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val value = editable.toString().trim()
                // The reminder switch can only be toggled once a quota is entered, and the overlay
                // view is shown again whenever the field is cleared.
                mDatabind.switchSecond.isEnabled = !value.isBlank()
                if (value.isBlank()) {
                    mDatabind.viewButtonExcess.visible()
                } else {
                    mDatabind.viewButtonExcess.gone()
                }
                // Blank values are stored too, so clearing the field overwrites the previous
                // quota.
                SpUtils.putString("MONTH_FLOW", value)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mDatabind.etMonthStart.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val value = editable.toString().trim()
                mDatabind.switchFirst.isEnabled = !value.isBlank()
                if (value.isBlank()) {
                    mDatabind.viewButtonDay.visible()
                    SpUtils.putString("MONTH_FLOW_START", value)
                } else {
                    mDatabind.viewButtonDay.gone()
                    // Typing "3" then "2" gives "32", which is over 31, so the last character is
                    // dropped and "3" is written back. A lone "0" becomes "", which takes the
                    // blank branch. Either way setText re-runs this watcher, which stores the
                    // corrected value.
                    if (value.toInt() == 0 || value.toInt() > 31) {
                        ToastUtils.showToast("请输入正确的数据！")
                        mDatabind.etMonthStart.setText(value.substring(0, value.length - 1))
                    } else {
                        SpUtils.putString("MONTH_FLOW_START", value)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mDatabind.switchSecond.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean("MONTH_FLOW_REMIND_SWITCH", isChecked)
        }
        mDatabind.switchFirst.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean("MONTH_FLOW_START_SWITCH", isChecked)
        }

        mDatabind.ivBack.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        val savedMonthFlow = SpUtils.getString("MONTH_FLOW")
        val savedMonthStart = SpUtils.getString("MONTH_FLOW_START")
        mDatabind.etMonthFlow.setText(savedMonthFlow)
        mDatabind.etMonthStart.setText(savedMonthStart)
        // Both switches default to off when no value has been stored yet.
        mDatabind.switchSecond.isChecked = SpUtils.getBoolean("MONTH_FLOW_REMIND_SWITCH", false)
        mDatabind.switchFirst.isChecked = SpUtils.getBoolean("MONTH_FLOW_START_SWITCH", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding expressions in the layout call showInputTip through this handler.
        mDatabind.handler = TipHandler()

        StatusBarUtils.setTransparent(mActivity)
    }

    /**
     * Data binding事件处理器
     */
    inner class TipHandler {

        /**
         * Part 1 refers to the quota field and part 2 to the start-day field; any other value
         * shows nothing.
         */
        fun showInputTip(part: Int) {
            when (part) {
                1 -> {
                    ToastUtils.showToast("请先输入月套餐流量")
                }
                2 -> {
                    ToastUtils.showToast("请先输入套餐开始日")
                }
            }
        }
    }
}
