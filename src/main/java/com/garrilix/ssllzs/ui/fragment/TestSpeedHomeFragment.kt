/*
 * Hosts two pages, a speed-test page and the history page, in a ViewPager with two tab labels and
 * a manage toggle. The view model's currentTab decides which page shows: tab clicks and swipes
 * both write it, and its observer highlights the matching tab and moves the pager. The manage
 * toggle flips manageState and broadcasts the new value over EventBus, so the history page follows
 * it. NetWorkSpeedTabEvent shows or hides the tab group and the manage button. EventBus
 * registration is tied to initView and onDestroyView.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentTestSpeedHomeBinding
import com.garrilix.ssllzs.viewmodel.TestSpeedHomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.NetWorkSpeedManageEvent
import unnamed.NetWorkSpeedTabEvent
import unnamed.StatusBarUtils

class TestSpeedHomeFragment : BaseDbFragment<TestSpeedHomeViewModel, FragmentTestSpeedHomeBinding>() {
    /**
     * Both pages are built once with this fragment and handed out by index. Index 1 is the history
     * page, which the manage button works on.
     */
    private val fragments =
        listOf<BaseDbFragment<*, *>>(TestNetworkSpeedFragment(), TestSpeedHistoryFragment())

    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
        initStatusBar()
        initViewPager()
    }

    override fun createObserver() {
        mViewModel.currentTab.observe(this) {
            if (isFragmentDetached()) return@observe
            // Exactly one tab label is active for position 0 or 1.
            mDatabind.tvFirstAction.isActivated = it == 0
            mDatabind.tvSecondAction.isActivated = it == 1
            // When a swipe caused the change, the pager is already on this page.
            mDatabind.vpSpeed.setCurrentItem(it, false)
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = HomeClickHandler()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkSpeedTabEvent(event: NetWorkSpeedTabEvent) {
        if (isFragmentDetached()) return
        mDatabind.gpTab.visibility = if (event.enabled == true) View.VISIBLE else View.GONE
        // The manage button needs both the event flag and the pager sitting on page 1, which it
        // reads through a view lookup of vp_speed.
        mDatabind.tvManage.visibility = if (event.enabled == true && view?.findViewById<ViewPager>(R.id.vp_speed)?.currentItem == 1) View.VISIBLE else View.GONE
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(mActivity)
        StatusBarUtils.setDarkMode(mActivity)
        StatusBarUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(mActivity))
    }

    private fun initViewPager() {
        mDatabind.vpSpeed.apply {
            // A limit equal to the page count keeps both pages' views alive. The history page
            // therefore stays registered on EventBus while the other page is shown.
            offscreenPageLimit = fragments.size
            setCurrentItem(0, false)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The manage control is meant to be visible only on the history page at index
                    // 1.
                    mViewModel.manageVisible.value = position == 1
                    mViewModel.currentTab.value = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            adapter = object : FragmentPagerAdapter(childFragmentManager) {

                override fun getCount() = fragments.size

                // Returns the prebuilt instances instead of creating new fragments.
                override fun getItem(position: Int) = fragments[position]

            }
        }
    }

    inner class HomeClickHandler {
        fun onToggleClick() {
            // manageState must be non-null.
            mViewModel.manageState.value = !mViewModel.manageState.value!!
            // manageState must be non-null. Its new value is broadcast, and the history page
            // copies it into its manageState.
            EventBus.getDefault().post(NetWorkSpeedManageEvent(mViewModel.manageState.value))
        }

        fun selectSecondTab() {
            mViewModel.currentTab.value = 1
        }

        fun selectFirstTab() {
            mViewModel.currentTab.value = 0
        }
    }
}
