/*
 * Binds an Alipay account in two server round trips around the Alipay SDK. It fetches an auth
 * string, runs AuthTask on a worker thread, takes auth_code from the result on the UI thread, then
 * sends the code to aliPayUserAuth. Failures end in onBindZfbError, but an activity that is not a
 * ComponentActivity makes show do nothing.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlin.concurrent.thread

/**
 * 绑定支付宝：服务端给授权串，支付宝授权后把 auth_code 交服务端绑定，结果回调 [callback]
 */
class VerifyHelper(private val activity: Activity?, private val callback: WalletCallback) {

    fun show() {
        val owner = activity as? ComponentActivity ?: return
        // The request uses the activity-scoped BaseViewModel, reused if one already exists.
        val requests = HttpRequests.request(ViewModelProvider(owner).get(BaseViewModel::class.java))
        requests.send(requests.api.getZfbAuthStr(requests.header, mapOf()), ResultPair({ bean ->
            val authStr = bean.authStr.orEmpty()
            // 支付宝授权是同步调用，不能在主线程
            thread {
                val result = AuthTask(owner).authV2(authStr, true)
                owner.runOnUiThread { onAuthResult(requests, result) }
            }
        }, { callback.onBindZfbError("") }, { callback.onBindZfbError(it.msg) }))
    }

    private fun onAuthResult(requests: HttpRequests.Requests, result: Map<String, String>) {
        // Takes the value after the first '=' of the auth_code pair; for example,
        // success=true&auth_code=abc&user_id=1 gives abc.
        val authCode = result["result"]?.split('&')?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter('=')
        if (result["resultStatus"] != "9000" || authCode.isNullOrEmpty()) {
            callback.onBindZfbError(result["memo"])
            return
        }
        // ResultWrapper sends empty replies to onBindZfbSuccess as well.
        requests.send(requests.api.aliPayUserAuth(requests.header, mapOf("auth_code" to authCode)),
            ResultWrapper({ callback.onBindZfbSuccess() }, { callback.onBindZfbError(it.msg) }))
    }
}
