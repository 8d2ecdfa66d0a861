package cn.com.torrovo.common.storage

import cn.com.torrovo.util.domain.data.DomainType
import cn.com.valbenia.profile.bean.invitations.InvitationsObj
import cn.com.valbenia.util.MmkvDb
import com.google.gson.reflect.TypeToken

/**
 * Key-value settings of the app, stored through MmkvDb (MMKV's default instance), so they
 * outlive a screen and a restart. Getters take the value to return when the key was never set.
 */
object SpManager {

    private val db: MmkvDb
        get() = MmkvDb.instance

    fun getAppStartUpImageUrl(default: String): String = db.getString("app_start_up_image_url", default) ?: default

    fun setAppStartUpImageUrl(url: String) = db.saveString("app_start_up_image_url", url)

    fun isAppStartFirst(default: Boolean): Boolean = db.getBoolean("app_start_first", default)

    fun setAppStartFirst(first: Boolean) = db.saveBoolean("app_start_first", first)

    fun isStyleFollowSystem(default: Boolean): Boolean = db.getBoolean("style_follow_system", default)

    @JvmStatic
    fun getStyleState(default: Int = 0): Int = db.getInt("style_state", default)

    fun setStyleState(state: Int) = db.saveInt("style_state", state)

    /** The K-line drawings' colour and width ("color,width"), as the drawing layer saves them. */
    fun getDrawToolShape(): String? = db.getString("kline_draw_tool_shape")

    fun saveDrawToolShape(shape: String) = db.saveString("kline_draw_tool_shape", shape)

    /** Whether the K-line drawings are shown. */
    fun saveShowDraw(show: Boolean) = db.saveBoolean("kline_show_draw", show)

    /** Where the drawing toolbar was last let go (x, y in its layout). */
    fun getDrawToolsPosition(): Pair<Int, Int> = Pair(db.getInt("kline_draw_tools_x", 0), db.getInt("kline_draw_tools_y", 0))

    fun saveDrawToolsPosition(x: Int, y: Int) {
        db.saveInt("kline_draw_tools_x", x)
        db.saveInt("kline_draw_tools_y", y)
    }

    fun isUserDataCollectAgree(default: Boolean): Boolean = db.getBoolean("user_data_collect_agree", default)

    fun setUserDataCollectAgree(agree: Boolean) = db.saveBoolean("user_data_collect_agree", agree)

    fun getChannelType(default: String): String = db.getString("channel_type", default) ?: default

    fun setChannelType(channel: String) = db.saveString("channel_type", channel)

    fun setGoogleAdvertisingId(id: String?) = db.saveString("google_advertising_id", id)

    fun setUrlH5(url: String) = db.saveString("url_h5", url)

    fun getInviteCodeRegister(default: String): String = db.getString("invite_code_register", default) ?: default

    fun setInviteCodeRegister(code: String) = db.saveString("invite_code_register", code)

    fun setRecommendOpeningType(type: String) = db.saveString("recommend_opening_type", type)

    fun setIdSignalSource(id: String) = db.saveString("id_signal_source", id)

    fun setResourceCodeRegister(code: String) = db.saveString("resource_code_register", code)

    fun setLeverageTrade(leverage: String) = db.saveString("leverage_trade", leverage)

    /** How volumes are shown: "2" as an amount, else in lots. */
    fun getAccountMode(default: String = ""): String = db.getString("account_mode", default) ?: default

    /**
     * Feature switches by name, stored as one JSON object.
     */
    fun getFeatureToggles(): Map<String, Boolean> =
        db.getObject("feature_toggles", object : TypeToken<Map<String, Boolean>>() {}) ?: emptyMap()

    fun getEmail(default: String = ""): String = db.getString("email", default) ?: default

    fun getCrmUserId(default: String = ""): String = db.getString("crm_user_id", default) ?: default

    fun setCrmUserId(id: String) = db.saveString("crm_user_id", id)

    fun setSensorsDataEmailEventId(id: String) = db.saveString("sensors_data_email_event_id", id)

