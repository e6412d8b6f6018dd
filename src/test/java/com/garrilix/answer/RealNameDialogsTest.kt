/*
 * Checks the button contracts of the two real-name dialogs by recording every callback invocation.
 * The auth dialog's callback receives a code plus the name and ID text, while the close dialog's
 * callback receives only a code. Each dialog is shown and the main looper is idled before its
 * views are clicked directly.
 */
package com.garrilix.answer

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.weldeza.home.health.dialog.RealNameAuthCloseDialog
import com.weldeza.home.health.dialog.RealNameAuthDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealNameDialogsTest {
    /**
     * Lazy, so the activity is built only when a test first uses it.
     */
    private val activity by lazy { Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun authDialogReportsCancelAndTrimmedSubmitOnlyWithANetwork() {
        val calls = mutableListOf<Triple<Int, String, String>>()
        val dialog = RealNameAuthDialog(activity) { code, name, id -> calls += Triple(code, name, id) }
        dialog.show()
        idle()
        // The padded input checks that submit reports the values trimmed.
        dialog.findViewById<EditText>(R.id.et_name).setText(" 张三 ")
        dialog.findViewById<EditText>(R.id.et_id_card).setText(" 11010519491231002X ")
        // Cancel reports code 0 with empty strings, and the first submit, on the default network,
        // reports code 1 with the trimmed values.
        dialog.findViewById<View>(R.id.iv_cancel).performClick()
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // With no active network the next submit must produce no callback, which is why the list
        // ends with two entries.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(listOf(Triple(0, "", ""), Triple(1, "张三", "11010519491231002X")), calls)
    }

    @Test
    fun closeDialogDismissesOnEachButtonAndReportsOnlyLater() {
        val codes = mutableListOf<Int>()
        val dialog = RealNameAuthCloseDialog(activity) { codes += it }
        // Each button is tried on a fresh show; all three dismiss the dialog, but only tv_later
        // adds a code, giving a single 0.
        for (id in listOf(R.id.iv_close, R.id.tv_dismiss, R.id.tv_later)) {
            dialog.show()
            idle()
            assertTrue(dialog.isShow())
            dialog.findViewById<View>(id).performClick()
            assertFalse(dialog.isShow())
        }
        assertEquals(listOf(0), codes)
    }
}
