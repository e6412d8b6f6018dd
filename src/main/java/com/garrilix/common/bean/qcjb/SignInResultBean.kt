/*
 * Only an empty nested Result class, so no values are stored.
 */
package com.garrilix.common.bean.qcjb

class SignInResultBean {
    class Result
}
