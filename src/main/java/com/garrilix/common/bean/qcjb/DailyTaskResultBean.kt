/*
 * Both levels are empty classes, carrying no fields or methods.
 */
package com.garrilix.common.bean.qcjb

class DailyTaskResultBean {
    class Result
}
