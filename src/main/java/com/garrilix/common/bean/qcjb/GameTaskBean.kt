/*
 * Holds the task list reply; each item carries an id, a type, a title, reward text and a status.
 */
package com.garrilix.common.bean.qcjb

class GameTaskBean {
    data class Result(var taskList: MutableList<TaskItemBean>? = null) {
        /** type: 1 签到，2/4/7 答题，8 提现；status: 0 待完成，1 待领取，2 已领取 */
        data class TaskItemBean(
            var id: Int? = 0,
            var type: Int? = 0,
            var title: String? = null,
            var red: String? = null,
            var status: Int? = 0
        )
    }
}
