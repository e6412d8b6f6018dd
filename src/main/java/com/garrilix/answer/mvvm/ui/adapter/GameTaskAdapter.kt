/*
 * Fills each task row with its title, its reward text and a button label chosen from the task
 * status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/**
 * 闯关任务：标题、奖励与按钮（0 去完成，1 领取，2 已领取）
 */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tv_task_title, item.title)
        // A null reward is formatted as an empty string rather than the text null.
        holder.setText(R.id.tv_task_reward, context.getString(R.string.task_reward, item.red ?: ""))
        holder.setText(
            R.id.stv_btn, context.getString(
                when (item.status) {
                    0 -> R.string.task_go
                    1 -> R.string.task_take
                    else -> R.string.task_taken
                }
            )
        )
        // Only status 2 dims the button; every other value keeps it fully opaque.
        holder.getView<View>(R.id.stv_btn).alpha = if (item.status == 2) 0.5f else 1f
    }
}
