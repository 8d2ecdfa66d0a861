package cn.com.torrovo.trade.model

import cn.com.valbenia.common.base.mvp.BaseModel

/**
 * The model of the quote list page (unnamed.ProductListFragment). The page reads its products
 * from ShareDataManager, so the model makes no request of its own.
 */
class DealItemModel : BaseModel
