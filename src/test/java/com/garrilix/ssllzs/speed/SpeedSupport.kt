/*
 * Shared helpers for the speed tests: idling the main looper, checking visibility, opening the
 * speed tab, picking a page of it, setting the active network, and talking to AppServer as the app
 * does. records() reads the server's saved speed-test list through that same form POST, so tests
 * can check what the app reported.
 */
package com.garrilix.ssllzs.speed

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.AppServer

/**
 * Runs everything due on the main looper without moving the clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Only this view's own flag is checked; isShown would also require every ancestor to be visible.
 */
fun View.shown() = visibility == View.VISIBLE

/** Opens the main screen and its speed tab, as a user choosing the second bottom item. */
fun openSpeedTab(): Pair<ActivityController<ToolHuaWeiMainActivity>, TestSpeedHomeFragment> {
    val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup()
    // Selecting the item id navigates just as a tap on the second bottom item does.
    main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_second
    idle()
    return main to main.get().supportFragmentManager.fragments.filterIsInstance<TestSpeedHomeFragment>().single()
}

/**
 * The pages are children of the speed home fragment; single() fails unless exactly one page of
 * type F is attached.
 */
inline fun <reified F : Fragment> TestSpeedHomeFragment.page(): F =
    childFragmentManager.fragments.filterIsInstance<F>().single()

/** The active network: Wi-Fi, mobile, or none (null). */
@Suppress("DEPRECATION")
fun network(type: Int?) {
    // Null clears the active network; otherwise a connected, available NetworkInfo of the given
    // type with subtype 0 is set.
    val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
    cm.setActiveNetworkInfo(type?.let {
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
    })
}

/** A form POST to the server as the app makes it; returns the reply's data. */
fun AppServer.post(path: String, vararg fields: Pair<String, String>): JsonObject? {
    val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    // Sends a HEADER header with the value test along with the form fields.
    val request = Request.Builder().url(baseUrl + path).header("HEADER", "test").post(body).build()
    OkHttpClient().newCall(request).execute().use {
        // Returns the reply's data only when it is a JSON object, otherwise null; use closes the
        // response either way.
        return JsonParser.parseString(it.body()!!.string()).asJsonObject["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject
    }
}

/**
 * Fails if the reply has no data object or no list.
 */
fun AppServer.records(): JsonArray = post("SsllzsTool/getNetTestSpeedList")!!["list"].asJsonArray
