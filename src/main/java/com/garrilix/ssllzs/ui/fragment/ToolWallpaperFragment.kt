/*
 * Shows three wallpaper categories as tabs above a two-column grid of wallpapers. Tapping a tab
 * marks only that tab selected, stores its type id in selectedType and asks the view model for
 * that category. The view model's wallpaper LiveData then replaces the grid's contents. Because
 * onResume requests selectedType again, the chosen category is reloaded each time the screen
 * returns, for example from the detail screen opened by tapping a wallpaper.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.wallpaper.ui.fragment.ToolWallpaperDetailFragment
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.bean.WallpaperTypeModel
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.databinding.FragmentToolWallpaperBinding
import com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter
import com.garrilix.ssllzs.ui.adapter.ToolWallpaperTypeAdapter
import com.garrilix.ssllzs.viewmodel.WallPaperViewModel
import unnamed.dp2px
import unnamed.StatusBarUtils

class ToolWallpaperFragment : BaseDbFragment<WallPaperViewModel, FragmentToolWallpaperBinding>() {

    private val tabAdapter by lazy {
        ToolWallpaperTypeAdapter()
    }

    private val listAdapter by lazy {
        ToolWallpaperListAdapter()
    }

    /**
     * Starts at 1 to match the first tab, which initTypeList marks selected; it is kept across
     * onResume so the last chosen category is requested again.
     */
    private var selectedType = 1

    override fun createObserver() {
        super.createObserver()
        // Each emission replaces the whole grid through setList, and the observer is bound to the
        // view lifecycle.
        mViewModel.wallpaper.observe(viewLifecycleOwner) {
            submitWallpapers(it)
        }
        mDatabind.ivBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun submitWallpapers(wallpaper: Wallpaper) {
        listAdapter.setList(wallpaper.list)
    }

    override fun initData() {
        super.initData()
        initTypeList()
        initWallpaperList()
    }

    private fun initWallpaperList() {
        // The span count 2 here must match the 2 given to the spacing decoration below, or the
        // gaps will not line up with the columns.
        mDatabind.rvDetail.setupRecyclerView(GridLayoutManager(mActivity, 2), listAdapter, false)
        mDatabind.rvDetail.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dp2px(10f),
                false
            )
        )
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onWallpaperClick(adapter, view, position)
        }
    }

    private fun onWallpaperClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The current list is copied into an ArrayList and passed with the tapped index, so
        // position points into that copy.
        BaseReplaceFragmentActivity.start(
            ToolWallpaperDetailFragment.newInstance(
                ArrayList(listAdapter.data),
                position
            ), mActivity
        )
    }

    private fun onBackClick(view: View) {
        mActivity.finish()
    }

    private fun initTypeList() {
        mDatabind.rvType.setupRecyclerView(GridLayoutManager(mActivity, 3), tabAdapter, false)
        // List order matters, because onTypeClick turns position into the type id: the third
        // entry, at index 2, requests type 3.
        val list = listOf<WallpaperTypeModel>(
            WallpaperTypeModel("热门壁纸", true),
            WallpaperTypeModel("动态壁纸", false),
            WallpaperTypeModel("静态壁纸", false)
        )
        tabAdapter.setList(list)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            onTypeClick(tabAdapter, adapter, view, position)
        }
    }

    private fun onTypeClick(
        tabAdapter: ToolWallpaperTypeAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // Every flag is cleared first so exactly one tab stays selected; tapping position 1 leaves
        // only index 1 true.
        for (index in 0 until tabAdapter.data.size) {
            val model = tabAdapter.data.get(index)
            model.isSelect = false
        }
        val model = tabAdapter.data.get(position)
        model.isSelect = true
        // type ids sent to the server start at 1
        selectedType = position + 1
        // The request returns nothing here; new items arrive later through the wallpaper observer
        // in createObserver.
        mViewModel.requestWallpaper(selectedType.toString())
        // A full refresh is used because up to two rows changed state, the old selection and the
        // new one.
        tabAdapter.notifyDataSetChanged()
    }

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return, so the list is fetched even before any tab is
        // tapped, using type 1.
        mViewModel.requestWallpaper(selectedType.toString())
    }
}
