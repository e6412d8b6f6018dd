/*
 * Runs a scripted walk through the app under Robolectric from a plain main method and prints what
 * each screen shows as an indented view tree. main runs the nested Walk test through JUnitCore,
 * prints any failure traces and exits with 0 or 1. Walk starts the shared server, opens
 * ToolGuideActivity, visits every guide page, presses back, follows the activity the guide started
 * and then selects each bottom-navigation tab. Before each print, show idles the main looper and
 * lays the content view out at 1080×1920. dump then prints only views that are shown, not
 * zero-sized and inside their parent's visible area.
 */
package com.weldeza.home

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.health.activity.ToolGuideActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command: `mvn -q test-compile exec:exec@start`. Starts the server stand-in, launches
 * the manifest's launcher activity under Robolectric, walks it as a user would and prints what
 * each screen shows.
 */
class Start {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // Walk goes through JUnitCore so that its @RunWith Robolectric runner builds the
            // Android sandbox; calling walk() directly would have none.
            val result = JUnitCore().run(Walk::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // Status 1 whenever a failure was reported, so a script running the start command sees
            // a failed walk.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    /** Nested, so Surefire does not run it as a test. */
    @RunWith(RobolectricTestRunner::class)
    class Walk {
        @Test
        fun walk() {
            // use() must run before any activity is built, so the "server_base_url" setting
            // already points at the server when screens read it.
            println("server stand-in at ${TestServer.use().baseUrl}")
            val guide = Robolectric.buildActivity(ToolGuideActivity::class.java).setup().get()
            val pager = guide.mDatabind.vpGuide
            // Each page is selected in turn and printed only after show has idled the looper, so
            // work posted by the page change has run.
            for (page in 0 until pager.adapter!!.itemCount) {
                pager.currentItem = page
                show("guide page ${page + 1}", guide)
            }
            // The activity acts on back at key up after a tracked key down, so both events are
            // sent.
            guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            println("back key: guide finishing = ${guide.isFinishing}")
            // Robolectric records activities started from the activity and from the application
            // separately, so both are checked; if neither started one, next is null and the walk
            // fails on its component.
            val next = shadowOf(guide).nextStartedActivity ?: shadowOf(guide.application).nextStartedActivity
            // The started class is looked up by name and built with the same intent, so whatever
            // screen the guide chose is walked, with its extras.
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            for (i in 0 until nav.menu.size()) {
                nav.selectedItemId = nav.menu.getItem(i).itemId
                show("tab ${nav.menu.getItem(i).title}", main)
            }
        }

        private fun show(title: String, activity: Activity) {
            // Fifteen rounds of idling with 100 ms sleeps, about 1.5 s, give work finishing on
            // other threads time to post back before the dump.
            repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            val root = activity.findViewById<View>(android.R.id.content)
            // An exact 1080×1920 measure and layout gives every view real bounds, which dump uses
            // to skip zero-sized views and off-screen pager pages.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            println("== ${activity.javaClass.simpleName}: $title")
            dump(root, "")
        }

        private fun dump(v: View, indent: String) {
            // A skipped view takes its whole subtree with it; only both sides being zero count, so
            // a 0×40 view still prints.
            if (!v.isShown || v.width == 0 && v.height == 0) return
            val line = StringBuilder(indent).append(v.javaClass.simpleName)
            // getResourceEntryName throws for ids that are not resources, such as generated ones,
            // so runCatching just leaves the name off.
            if (v.id != View.NO_ID) runCatching { line.append(" #").append(v.resources.getResourceEntryName(v.id)) }
            // Line breaks become " / " so that every view stays on one output line.
            if (v is TextView && v.text.isNotEmpty()) line.append(" \"").append(v.text.toString().replace("\n", " / ")).append('"')
            // The navigation bar is printed as one line listing its item titles in menu order, and
            // its child views are not visited.
            if (v is BottomNavigationView) {
                line.append(" menu=").append((0 until v.menu.size()).map { v.menu.getItem(it).title })
                println(line)
                return
            }
            println(line)
            // Pages of a pager that lie outside its visible area are not on screen.
            if (v is ViewGroup) for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                // With scrollX 1080 and width 1080, a page at 0..1080 fails right − scrollX > 0
                // and one at 2160..3240 fails left − scrollX < 1080, so only the page at
                // 1080..2160 is dumped.
                if (child.right - v.scrollX > 0 && child.left - v.scrollX < v.width) dump(child, "$indent  ")
            }
        }
    }
}
