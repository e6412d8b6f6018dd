/*
 * Shared helpers for the device tests. They open a fragment the way the app does, fake battery and
 * network state through Robolectric shadows, and read row texts and visibility from lists. The
 * battery and open helpers idle the main looper before returning, so callers can assert right
 * away; network() only sets state, so it has to be called before a screen reads it.
 */
package com.garrilix.ssllzs.device

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * A getter, so each use reads the current test's application.
 */
val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Opens [fragment] the way the home grid does: BaseReplaceFragmentActivity.start from a host screen. */
fun <F : Fragment> open(fragment: F, from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()): ActivityController<BaseReplaceFragmentActivity> {
    // start only queues an intent on from; that intent is then built into its own
    // BaseReplaceFragmentActivity.
    BaseReplaceFragmentActivity.start(fragment, from)
    val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    idle()
    return screen
}

/** The system's battery state: level through BatteryManager, status/temperature/voltage as the sticky broadcast. */
fun battery(level: Int, status: Int, tenthsCelsius: Int = 312, millivolts: Int = 4200) {
    // The level is set through the capacity property rather than the broadcast.
    shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
    // The broadcast is sticky, so receivers registered later still get the latest state.
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts))
    // Idling delivers the broadcast before callers read the screen.
    idle()
}

/** Makes the active network of [type] (null: none), with the mobile [subtype]. */
@Suppress("DEPRECATION")
fun network(type: Int?, subtype: Int = 0) {
    val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    // A null type sets no active network at all.
    cm.setActiveNetworkInfo(type?.let {
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, subtype, true, NetworkInfo.State.CONNECTED)
    })
}

/** Texts of the row at [pos] of a list, read through the row's TextView ids. */
fun RecyclerView.rowText(pos: Int, id: Int): CharSequence? =
    getChildAt(pos).findViewById<android.widget.TextView>(id).text

fun View.shown() = visibility == View.VISIBLE
