/*
 * Carries the reward text returned when a task reward is claimed.
 */
package com.garrilix.common.bean.qcjb

class GameTaskResultBean {
    data class Result(var red: String? = null)
}
