// Stand-in for XPopup's PopupInfo: the options a popup gets from XPopup.Builder.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** The widest the popup's content may be, in px; 0 for no limit. */
    public int maxWidth;
}
