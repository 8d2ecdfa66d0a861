/*
 * Holds process-wide values in a singleton `object`: `const val` string keys and integer codes,
 * plus mutable `var` fields that act as shared runtime state. Each `const val` is inlined into
 * callers at compile time, so changing one takes effect only after dependent code is recompiled. A
 * `var` is read and written at runtime by whoever touches it, with no synchronization or
 * validation here. Fields marked `@JvmField` become public static fields that Java can read and
 * assign directly. Other `var`s are reached from Java through generated getters and setters on
 * `Constants.INSTANCE`.
 */
package cn.com.valbenia.common

object Constants {

    /**
     * The three request codes hold the distinct values 1, 2 and 3, so a returned code identifies
     * which of these flows it came from. A new code must avoid these values to stay
     * distinguishable.
     */
    const val REQUEST_CODE_NICKNAME: Int = 1
    const val REQUEST_CODE_AUTOGRAPH: Int = 2
    const val REQUEST_CODE_TRANSFER: Int = 3
    const val FACEBOOK_EMAIL = "facebook_head_email"
    const val FACEBOOK_HEAD_IMAGE = "facebook_head_image"
    const val FACEBOOK_NICK = "facebook_nick"
    const val FACEBOOK_ID = "facebook_id"

    const val RETURN_RATE = "return_rate"
    const val RETURN_MONTH = "return_month"
    const val REFRESH_ACOUNT_MANAGER = "refresh_acount_manager"
    const val HIDE_TOP_TREADER = "hide_top_treader"
    const val SWITCH_ACCOUNT = "switch_account"
    const val REFRESH_DATA_GOODS = "refresh_data_goods"
    const val REFRESH_PERSONAL_INFO_DATA = "refresh_personal_info_data"
    const val REFRESH_ORDER_DATA = "refresh_order_data"
    const val REFRESH_ORDER_DATA_FOLLOWER = "refresh_order_data_follower"
    const val REFRESH_ORDER_DATA_ERROR = "refresh_order_data_error"
    const val REFRESH_WITHDRAWAL_FINISH = "refresh_withdrawal_finish"
    const val APP_ON_RESUME = "app_on_resume"
    const val APP_ON_PAUSE = "app_on_pause"
    const val APP_CHANGE_THEME = "app_change_theme"
    const val FRESH_PAY_RESULT = "fresh_pay_result"

    const val ARG_PARAM1 = "param1"
    const val ARG_PARAM2 = "param2"

    const val SELECT_AREA_CODE = "select_area_code"
    /**
     * This is a mutable `var`, not a constant, so the mode is global state that any code can flip
     * at runtime. It starts at 0.
     */
    var ROSE_MODE = 0 //是否为玫瑰模式 1:是  0:不是

    @JvmField
    var season = 0
    const val COUNTRY_CODE = "country_code"
    const val COUNTRY_NAME = "country_name"
    const val COUNTRY_NUM = "country_num"

    const val SELECT_CREDIT = "select_credit"

    const val PHONE_NUMBER = "phone_number"//手机号码(第三方注册登录用)

    const val USER_EMAIL = "user_email"
    const val USER_TEL = "user_tel"
    const val USER_PWD = "user_pwd"

    const val INSTALL_APK = "install_apk" //安装应用商城提示更新

    /**
     * The trade display mode starts at 1 and can be switched at runtime. Per the comment, 2 is the
     * other allowed value.
     */
    var TRADE_SHOW_MODE = 1 //交易显示状态，1简化模式，2极简模式

    /**
     * Unlike most keys above, this key is a `var`. Reassigning it changes the string every later
     * reader sees, while `const val` keys stay fixed in compiled callers.
     */
    var SUPERVISE_NUM = "supervise_num"

    var IS_HAVE_SECOND_REGISTER = false

    var ADD_SELF_SELECTION = false

    var IS_INITIALIZATION_TRADE = false
    var IS_INITIALIZATION_COPY_DETAIL = false
    var IS_INITIALIZATION_LIVE_TRADE = false

