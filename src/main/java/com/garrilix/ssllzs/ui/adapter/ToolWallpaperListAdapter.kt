/*
 * Shows each wallpaper result as a rounded image with a selection marker that is visible only when
 * the result's isSelect flag is set.
 */
package com.garrilix.ssllzs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.Wallpaper
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ToolItemWallpaperListBinding

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.ImageLoader
import unnamed.dp2px

class ToolWallpaperListAdapter :
    BaseQuickAdapter<Wallpaper.Result, BaseDataBindingHolder<ToolItemWallpaperListBinding>>(R.layout.tool_item_wallpaper_list) {
    override fun convert(
        holder: BaseDataBindingHolder<ToolItemWallpaperListBinding>,
        item: Wallpaper.Result,
    ) {
        holder.dataBinding?.apply {
            // The 10dp corner radius is converted to pixels for the current screen density.
            ImageLoader.loadRounded(context, item.img, ivDetail, dp2px(10f))
            // Both branches are needed because holders are recycled: without the gone call, a row
            // would keep the marker of the wallpaper bound to it before.
            if (item.isSelect) {
                ivSelect.visible()
            } else {
                ivSelect.gone()
            }
        }

    }
}
