/*
 * Checks RouteUtils: an unregistered path starts nothing, and a registered path starts its
 * activity from the application.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteUtilsTest {
    @Test
    fun navigationStartsTheRegisteredActivityAndIgnoresUnknownPaths() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        RouteUtils.navigation("/no/SuchActivity")
        assertNull(app.nextStartedActivity)

        RouteUtils.register("/test/Plain", Activity::class.java)
        RouteUtils.navigation("/test/Plain")
        val started = app.nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        // An activity started from the application context needs FLAG_ACTIVITY_NEW_TASK, so that
        // flag must be present on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