    /**
     * `REQUEST_CODE` is 0 and `RESULT_CODE` is 1. `RESULT_CODE` has the same value as
     * `REQUEST_CODE_NICKNAME`, so code that compares raw numbers cannot tell those two apart.
     */
    const val REQUEST_CODE = 0
    const val RESULT_CODE = 1
    const val SUBMIT_SUCCESS = 101
    const val SELECT_AREA = 10000
    const val SELECT_NATION = 100

    const val SIGNAL_ID = "signalId"
    const val MT4_NICKNAME_ALTER = "mt4_nickname_alter"
    const val REMINDERS_ADD = "reminders_add"
    const val SWITCH_TYPE_ROSE = "switch_type_rose"
    const val SWITCH_TYPE_PRODUCT = "switch_type_product"
    const val LANGUAGE_CHANGE = "language_change"
    const val IS_FROM = "is_from"
    const val HANDLE_TYPE = "handle_type"
    const val SUBSCRIBE_TOPIC = "subscribe_topic"
    const val UNSUBSCRIBE_TOPIC = "unsubscribe_topic"
    const val PORTFOLIOID = "PortFolioId"
    const val APPSFLYER_ID = "appsflyer_id"
    const val GOOGLE_ADVERTISING_ID = "google_advertising_id"

    const val COMMISSION_IB_CHANGE = "commission_ib_change"

    const val MAIN_SHOW_POSITION_FIRST = "main_show_position_first" //显示持仓
    const val MAIN_SHOW_TRADE_POSITION = "main_show_trade_position"

    const val MAIN_SHOW_PAGE_EVENT = "main_show_page_event"
    const val MAIN_SHOW_TRADE_COPY_TRADING = "main_show_trade_copy_trading" //带单跟单
    const val MAIN_SHOW_TRADE_HISTORY = "main_show_trade_history" //历史持仓
    const val MAIN_GOTO_HTML_PAGE = "main_goto_html_page"

    const val REFRESH_COUPON = "refresh_coupon" //刷新红包券

    const val SHOW_RED_POINT = "show_red_point" //显示首页消息红点
    const val HIDDER_RED_POINT = "hidder_red_point" //隐藏首页消息红点

    const val SHOW_NOVICE_GUIDE = "show_novice_guide"

    const val DATA_GOODS_ERROR = "data_goods_error" //搜索商品列表网络请求失败

    const val CHART_TYPE_POSITION = "chart_type_position" //切换K线图

    const val CHART_INDICATOR_SELL_VISIBLE =
        "chart_indicator_sell_visible"//手动开仓持仓按钮显示  价格持仓标签
    const val CHART_INDICATOR_BUY_VISIBLE =
        "chart_indicator_buy_visible"//手动开仓持仓按钮显示  价格持仓标签

    const val CALENDAR_CHANGE_HOME = "calendar_change_home"
    const val CUSTOM_ATTENTION = "custom_attention" //自定义关注刷新事件

    const val OPEN_ACCOUNT_GUIDE = "open_account_guide" //开户指引[成功，失败]
    const val SOUCE_OPEN_ACOUNT = "souce_open_acount"

    const val GOLD_CHANGE = "gold_change" //User refresh
    const val MAIN_SHOW_SIGNALS_ANALYSES =
        "main_show_signals_analyses" //跳转投资钱包自定义跟单页面 ，根据SignalId

    const val LOGOUT_ACCOUNT = "logout_account" //logout account
    const val LOGIN_TOKEN_ERROR = "login_token_error"

    const val OPEN_ACCOUNT_OPEN_APP = "open_account_open_app" //开户错误移动APP开户

    const val HTML_FINISH_PAGE = "HTML_FINISH_PAGE" //入金原生页面finish

    const val MAIN_SHOW_TRADE_PENDING = "main_show_trade_pending"

    const val ORDER_CHANGE_SOCKET = "order_change_socket"
    const val ORDER_CHANGE_SOCKET_FREE = "order_change_socket_free"
    const val ORDER_CHANGE_SOCKET_ST = "order_change_socket_st"
    const val PENDING_ORDER_CHANGE = "pending_order_change"

