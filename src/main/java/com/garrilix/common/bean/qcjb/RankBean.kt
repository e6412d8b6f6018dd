/*
 * Nothing but an empty nested Result; no fields exist here.
 */
package com.garrilix.common.bean.qcjb

class RankBean {
    class Result
}