    fun getLanguageLang(default: String = ""): String = db.getString("language_lang", default) ?: default

    fun setLanguageLang(lang: String) = db.saveString("language_lang", lang)

    fun getLanguageRegion(default: String = ""): String = db.getString("language_region", default) ?: default

    fun setLanguageRegion(region: String) = db.saveString("language_region", region)

    /** The index of the language picked by hand, -1 when none was. */
    fun getLanguageSelect(default: Int = -1): Int = db.getInt("language_select", default)

    fun setLanguageShowName(name: String) = db.saveString("language_show_name", name)

    fun getUuid(default: String): String = db.getString("uuid", default) ?: default

    fun setUuid(uuid: String) = db.saveString("uuid", uuid)

    fun getDeviceId(default: String): String = db.getString("device_id", default) ?: default

    fun setDeviceId(id: String) = db.saveString("device_id", id)

    fun getSiteCode(default: String): String = db.getString("site_code", default) ?: default

    fun getUserRegion(default: String = ""): String = db.getString("user_region", default) ?: default

    fun setUserRegion(region: String) = db.saveString("user_region", region)

    fun getAccountRegion(default: String = ""): String = db.getString("account_region", default) ?: default

    fun setAccountRegion(region: String) = db.saveString("account_region", region)

    fun getDeviceRegion(default: String = ""): String = db.getString("device_region", default) ?: default

    /** The quote list's layout: 0 classic, 1 buy/sell buttons. */
    fun getTradeSwitchMode(default: Int = 0): Int = db.getInt("trade_switch_mode", default)

    fun setTradeSwitchMode(mode: Int) = db.saveInt("trade_switch_mode", mode)

    /** The same quote list layout under the name the newer list pages use. */
    fun getListMode(): Int = getTradeSwitchMode()

    fun setListMode(mode: Int) = setTradeSwitchMode(mode)

    /** The quote list's percent-change order: 1 descending, 2 ascending, else unsorted. */
    fun getSortMode(default: Int = 0): Int = db.getInt("sort_mode", default)

    fun setSortMode(mode: Int) = db.saveInt("sort_mode", mode)

    fun setReturnRateCycle(position: Int) = db.saveInt("return_rate_cycle", position)

    /**
     * The user's switch for moving to the fastest domain of the pool (off unless set).
     */
    fun isDomainSwitchEnabled(default: Boolean = false): Boolean = db.getBoolean("domain_switch_enabled", default)

    /**
     * The URL in use for a kind of domain, kept so a restart starts from it.
     */
    fun setCurrentTypeUrl(type: DomainType, url: String) =
        db.saveString("current_url_${type.bizName}_${type.protocol.value}", url)

    /**
     * Whether the message red point shows (set when the socket announces an unread message).
     */
    fun getRedPointState(default: Boolean): Boolean = db.getBoolean("red_point_state", default)

    fun setRedPointState(show: Boolean) = db.saveBoolean("red_point_state", show)

    fun isRedPointState(default: Boolean): Boolean = getRedPointState(default)

    /** Whether the account pages take the newer KYC flow (user levels instead of the opening guide); off unless set. */
    fun isKycNewFlow(): Boolean = db.getBoolean("kyc_new_flow", false)

    /** Whether someone signed in on this device before (a user id was kept at the last logout). */
    fun getHasLoginBefore(default: Boolean): Boolean = if (db.getString("logout_user_id", "").isNullOrEmpty()) default else true

    /** The symbol the order screens start on, set when a page opens an order for a product ("" for none). */
    fun setTradeProductSymbol(symbol: String) = db.saveString("trade_product_symbol", symbol)

    // Attribution codes of the link the app was installed or opened from (AppsFlyer deep links).
    fun setAppsflyerId(id: String?) = db.saveString("appsflyer_id", id)

    fun getAppsflyerId(): String = db.getString("appsflyer_id", "") ?: ""

    fun setCxd(value: String) = db.saveString("cxd", value)

    fun getCxd(default: String): String = db.getString("cxd", default) ?: default

    fun setRaf(value: String) = db.saveString("raf", value)

