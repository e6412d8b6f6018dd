/*
 * Holds the wallet page reply: the balance, the withdrawal tiers, the bound accounts, and the
 * lives and video counters.
 */
package com.garrilix.common.bean.qcjb

/** 钱包提现页信息 */
class AnswerWithdrawBean {
    /**
     * Every field has a default, so Result can be built with no arguments and any missing field
     * stays at its default.
     */
    data class Result(
        var money: String? = null,
        var level_withdraw: Level_withdraw? = null,
        var bind_zfb: Boolean? = false,
        var bind_wx: Boolean? = false,
        var lives: Int? = 0,
        var bmCgStatus: Int? = 0, // 1 可报名闯关活动，2 已报名
        var video_day_num: Int? = 0, // 今日剩余看视频领体力次数
        var video_num: Int? = 0, // 每次领取的体力
        var is_need_live_video: Int? = 0,
        var ctivity_rules_link: String? = null
    ) {
        /**
         * Groups the tier title and description with the tier list that the withdrawal adapter
         * renders.
         */
        data class Level_withdraw(
            var title: String? = null,
            var desc: String? = null,
            var rule_list: MutableList<Rule_list>? = null
        )

        /** withdraw_status: 1 收集能量，2 可提现，3 已提现 */
        data class Rule_list(
            var withdraw_id: Int? = 0,
            var money: String? = null,
            var withdraw_status: Int? = 0,
            var is_verify_phone: Int? = 0,
            var is_verify_captcha: Boolean? = false,
            var captcha_id: String? = null,
            var verify_mode: String? = null,
            var jlsp_num: Int? = 0 // 1 提现前需看激励视频
        )
    }
}
