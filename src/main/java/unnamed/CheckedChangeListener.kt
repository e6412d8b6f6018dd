/*
 * Lets one callback serve many compound buttons: each listener carries the sourceId it was built
 * with and passes it along with every checked change it forwards.
 */
package unnamed

import android.widget.CompoundButton

/** Checked-change listener of a generated binding: hands the change back with its source id. */
class CheckedChangeListener(private val callback: CheckedChangeCallback, private val sourceId: Int) :
    CompoundButton.OnCheckedChangeListener {

    interface CheckedChangeCallback {
        fun _internalCallbackOnCheckedChanged(sourceId: Int, buttonView: CompoundButton, isChecked: Boolean)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback._internalCallbackOnCheckedChanged(sourceId, buttonView, isChecked)
    }
}
