/*
 * Covers three shared MVVM rules. EventLiveData skips a value set before observing,
 * ClickUtils.canClick throttles per key, and BaseReplaceFragmentActivity finishes when its key
 * names no handed-over fragment.
 */
package com.garrilix.mvvm

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.EventLiveData
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MvvmRulesTest {

    @Test
    fun eventLiveDataDeliversOnlyValuesSetAfterObserving() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val event = EventLiveData<Int>()
        event.value = 1
        val seen = ArrayList<Int>()
        event.observeInActivity(activity) { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // The value 1 was set before observing, so idling delivers nothing.
        assertTrue(seen.isEmpty())
        event.value = 2
        event.value = 3
        // Values set on the main thread are delivered at once and in order.
        assertEquals(listOf(2, 3), seen)
    }

    @Test
    fun canClickRefusesTheSameKeyWithinTheWindow() {
        assertTrue(ClickUtils.canClick("delete", 800))
        assertFalse(ClickUtils.canClick("delete", 800))
        assertTrue(ClickUtils.canClick("other", 800))
        // Robolectric's paused looper advances the system clock, so 800 ms later the same key
        // passes again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(ClickUtils.canClick("delete", 800))
    }

    @Test
    fun replaceScreenWithoutAHandedOverFragmentCloses() {
        // 999 was never handed over by start, so the activity finishes during setup.
        val intent = Intent().putExtra("replace_fragment_key", 999)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertTrue(host.isFinishing)
    }
}
