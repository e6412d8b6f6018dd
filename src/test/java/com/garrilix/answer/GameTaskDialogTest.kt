/*
 * Drives the game task dialog end to end against the test server. It opens the dialog in an
 * activity, waits for the first tab's rows, switches tab and claims the first reward. It then
 * checks the dialog's callback, its dismissal, the toast and the row's new status. After that it
 * calls the view model directly to see a claim refused, and reads the wallet to see the credited
 * amount. Every wait uses idleUntil because replies arrive asynchronously.
 */
package com.garrilix.answer

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.lxj.xpopup.XPopup
import com.weldeza.home.TestServer
import com.weldeza.home.idleUntil
import com.weldeza.home.resetClickTimes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTaskDialogTest {
    @Test
    fun tabsLoadTheirTasksAndARewardIsClaimedOnce() {
        TestServer.use()
        resetClickTimes()
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity).get(AnswerHomeViewModel::class.java)
        var finished: Boolean? = null
        // Opening asks for tab 1 twice (on create and after show); both replies land before a tab switch.
        var replies = 0
        // observeForever counts every task-list reply without needing a lifecycle owner.
        vm.getGameTaskListLiveData().observeForever { replies++ }
        // Only the fifth callback is captured; it receives the outcome that is asserted as true
        // after the claim.
        val dialog = GameTaskDialog(activity, vm, {}, {}, { finished = it }, {})
        XPopup.Builder(activity).asCustom(dialog).show()
        val rv = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // A row that is not bound maps to the string "null" through toString, so the expected
        // lists match only once every row is bound.
        fun buttons() = (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.stv_btn)?.text.toString()
        }
        idleUntil { replies == 2 && buttons() == listOf("领取", "去完成", "去完成") }

        ((dialog.popupImplView as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1).performClick() // tab 2
        idleUntil { buttons() == listOf("领取", "去完成") }
        // The tab tap just happened, so the main looper clock is moved forward one second before
        // the next tap is allowed through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the repeated-tap guard
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.stv_btn).performClick()
        idleUntil { finished != null }
        assertEquals(true, finished)
        assertFalse(dialog.isShow())
        assertEquals("恭喜您领了0.3元", ShadowToast.getTextOfLatestToast())
        assertEquals(2, (rv.adapter as GameTaskAdapter).getItem(0).status)

        // A direct claim of task "4" through the view model must be refused with a toast.
        vm.takeTaskReward("4")
        idleUntil { ShadowToast.getTextOfLatestToast() == "该任务奖励不可领取" }
        val wallet = UserWalletViewModel().apply { refreshWallet() }
        idleUntil { wallet.withdrawInfo.value != null }
        // 1.80 is the 1.50 starting balance that the wallet tests read, plus the single 0.3
        // reward.
        assertEquals("1.80", wallet.withdrawInfo.value!!.data!!.money)
    }
}
