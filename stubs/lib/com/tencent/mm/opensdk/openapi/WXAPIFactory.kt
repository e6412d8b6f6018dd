// Stand-in for the WeChat OpenSDK sign-in (com.tencent.mm.opensdk): WeChat is not asked; an auth
// request is answered as if the user agreed, with a one-time code ("wx_<nonce>") for the app's
// server to check and the request's state.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class IWXAPI internal constructor() {
    fun sendAuthReq(scope: String, state: String, onResp: (code: String, state: String) -> Unit): Boolean {
        if (scope.isEmpty()) return false
        Handler(Looper.getMainLooper()).post { onResp("wx_" + UUID.randomUUID(), state) }
        return true
    }
}

object WXAPIFactory {
    fun createWXAPI(context: Context) = IWXAPI()
}
