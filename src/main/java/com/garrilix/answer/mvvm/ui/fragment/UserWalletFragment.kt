/*
 * Runs a wallet screen: it loads wallet data through UserWalletViewModel, shows the balance and a
 * list of withdrawal rules, and turns a tap on a rule's button into either energy collection or a
 * multi-step withdrawal. Each LiveData registered in createObserver feeds one on...Result handler.
 * These handlers update shared fields (withdrawInfo, selectedRule, selectedPosition, withdrawType,
 * isCashWithdraw) and choose the next step. A withdrawal passes balance and binding checks,
 * optional phone verification, a first withdraw request, an optional rewarded ad and captcha, then
 * a second withdraw request, with EventBus events and WalletCallback calls re-entering the chain.
 * EventBus registration in initView is undone in onDestroyView, and most handlers return early
 * once the view is destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.PositionType
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.network.StateView
import com.garrilix.common.utils.NetworkUtils2
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.common.utils.RouteUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLog
import unnamed.AuthHelper
import com.garrilix.common.utils.ClickUtils
import unnamed.dp2px
import unnamed.StatusBarUtils
import unnamed.VerifyHelper
import unnamed.WalletCallback

/**
 * Data-bound fragment with its own view model; it implements StateView and WalletCallback, so the
 * binding callbacks declared by WalletCallback are answered by methods of this class.
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), StateView,
    WalletCallback {


    companion object {
        /**
         * Log tag for the captcha logging in showCaptcha, taken from the class's simple name.
         */
        val TAG: String = UserWalletFragment::class.java.simpleName
    }

    /**
     * Built in initView and shown only when checkWithdrawConditions picks withdrawType 2 for an
     * unbound account.
     */
    private var verifyHelper: VerifyHelper? = null
    private val adapter : WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * Latest wallet payload from onWithdrawInfoLoaded; handlers also patch bind_wx, bind_zfb,
     * bmCgStatus and video_day_num on it so later checks see the change before the next reload
     * replaces it.
     */
    private var withdrawInfo: AnswerWithdrawBean.Result? = null
    /**
     * Created once by showLimitedActivityDialog and only re-shown afterwards; dismissed after a
     * successful signup.
     */
    private var limitedDialog: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * Keeps the last energy dialog so a new one can replace it and onTakeLivesResult can dismiss
     * it.
     */
    private var energyDialog: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * Adapter index of the rule being withdrawn, -1 until a status-2 button is tapped;
     * verification flags are cleared on this adapter item as well as on selectedRule.
     */
    private var selectedPosition = -1
    /**
     * Rule taken from the adapter at tap time; every withdrawal step reads its money, withdraw_id
     * and verification flags.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null

    /**
     * Built on the first rewarded ad and reused for later ones.
     */
    private var adPresenter: AdPresenter? = null
    /**
     * -1 until checkWithdrawConditions assigns 1 or 2; sent as text with each withdraw request and
     * passed to the success dialog.
     */
    private var withdrawType = -1
    /**
     * Built on the first captcha and kept, so later captchas share one listener.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * False means the next withdraw request is the first stage and sends "1", true means the
     * second and sends "2"; reset on each rule tap and set by onWithdrawResult.
     */
    private var isCashWithdraw = false

    override fun initData() {
        // The proxy lets layout expressions call this fragment; the initial wallet load follows.
        mDatabind.proxy = this
        refreshWalletData()
    }

    /**
     * Single reload path, used by first load, pull-to-refresh, WalletCallback, onResume and
     * several result handlers; the outcome arrives through withdrawInfo in createObserver.
     */
    private fun refreshWalletData() {
        mViewModel.refreshWallet()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only run while
        // the view exists.
        EventBus.getDefault().register(this)
        mDatabind.layoutTitle.root.setBackgroundColor(Color.WHITE)
        // This fragment is handed over as the WalletCallback, so Alipay binding outcomes return to
        // onBindZfbSuccess or onBindZfbError.
        verifyHelper = VerifyHelper(activity,this)

        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initClickEvents()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_wallet
    }

    /**
     * 配置 StatusBar
     */
    private fun initStatusBar() {
        StatusBarUtils.setLightMode(activity)
        StatusBarUtils.setTransparent(activity)
        // Sizes the flStatusBar placeholder to the system status bar height, so content starts
        // below the transparent bar.
        StatusBarUtils.setHeight(
            mDatabind.flStatusBar,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * 一键登录判断 补充身份认证
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        if (activity == null) return

        // The callback may run after the view is gone, so it checks before opening the auth
        // screen.
        AuthHelper.getInstance().checkAuth(activity!!) {
            if (!isViewDestroyed()) {
                startAuthActivity()
            }
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        val rv = mDatabind.recyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        // Spacing is given in dp and converted to pixels for the item decoration.
        rv.addItemDecoration(LinearSpacingItemDecoration(dp2px(13),0,false))
        rv.adapter = adapter
        // Only the status button is registered for child clicks, so the listener below reacts to
        // nothing else.
        adapter.addChildClickViewIds(R.id.stv_status_btn)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.stv_status_btn) {
                // Status 1 flags a reload for onResume and goes to energy collection; status 2
                // starts a withdrawal for this rule; any other status is ignored.
                when (item.withdraw_status) {
                    1 -> {
                        isNeedRefresh = true
                        onCollectEnergy()
                    }

                    2 -> {
                        // Reset so the coming withdraw request is treated as the first stage.
                        isCashWithdraw = false
                        selectedRule = item
                        selectedPosition = position
                        checkWithdrawConditions()
                    }
                }
            }

        }
    }

    private fun onRefreshLayout() {
        refreshWalletData()
        // Fallback that stops the spinner after 4000 ms even if no wallet result arrives;
        // onWithdrawInfoLoaded normally stops it sooner.
        mDatabind.root.postDelayed({ stopRefreshing() }, 4000)
    }

    private fun stopRefreshing() {
        // The delayed runnable can fire after the view is destroyed, hence the guard.
        if (isViewDestroyed()) return
        mDatabind.refreshView.isRefreshing = false
    }


    /**
     * 监听
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        // Each LiveData is observed with the fragment as lifecycle owner and forwards to exactly
        // one handler below.
        mViewModel.withdrawInfo.observe(this, { res ->
            onWithdrawInfoLoaded(res)
        })

        mViewModel.withdrawResultLive.observe(this, { res ->
            onWithdrawResult(res)
        })

        mViewModel.signupResult.observe(this, { res ->
            onSignupResult(res)
        })

        mViewModel.takeLivesResult.observe(this, { res ->
            onTakeLivesResult(res)
        })

        mViewModel.bindWxResult.observe(this, { res ->
            onBindWxResult(res)
        })

        mViewModel.phoneVerifyResult.observe(this, { res ->
            onPhoneVerifyResult(res)
        })

        mViewModel.yiDunVerifyResult.observe(this, { res ->
            onYiDunVerifyResult(res)
        })

        mViewModel.yiDunVerifyError.observe(this,{res->
            onYiDunVerifyError(res)
        })

    }

    private fun onYiDunVerifyError(res: YiDunVerifyErrorBean.Result?) {
        if (isViewDestroyed()) return
        res ?: return

        // When captcha_verify_out is true the shared Captcha instance is destroyed, and an
        // exception from destroy is only printed; any non-empty captcha_verify_out_text is shown
        // as a toast either way.
        if(res.captcha_verify_out == true){
            try {
                Captcha.getInstance().destroy()
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        if(!TextUtils.isEmpty(res.captcha_verify_out_text)){
            ToastUtils.showToast("${res.captcha_verify_out_text}")
        }
    }

    private fun onWithdrawInfoLoaded(res: Resource<AnswerWithdrawBean.Result>?) {
        // Resource and spinner are updated before the destroyed check, so the layout's state view
        // follows every status.
        mDatabind.resource = res
        mDatabind.refreshView.isRefreshing = false
        if (isViewDestroyed() || res == null) return

        withdrawInfo = res.data
        // Balance text is set for any status, using whatever data came with the resource.
        mDatabind.tvBalance.text = withdrawInfo?.money
        when (res.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawInfo?.level_withdraw
                mDatabind.tvTitle.text = levelWithdraw?.title
                mDatabind.tvTips.text = levelWithdraw?.desc
                val ruleList = levelWithdraw?.rule_list
                // An empty or null rule list, e.g. rule_list = [], hides the list container and
                // shows tvNoData; a non-empty list does the reverse.
                mDatabind.flProfitList.visibility = if (ruleList.isNullOrEmpty()) View.GONE else View.VISIBLE

                adapter.setList(levelWithdraw?.rule_list)
                mDatabind.tvNoData.visibility = if (ruleList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            else -> mDatabind.tvNoData.gone()
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClickEvents() {
        ClickUtils.clickListener(mDatabind.ivBack) {
            activity?.finish()
        }
        ClickUtils.clickListener(mDatabind.tvWithdrawDetail) {
            // Both buttons navigate by route string, and no result comes back to this fragment.
            RouteUtils.navigation("/b_walk_feed/NewWithDrawDataActivity")
        }
        ClickUtils.clickListener(mDatabind.tvBtnWithdraw) {
            RouteUtils.navigation("/b_walk_feed/AtmWithDrawActivity")
        }

        mDatabind.refreshView.setOnRefreshListener {
            onRefreshLayout()
        }
    }


    /**
     * 检查提现条件
     * 1、检查用户是否绑定微信或支付宝
     * 2、检查用户是否验证手机
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkWithdrawConditions() {
        // Amounts are parsed from strings, and a null money counts as 0; e.g. rule money "5"
        // against balance "3.2" stops here with the insufficient-balance toast.
        val withdrawAmount: Float = selectedRule?.run { money?.toFloat() } ?: 0.0f//到账金额
        val accountBalance: Float = withdrawInfo?.run { money?.toFloat() } ?: 0.0f
        if (withdrawAmount > accountBalance) {
            ToastUtils.showToast("账户余额不足\n无法提现")
            return
        }

        //提现类型，1，微信 ；2，支付宝
        val isBindAliPay: Boolean? = withdrawInfo?.bind_zfb
        val isBindWx: Boolean? = withdrawInfo?.bind_wx

        if (activity == null) return

        // Neither account bound: an amount under 0.3, e.g. 0.2, picks type 2 and opens the
        // VerifyHelper binding; a larger one, e.g. 1.0, picks type 1 and starts bindWithdraw. The
        // flow continues only when a binding callback or event arrives.
        if (isBindAliPay == false && isBindWx == false) {
            //去绑定
            AppContext.setFlag(true)
            if (withdrawAmount < 0.3) {
                //只能支付宝提现
                withdrawType = 2
                verifyHelper?.show()
            } else {
                //微信，支付宝都可以提现
                withdrawType = 1
                mViewModel.bindWithdraw(activity!!)
            }
            return
        }

        // Alipay unbound: an amount of at least 0.3 continues as type 1, but if WeChat is also
        // unbound it starts binding instead. Whenever Alipay is bound, type 2 is chosen regardless
        // of WeChat.
        if (isBindAliPay == false) {
            //支付宝提现
            if (withdrawAmount < 0.3) {
                //只能支付宝提现
                withdrawType = 2
                AppContext.setFlag(true)
                verifyHelper?.show()
                return
            } else {
                //可以提现到微信
                withdrawType = 1
            }

            if (isBindWx == false) {
                //绑定微信
                AppContext.setFlag(true)
                mViewModel.bindWithdraw(activity!!)
                return
            }
        } else {
            //微信提现
            withdrawType = 2
        }

        // This final gate is shared with the binding and captcha handlers: phone verification if
        // the rule asks for it, otherwise the first withdraw request without captcha.
        if (selectedRule?.is_verify_phone == 1) {
            checkPhoneVerify()
        } else {
            requestWithdraw(false)
        }
    }

    /**
     * 手机号验证
     */
    private fun checkPhoneVerify() {
        if(isViewDestroyed()) return

        // Without network the check ends silently and no withdraw request is sent.
        if (!NetworkUtils2.isNetworkAvailable()) return

        requestPhonePermissions()
    }

    /**
     * 提现
     */
    private fun requestWithdraw(checkCaptcha: Boolean) {
        //是否需要验证码
        if(checkCaptcha && selectedRule?.is_verify_captcha == true){
            //需要验证码
            showCaptcha()
            // The captcha is shown only when the caller asks for it, as stage two does, and the
            // rule still flags it. Success resumes through onYiDunVerifyResult, which clears the
            // flag and calls here with checkCaptcha false.
            return
        }
        // The first stage sends "1" and the second "2"; e.g. once onWithdrawResult sets
        // isCashWithdraw to true, the next request carries "2".
        var cashWithdraw = if (!isCashWithdraw) {
            "1"
        }else{
            "2"
        }
        mViewModel.withdraw(cashWithdraw, "${selectedRule?.withdraw_id}", withdrawType.toString())
    }

    /**
     * 显示易盾验证码
     */
    private fun showCaptcha() {
        AppContext.setFlag(true)
        // Created only once; later captchas reuse this listener.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    AppLog.log(TAG,"YiDunVerify onReady")
                }

                override fun onValidate(result: String?, validate: String?, message: String?) {
                    AppLog.log(TAG,"YiDunVerify result = $result validate = $validate msg = $message")
                    // A non-empty validate token is sent with the rule's captcha_id, and the
                    // answer arrives in onYiDunVerifyResult; an empty token reports failure to the
                    // view model.
                    if(!TextUtils.isEmpty(validate)){
                        //验证成功
                        AppLog.log(TAG,"YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            val captchaId = selectedRule?.captcha_id ?: ""
                            mViewModel.verifyCaptcha(validate ?:"",captchaId)
                        }
                    }else{
                        AppLog.log(TAG,"YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFail()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    AppLog.log(TAG,"YiDunVerify code = $code msg = $message")
                }

                // Close events are only logged; closing does not retry or cancel the withdrawal.
                override fun onClose(closeType: Captcha.CloseType) {
                    if(closeType == Captcha.CloseType.USER_CLOSE){
                        AppLog.log(TAG,"YiDunVerify onClose 用户关闭验证码 ")
                    }else if(closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE){
                        AppLog.log(TAG,"YiDunVerify onClose 校验通过，流程自动关闭 ")
                    }else if(closeType == Captcha.CloseType.TIP_CLOSE){
                        AppLog.log(TAG,"YiDunVerify onClose loading关闭")
                    }
                }
            }
        }
        selectedRule?.also {
            // With an empty captcha_id no captcha starts and no withdraw request follows.
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captchaId = it.captcha_id              //验证码ID

                // The server's verify_mode text is compared with the enum constant's name; only an
                // exact match picks the visible captcha, and anything else picks the no-sense
                // mode.
                val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode

                AppLog.log(TAG,"YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

                val configuration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)         //网易云盾captchaId
                    .size("small")
                    .mode(if(isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)       //回调函数
                    .timeout(10000)                 //超时时间
                    .debug(AppContext.isDebug)
                    .build(activity)

                // Initialises the shared Captcha instance with this configuration and starts
                // validation; results go to captchaListener.
                Captcha.getInstance().init(configuration).validate()
            }
        }
    }


    /**
     * 提现成功 后，弹出提现到账弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(text: String, topTitle: String, bottomTitle: String) {
        if (activity == null) return
        // The dialog is as wide as the screen at most; its callback flags a reload and goes to
        // energy collection.
        popupBuilder().let { builder ->
            builder.maxWidth(PhoneUtils.screenWidth(context))
            var popupView = WithdrawAccountDialog(
                activity!!,
                text,
                topTitle,
                bottomTitle,
                withdrawType
            ) {
                // 收集体力
                isNeedRefresh = true
                onCollectEnergy()
            }
            builder.asCustom(popupView)
            popupView.show()
        }
    }

    /**
     * 体力值 不足弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        var isNeedLive = withdrawInfo?.is_need_live_video
        // A dialog still showing is dismissed first, so only one is visible; a fresh one is built
        // each time with the current live-video fields.
        energyDialog?.let {
            if(it.isShow()){
                it.dismiss()
            }
        }
        popupBuilder().let { builder ->
            builder.maxWidth(PhoneUtils.screenWidth(context) - dp2px(40))
            val popupView =
                EnergyOverDialog(activity!!, isNeedLive, withdrawInfo?.video_num) {
                    // Confirming asks the view model for lives; onTakeLivesResult then dismisses
                    // this dialog.
                    mViewModel.takeLives()
                }
            builder.asCustom(popupView)
            energyDialog = popupView
            energyDialog?.show()
        }
    }


    /**
     * 匹配到活动时进入活动弹窗，否则去领取体力
     */
    private fun onCollectEnergy() {
        // 限时活动
        if(showLimitedActivityIfNeeded()) return

        // 体力不足
        if (withdrawInfo?.bmCgStatus == 2 || (withdrawInfo?.lives ?: 0) > 0) {
            //turn to 加油
            if (withdrawInfo?.bmCgStatus == 2) {
                // Reached when bmCgStatus is 2 or lives is above 0, and status 2 wins: e.g. status
                // 2 with lives 3 still opens AnswerQYActivity.
                val intent = Intent(activity, AnswerQYActivity::class.java)
                startActivity(intent)
                return
            } else {
                // Here lives remain, so AnswerIdiomNewFragment opens inside
                // BaseReplaceFragmentActivity.
                BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
                return
            }
        }

        // Reached only with no pending activity, status not 2 and no lives; a positive
        // video_day_num offers the energy dialog, otherwise the toast ends the attempt.
        if ((withdrawInfo?.video_day_num ?: 0) > 0) {
            showEnergyOverDialog()
            return
        }
        ToastUtils.showToast("可领取的体力值已领取完毕！")
    }

    private fun showLimitedActivityIfNeeded() : Boolean{
        // Only status 1 counts as a pending limited activity; returning true makes onCollectEnergy
        // stop.
        if (withdrawInfo?.bmCgStatus != 1) return  false
        // 限时活动
        showLimitedActivityDialog()
        return true
    }


    /**
     * 初始化并显示
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Re-shown rather than rebuilt; its listener reads withdrawInfo at click time, so reloaded
        // data is still used.
        if (limitedDialog != null) {
            limitedDialog?.show()
            return
        }

        if (activity == null) return
        popupBuilder().let { builder ->
            builder.maxWidth(PhoneUtils.screenWidth(context))
            limitedDialog = LimitedActivityDialog(activity!!, object : LimitedActivityDialog.Listener {
                override fun onGoClick() {
                    // The signup outcome arrives in onSignupResult.
                    mViewModel.signupActivity()
                }

                override fun onRulesClick() {
                    // A rules link opens in WebActivity with the transparent title bar flag; an
                    // empty link only shows a toast.
                    var url = withdrawInfo?.ctivity_rules_link
                    if (!TextUtils.isEmpty(url)) {
                        val intent = Intent(context, WebActivity::class.java)
                        val bundle = bundleOf(
                            "web_url" to url,
                            "web_titlebar_bg_is_alpha" to true
                        )
                        intent.putExtras(bundle)
                        activity?.startActivity(intent)
                    } else {
                        ToastUtils.showToast("暂无链接")
                    }
                }

                override fun onCancel() {

                }
            })
            builder.asCustom(limitedDialog)
            limitedDialog?.show()
        }
    }


    /**
     * **********************************
     * 事件回调区域
     * **********************************
     */

    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?) {
        if (isViewDestroyed()) return

        //校验成功

        result?.let {

            // Only a true result continues. The captcha flag is cleared on both the adapter item
            // and selectedRule, so later stage-two calls skip the captcha; then the phone gate
            // runs.
            if(it.result == true){
                adapter.getItem(selectedPosition).is_verify_captcha = false
                selectedRule?.is_verify_captcha = false
                if (selectedRule?.is_verify_phone == 1) {
                    checkPhoneVerify()
                } else {
                    requestWithdraw(false)
                }
            }

        }

    }

    private fun onPhoneVerifyResult(res: Boolean?) {
        if (isViewDestroyed()) return

        if (res == true) {
            // Phone verification is cleared on the item and the rule so a retry skips it, and the
            // withdrawal resumes without captcha.
            adapter.getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.apply {
                is_verify_phone = 0
            }
            // 手机号认证成功
            ToastUtils.showToast("手机号认证成功")
            requestWithdraw(false)
        } else {
            // Any non-true result, null included, falls back to the AuthHelper check and possibly
            // the auth screen.
            AuthHelper.getInstance().checkAuth(activity!!) {
                if (!isViewDestroyed()) {
                    startAuthActivity()
                }
            }
        }
    }

    private fun onBindWxResult(res: Boolean?) {
        // The local bind_wx flag lets the next tap see WeChat as bound; then the same phone or
        // withdraw gate is applied.
        if (res == true) {
            ToastUtils.showToast("绑定微信成功")
            withdrawInfo?.apply {
                bind_wx = true
            }
            if (selectedRule?.is_verify_phone == 1) {
                checkPhoneVerify()
            } else {
                requestWithdraw(false)
            }
        } else {
            ToastUtils.showToast("绑定微信失败")
        }
    }

    /**
     * Set before leaving for energy or withdrawal screens; onResume consumes it with a single
     * reload.
     */
    private var isNeedRefresh: Boolean = false
    private fun onTakeLivesResult(res: TakeLivesBean.Result?) {
        energyDialog?.dismiss()
        // A null result only dismisses the dialog. Otherwise the daily video count is lowered
        // locally, e.g. 3 becomes 2, until the reload replaces withdrawInfo.
        res?.let {
            withdrawInfo?.apply {
                video_day_num = (video_day_num ?: 0) - 1
            }
            refreshWalletData()
            ToastUtils.showToast("免费领能量成功")
        }
    }

    private fun onSignupResult(res: String?) {
        if (isViewDestroyed()) return

        // Signup counts only for the string "1". The status is then set to 2 locally, so
        // onCollectEnergy opens AnswerQYActivity at once.
        if (res != null && TextUtils.equals(res, "1")) {
            limitedDialog?.dismiss()
            withdrawInfo?.bmCgStatus = 2
            onCollectEnergy()
        }
    }

    private fun onWithdrawResult(res: WithdrawResultBean.Result?) {
        if (isViewDestroyed()) return
        // First stage: any non-null result moves to stage two. A rule with jlsp_num 1 first shows
        // the rewarded ad and waits for its event; otherwise the second request is issued, with
        // the captcha if the rule asks.
        if (!isCashWithdraw) {
            isCashWithdraw = res != null
            res?.let {
                if (selectedRule != null && selectedRule?.jlsp_num == 1){
                    showRewardAd()
                    return
                }
                requestWithdraw(true)
            }

        } else {
            // Second stage: a result opens the arrival dialog with its money and tips, using empty
            // strings for nulls, then reloads the wallet.
            res?.let {
                isNeedRefresh = true

                showWithdrawAccountDialog(it.money ?: "", it.withdraw_tips_title ?: "", it.withdraw_tips ?: "")
                refreshWalletData()
            } ?: run {
                if (!TextUtils.isEmpty(null)) {
                    ToastUtils.showToast("")
                }
            }
        }
    }

    /**
     * 显示激励广告
     */
    private fun showRewardAd(){
        // Built on first use and kept for later ads.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)
        }
        adPresenter?.apply {
            load(PositionType.REWARD_AD, "", "")
            // No direct callback is set; the flow resumes in onUserWalletWithdrawEvent when a
            // REWARD_AD WithdrawEvent is posted.
            setCallback(null)
            show(1014, activity)
        }
    }

    /**
     * WalletCallback entry for a failed Alipay binding; msg is ignored and a fixed toast is shown
     * instead.
     */
    override fun onBindZfbError(msg : String?) {
        if (isViewDestroyed()) return
        // 处理绑定支付宝失败
        ToastUtils.showToast("绑定支付宝失败，请稍后再试！")
    }

    override fun onBindZfbSuccess() {
        if (isViewDestroyed()) return
        // 处理绑定支付宝
        ToastUtils.showToast("绑定支付宝成功")
        // Without a selected rule the binding ends with the toast; with one, the local flag is set
        // and the usual phone or withdraw gate follows.
        if(selectedRule == null) return

        withdrawInfo?.apply {
            bind_zfb = true
        }
        if (selectedRule?.is_verify_phone == 1) {
            checkPhoneVerify()
        } else {
            requestWithdraw(false)
        }
    }

    /**
     * WalletCallback reload request, taking the same path as pull-to-refresh.
     */
    override fun onWalletRefresh() {
        refreshWalletData()
    }

    /**
     * 广告回调监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: WithdrawEvent?) {
        if (event != null) {
            // A REWARD_AD event clears jlsp_num on the rule and the item so the ad is not demanded
            // again, then issues the stage-two request with the captcha check.
            if (event.type == PositionType.REWARD_AD) {
                selectedRule?.jlsp_num = 0
                adapter.getItem(selectedPosition).jlsp_num = 0
                requestWithdraw(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isViewDestroyed()) return
        // Only events with a non-empty code and a position equal to AUTH_MESSAGE's text are
        // handled, the same tag startAuthActivity puts in its intent; the code goes to bindWx.
        if (event == null || TextUtils.isEmpty(event.code) || !TextUtils.equals(
                event.position,
                "" + PositionType.AUTH_MESSAGE
            )
        ) return
        mViewModel.bindWx(event.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isViewDestroyed()) return
        if (event == null || !event.isSuccess) return

        // After identity verification the wallet is reloaded and, when a rule was selected, the
        // withdrawal resumes without the captcha check.
        refreshWalletData()
        if (selectedRule != null) requestWithdraw(false)

    }


    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermissions() {
        val missingPermissions: MutableList<String> = ArrayList()
        if(context == null) return
        // From API 30 (R) READ_PHONE_NUMBERS is checked; below that, READ_PHONE_STATE.
        val readPhone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        // A failing permission check is only printed and leaves the list empty, so the number
        // lookup below runs.
        try {
            if (ContextCompat.checkSelfPermission(context!!, readPhone) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                missingPermissions.add(readPhone)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 权限都已授予时，直接获取号码
        if (missingPermissions.isEmpty()) {
            // 通过 AuthHelper 获取号码，并在回调中处理结果
            AuthHelper.getInstance().requestPermissions { phoneNumber, countryCode ->
                // 任一结果为空，则启动身份验证
                if (phoneNumber.isEmpty() || countryCode.isEmpty()) {
                    if (!isViewDestroyed()) startAuthActivity()
                } else {
                    if (!isViewDestroyed()) {
                        // A non-empty number and country code go to the view model for
                        // verification.
                        mViewModel.loadPhone(phoneNumber, countryCode)
                    }
                }
            }
        } else {
            // 有缺失的权限时先请求权限，失败则启动身份验证
            try {
                // Request code 1000 is matched in onRequestPermissionsResult; if the request
                // itself throws, the auth screen opens instead.
                requestPermissions(
                    missingPermissions.toTypedArray(),
                    1000
                )
            } catch (e: Exception) {
                e.printStackTrace()
                startAuthActivity()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For code 1000 the lookup runs whatever grantResults holds; an empty number or country
        // code still leads to the auth screen.
        if (requestCode == 1000) {
            AuthHelper.getInstance().requestPermissions { phoneNumber, countryCode ->
                // 任一结果为空，则启动身份验证
                if (phoneNumber.isEmpty() || countryCode.isEmpty()) {
                    if (!isViewDestroyed()) startAuthActivity()
                } else {
                    if (!isViewDestroyed()) {
                        mViewModel.loadPhone(phoneNumber, countryCode)
                    }
                }
            }
        }
    }

    /**
     * 返回本页面时按需刷新数据
     */
    override fun onResume() {
        super.onResume()
        // Reloads once after returning from a screen that set the flag, then clears it so ordinary
        // resumes do not reload.
        if (isNeedRefresh) {
            refreshWalletData()
            isNeedRefresh = false
        }
    }

    override fun onDestroyView() {
        //注销
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 启动身份验证
     */
    private fun startAuthActivity() {
        try {
            // The activity class is looked up by name at run time; if it cannot be found or
            // started, the exception is only printed and nothing opens.
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            // This position tag is what onBindWxEvent later matches.
            intent.putExtra("position", PositionType.AUTH_MESSAGE.toString())
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
