/*
 * Drives the wallet page. Each public method sends one request through HttpRequests and writes the
 * reply into a LiveData field the page observes, so calls return at once and results arrive later.
 * Binding WeChat takes two steps: bindWithdraw asks for authorization and posts the returned code
 * on EventBus, and the page then passes that code to bindWx.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.PositionType
import com.garrilix.common.network.HttpRequests
import com.garrilix.common.network.Resource
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ResultWrapper

/**
 * 钱包：提现信息、两步提现、绑定账户、验证与领取体力
 */
class UserWalletViewModel : BaseViewModel() {
    val withdrawInfo = MutableLiveData<Resource<AnswerWithdrawBean.Result>>()
    val withdrawResultLive = MutableLiveData<WithdrawResultBean.Result?>()
    val signupResult = MutableLiveData<String?>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxResult = MutableLiveData<Boolean?>()
    val phoneVerifyResult = MutableLiveData<Boolean?>()
    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /**
     * This is a getter, not a stored value, so every call builds a fresh request bound to this
     * view model.
     */
    private val http get() = HttpRequests.request(this)

    fun refreshWallet() = http.run { send(api.getDrawYm(header, mapOf())) { withdrawInfo.value = it } }

    /** cashWithdraw: "1" 第一步，"2" 第二步；withdrawType: 1 微信，2 支付宝 */
    fun withdraw(cashWithdraw: String, withdrawId: String, withdrawType: String) = http.run {
        val fields = mapOf("cash_withdraw" to cashWithdraw, "withdraw_id" to withdrawId, "withdraw_type" to withdrawType)
        send(api.cycgtx(header, fields), ResultWrapper({ withdrawResultLive.value = it }, {
            ToastUtils.showToast(it.msg ?: "")
            // Posting null after the toast lets an observer tell a failure apart from a success,
            // whose value comes from the reply.
            withdrawResultLive.value = null
        }))
    }

    /** 微信授权，code 经 BindWXEvent 交给页面去绑定 */
    fun bindWithdraw(activity: Activity) {
        WXAPIFactory.createWXAPI(activity)
            .sendAuthReq("snsapi_userinfo", "" + PositionType.AUTH_MESSAGE) { code, state ->
                EventBus.getDefault().post(BindWXEvent(code, state))
            }
    }

    fun bindWx(code: String) = http.run {
        // Publishes only true or false, never the reply itself, so observers learn just whether
        // binding worked.
        send(api.bindWechat(header, mapOf("code" to code)), ResultWrapper({ bindWxResult.value = true }, { bindWxResult.value = false }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) = http.run {
        send(api.yidunVerify(header, mapOf("validate" to validate, "captcha_id" to captchaId)),
            ResultWrapper({ yiDunVerifyResult.value = it }))
    }

    fun onCaptchaFail() = http.run {
        send(api.yidunErrRecord(header, mapOf()), ResultWrapper({ yiDunVerifyError.value = it }))
    }

    fun takeLives() = http.run {
        send(api.getUserLive(header, mapOf()), ResultWrapper({ takeLivesResult.value = it }, {
            ToastUtils.showToast(it.msg ?: "")
        }))
    }

    /** 报名限时闯关活动，服务端返回 "1" 为报名成功 */
    fun signupActivity() = http.run {
        // Publishes only the status string, or null when the reply's result is null.
        send(api.signupActivity(header, mapOf()), ResultWrapper({ signupResult.value = it?.status }))
    }

    fun loadPhone(phoneNumber: String, countryCode: String) = http.run {
        send(api.yidunOneClick(header, mapOf("phone" to phoneNumber, "country_code" to countryCode)),
            ResultWrapper({ phoneVerifyResult.value = true }, { phoneVerifyResult.value = false }))
    }
}
