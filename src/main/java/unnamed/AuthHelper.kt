/*
 * Wraps QuickLogin's number prefetch. checkAuth calls onNeedAuth only when the number comes back
 * empty. requestPermissions passes the number and code straight through, using Ktx.app as the
 * context.
 */
package unnamed

import android.app.Activity
import com.netease.nis.quicklogin.QuickLogin
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 一键登录（易盾）：取本机号码
 */
object AuthHelper {
    fun getInstance() = this

    /** 取不到本机号码、无法一键登录时回调 [onNeedAuth]，去补充身份认证 */
    fun checkAuth(activity: Activity, onNeedAuth: () -> Unit) {
        QuickLogin.getInstance().prefetchMobileNumber(activity) { number, _ ->
            if (number.isEmpty()) onNeedAuth()
        }
    }

    /** 取本机号码与国家码（取不到时为空串） */
    fun requestPermissions(callback: (phoneNumber: String, countryCode: String) -> Unit) {
        QuickLogin.getInstance().prefetchMobileNumber(Ktx.app, callback)
    }
}
