package unnamed

import android.view.View

object BindingVisibility {
    /** Binding adapter for a Boolean visibility: true shows the view, false or null removes it. */
    @JvmStatic
    fun setVisibility(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
