/*
 * Contains only a nested Result with no members, so it holds nothing.
 */
package com.garrilix.common.bean.qcjb

class YIDunAuthBean {
    class Result
}
