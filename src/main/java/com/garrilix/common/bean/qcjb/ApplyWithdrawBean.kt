/*
 * An empty holder whose nested Result also has no fields.
 */
package com.garrilix.common.bean.qcjb

class ApplyWithdrawBean {
    class Result
}
