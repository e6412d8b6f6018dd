// Stand-in for TitleBar's (com.github.getActivity:TitleBar) click listener: clicks on the bar's left and right views.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    /** The right view was clicked. */
    default void onRightClick(TitleBar titleBar) {
    }
}
