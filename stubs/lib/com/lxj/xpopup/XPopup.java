// Stand-in for XPopup's entry point: XPopup.Builder collects options and hands them to a popup in asCustom.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** The widest the popup's content may be, in px. */
        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Copies only maxWidth; XPopup hands the popup its whole options object.
            popupView.popupInfo.maxWidth = popupInfo.maxWidth;
            return popupView;
        }
    }
}
