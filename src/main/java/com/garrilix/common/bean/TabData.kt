/*
 * Describes one tab whose id and type are fixed at construction, while title, icon and fragment
 * are set later.
 */
package com.garrilix.common.bean

import androidx.fragment.app.Fragment

/**
 * tab数据
 */
class TabData {
    val id: Int
    var title = ""
    var icon = -1//默认无图标
    val type: Int
    var content: Fragment? = null

    constructor(id: Int, type: Int) {
        this.id = id
        this.type = type
    }

}
