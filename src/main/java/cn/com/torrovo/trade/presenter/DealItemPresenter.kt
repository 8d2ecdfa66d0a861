package cn.com.torrovo.trade.presenter

import cn.com.torrovo.trade.model.DealItemModel
import cn.com.valbenia.common.base.mvp.BasePresenter

/**
 * The presenter of the quote list page (unnamed.ProductListFragment), made by its BaseFrameFragment.
 * The page fills and sorts its list itself, so the presenter only holds the page and its model.
 */
class DealItemPresenter : BasePresenter<DealItemModel, Any>()
