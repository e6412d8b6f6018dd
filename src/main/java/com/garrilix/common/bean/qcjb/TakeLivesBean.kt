/*
 * An empty outer class with an empty Result; nothing is stored.
 */
package com.garrilix.common.bean.qcjb

class TakeLivesBean {
    class Result
}
