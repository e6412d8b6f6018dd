/*
 * Forwards route registration and path navigation to the ARouter singleton; navigation passes no
 * extras or callback.
 */
package com.garrilix.common.utils

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** The app's routes, kept in the router's one table. */
object RouteUtils {
    fun register(path: String, target: Class<out Activity>) {
        ARouter.getInstance().register(path, target)
    }

    fun navigation(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
