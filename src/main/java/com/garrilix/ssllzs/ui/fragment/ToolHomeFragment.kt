/*
 * Shows a tool home page with two grids of tool entries that open other pages, plus a monthly
 * data-usage panel made of a wave gauge and a today/yesterday consumption chart. Each onResume
 * reads the saved monthly amount and start day from SpUtils and formats them into the view model's
 * text LiveData. When an amount is set and usage access is granted, it also asks the view model
 * for this month's flows and hourly flows. Those results come back through the LiveData observed
 * in createObserver. The handlers live in the companion object and take the fragment as an
 * argument to reach its adapters, binding and view model.
 */
package com.garrilix.ssllzs.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.databinding.FragmentToolHomeBinding
import com.garrilix.ssllzs.ui.adapter.ToolHomeBottomAdapter
import com.garrilix.ssllzs.ui.adapter.ToolHomeTopAdapter
import com.garrilix.ssllzs.ui.widget.FlowConsumeView
import com.garrilix.ssllzs.viewmodel.ToolHomeViewModel
import com.lxj.xpopup.core.BasePopupView
import com.yangp.ypwaveview.YPWaveView
import unnamed.AppLog
import unnamed.dp2px
import unnamed.SpUtils
import unnamed.StatusBarUtils

/**
 * 工具首页
 */
class ToolHomeFragment : BaseDbFragment<ToolHomeViewModel, FragmentToolHomeBinding>() {

    /**
     * Created on the first resume that needs it, then reused: later resumes only call show() again
     * when it is not already showing.
     */
    private var usageDialog: BasePopupView? = null

    /**
     * Asked afresh on every read, so granting access in Settings takes effect on the next
     * onResume.
     */
    private val hasUsageStatsPermission: Boolean
        get() = AppCacheUtil.hasUsageAccess(requireContext())

    companion object {
        private const val TAG = "ToolHomeFragment"
        // Preference key for the monthly amount, stored as a string; readers use "--" as the
        // default when nothing has been saved.
        private const val MONTH_FLOW = "MONTH_FLOW"
        // Preference key for the start day; it is parsed with toInt before being passed to
        // DateUtils.
        private const val MONTH_FLOW_START = "MONTH_FLOW_START"
        // Preference flag that is true until the first initView, which sets it to false.
        private const val KEY_FIRST_ENTER_SET_FLOW = "KEY_FIRST_ENTER_SET_FLOW"

        private fun onTopItemClick(
            page: ToolHomeFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Item id 1 opens the flow settings page and id 2 opens the ranking page; any other id
            // opens an empty Fragment.
            val item = page.topAdapter.getItem(position)
            val target = when (item.id) {
                1 -> ToolFlowSettingFragment()
                2 -> FlowRankingFragment()
                else -> Fragment()
            }
            BaseReplaceFragmentActivity.start(target, page.mActivity)
        }

        /** 设置水波进度 */
        private fun setWaveProgress(
            view: YPWaveView,
            monthlyFlows: String,
            progressFlow: Long
        ) {
            // Both values are truncated to Int. A non-numeric monthlyFlows throws here.
            view.max = monthlyFlows.toInt()
            view.progress = progressFlow.toInt()
        }

        private fun openUsageSettingsFromDialog(page: ToolHomeFragment) {
            page.openUsageAccessSettings()
        }

        private fun bindToolHomeList(page: ToolHomeFragment, bean: ToolHomeListBean) {
            // Observer callbacks do nothing when page.isFragmentInvalid() returns true.
            if (page.isFragmentInvalid()) return
            page.topAdapter.setList(bean.list1.orEmpty())
            page.bottomAdapter.setList(bean.list2.orEmpty())
        }

        private fun updateMonthlyFlow(page: ToolHomeFragment, monthlyUseFlowAmount: Long) {
            if (page.isFragmentInvalid()) return
            // Stops when no monthly amount is set; "--" is the placeholder onResume stores in that
            // case.
            if (TextUtils.equals(page.mViewModel.monthFlowText.value, "--")) return

            // 设置的月流量
            val monthFlowValue =
                if (TextUtils.isEmpty(page.mViewModel.monthFlowText.value)) 0L
                else page.mViewModel.monthFlowText.value?.toFloat()?.toLong() ?: 0L

            // 流量设置中保存的月流量
            val monthlyFlows = SpUtils.getString(MONTH_FLOW, "--")

            // monthFlowValue is only logged; the arithmetic below uses the raw saved string.
            AppLog.d(TAG, "setFlows=$monthFlowValue  monthlyUseFlowAmounts=$monthlyUseFlowAmount  $monthlyFlows")

            // 这个月还剩余多少流量
            val remainingFlow = monthlyFlows.toLong() - monthlyUseFlowAmount
            // 这个月使用了多少流量
            var monthlyUseFlowAmounts = monthlyFlows.toLong()

            // The used figure is capped at the monthly amount. With an amount of 1000 and usage of
            // 300, remaining is 700 and used becomes 1000 - 700 = 300. With usage of 1200,
            // remaining is -200, the branch is skipped, and used stays at 1000.
            if (remainingFlow > 0) {
                monthlyUseFlowAmounts = monthlyUseFlowAmounts - remainingFlow
            }

            // 本月已使用流量
            page.mViewModel.usedFlowText.value = monthlyUseFlowAmounts.toString()
            // 设置流量动画结束后的进度
            val waveView: YPWaveView = page.mDatabind.waveView
            // The gauge is dropped to 0 first, and the gauge value (max = monthly amount, progress
            // = remaining) is applied 100 ms later through the view's message queue.
            waveView.progress = 0
            waveView.postDelayed({
                setWaveProgress(waveView, monthlyFlows, remainingFlow)
            }, 100)

            // 本月剩余流量
            page.mViewModel.availableFlowText.value =
                if (remainingFlow <= 0) "0.00" else java.lang.String.format("%.2f", remainingFlow.toFloat())
        }

        private fun updateWaveData(page: ToolHomeFragment, data: List<List<Float>>) {
            if (page.isFragmentInvalid()) return
            // Non-empty data must hold at least two series: index 0 is today and index 1 is
            // yesterday, matching the labels in the scroll listener.
            if (data.isNotEmpty()) {
                page.mDatabind.flowConsumeView.setData(data[0], data[1])
            }
        }

        private fun onBottomItemClick(
            page: ToolHomeFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Item ids 11 to 14 map to the phone info, network check, battery and wallpaper pages;
            // any other id opens an empty Fragment.
            val item = page.bottomAdapter.getItem(position)
            val target = when (item.id) {
                11 -> PhoneInfoFragment()
                12 -> NetworkCheckFragment()
                13 -> BatteryStatusFragment()
                14 -> ToolWallpaperFragment()
                else -> Fragment()
            }
            BaseReplaceFragmentActivity.start(target, page.mActivity)
        }
    }

