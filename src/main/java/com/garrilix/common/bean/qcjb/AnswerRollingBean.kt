/*
 * Declares only a member-less nested Result, so it carries no values.
 */
package com.garrilix.common.bean.qcjb

class AnswerRollingBean {
    class Result
}
