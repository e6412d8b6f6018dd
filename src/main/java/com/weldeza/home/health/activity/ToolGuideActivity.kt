/*
 * Shows a three-page onboarding pager under a transparent status bar. initView fills the fragment
 * list with ToolGuideFragment pages 1, 2 and 3 in order, then passes the list to setupViewPager2
 * along with the vpGuide pager. Releasing the back key opens the route
 * "/library_mvvm/ToolMainActivity" and finishes this screen, so back never returns to the guide.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupViewPager2
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolGuideBinding
import com.weldeza.home.health.fragment.ToolGuideFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils
import unnamed.RouterNavigator

/**
 * 新手引导页
 */
@Route(path = "/library_mvvm/ToolGuideActivity")
class ToolGuideActivity : BaseDbActivity<BaseViewModel, ActivityToolGuideBinding>() {

    /**
     * Holds the pager pages in display order. It is filled only in initView and never cleared.
     */
    private val fragments = ArrayList<Fragment>()


    override fun layoutId(): Int {
        return R.layout.activity_tool_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(this)
        // 创建并添加三个Fragment到List
        val fragment1 = ToolGuideFragment.newInstance(1)
        val fragment2 = ToolGuideFragment.newInstance(2)
        val fragment3 = ToolGuideFragment.newInstance(3)

        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)

        // 调用工具方法设置ViewPager
        setupViewPager2(mDatabind.vpGuide, this, fragments)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only the up event of the back key is handled here. Other keys and actions fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            RouterNavigator.navigate("/library_mvvm/ToolMainActivity")
            finish()
            return false
        }
        return super.onKeyUp(keyCode, event)
    }

}
