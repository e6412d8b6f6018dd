/*
 * Both this class and its nested Result declare no members.
 */
package com.garrilix.common.bean.qcjb

class AnswerQYResultBean {
    class Result
}
