/*
 * Opens the given ARouter path with a bare navigation() call.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter

object RouterNavigator {
    fun navigate(router: String) {
        ARouter.getInstance().build(router)
            .navigation()
    }
}