    fun getRaf(default: String): String = db.getString("raf", default) ?: default

    fun setCid(value: String) = db.saveString("cid", value)

    fun getCid(default: String): String = db.getString("cid", default) ?: default

    fun setLs(value: String) = db.saveString("ls", value)

    fun setCp(value: String) = db.saveString("cp", value)

    fun setAgentAccountNum(value: String) = db.saveString("agent_account_num", value)

    fun getAgentAccountNum(default: String): String = db.getString("agent_account_num", default) ?: default

    fun setLivestream(value: String) = db.saveString("livestream", value)

    fun getLivestream(default: String): String = db.getString("livestream", default) ?: default

    /**
     * The stored price step forex margins are divided by ("1" unless set).
     */
    fun getPriceStep(default: String = "1"): String = db.getString("price_step", default) ?: default

    fun getTokenFcm(default: String = ""): String = db.getString("token_fcm", default) ?: default

    fun setTokenFcm(token: String?) = db.saveString("token_fcm", token)

    fun setFirebaseAppInstanceIdCache(id: String) = db.saveString("firebase_app_instance_id", id)

    fun getFirebaseAppInstanceId(default: String): String = db.getString("firebase_app_instance_id", default) ?: default

    /** The promotion id sent with requests: the Google advertising id. */
    fun getPromoteId(): String = db.getString("google_advertising_id", "") ?: ""

    /** The fraud-check (ThreatMetrix) session id; no SDK here sets it. */
    fun getTmxSessionId(default: String): String = db.getString("tmx_session_id", default) ?: default

    fun getXToken(): String = db.getString("xtoken", "") ?: ""

    fun setXToken(token: String?) = db.saveString("xtoken", token)

    fun setApplyType(type: String) = db.saveString("applyType", type)

    /** The screenshot-share setting (off unless set). */
    fun isScreenshotShareEnable(): Boolean = db.getBoolean("screenshot_share_enable", false)

    /** The smsCodeId of the last code request the server answered with a captcha (V10060). */
    var smsCodeId: String
        get() = db.getString("sms_code_id", "") ?: ""
        set(value) {
            db.saveString("sms_code_id", value)
        }

    fun loadSmsCodeId(): String = smsCodeId

    /** Who was signed in when the server ended the session (token error). */
    fun putLogoutUserId(value: String) = db.saveString("logout_user_id", value)

    fun putLogoutEmail(value: String) = db.saveString("logout_email", value)

    fun putLogoutTel(value: String) = db.saveString("logout_tel", value)

    fun putLogoutAccount(value: String) = db.saveString("logout_account", value)

    fun setUserTel(value: String) = db.saveString("user_tel", value)

    fun setCountryNum(value: String) = db.saveString("country_num", value)

    fun setCountryCode(value: String) = db.saveString("country_code", value)

    fun setCountryName(value: String) = db.saveString("country_name", value)

    /** The Facebook account last read for linking (id, e-mail, name, picture) and the sign-in type it came from. */
    fun getThirdPartyId(): String = db.getString("facebook_id", "") ?: ""

    fun setThirdPartyId(value: String) = db.saveString("facebook_id", value)

    fun getThirdPartyAccount(): String = db.getString("facebook_head_email", "") ?: ""

    fun setThirdPartyAccount(value: String) = db.saveString("facebook_head_email", value)

    fun getThirdPartyNickName(): String = db.getString("facebook_nick", "") ?: ""

    fun setThirdPartyNickName(value: String) = db.saveString("facebook_nick", value)

    fun getThirdPartyImage(): String = db.getString("facebook_head_image", "") ?: ""

    fun setThirdPartyImage(value: String) = db.saveString("facebook_head_image", value)

    fun setThirdPartyType(value: String) = db.saveString("third_party_type", value)

    fun getHideOptionalFlag(default: String): String = db.getString("hide_optional_flag", default) ?: default

    /** Whether the account is under the regulator whose number restricts it (KYC-level flows); off unless set. */
    fun isSuperviseNumRestricted(): Boolean = db.getBoolean("supervise_num_restricted", false)

