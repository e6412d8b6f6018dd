package unnamed

/**
 * 我的页面信息
 */
data class MyInfoBean(
    var nickname: String? = "",
    var avatar: String? = "",
    var user_id: String? = ""
)
