/*
 * Neither this class nor its nested Result declares any field.
 */
package com.garrilix.common.bean.qcjb

class AnswerHomeBean {
    class Result
}
