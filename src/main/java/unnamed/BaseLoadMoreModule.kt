package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Load-more module of a list adapter, as handed out by [LoadMoreModuleProvider]: it belongs to one adapter.
 */
class BaseLoadMoreModule(val baseQuickAdapter: BaseQuickAdapter<*, *>)
