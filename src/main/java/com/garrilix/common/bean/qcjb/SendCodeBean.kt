/*
 * Holds an empty Result type and declares no data itself.
 */
package com.garrilix.common.bean.qcjb

class SendCodeBean {
    class Result
}
