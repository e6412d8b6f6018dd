/*
 * An empty outer class whose nested Result is empty too.
 */
package com.garrilix.common.bean.qcjb

class AnswerSignInBean {
    class Result
}