    /** The strategies the provider saved as drafts (not yet published), stored as JSON. */
    fun getStrategyListDraft(): ArrayList<cn.com.torrovo.data.strategy.StrategyBean>? {
        val json = db.getString("strategy_list_draft", "")
        if (json.isNullOrEmpty()) return null
        return com.google.gson.Gson().fromJson(json,
            object : com.google.gson.reflect.TypeToken<ArrayList<cn.com.torrovo.data.strategy.StrategyBean>>() {}.type)
    }

    fun setStrategyListDraft(list: List<cn.com.torrovo.data.strategy.StrategyBean>?) =
        db.saveString("strategy_list_draft", com.google.gson.Gson().toJson(list ?: emptyList<Any>()))

    /** The Telegram account the Telegram login page authorized (its JSON), sent by a Telegram sign-in. */
    fun getTelegramAuthorizeData(): String = db.getString("telegram_authorize_data", "") ?: ""

    /** That account read from its JSON (id, first_name, username, photo_url); empty when none is stored. */
    fun getTelegramAuthorization(): org.json.JSONObject =
        runCatching { org.json.JSONObject(getTelegramAuthorizeData()) }.getOrElse { org.json.JSONObject() }

    fun setTelegramAuthorizeData(data: String) = db.saveString("telegram_authorize_data", data)

    /** The symbols picked from the symbol search, each followed by a comma. */
    fun getSearchHistoryKey(default: String): String = db.getString("search_history_key", default) ?: default

    fun setSearchHistoryKey(history: String) = db.saveString("search_history_key", history)

    /** Where the user started opening an account ("copytrading" from the copy-trading entry). */
    fun getOpenAccountSource(): String = db.getString("open_account_source", "") ?: ""

    /** The account's regulator number, as the login stores it (Constants.SUPERVISE_NUM). */
    fun getSuperviseNum(default: String): String =
        db.getString(cn.com.valbenia.common.Constants.SUPERVISE_NUM, default) ?: default

    /** The same regulator number, as the account-opening guide names it. */
    fun getRegulatorNum(): String = getSuperviseNum("")

    /** The app-lock state UnlockSettingsActivity stores (Constants.SECURITY_SET_STATE); 0 is no lock. */
    fun getSecuritySetState(default: Int): Int = db.getInt(cn.com.valbenia.common.Constants.SECURITY_SET_STATE, default)

    /** The stored exit-status flag ("exit_status"). */
    fun getExitStatus(default: Boolean): Boolean = db.getBoolean("exit_status", default)

    /** The signed-in user's id (UserSession.getUid). */
    fun getUid(): String = unnamed.UserSession.getUid()

    /** Whether code sending goes through the newer verification calls (SendCodeViewModel) rather than getTelSms; on unless set. */
    fun isNewVerifyApi(): Boolean = db.getBoolean("new_verify_api", true)

    /** The regulator number of the login answer, under the key the older login stores it (Constants.SUPERVISE_NUM). */
    fun setRegulator(value: String) = db.saveString(cn.com.valbenia.common.Constants.SUPERVISE_NUM, value)

    /** The app-lock method UnlockSettingsActivity stores (SECURITY_UNLOCK_METHOD): 1 pattern, 2 biometric. */
    fun getUnlockType(): Int = db.getInt(cn.com.valbenia.common.Constants.SECURITY_UNLOCK_METHOD, 0)

    /** When the app lock was last passed in this run of the app (0: not yet). */
    private var unlockPassedAt = 0L

    fun setUnlockPassed() {
        unlockPassedAt = System.currentTimeMillis()
    }

    /** Whether the app lock was passed in this run within the unlock duration (UNLOCK_TIME minutes, 10 unless set). */
    fun isUnlockPassed(): Boolean = unlockPassedAt > 0 &&
        System.currentTimeMillis() - unlockPassedAt < db.getInt(cn.com.valbenia.common.Constants.UNLOCK_TIME, 10) * 60_000L

