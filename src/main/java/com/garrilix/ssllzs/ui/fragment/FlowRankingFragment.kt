/*
 * Shows a ranking of apps by mobile data used since the start of the current month, gated on
 * usage-access permission. initView binds a click handler and the list, and initData shows or
 * hides the permission notice. Each onResume calls getData, which awaits the month's total mobile
 * data, then asks AppCacheUtil for per-app traffic and fills the adapter in a callback. The
 * dataLoaded flag stops reloads once that callback has run, so returning from settings after
 * granting access triggers the first load.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.utils.AppCacheUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.ssllzs.ui.adapter.FlowRankingAdapter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.StatusBarUtils
import unnamed.MonthUtil
import com.garrilix.ssllzs.databinding.FragmentFlowRankingBinding

class FlowRankingFragment : BaseDbFragment<BaseViewModel, FragmentFlowRankingBinding>() {

    /**
     * Set only inside the getAppNetInfo callback; while it is false, every onResume retries the
     * load.
     */
    private var dataLoaded = false
    private val rankingAdapter by lazy { FlowRankingAdapter() }

    inner class FlowRankingHandler {

        fun finishActivity() {
            mActivity.finish()
        }

        /**
         * Despite its name, this opens the usage-access settings screen, and onResume's retry then
         * picks up a newly granted permission.
         */
        fun clearAppCache() {
               AppCacheUtil.openUsageAccessSettings(mActivity)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)

        //初始化
        mDatabind.handler = FlowRankingHandler()


        with(mDatabind.rvData) {
            setupRecyclerView(LinearLayoutManager(requireContext()), rankingAdapter)

        }

    }

    override fun initData() {
        super.initData()
        if (!hasUsagePermission()) {
            mDatabind.tvPermission.visible()
        } else {
            mDatabind.tvPermission.gone()
        }

    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    //获取使用流量排行
    private fun getData() {
        if (!dataLoaded) {
            if (hasUsagePermission()) {
                lifecycleScope.launch {
                    mDatabind.tvPermission.gone()
                    // The total is awaited before the per-app query starts, because each app's
                    // progress is computed against it.
                    val usedFlowBeanDeferred = async {
                        AppCacheUtil.getTotalFlow(requireContext(), MonthUtil.startOfMonth(), System.currentTimeMillis())
                    }
                    val usedFlow = usedFlowBeanDeferred.await()
                    AppCacheUtil.getAppNetInfo(
                        requireContext(),
                        lifecycleScope,
                        MonthUtil.startOfMonth(),
                        System.currentTimeMillis()
                    ) { lightApps ->
                        dataLoaded = true
                        val totalFlow = usedFlow.mobileTotalData
                        var ranking = lightApps.filter {
                            // Apps at or under 1 MiB (1,048,576 bytes) of mobile data are left out
                            // of the ranking.
                            it.mobileTotalData > 1024 * 1024
                        }.toMutableList()
                        // Progress is each app's share of the month's total mobile data as a
                        // whole percent, e.g. 50 MB of 200 MB gives 25.
                        ranking.forEach { it.progress = ((it.mobileTotalData.toFloat() / totalFlow) * 100).toInt() }
                        if (ranking.size > 1) {
                            // Sorted descending by mobile bytes, so the heaviest user comes first.
                            ranking.sortWith { o1, o2 ->
                                o2.mobileTotalData.compareTo(o1.mobileTotalData)
                            }
                        }
                        // An empty ranking shows the empty image without touching the adapter.
                        if (ranking.isEmpty()) {
                            mDatabind.ivEmpty.visible()
                        } else {
                            mDatabind.ivEmpty.gone()
                            rankingAdapter.setList(ranking)

                        }
                        // The loading text is hidden in both branches, but only once the callback
                        // has run.
                        mDatabind.tvLoading.gone()
                    }
                }
            } else {
                mDatabind.tvPermission.visible()
            }
        }
    }

    /**
     * Checked fresh on each call, so access granted in settings is seen on the next resume.
     */
    private fun hasUsagePermission(): Boolean {
        return AppCacheUtil.hasUsageAccess(requireContext())
    }


}
