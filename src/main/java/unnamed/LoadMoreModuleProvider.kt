/*
 * Supplies a BaseLoadMoreModule for a given BaseQuickAdapter instance.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModuleProvider {
    fun getLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule
}
