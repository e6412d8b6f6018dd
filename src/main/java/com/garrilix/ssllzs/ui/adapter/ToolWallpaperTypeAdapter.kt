/*
 * Binds each wallpaper type by view id through the holder instead of through the generated
 * binding, setting the title and showing the bottom view only for the selected type.
 */
package com.garrilix.ssllzs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.WallpaperTypeModel
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.ToolItemWallpaperTypeBinding

class ToolWallpaperTypeAdapter :
    BaseQuickAdapter<WallpaperTypeModel, BaseDataBindingHolder<ToolItemWallpaperTypeBinding>>(
        R.layout.tool_item_wallpaper_type
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ToolItemWallpaperTypeBinding>,
        item: WallpaperTypeModel
    ) {
        holder.setText(R.id.tvTitle, item.title)
        // The visibility is set on every bind, so a recycled row loses the marker when its new
        // type is not selected.
        holder.setVisible(R.id.view_bottom,item.isSelect)
    }
}