    /** Whether the app lock is the biometric one (UnlockSettingsActivity's SECURITY_SET_STATE). */
    fun getFingerPasswordState(): Boolean =
        getSecuritySetState(0) == cn.com.valbenia.common.Constants.UNLOCK_BIOMETRIC

    /** The phone's dialling code ("country_num", as the older login keeps it). */
    fun setAreaCode(value: String) = setCountryNum(value)

    /** The copy settings last saved: the copy mode (FORMULA, FIXED_VOLUME, FIXED_MAGNIFICATION), slippage protection on, the margin mode's value. */
    fun setStrategyOrderCopyMode(mode: String) = db.saveString("strategy_order_copy_mode", mode)

    fun setStrategyOrderSlippageProtectionStatus(on: Boolean) = db.saveBoolean("strategy_order_slippage_protection_status", on)

    fun setFormulaCopyModeValue(value: String) = db.saveString("formula_copy_mode_value", value)

    /** Whether the K-line chart shows in the pro (TradingView) mode. */
    fun isSelectTradingViewMode(default: Boolean): Boolean = db.getBoolean("select_trading_view_mode", default)

    fun setSelectTradingViewMode(selected: Boolean) = db.saveBoolean("select_trading_view_mode", selected)

    /** Whether the K-line drawing tools show (the landscape page's saveShowDraw). */
    fun isShowDrawTools(): Boolean = db.getBoolean("kline_show_draw", false)

    /** The K-line interval last chosen ("15m", "1h"...), and the chart's zoom. */
    fun getChartInterval(default: String): String = db.getString("kline_chart_interval", default) ?: default

    fun putChartInterval(interval: String) = db.saveString("kline_chart_interval", interval)

    fun getKLineScale(): Float = db.getFloat("kline_scale", 1f)

    fun putKLineScale(scale: Float) = db.saveFloat("kline_scale", scale)

    /** Whether turning the phone opens the landscape chart, and whether that page is the TradingView one. */
    fun isSensorLandscapeEnabled(default: Boolean): Boolean = db.getBoolean("kline_sensor_landscape", default)

    fun setTradingViewLandscape(landscape: Boolean) = db.saveBoolean("kline_trading_view_landscape", landscape)

    /** One-click trading on (UserSession's "one_click_status" "1"): an order goes without the order page. */
    fun isQuickTradeEnabled(): Boolean = unnamed.UserSession.getOneClickStatus() == "1"

    /** The chart's line settings (KLineSettingData) and the landscape page's (TradingViewSettingData), as JSON. */
    fun getKLineSettingData(): unnamed.KLineSettingData? = loadJson("kline_setting_data")

    fun saveKLineSettingData(data: unnamed.KLineSettingData) = db.saveString("kline_setting_data", com.google.gson.Gson().toJson(data))

    fun getTradingViewSettingData(): cn.com.torrovo.common.view.popup.bean.TradingViewSettingData? =
        loadJson("trading_view_setting_data")

    fun saveTradingViewSettingData(data: cn.com.torrovo.common.view.popup.bean.TradingViewSettingData) =
        db.saveString("trading_view_setting_data", com.google.gson.Gson().toJson(data))

    /** The account last chosen on the share card's invitation (an IB's rebate account). */
    fun getInvitationLastSelectAccount(): String = db.getString("invitation_last_select_account", "") ?: ""

    fun setInvitationLastSelectAccount(account: String) = db.saveString("invitation_last_select_account", account)

    /** The invitation (getRefereeInfo) last loaded for the share card, and the same for the chosen IB account. */
    fun loadRefereesInfo(): InvitationsObj? = loadJson("referees_info")

    fun setRefereesInfo(json: String) = db.saveString("referees_info", json)

    fun loadRefereesInfoIb(): InvitationsObj? = loadJson("referees_info_ib")

    fun setRefereesInfoIb(json: String) = db.saveString("referees_info_ib", json)

    private inline fun <reified T> loadJson(key: String): T? =
        db.getString(key, "").takeUnless { it.isNullOrEmpty() }?.let { com.google.gson.Gson().fromJson(it, T::class.java) }
}
