package com.garrilix.ssllzs;

// data binding variable ids
public class BindingVariables {

    public static final int ALL = 0x00;

    public static final int STATUS = 0x09;

    /**
     * Ids are compared with == in setVariable, so each must stay distinct; COUNT is 3, HANDLER is
     * 2.
     */
    public static final int COUNT = 0x02 + 0x01;

    //点击事件
    public static final int HANDLER = 0x01 + 0x01;

    public static final int LIMIT = 0x0C + 0x03;
}
