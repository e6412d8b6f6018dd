// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): no puzzle is drawn; validate() tells the
// listener it is ready, then hands it a validate token ("<captchaId>:<nonce>") for the app's server to
// check, then closes as passed.
package com.netease.nis.captcha

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

interface CaptchaListener {
    fun onReady()
    fun onValidate(result: String?, validate: String?, message: String?)
    fun onError(code: Int, message: String?)
    fun onClose(closeType: Captcha.CloseType)
}

class CaptchaConfiguration private constructor(
    val captchaId: String?, val size: String, val mode: ModeType, val listener: CaptchaListener?,
    val timeout: Long, val debug: Boolean
) {
    enum class ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    class Builder {
        private var captchaId: String? = null
        private var size = "small"
        private var mode = ModeType.MODE_CAPTCHA
        private var listener: CaptchaListener? = null
        private var timeout = 10000L
        private var debug = false
        fun captchaId(id: String?) = apply { captchaId = id }
        fun size(size: String) = apply { this.size = size }
        fun mode(mode: ModeType) = apply { this.mode = mode }
        fun listener(listener: CaptchaListener?) = apply { this.listener = listener }
        fun timeout(ms: Long) = apply { timeout = ms }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun build(context: Context?) = CaptchaConfiguration(captchaId, size, mode, listener, timeout, debug)
    }
}

class Captcha private constructor() {
    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private var config: CaptchaConfiguration? = null
    private val handler = Handler(Looper.getMainLooper())

    fun init(configuration: CaptchaConfiguration) = apply { config = configuration }

    fun validate() {
        val c = config ?: return
        val listener = c.listener ?: return
        handler.post {
            listener.onReady()
            listener.onValidate("true", "${c.captchaId}:${UUID.randomUUID()}", "")
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
        }
    }

    fun destroy() {
        config = null
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private val instance = Captcha()
        @JvmStatic
        fun getInstance() = instance
    }
}