    private val topAdapter by lazy { ToolHomeTopAdapter() }
    private val bottomAdapter by lazy { ToolHomeBottomAdapter() }

    private fun initRecyclerViews() {
        mDatabind.rvListTop.apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            // The top grid has 2 columns with 15 dp spacing; the bottom grid has 3 columns with 42
            // dp spacing.
            addItemDecoration(GridSpacingItemDecoration(2, dp2px(15), 0, false))
            adapter = topAdapter
        }
        mDatabind.rvListBottom.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, dp2px(42), 0, false))
            adapter = bottomAdapter
        }
    }

    private fun initListeners() {
        topAdapter.setOnItemClickListener { adapter, view, pos ->
            onTopItemClick(this, adapter, view, pos)
        }

        bottomAdapter.setOnItemClickListener { adapter, view, pos ->
            onBottomItemClick(this, adapter, view, pos)
        }

        mDatabind.flowConsumeView.setOnScrollListener(object : FlowConsumeView.OnScrollListener {
            @SuppressLint("SetTextI18n")
            override fun onScrollChanged(todayProgress: Float, yesterdayProgress: Float) {
                // Chart scroll positions are truncated to whole MB for the labels.
                mDatabind.tvTodayConsumeColor.text = "今日流量消耗 ${todayProgress.toInt()}MB"
                mDatabind.tvYesterdayConsumeColor.text = "昨日流量消耗 ${yesterdayProgress.toInt()}MB"
            }
        })
    }

    private fun openUsageAccessSettings() {
        // This is the system action string for the usage access settings screen, where the user
        // grants the permission that hasUsageStatsPermission checks.
        startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(mActivity)
        StatusBarUtils.setFullScreen(mActivity)
        // The screen draws behind the transparent status bar, so flStatusBar is sized to the
        // status bar height to keep content below it.
        StatusBarUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(mActivity))
    }

    override fun createObserver() {
        mViewModel.toolHomeList.observe(this) { bean ->
            bindToolHomeList(this, bean)
        }

        mViewModel.monthFlow.observe(this) { monthlyUseFlowAmount ->
            updateMonthlyFlow(this, monthlyUseFlowAmount)
        }

        mViewModel.hourlyFlows.observe(this) { data ->
            updateWaveData(this, data)
        }
    }

    override fun initData() {
        // Gives the layout the view model, so its text LiveData values appear in the bound views.
        mDatabind.viewModel = mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerViews()
        initListeners()

        val isFirst = SpUtils.getBoolean(KEY_FIRST_ENTER_SET_FLOW, true)
        if (isFirst) {
            // The flag is cleared before the toast, so the toast shows at most once per saved
            // preferences.
            SpUtils.putBoolean(KEY_FIRST_ENTER_SET_FLOW, false)
            ToastUtils.showToast("请先在流量设置里输入数据")
        }
    }

    override fun onResume() {
        super.onResume()
        // All refresh work is skipped when ClickUtils.canClick returns false for the "onResume"
        // key with 600.
        if (!ClickUtils.canClick("onResume", 600)) return
        // The list is requested only while it has no value; later resumes reuse the loaded list.
        if (mViewModel.toolHomeList.value == null) mViewModel.requestToolHomeList()

        // 读取月流量设置
        var monthly = SpUtils.getString(MONTH_FLOW, "--")
        var monthlyStartDay = SpUtils.getString(MONTH_FLOW_START, "--")
        // Any parse or arithmetic exception inside this block is swallowed. Values assigned before
        // the throw are kept, and later ones keep their previous values.
        runCatching {
            mViewModel.monthFlowText.value = if (TextUtils.equals(monthly, "--") || TextUtils.isEmpty(monthly)) {
                monthly
            } else {
                // Shows the saved amount divided by 1000 with two decimals, so "2500" becomes
                // "2.50".
                java.lang.String.format("%.2f", monthly.toFloat() / 1000)
            }
            mViewModel.averageFlowText.value =
                if (TextUtils.equals(monthly, "--") || TextUtils.isEmpty(monthly) || TextUtils.equals(monthlyStartDay, "--") || TextUtils.isEmpty(monthlyStartDay)) {
                    monthly = "--"
                    monthly
                } else {
                    (monthly.toLong() / DateUtils.elapsedDays(monthlyStartDay.toInt())).toString()
                }
        }

        // Flows are loaded only when a monthly amount is shown and usage access is granted;
        // without access, the dialog is shown instead and no flows are requested.
        if (!TextUtils.equals(mViewModel.monthFlowText.value, "--") && !TextUtils.isEmpty(mViewModel.monthFlowText.value)) {
            if (!hasUsageStatsPermission) {
                if (usageDialog == null) {
                    usageDialog = DialogUtils.showPermissionDialog(
                        mActivity,
                        "为保证获取应用的使用统计信息以便正常使用功能，请先确认授权",
                        negativeOnClick = { openUsageSettingsFromDialog(this) }
                    )
                } else if (usageDialog?.isShow() == false) {
                    usageDialog?.show()
                }
            } else {
                monthlyStartDay = SpUtils.getString(MONTH_FLOW_START, "--")
                // An unset start day yields "--"; otherwise it yields the remaining day count from
                // DateUtils.
                mViewModel.remainingDaysText.value = if (TextUtils.equals(monthlyStartDay, "--") || TextUtils.isEmpty(monthlyStartDay)) {
                    monthly = "--"
                    monthly
                } else {
                    DateUtils.remainingDays(monthlyStartDay.toInt()).toString()
                }
                // These requests answer through monthFlow and hourlyFlows, which feed
                // updateMonthlyFlow and updateWaveData.
                mViewModel.getThisMonthFlows(mActivity)
                mViewModel.getHourlyFlows(mActivity)
            }
        } else {
            monthlyStartDay = SpUtils.getString(MONTH_FLOW_START, "--")
            // With no amount set, remaining days are still refreshed, while every flow figure is
            // reset to "--".
            mViewModel.remainingDaysText.value = if (TextUtils.equals(monthlyStartDay, "--") || TextUtils.isEmpty(monthlyStartDay)) {
                monthly = "--"
                monthly
            } else {
                DateUtils.remainingDays(monthlyStartDay.toInt()).toString()
            }
            mViewModel.monthFlowText.value = "--"
            mViewModel.availableFlowText.value = "--"
            mViewModel.usedFlowText.value = "--"
            // The chart holds these same lists: they are emptied and posted again so that it redraws.
            mViewModel.hourlyFlows.value?.let { flows ->
                flows.forEach { it.clear() }
                // Because the outer list still holds its emptied series, updateWaveData passes two
                // empty lists to the chart.
                mViewModel.hourlyFlows.value = flows
            }
        }
    }
}
