/*
 * Lists the user's collected wallpapers in a two-column grid with an edit mode for deleting
 * several at once. The title bar's right button toggles editMode and the delete bar. While
 * editMode is on, tapping an item flips its selection flag in dataList instead of opening the
 * detail screen. Select-all, item taps and delete all read the same dataList that each load
 * refills. A delete calls requestCollect, and the collectResult observer then reloads the
 * collection, which rebuilds dataList through onWallpapersLoaded; onResume reloads it as well.
 */
package com.garrilix.ssllzs.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.wallpaper.ui.fragment.ToolWallpaperDetailFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ssllzs.databinding.FragmentWallpaperCollectBinding
import com.garrilix.ssllzs.ui.adapter.ToolWallpaperListAdapter
import com.garrilix.ssllzs.viewmodel.WallPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.dp2px
import unnamed.StatusBarUtils

class WallpaperCollectFragment : BaseDbFragment<WallPaperViewModel, FragmentWallpaperCollectBinding>() {

    private val listAdapter by lazy {
        ToolWallpaperListAdapter()
    }

    /**
     * Cleared and refilled in place on each load rather than replaced, so it stays the single list
     * behind the grid's selection state.
     */
    private val dataList by lazy {
        arrayListOf<Wallpaper.Result>()
    }

    /**
     * Decides what an item tap does, and is true exactly while the delete bar is visible.
     */
    private var editMode = false

    override fun createObserver() {
        super.createObserver()
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                mActivity.finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                editMode = !editMode
                if (editMode) {
                    mDatabind.sclDelete.visible()
                } else {
                    mDatabind.sclDelete.gone()
                }
            }
        })
        mDatabind.cbCheckAll.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView, isChecked)
        }
        mDatabind.stvDelete.setOnClickListener {
            onDeleteClick(it)
        }
        mViewModel.collectedWallpaper.observe(viewLifecycleOwner) {
            onWallpapersLoaded(it)
        }
        mViewModel.collectResult.observe(viewLifecycleOwner) {
            onDataChanged(it)
        }
    }

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        initDataList()
    }

    private fun initDataList() {
        mDatabind.rvData.setupRecyclerView(GridLayoutManager(mActivity, 2), listAdapter, false)
        mDatabind.rvData.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dp2px(10f),
                false
            )
        )
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onSelectAllChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Every loaded item takes the checkbox state before the list is resubmitted so each row
        // redraws; with an empty list nothing changes.
        for (model in dataList) {
            model.isSelect = isChecked
        }
        listAdapter.setList(dataList)
    }

    private fun onWallpapersLoaded(wallpaper: Wallpaper) {
        dataList.clear()
        dataList.addAll(wallpaper.list)
        listAdapter.setList(dataList)
        // The placeholder appears only when the collection is empty, for example after the last
        // item is deleted and the list reloads.
        if (dataList.isEmpty()) {
            mDatabind.ivEmpty.visible()
        } else {
            mDatabind.ivEmpty.gone()
        }
    }

    private fun onDataChanged(result: Int?) {
        // The result value is not read; any emission triggers a fresh load, so the grid shows the
        // state after a delete.
        mViewModel.requestWallpaperCollect()
    }

    private fun onDeleteClick(view: View) {
        // comma-separated ids of the selected wallpapers
        val ids = SpannableStringBuilder()
        for (data in dataList) {
            if (data.isSelect) {
                // Ids 5 and 9 selected give "5,9," with a trailing comma; with nothing selected
                // the request still goes out with an empty string.
                ids.append("${data.id},")
            }
        }
        val deleteIds = ids.toString()
        // The grid is not changed here; it updates only after collectResult emits and the reload
        // completes.
        mViewModel.requestCollect(deleteIds, 0)
        // Edit mode ends right away, and the old selection flags remain on the items until the
        // reload replaces them.
        mDatabind.sclDelete.gone()
        editMode = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so the list also catches changes made on the detail screen.
        mViewModel.requestWallpaperCollect()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (editMode) {
            // position indexes dataList, the list given to listAdapter, so the flag and the row
            // agree; only that one row is redrawn.
            dataList.get(position).isSelect = !dataList.get(position).isSelect
            listAdapter.notifyItemChanged(position)
        } else {
            // Outside edit mode a tap opens the detail screen, the same way as on the main
            // wallpaper screen.
            BaseReplaceFragmentActivity.start(
                ToolWallpaperDetailFragment.newInstance(
                    ArrayList(listAdapter.data),
                    position
                ), mActivity
            )
        }
    }
}
