/*
 * Holds the integer ids that name bindable variables in setVariable and notifyPropertyChanged. The
 * binding classes below test only HANDLER, which evaluates to 2.
 */
package com.garrilix.ssllzs;

// data binding variable ids
public class BindingVariables {

    public static final int ALL = 0x00;

    public static final int STATUS = 0x09;

    /**
     * Evaluates to 3.
     */
    public static final int COUNT = 0x02 + 0x01;

    //点击事件
    public static final int HANDLER = 0x01 + 0x01;

    /**
     * Evaluates to 15.
     */
    public static final int LIMIT = 0x0C + 0x03;

    // LiveData changes arrive as 0
    public static final int all = ALL;
    /**
     * The lowercase ids skip 2, 3, 9 and 15, the values of HANDLER, COUNT, STATUS and LIMIT, so no
     * two names share a value except the aliases all and handler.
     */
    public static final int callback = 1;
    public static final int handler = HANDLER;
    public static final int errorDescription = 4;
    public static final int item = 5;
    public static final int resource = 6;
    public static final int type = 7;
    public static final int vm = 8;
    public static final int click = 10;
    public static final int controller = 11;
    public static final int viewModel = 12;
    public static final int clickHandler = 13;
    public static final int clickProxy = 14;
    public static final int fragment = 16;
    public static final int proxy = 17;
    public static final int itemOne = 18;
    public static final int dialog = 20;
    public static final int historyItem = 19;
}
