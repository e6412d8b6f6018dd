/*
 * Shows a permission explanation as an XPopup centre popup built from the dialog_flow_permission
 * layout, with the text and buttons wired in onCreate.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.weldeza.home.R

object DialogUtils {

    /**
     * Shows a permission explanation with [content]. Its confirm button closes the popup and runs
     * [negativeOnClick]; cancel only closes it. The popup is returned so the caller can show it again.
     */
    fun showPermissionDialog(activity: Activity, content: String, negativeOnClick: () -> Unit): BasePopupView =
        XPopup.Builder(activity).asCustom(PermissionPopup(activity, content, negativeOnClick)).show()

    /**
     * The view is only made in code, through this constructor, and never inflated from XML.
     */
    @SuppressLint("ViewConstructor")
    private class PermissionPopup(
        activity: Activity,
        private val content: String,
        private val negativeOnClick: () -> Unit
    ) : CenterPopupView(activity) {

        override fun getImplLayoutId(): Int = R.layout.dialog_flow_permission

        // onCreate runs after XPopup has inflated the layout into popupImplView, so the ids can be
        // looked up here.
        override fun onCreate() {
            super.onCreate()
            popupImplView.findViewById<TextView>(R.id.tv_permission_content).text = content
            popupImplView.findViewById<View>(R.id.tv_permission_cancel).setOnClickListener { dismiss() }
            popupImplView.findViewById<View>(R.id.tv_permission_go).setOnClickListener {
                // Dismiss before the callback, so the popup is already closing if the callback
                // starts another screen.
                dismiss()
                negativeOnClick()
            }
        }
    }
}
