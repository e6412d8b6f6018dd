/*
 * Sets up process-wide state at startup. onCreate stores the application instance, builds the two
 * shared view models from a store the application owns, and registers two activity routes. The
 * companion's lateinit fields throw if read before onCreate runs, and isDebug reads the manifest's
 * debuggable flag.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.garrilix.common.utils.RouteUtils
import com.weldeza.home.health.activity.ToolGuideActivity
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import me.hgj.jetpackmvvm.base.Ktx

class AppContext : Application(), ViewModelStoreOwner {

    companion object {
        lateinit var instance: AppContext
            private set

        lateinit var appViewModelInstance: AppViewModel
            private set

        lateinit var eventViewModelInstance: EventViewModel
            private set

        val isDebug: Boolean
            get() = instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /** 离开应用去外部页面（绑定、验证）前置位 */
        var leavingForExternal = false
            /**
             * Writes go through setFlag, because this setter is private.
             */
            private set

        fun setFlag(flag: Boolean) {
            leavingForExternal = flag
        }
    }

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
        Ktx.app = this
        // NewInstanceFactory calls no-arg constructors, and the store lives as long as the
        // application, so both view models last for the whole process.
        val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        appViewModelInstance = provider.get(AppViewModel::class.java)
        eventViewModelInstance = provider.get(EventViewModel::class.java)
        RouteUtils.register("/library_mvvm/ToolGuideActivity", ToolGuideActivity::class.java)
        RouteUtils.register("/library_mvvm/ToolMainActivity", ToolHuaWeiMainActivity::class.java)
    }
}
