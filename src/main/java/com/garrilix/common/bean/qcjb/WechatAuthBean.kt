/*
 * A class with no body, no nested types and no fields.
 */
package com.garrilix.common.bean.qcjb

class WechatAuthBean
