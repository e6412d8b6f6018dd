// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a row holder with view lookups and setters.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looks up the id each call; the library caches found views.
     */
    fun <T : View> getView(@IdRes viewId: Int): T = itemView.findViewById(viewId)

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    /** Shows the view, or hides it keeping its space (INVISIBLE). */
    fun setVisible(@IdRes viewId: Int, isVisible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }
}
