package com.garrilix.common.utils

import android.app.Activity
import unnamed.ue1d

/** The app's routes, kept in the router's one table. */
object RouteUtils {
    fun register(path: String, target: Class<out Activity>) {
        ue1d.Ꮁ().register(path, target)
    }

    fun navigation(path: String) {
        ue1d.Ꮁ().ຄ(path).navigation()
    }
}
