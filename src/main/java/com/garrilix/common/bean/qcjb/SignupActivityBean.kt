/*
 * Holds the sign-up reply; UserWalletViewModel publishes only its status.
 */
package com.garrilix.common.bean.qcjb

class SignupActivityBean {
    /** status "1": 报名成功 */
    data class Result(var status: String? = null)
}
