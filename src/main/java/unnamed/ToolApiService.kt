/*
 * Declares Retrofit endpoints for ranking, check-in, challenge, withdrawal, account binding,
 * verification, task, wallpaper and speed-test features. Every method is a form-encoded POST that
 * sends its first argument as the HTTP header literally named HEADER and its map as the form body.
 * Each returns an unexecuted Call whose body is a QdResponse around that endpoint's bean. None of
 * the paths here starts with a slash, so each is resolved relative to the base URL's path. A Call
 * runs only once, by execute or enqueue; clone it to repeat a request.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.ssllzs.DeleteSpeedHistoryResultBean
import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.zzxy.httplibrary.QdResponse

import java.util.Objects

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 小游戏 / 答题 / 工具类模块 API 定义
 */
interface ToolApiService {

    /** 排行榜 */
    @FormUrlEncoded
    @POST("Ranking/getRank")
    fun getRank(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<RankBean.Result>>

    /** 签到页信息 */
    @FormUrlEncoded
    @POST("chuangguan/signinpage")
    fun getSigninPageInfo(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerSignInBean.Result>>

    /** 闯关首页信息*/
    @FormUrlEncoded
    @POST("chuangguan/userindex")
    fun getChuangguanHomeInfo(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerHomeBean.Result>>

    /** 签到 */
    @FormUrlEncoded
    @POST("Sign/cycgqd")
    fun doSign(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<SignInResultBean.Result>>

    /** 签到*/
    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun doSignYm(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerSignInBean.Result>>

    /** 闯关签到 */
    @FormUrlEncoded
    @POST("chuangguan/signed")
    fun doChuangguanSign(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<SignInResultBean.Result>>

    /** 报名参加闯关活动 */
    @FormUrlEncoded
    @POST("chuangguan/baoming")
    fun signupActivity(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<SignupActivityBean.Result>>

    /** 答闯关题 */
    @FormUrlEncoded
    @POST("chuangguan/getcgresult")
    fun getChuangguanResult(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerQYResultBean.Result>>

    /**接取生命值*/
    @FormUrlEncoded
    @POST("getuserlive")
    fun getUserLive(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<TakeLivesBean.Result>>

    /**开始答题页获取提现信息*/
    @FormUrlEncoded
    @POST("Withdraw/cgtxym")
    fun getDrawYm(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerWithdrawBean.Result>>

    /**
     * Posts to chuangguan/broadcast and parses the body as AnswerRollingBean.Result. Retrofit
     * rejects a null key or value in the form map with IllegalArgumentException when the request
     * is built. Only Java callers can pass such nulls, given the non-null Kotlin types. An empty
     * map is accepted and produces an empty form body.
     */
    @FormUrlEncoded
    @POST("chuangguan/broadcast")
    fun getBroadcast(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AnswerRollingBean.Result>>

    /** 开始提现页获取提现信息 */
    @FormUrlEncoded
    @POST("chuangguan/txapply")
    fun txApply(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<ApplyWithdrawBean.Result>>

    /** 提现 */
    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun cycgtx(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<WithdrawResultBean.Result>>

    /**
     * Posts to Users/hqsjjetxjh and reads the body as a non-nullable BaseRequestModel, the same
     * body type as aliPayUserAuth. Elsewhere in this interface, getAliPayAuth and getZfbAuthStr
     * both post to AliPay/authStr but parse the reply into different beans. The same server reply
     * must therefore fit whichever bean the caller's method declares. Likewise, doSign and
     * doChuangguanSign hit different paths but share SignInResultBean.Result.
     */
    @FormUrlEncoded
    @POST("Users/hqsjjetxjh")
    fun hqsjjetxjh(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /** 绑定手机 */
    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<BindMobileBean.Result>>

    /** 获取支付宝授权字符串 */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getAliPayAuth(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<AlipayAuthBean.Result>>
    /** 支付宝绑定 */
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun aliPayUserAuth(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**wifi安全监测*/
    @FormUrlEncoded
    @POST("WiFi/aqjc")
    fun wifiAqjc(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<ToolWifiSecurityCheckModel.Result>>

    /**工具首页菜单列表*/
    @FormUrlEncoded
    @POST("SsllzsTool/mainPageMenuList")
    fun mainPageMenuList(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<ToolHomeListBean>>

    /**网络测速*/
    @FormUrlEncoded
    @POST("SsllzsTool/netTestSpeedRecord")
    fun netTestSpeedRecord(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<Objects>>

    /**获取网络测速记录列表*/
    @FormUrlEncoded
    @POST("SsllzsTool/getNetTestSpeedList")
    fun getNetTestSpeedList(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<SpeedHistoryListBean>>

    /**删除网络测速记录*/
    @FormUrlEncoded
    @POST("SsllzsTool/delNetTestSpeedLog")
    fun delNetTestSpeedLog(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<DeleteSpeedHistoryResultBean>>

    /**壁纸收藏*/
    @FormUrlEncoded
    @POST("SsllzsTool/wallpaperCollect")
    fun wallpaperCollect(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<Any>>

    /**壁纸列表（按类型）*/
    @FormUrlEncoded
    @POST("SsllzsTool/wallpaperList")
    fun wallpaperList(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<Wallpaper>>

    /**已收藏壁纸列表*/
    @FormUrlEncoded
    @POST("SsllzsTool/wallpaperCollectList")
    fun wallpaperCollectList(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<Wallpaper>>

    // ─────────────────────────── 每日任务 ───────────────────────────
    /** 获取任务列表 */
    @FormUrlEncoded
    @POST("Task/taskList")
    fun getTaskList(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<GameTaskBean.Result>>

    /** 完成任务领取红包 */
    @FormUrlEncoded
    @POST("Task/getTaskRed")
    fun getTaskRed(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<GameTaskResultBean.Result>>

    // ─────────────────────────── 每日提现 ───────────────────────────
    /** 每日任务提现信息 */
    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getMrrwtxInfo(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<DailyTaskResultBean.Result>>

    // ─────────────────────────── 易盾验证 ───────────────────────────
    /** 一键授权登录（易盾） */
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun yidunOneClick(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<YIDunAuthBean.Result>>

    /** 发送验证码（易盾短信验证） */
    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun yidunSendCode(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<SendCodeBean.Result>>

    /** 验证验证码（易盾短信验证） */
    @FormUrlEncoded
    @POST("Yidun/verify")
    fun yidunVerify(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<YiDunVerifyBean.Result>>

    /** 易盾验证错误记录 */
    @FormUrlEncoded
    @POST("Yidun/errRecord")
    fun yidunErrRecord(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<YiDunVerifyErrorBean.Result>>

    // ─────────────────────────── 微信绑定 ───────────────────────────
    /** 绑定微信 */
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<WechatAuthBean>>

    // ─────────────────────────── 支付宝授权字符串（walk模块） ───────────────────────────
    /** 获取支付宝授权字符串（walk模块版本） */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getZfbAuthStr(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<ZfbAuthBean>>

}
