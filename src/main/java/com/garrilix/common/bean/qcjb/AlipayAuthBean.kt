/*
 * Holds only an empty nested Result type; neither class has fields.
 */
package com.garrilix.common.bean.qcjb

class AlipayAuthBean {
    class Result
}
