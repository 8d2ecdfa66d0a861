/*
 * Holds the string event names used to record page views and button clicks. They are grouped into
 * account-opening events and copy-trading events.
 */
package cn.com.valbenia.common

object ConstantBuryPoint {
    //开户点击数 lvl1 account
    const val REGISTER_LIVE_PAGE_VIEW = "register_live_page_view"
    const val REGISTER_LIVE_LVL1_BUTTON_CLICK = "register_live_lvl1_button_click"
    const val REGISTER_LIVE_LVL2_BUTTON_CLICK = "register_live_lvl2_button_click"
    const val REGISTER_LIVE_LVL3_BUTTON_CLICK = "register_live_lvl3_button_click"
    /**
     * The deposit verification event is listed among the account-opening events.
     */
    const val DEPOSIT_BANK_WIRE_TRANSFER_VERIFY_BUTTON_CLICK = "deposit_bank_wire_transfer_verify_button_click"

    //跟单埋点
    const val CT_COMMUNITY_OPTIONS_BUTTON_CLICK = "ct_community_options_button_click"
    const val CT_COMMUNITY_SEARCH_BUTTON_CLICK = "ct_community_search_button_click" //社区页面搜索按钮点击
    const val CT_FAVOURITE_BUTTON_CLICK = "ct_favourite_button_click" //我的-收藏列表-收藏按钮点击
    const val CT_UNFAVOURITE_BUTTON_CLICK = "ct_unfavourite_button_click" //我的-收藏列表-取消收藏按钮点击
    /**
     * The constant name lacks the ct_ prefix that its value carries, so search by the value when
     * tracing where this event is sent.
     */
    const val COPY_BUTTON_CLICK = "ct_copy_button_click" //社区页面一键跟单按钮
    const val CT_ADD_FUNDS_BUTTON_CLICK = "ct_add_funds_button_click" //社区页面-一键跟单-我的-存入资金
    const val CT_OPEN_COPY_TRADING_ACCOUNT_BUTTON_CLICK = "ct_open_copy_trading_account_button_click" //社区页面-一键跟单-我的-开户
}
