/*
 * Holds the captcha check reply as one nullable flag that defaults to false.
 */
package com.garrilix.common.bean.qcjb

class YiDunVerifyBean {
    data class Result(var result: Boolean? = false)
}
