/*
 * Lets one ClickCallback serve many views by telling their clicks apart through the sourceId fixed
 * when each dispatcher is built.
 */
package unnamed

import android.view.View

/** Click listener of a generated binding: hands the click back with the view's source id. */
class ClickDispatcher(private val callback: ClickCallback, private val sourceId: Int) : View.OnClickListener {

    interface ClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    override fun onClick(v: View) {
        callback._internalCallbackOnClick(sourceId, v)
    }
}