    /**
     *     deposite_from
     *     1:账户管理         首页         自动充值    ---  0:自动充值
     *     2:账户管理         首页         手动充值    ---  1:手动充值  -1:关闭
     *     3:账户管理         资金转账 ---  存款
     *     4:账户管理        资金转账      划转取款
     */
    const val DEPOSITE_FROM = "deposite_from"
    /**
     * The verification flag starts at 0 and is a mutable global, so its value depends on whichever
     * code last assigned it.
     */
    var DISABLE_VERIFICATION = 0 //免验证
    /**
     * `CONNECT_FAIL` 0 is one of four connection-state values, with `CONNECT_SUCCESS` 1,
     * `CONNECTING` 2 and `BREAK` -1 below. All four differ, so a single Int can hold the current
     * state; a new state needs an unused number.
     */
    @JvmField
    var CONNECT_FAIL = 0//wss连接失败
    const val COUPON_ID = "coupon_id"//红包券ID
    var HTML_TITLE = "html_title"//html标题
    var REQUEST_ST_SELF_TRADING_ORDERS =
        "request_st_self_trading_orders"//请求ST自带交易详情订单列表

    var REQUEST_ST_COPY_TRADING_ORDERS =
        "request_st_copy_trading_orders"//请求ST复制交易详情订单列表
    @JvmField
    var TRANSFER_ACCOUNTS_SUCCESS = "transfer_accounts_success"

    /**一键抄单*/
    var COPY_STSIGNALINFODATA = "copy_signalinfodata"


    //-------------------⬇⬇⬇TradeConstant⬇⬇⬇---------------------

    var VERIFY_LAUNCH_APP = 1//进入应用 不进入手势

    /**
     * The unlock methods are 0 (none), 1 (pattern) and 2 (biometric). These are distinct values
     * stored in mutable fields, so reassigning one could make two methods compare equal.
     */
    var UNLOCK_NONE = 0
    var UNLOCK_PATTERN = 1 //手势解锁
    var UNLOCK_BIOMETRIC = 2 //生物解锁

    var PATTERN_UNLOCK_STR: String = "pattern_unlock_str"
    var UNLOCK_TIME: String = "unlock_time"
    var SECURITY_CODE_TIME: String = "security_code_time"

    @JvmField
    var THEME_LIGHT = 0 //浅色主题
    @JvmField
    var THEME_DARK = 1 //深色主题

    //    s: 修改盈亏计算模式成功订阅 {messageType = 1 吧指定的orderID的盈亏计算模式设置到缓存当中}
    //    f: 修改盈亏计算模式失败订阅  {"code": ”错误码”, "message": ”错误消息”}
    var CHANGE_PB_STATE: String = "change_pb_state" //盈亏计算模式修改成功订阅


    //-------------------⬆⬆⬆TradeConstant⬆⬆⬆---------------------

    /**
     * constants and tags
     */
    @JvmField
    var badgeCount = 0 //APP消息推送 红包Number

    @JvmField
    var offServerTime = 0L

    var DESKey = "YOUR_DES_KEY_PLACEHOLDER"

    /**
     * `REFRESH` 6 and `LOAD_MORE` 9 are distinct so a loader can tell the two modes apart.
     * `PAGE_SIZE` below is 20 items per page.
     */
    var REFRESH = 6
    var LOAD_MORE = 9

    var PAGE_SIZE = 20

    /**
     * Starts at -1, outside the non-negative values used by most codes in this object.
     */
    var initState = -1

    var refreshOrder = false

    /**
     * Together with `CONNECT_FAIL` 0 and `CONNECTING` 2 below, this value 1 marks a successful
     * socket connection.
     */
    @JvmField
    var CONNECT_SUCCESS = 1//wss连接成功
    @JvmField
    var CONNECTING = 2//wss正在重连
    @JvmField
    var BREAK = -1//断开wss连接

    // 是否断开
    @JvmField
    var IS_BREAK = true

