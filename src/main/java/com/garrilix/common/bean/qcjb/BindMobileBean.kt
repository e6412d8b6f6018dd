/*
 * Declares just an empty Result class and no data of its own.
 */
package com.garrilix.common.bean.qcjb

class BindMobileBean {
    class Result
}
