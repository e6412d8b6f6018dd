/*
 * Binds each wallpaper result to a full-page row. The download and favorite labels follow the
 * item's isDownload flag and isCollect value, and the picture loads from item.img. The clock and
 * date text come from the system time when the row is bound. The download area, the image and the
 * favorite area are registered in init as clickable children, so a host's child-click listener
 * gets taps on them with the row position.
 */
package com.common.wallpaper.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.wallpaper.R
import com.garrilix.common.bean.Wallpaper
import unnamed.DateUtils
import unnamed.ImageLoader
import java.util.Date

class ToolWallpaperDetailAdapter :
    BaseQuickAdapter<Wallpaper.Result, BaseViewHolder>(R.layout.tool_item_wallpaper_detail) {

    init {
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ll_favorite)
    }

    override fun convert(holder: BaseViewHolder, item: Wallpaper.Result) {
        val ivFavorite = holder.getView<View>(R.id.iv_favorite)
        val tvCollect = holder.getView<TextView>(R.id.tv_favorite)
        val tvDownload = holder.getView<TextView>(R.id.tvDownload)
        if (item.isDownload) {
            tvDownload.text = "已下载"
        } else {
            tvDownload.text = "下载"
        }
        // Only an isCollect of exactly 1 counts as favorited. Any other value, 0 included, shows
        // the unselected icon and the plain label.
        ivFavorite.isSelected = item.isCollect == 1
        if (item.isCollect == 1) {
            tvCollect.text = "已收藏"
        } else {
            tvCollect.text = "收藏"
        }

        ImageLoader.loadImage(context, item.img, holder.getView<ImageView>(R.id.ivWallpaperDetail))

        // These texts are read from the system clock at bind time, not from the item. They stay as
        // they are until the row is bound again.
        val time = DateUtils.formatTime(System.currentTimeMillis(), DateUtils.TIME_PATTERN)
        holder.setText(R.id.tvTime, time)

        val date = DateUtils.formatTime(System.currentTimeMillis(), DateUtils.DATE_PATTERN)
        val week = DateUtils.formatDate(Date(System.currentTimeMillis()))
        holder.setText(R.id.tvDate, "$date $week")
    }
}
