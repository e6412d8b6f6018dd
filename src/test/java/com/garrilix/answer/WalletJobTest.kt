/*
 * Exercises the withdraw flow of the user wallet screen against the shared test server. openWallet
 * starts UserWalletFragment through BaseReplaceFragmentActivity, builds the started intent into a
 * second activity and waits for the rule list. Each test taps one withdraw rule and checks the
 * screen's balance and result dialog. It then reads the server's copy through a fresh
 * UserWalletViewModel, so the change is confirmed outside the screen. The screens opened here are
 * closed after each test.
 */
package com.garrilix.answer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    /**
     * Controllers of the wallet screens, kept so that closeScreens can tear them down after each
     * test.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        TestServer.use()
    }

    @org.junit.After
    fun closeScreens() = opened.forEach { it.close() }

    /** Opens the wallet as the mine tab does, once its rules are listed. */
    private fun openWallet(): FragmentActivity {
        val from = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        // start only records an intent on from; the next line builds that intent into the real
        // host.
        BaseReplaceFragmentActivity.start(UserWalletFragment(), from)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { opened += it }.get()
        // Waiting for row 3 makes sure all four rules are bound before any test taps one.
        idleUntil { host.rule(3) != null }
        return host
    }

    /**
     * Returns null until the row at i is laid out, which openWallet uses as its readiness signal.
     */
    private fun FragmentActivity.rule(i: Int) =
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.stv_status_btn)

    private fun FragmentActivity.balance() = findViewById<TextView>(R.id.tv_balance).text.toString()

    /**
     * The result dialog is found among the children of the content frame; the result is null while
     * the dialog is absent, so resultMoney also serves as a wait condition.
     */
    private fun FragmentActivity.resultText(id: Int) = findViewById<ViewGroup>(android.R.id.content).children
        .filterIsInstance<WithdrawAccountDialog>().firstOrNull()?.findViewById<TextView>(id)?.text?.toString()

    private fun FragmentActivity.resultMoney() = resultText(R.id.tv_account_money)

    /** What the server holds for this install. */
    private fun serverWallet(): AnswerWithdrawBean.Result {
        val vm = UserWalletViewModel()
        vm.refreshWallet()
        idleUntil { vm.withdrawInfo.value != null }
        return vm.withdrawInfo.value!!.data!!
    }

    @Test
    fun withdrawBelowThresholdBindsAlipayAndEndsInResultDialogWithLowerBalance() {
        val host = openWallet()
        assertEquals("1.50", host.balance())
        host.rule(0)!!.performClick() // 0.29元: below 0.3, Alipay only
        // 1.50 − 0.29 = 1.21, the balance the screen must show once the result dialog appears.
        idleUntil { host.resultMoney() != null && host.balance() == "1.21" }
        assertEquals("0.29元", host.resultMoney())
        assertEquals("已提现到支付宝", host.resultText(R.id.tv_account_type))
        idleUntil { host.rule(0)!!.text == "已提现" }
        val server = serverWallet()
        assertEquals("1.21", server.money)
        assertTrue(server.bind_zfb!!)
        assertFalse(server.bind_wx!!)
    }

    @Test
    fun ruleAboveBalanceOnlyToasts() {
        val host = openWallet()
        host.rule(3)!!.performClick() // 20元
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        val server = serverWallet()
        assertEquals("1.50", server.money)
        // Neither account is bound, which shows that the refused withdrawal never reached the
        // binding step.
        assertFalse(server.bind_zfb!! || server.bind_wx!!)
    }

    @Test
    fun atThresholdBindsWeChatAndTheSecondPassFollowsTheAdRewardAndCaptcha() {
        val host = openWallet()
        host.rule(1)!!.performClick() // 0.3元: WeChat, reward video, captcha
        // 1.50 − 0.30 = 1.20.
        idleUntil { host.resultMoney() != null && host.balance() == "1.20" }
        assertEquals("0.30元", host.resultMoney())
        assertEquals("已提现到微信", host.resultText(R.id.tv_account_type))
        val server = serverWallet()
        assertTrue(server.bind_wx!!)
        assertFalse(server.bind_zfb!!)
        // Index 1 of rule_list is the rule just tapped, and the server records status 3 for it.
        assertEquals(3, server.level_withdraw!!.rule_list!![1].withdraw_status)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.fl_profit_list).visibility)
    }
}
