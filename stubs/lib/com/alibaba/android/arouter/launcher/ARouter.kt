// Stand-in for ARouter (com.alibaba:arouter-api), the routing library: one table of path -> Activity
// class; navigation() starts the path's activity, an unknown path does nothing.
package com.alibaba.android.arouter.launcher

import android.app.Activity
import android.content.Intent
import me.hgj.jetpackmvvm.base.Ktx
import java.util.concurrent.ConcurrentHashMap

class ARouter private constructor() {
    private val routes = ConcurrentHashMap<String, Class<out Activity>>()

    fun register(path: String, target: Class<out Activity>) {
        routes[path] = target
    }

    fun build(path: String): Postcard = Postcard(path)

    inner class Postcard(private val path: String) {
        fun navigation() {
            val target = routes[path] ?: return
            val app = Ktx.app
            app.startActivity(Intent(app, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun getInstance(): ARouter = instance
    }
}
