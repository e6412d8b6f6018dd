/*
 * Shows stored battery records for today, yesterday and the day before, grouped into day sections
 * in a list. initData reads one list per day from SpUtils, keyed by that day's date formatted with
 * TimeUtils.DEFAULT_FORMAT. Each non-empty list is wrapped with a header label and passed to
 * BatteryRecordRootAdapter. initView attaches that adapter to the RecyclerView. When no day has
 * records, an empty-state image and a white background are shown instead.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentBatteryRecordBinding
import com.garrilix.ssllzs.ui.adapter.BatteryRecordRootAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.dp2px
import unnamed.SpUtils
import unnamed.StatusBarUtils
import unnamed.TimeUtils

class BatteryRecordFragment : BaseDbFragment<BaseViewModel, FragmentBatteryRecordBinding>() {
    //当天记录
    private val firstRecordList: MutableList<Pair<String, String>> by lazy { mutableListOf() }

    //昨天记录
    private val secondRecordList: MutableList<Pair<String, String>> by lazy { mutableListOf() }

    //前天记录
    private val thirdRecordList: MutableList<Pair<String, String>> by lazy { mutableListOf() }
    private val adapter: BatteryRecordRootAdapter by lazy { BatteryRecordRootAdapter() }
    private val totalList: MutableList<Pair<String, List<Pair<String, String>>>> by lazy { mutableListOf() }
    /**
     * Lazy, so the date is fixed at first use in initData and is not recomputed if the fragment
     * stays open past midnight.
     */
    private val currentDay: String by lazy {
        TimeUtils.millis2String(
            System.currentTimeMillis(),
            TimeUtils.DEFAULT_FORMAT
        )
    }
    private val yesterday: String by lazy {
        // 3600000 * 24 = 86,400,000 ms, one day. Times 2 this is 172,800,000, still within Int
        // range, and it is widened to Long when subtracted from the current time.
        TimeUtils.millis2String(System.currentTimeMillis() - 3600000 * 24, TimeUtils.DEFAULT_FORMAT)
    }
    private val beforeYesterday: String by lazy {
        TimeUtils.millis2String(System.currentTimeMillis() - 3600000 * 24 * 2, TimeUtils.DEFAULT_FORMAT)
    }

    override fun createObserver() {
        super.createObserver()
        // Finishes the whole host activity rather than popping only this fragment.
        mDatabind.ivBack.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        //取出最近三天记录
        firstRecordList.addAll(SpUtils.getList(currentDay, Pair::class.java) as List<Pair<String, String>>)
        // Lists are read in day order, today first, so the sections below keep that order.
        secondRecordList.addAll(SpUtils.getList(yesterday, Pair::class.java) as List<Pair<String, String>>)
        thirdRecordList.addAll(SpUtils.getList(beforeYesterday, Pair::class.java) as List<Pair<String, String>>)
        // Only non-empty days become sections. For example, if only the day before yesterday has
        // records, totalList holds a single entry.
        if (firstRecordList.isNotEmpty()) {
            totalList.add(Pair("今天", firstRecordList))
        }
        if (secondRecordList.isNotEmpty()) {
            totalList.add(Pair("昨天", secondRecordList))
        }
        if (thirdRecordList.isNotEmpty()) {
            // Unlike the first two sections, this header is the formatted date string itself, not
            // a fixed label.
            totalList.add(Pair(beforeYesterday, thirdRecordList))
        }
        // The root background switches between white and grey depending on whether there is
        // anything to show.
        if (totalList.isEmpty()) {
            mDatabind.ivEmpty.visible()
            mDatabind.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            mDatabind.ivEmpty.gone()
            mDatabind.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_f4f4f4
                )
            )
        }
        // Called even when totalList is empty, so the adapter is cleared in that case.
        adapter.setList(totalList)
    }

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        mDatabind.rvData.setupRecyclerView(LinearLayoutManager(requireContext()), adapter)
        // Spacing is 20dp converted to pixels with dp2px.
        mDatabind.rvData.addItemDecoration(
            LinearSpacingItemDecoration(
                dp2px(20f), isIncludedEdge = false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