    @JvmField
    var SOCKET_HEARTBEAT_ERROR = "socket_heartbeat_error"
    @JvmField
    var SOCKET_HEARTBEAT_NORMAL = "socket_heartbeat_normal"

    @JvmField
    var SOCKET_DISCONNECTED = "socket_disconnected" //wss连接断开

    @JvmField
    var USER_GROUP_CHANGE = "user_group_change" //用户类型变更订阅消息

    var HTML_DIALOG_NET_FINISH = "html_dialog_net_finish" //webview 接口返回

    var JAVA_SCRIPT_INTERFACE_50 = "java_script_interface_50"

    var APPLICATION_INIT_DATA = "application_init_data"

    var APPLICATION_DISCONNECTED_DATA = "application_disconnected_data"

    /**
     * A global flag that starts as true until some caller clears it.
     */
    var IS_NEED_SHOW_CONNECT_SERVER = true

    var ACCOUNT_ERROR_OVERDUE = "account_error_overdue"
    var ACCOUNT_ERROR_STATE_INIT = "account_error_state_init"

    var ORDER_DATA_ERROR = "order_data_error"
    var ORDER_DATA_SUCCEED = "order_data_succeed"

    var IS_IN_LV1_TWO_THREE = false

    var OPTIONAL_LIST_CHANGED = "optional_list_changed" //自选列表商品发生变化

    var TRANSFER_CHANGED = "transfer_changed" //爱信额取款

    /**
     * The device id starts as the string "-1" and holds that value until code assigns a real id.
     */
    var aliyunDeviceId : String = "-1" //阿里云推送SDK  deviceId

    var LOGOUT_GUIDE_NUM : String = "logout_guide_num" //递增

    var LOGOUT_GUIDE_DAY : String = "logout_guide_day" //今日第一次打开

    var LOGOUT_GUIDE_CLEAR : String = "logout_guide_clear" //今日已经弹出过了


    //-----------新单点登录⬇⬇⬇
    @JvmField
    var SINGLE_SIGN_ON_CHANGE_PASSWORD : String = "single_sign_on_change_password"
    @JvmField
    var SINGLE_SIGN_ON_LOGIN : String = "single_sign_on_login"//是否正在新单点登陆中
    var IS_CHANGING_PASSWORD = "is_changing_password" //新单点修改密码的时候传
    var DONE_CHANGING_PASSWORD = "done_changing_password" //新单点密码修改成功
    //-----------新单点登录⬆⬆⬆

    //-----------封装用Tag⬇⬇⬇
    var TAB_TO_OPEN_TRADES_ORDER = "tab_to_open_trades_order" //精简订单跳转tab当前持仓
    var TAB_TO_PENDING_ORDERS_ORDER = "tab_to_pending_orders_order" //精简订单跳转tab挂单
    var TAB_TO_HISTORY_ORDER = "tab_to_history_order" // 极简订单跳转tab历史订单
    var TAB_TO_TRADES_MENU_BOTTOM_NAVIGATION = "tab_to_trades_menu_bottom_navigation" //跳转底部导航交易tab
    //-----------封装用Tag⬆⬆⬆

    //-----------点击验证规则订阅刷新，判断从哪个页面请求进来的
    @JvmField
    var FROM_CHANGE_MOBILE_NO = 1 //从更换手机号码过来的
    @JvmField
    var FROM_CHANGE_PASSWORD = 2 //从修改密码过来的
    var FROM_CHANGE_SECURITY_CODE = 3 //从修改安全码过来的

    var REGISTRATION_CHANGE = "registration_change" //用户点击注册按钮

    /**
     * The copy-trading success and stop keys are mutable strings. Code that matches on them
     * compares against whatever value they hold at that moment.
     */
    var COPY_TRADING_CHANGE ="copy_trading_change" //跟单成功
    var SUCCESS_STOP_COPY_TRADING ="success_stop_copy_trading" //停止跟随

    var SECURITY_SET_STATE = "security_set_state"// 当保密设置存在账户名称保密时，进行账户信息订阅，否则不进行订阅
    var SECURITY_UNLOCK_METHOD = "security_unlock_method"//解锁方式
}
