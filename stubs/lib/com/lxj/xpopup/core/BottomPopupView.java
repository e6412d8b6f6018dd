// Stand-in for XPopup's BottomPopupView: a BasePopupView whose content spans the window's width at its bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        // No slide-in or drag-to-dismiss, unlike XPopup's BottomPopupView.
        super(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
