// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): Alipay is not asked; authV2 answers
// as if the user agreed: resultStatus 9000 and an auth_code ("ac_" + the auth string's target_id)
// for the app's server to check. Without a target_id it answers 4000 (failed).
package com.alipay.sdk.app

import android.app.Activity

class AuthTask(private val activity: Activity) {
    /**
     * Ignores isShowLoading and returns at once; the SDK blocks until Alipay answers.
     */
    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> {
        val targetId = authInfo.split('&').firstOrNull { it.startsWith("target_id=") }?.substringAfter('=')
        if (targetId.isNullOrEmpty()) return mapOf("resultStatus" to "4000", "memo" to "auth string has no target_id")
        return mapOf("resultStatus" to "9000", "result" to "success=true&result_code=200&auth_code=ac_$targetId")
    }
}
