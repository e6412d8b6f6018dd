/*
 * Shows fragment_tool_mine, which is passed to the Fragment constructor, and in onViewCreated
 * wires two rows. A tap on tv_mine_collect opens a new WallpaperCollectFragment and a tap on
 * tv_mine_wallet opens a new UserWalletFragment, each through BaseReplaceFragmentActivity.start
 * with the hosting activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.common.setting.R
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.ui.fragment.WallpaperCollectFragment

/**
 * 我的
 */
class ToolMineFragment : Fragment(R.layout.fragment_tool_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap builds a fresh fragment, so no state carries over from one opening to the next.
        view.findViewById<View>(R.id.tv_mine_collect).setOnClickListener {
            BaseReplaceFragmentActivity.start(WallpaperCollectFragment(), activity)
        }
        view.findViewById<View>(R.id.tv_mine_wallet).setOnClickListener {
            BaseReplaceFragmentActivity.start(UserWalletFragment(), activity)
        }
    }
}
