/*
 * Maps layout names to int ids, one public static int field per layout, held in a final class that
 * cannot be instantiated. The fields sit in runs split by blank lines, loosely by name prefix
 * (activity, dialog, fragment, header, include, item, layout, popup, view and a few others).
 * Across the whole class the values rise strictly in the same order as the field names sort
 * alphabetically, so no two fields share a value. Nothing here computes, checks or reads these
 * ids; each value comes only from its own initializer.
 */
package cn.com.torrovo;

/**
 * The class is final, but none of its fields are. Because each field is static and not final, a
 * read fetches the field's current value at run time rather than a constant fixed into the reading
 * code. So these names cannot be used as switch case labels or annotation arguments, and an
 * assignment to any field anywhere changes what every later reader gets. Initializers run once, in
 * textual order, when the class is first initialized.
 */
public final class R$layout {
    /**
     * First run, from activity_account_activity at 2131558445 to activity_welcome at 2131558580.
     * The end values differ by 135, matching the 136 fields in the run, so each field is exactly
     * one above the one before it. Adding a field in the middle without renumbering the rest would
     * break that one-step pattern and could collide with a neighbour's value.
     */
    public static int activity_account_activity = 2131558445;
    public static int activity_account_error_dialog = 2131558446;
    public static int activity_add_or_forgot_security_pwd = 2131558447;
    public static int activity_asic_open_account_first_second = 2131558448;
    public static int activity_asic_open_acount_first = 2131558449;
    public static int activity_asic_questionnaire = 2131558450;
    public static int activity_authentication = 2131558451;
    public static int activity_bind_email = 2131558452;
    public static int activity_change_login_pwd = 2131558453;
    public static int activity_change_security_pwd = 2131558454;
    public static int activity_chart_candle_landscape = 2131558455;
    public static int activity_choose_your_theme = 2131558456;
    public static int activity_close_by_order = 2131558457;
    public static int activity_close_history = 2131558458;
    public static int activity_config_and_unlock = 2131558459;
    public static int activity_contact_us = 2131558460;
    public static int activity_coupons_manager = 2131558461;
    public static int activity_create_price_alert = 2131558462;
    public static int activity_debug_h5 = 2131558463;
    public static int activity_deposit_details = 2131558464;
    public static int activity_device_history = 2131558465;
    public static int activity_disclaimer = 2131558466;
    public static int activity_disclaimer_batch_close = 2131558467;
    public static int activity_economic_calendar = 2131558468;
    public static int activity_edit_nickname = 2131558469;
    public static int activity_edit_personal_info = 2131558470;
    public static int activity_edit_strategy_min = 2131558471;
    public static int activity_enter_password = 2131558472;
    public static int activity_faqs = 2131558473;
    public static int activity_fcm_transit = 2131558474;
    public static int activity_feed_back_form = 2131558475;
    public static int activity_filters = 2131558476;
    public static int activity_funds = 2131558477;
    public static int activity_funds_details = 2131558478;
    public static int activity_funds_st = 2131558479;
    public static int activity_help_center = 2131558480;
    public static int activity_history_position_detail = 2131558481;
    public static int activity_histoty = 2131558482;
    public static int activity_html = 2131558483;
    public static int activity_html_new = 2131558484;
    public static int activity_input_code = 2131558485;
    public static int activity_input_pwd = 2131558486;
    public static int activity_kline = 2131558487;
    public static int activity_kline_chart = 2131558488;
    public static int activity_kyc_authentication = 2131558489;
    public static int activity_kyc_bind_email = 2131558490;
    public static int activity_kyc_bind_phone = 2131558491;
    public static int activity_kyc_change_login_pwd = 2131558492;
    public static int activity_kyc_set_funds_pwd = 2131558493;
    public static int activity_kyc_update_email = 2131558494;
    public static int activity_kyc_update_phone = 2131558495;
    public static int activity_language = 2131558496;
    public static int activity_leverage = 2131558497;
    public static int activity_leverage_st = 2131558498;
    public static int activity_living_player = 2131558499;
    public static int activity_login = 2131558500;
    public static int activity_login_pwd = 2131558501;
    public static int activity_login_verification = 2131558502;
    public static int activity_loss_order = 2131558503;
    public static int activity_main = 2131558504;
    public static int activity_main_new_comer_event = 2131558505;
    public static int activity_manage_account = 2131558506;
    public static int activity_manage_symbols = 2131558507;
    public static int activity_modified_close_configuration = 2131558508;
    public static int activity_modified_close_configuration_end = 2131558509;
    public static int activity_modify_order = 2131558510;
    public static int activity_normal_video = 2131558511;
    public static int activity_notice = 2131558512;
    public static int activity_notice_setting = 2131558513;
    public static int activity_open_acco_guide_base = 2131558514;
    public static int activity_open_account_result = 2131558515;
    public static int activity_open_account_success_asic = 2131558516;
    public static int activity_open_account_third_white = 2131558517;
    public static int activity_open_acount_fifth_white = 2131558518;
    public static int activity_open_acount_forth_white = 2131558519;
    public static int activity_open_acount_second_white = 2131558520;
    public static int activity_open_demo_guide = 2131558521;
    public static int activity_open_fifth_address = 2131558522;
    public static int activity_open_fifth_address_select = 2131558523;
    public static int activity_open_fifth_identify = 2131558524;
    public static int activity_open_fifth_identify_example = 2131558525;
    public static int activity_open_same_name_account = 2131558526;
    public static int activity_open_upload_preview = 2131558527;
    public static int activity_order = 2131558528;
    public static int activity_passkey_auth_verification = 2131558529;
    public static int activity_passkey_creating = 2131558530;
    public static int activity_passkey_setting = 2131558531;
    public static int activity_personal_details = 2131558532;
    public static int activity_photo = 2131558533;
    public static int activity_price_alert_list = 2131558534;
    public static int activity_price_alerts_manage = 2131558535;
    public static int activity_register = 2131558536;
    public static int activity_search_product = 2131558537;
    public static int activity_security = 2131558538;
    public static int activity_security_code_settings = 2131558539;
    public static int activity_select_area_code_white = 2131558540;
    public static int activity_select_country_residence = 2131558541;
    public static int activity_select_coupon = 2131558542;
    public static int activity_select_nationality = 2131558543;
    public static int activity_select_residence = 2131558544;
    public static int activity_setting = 2131558545;
    public static int activity_sign_up = 2131558546;
    public static int activity_sign_up_asic = 2131558547;
    public static int activity_sign_up_asic_pwd = 2131558548;
    public static int activity_sign_up_pwd = 2131558549;
    public static int activity_splash = 2131558550;
    public static int activity_st_create_and_edit_strategy = 2131558551;
    public static int activity_st_fans_list = 2131558552;
    public static int activity_st_follow_list = 2131558553;
    public static int activity_st_provider_to_public_trade = 2131558554;
    public static int activity_st_search = 2131558555;
    public static int activity_st_signal_center = 2131558556;
    public static int activity_st_signal_details = 2131558557;
    public static int activity_st_strategy_add_or_remove_funds = 2131558558;
    public static int activity_st_strategy_copy = 2131558559;
    public static int activity_st_strategy_details = 2131558560;
    public static int activity_st_strategy_orders = 2131558561;
    public static int activity_st_strategy_position_details = 2131558562;
    public static int activity_st_strategy_update_settings = 2131558563;
    public static int activity_sumsub_prompt = 2131558564;
    public static int activity_switch_line = 2131558565;
    public static int activity_tfa_bind = 2131558566;
    public static int activity_tfa_change = 2131558567;
    public static int activity_tfa_change_prompt = 2131558568;
    public static int activity_tfa_reset = 2131558569;
    public static int activity_tfa_setting = 2131558570;
    public static int activity_tfa_verify = 2131558571;
    public static int activity_trade_setting = 2131558572;
    public static int activity_trades_position_detail = 2131558573;
    public static int activity_update_mobile_number = 2131558574;
    public static int activity_uploading = 2131558575;
    public static int activity_verify_email_code = 2131558576;
    public static int activity_verify_sms_code = 2131558577;
    public static int activity_video_details = 2131558578;
    public static int activity_voucher_details = 2131558579;
    public static int activity_welcome = 2131558580;

    /**
     * The private constructor blocks construction from outside, so the class is used only through
     * its static fields. Its position between field runs has no effect, because static field
     * initializers run at class initialization whether or not a constructor is ever called.
     */
    private R$layout() {}

    /**
     * Stands alone between the activity and dialog runs. Its value, 2131558594, is 14 above
     * activity_welcome (2131558580), which keeps the class-wide ascending order, since "close"
     * sorts after "activity" and before "dialog".
     */
    public static int close_configration_item = 2131558594;

    /**
     * Dialog run, 55 fields from 2131558617 to 2131558671. The ends differ by 54, so each step is
     * exactly one. It begins 23 above close_configration_item (2131558594).
     */
    public static int dialog_auto_reject = 2131558617;
    public static int dialog_bottom_action = 2131558618;
    public static int dialog_bottom_action_icon = 2131558619;
    public static int dialog_bottom_agent_fee_percentage = 2131558620;
    public static int dialog_bottom_agree_reject = 2131558621;
    public static int dialog_bottom_close_position = 2131558622;
    public static int dialog_bottom_community_filter = 2131558623;
    public static int dialog_bottom_content = 2131558624;
    public static int dialog_bottom_dialog_modify_order = 2131558625;
    public static int dialog_bottom_info_list = 2131558626;
    public static int dialog_bottom_info_with_icon_list = 2131558627;
    public static int dialog_bottom_input = 2131558628;
    public static int dialog_bottom_k_line_new_guide = 2131558629;
    public static int dialog_bottom_k_line_price_change = 2131558630;
    public static int dialog_bottom_k_line_settings = 2131558631;
    public static int dialog_bottom_list = 2131558632;
    public static int dialog_bottom_list_root = 2131558633;
    public static int dialog_bottom_login_details = 2131558634;
    public static int dialog_bottom_month_year = 2131558635;
    public static int dialog_bottom_new_version_guide = 2131558636;
    public static int dialog_bottom_root = 2131558637;
    public static int dialog_bottom_select_list = 2131558638;
    public static int dialog_bottom_select_mt4_confirm = 2131558639;
    public static int dialog_bottom_symbol_search = 2131558640;
    public static int dialog_bottom_title = 2131558641;
    public static int dialog_bottom_verify = 2131558642;
    public static int dialog_center_action = 2131558643;
    public static int dialog_center_action_icon = 2131558644;
    public static int dialog_center_action_scrollable = 2131558645;
    public static int dialog_center_auto_reject = 2131558646;
    public static int dialog_center_avatar_select = 2131558647;
    public static int dialog_center_brightness = 2131558648;
    public static int dialog_center_input = 2131558649;
    public static int dialog_center_main_event = 2131558650;
    public static int dialog_center_seek = 2131558651;
    public static int dialog_center_volume = 2131558652;
    public static int dialog_close = 2131558653;
    public static int dialog_close_positon_confirm = 2131558654;
    public static int dialog_common_list_menu = 2131558655;
    public static int dialog_common_loading = 2131558656;
    public static int dialog_credit_transfer = 2131558657;
    public static int dialog_drawer_trading_view_setting = 2131558658;
    public static int dialog_drawer_trading_view_setting_new = 2131558659;
    public static int dialog_full_screen_maintenance = 2131558660;
    public static int dialog_full_screen_update = 2131558661;
    public static int dialog_generic = 2131558662;
    public static int dialog_input_text_msg = 2131558663;
    public static int dialog_loading_net_lottie = 2131558664;
    public static int dialog_order_confirm = 2131558665;
    public static int dialog_quick_close_order = 2131558666;
    public static int dialog_reverse_order = 2131558667;
    public static int dialog_security_status = 2131558668;
    public static int dialog_select_month_year = 2131558669;
    public static int dialog_sumsub_agree = 2131558670;
    public static int dialog_take_profit_stop_loss = 2131558671;

    /**
     * One continuous run of 99 fields, from filter_introduce_dialog at 2131558683 to
     * fragment_tfa_verify at 2131558781, a difference of 98. The filter, foot, footer and fragment
     * names share it because their values continue without a jump. "filter" sorts before "foot",
     * so it takes the lowest value.
     */
    public static int filter_introduce_dialog = 2131558683;
    public static int foot_kline_tab_interval = 2131558684;
    public static int foot_kline_tab_interval_new = 2131558685;
    public static int foot_land_kline_tab_interval = 2131558686;
    public static int foot_recycler_deal_optional = 2131558687;
    public static int foot_recycler_kline_view_more = 2131558688;
    public static int foot_recycler_viewmore = 2131558689;
    public static int footer_add_credit = 2131558690;
    public static int fragment_add_symbols = 2131558691;
    public static int fragment_add_symbols_item = 2131558692;
    public static int fragment_auth_plus = 2131558693;
    public static int fragment_auth_standard = 2131558694;
    public static int fragment_calendar = 2131558695;
    public static int fragment_deal_item = 2131558696;
    public static int fragment_deal_item_optional = 2131558697;
    public static int fragment_deal_item_st = 2131558698;
    public static int fragment_deal_item_st_optional = 2131558699;
    public static int fragment_discover_copy_trading = 2131558700;
    public static int fragment_forget_pwd_first = 2131558701;
    public static int fragment_forget_pwd_second = 2131558702;
    public static int fragment_forget_pwd_third = 2131558703;
    public static int fragment_free_order = 2131558704;
    public static int fragment_funding_history = 2131558705;
    public static int fragment_fx_street = 2131558706;
    public static int fragment_fx_tv = 2131558707;
    public static int fragment_home = 2131558708;
    public static int fragment_kline_chart = 2131558709;
    public static int fragment_kline_chart_new = 2131558710;
    public static int fragment_kline_info = 2131558711;
    public static int fragment_kline_orders = 2131558712;
    public static int fragment_kline_pending_order = 2131558713;
    public static int fragment_land_kline_chart_new = 2131558714;
    public static int fragment_live = 2131558715;
    public static int fragment_live_list_header = 2131558716;
    public static int fragment_live_list_title = 2131558717;
    public static int fragment_login_bind = 2131558718;
    public static int fragment_login_bind_second = 2131558719;
    public static int fragment_login_pwd = 2131558720;
    public static int fragment_login_pwd_email = 2131558721;
    public static int fragment_login_pwd_mobile = 2131558722;
    public static int fragment_my_symbols = 2131558723;
    public static int fragment_news_or_analysis = 2131558724;
    public static int fragment_notice = 2131558725;
    public static int fragment_open_lv1_acco_conf = 2131558726;
    public static int fragment_open_lv1_pers_decl = 2131558727;
    public static int fragment_open_lv1_persinfo = 2131558728;
    public static int fragment_open_lv2_id_info = 2131558729;
    public static int fragment_open_lv2_upload = 2131558730;
    public static int fragment_open_lv3_poa_info = 2131558731;
    public static int fragment_open_lv3_upload = 2131558732;
    public static int fragment_open_trades_order = 2131558733;
    public static int fragment_order_theme = 2131558734;
    public static int fragment_order_theme_st = 2131558735;
    public static int fragment_pending_order = 2131558736;
    public static int fragment_position_history = 2131558737;
    public static int fragment_profile = 2131558738;
    public static int fragment_promo = 2131558739;
    public static int fragment_recyclerview = 2131558740;
    public static int fragment_refresh = 2131558741;
    public static int fragment_refresh_slide = 2131558742;
    public static int fragment_register_first = 2131558743;
    public static int fragment_register_first_second = 2131558744;
    public static int fragment_register_second = 2131558745;
    public static int fragment_sign_up_pwd = 2131558746;
    public static int fragment_signal_info = 2131558747;
    public static int fragment_signals = 2131558748;
    public static int fragment_ss_category_symbol_list = 2131558749;
    public static int fragment_ss_search_symbol_list = 2131558750;
    public static int fragment_st_academy = 2131558751;
    public static int fragment_st_account_fund = 2131558752;
    public static int fragment_st_community = 2131558753;
    public static int fragment_st_copy_trading = 2131558754;
    public static int fragment_st_copy_trading_history = 2131558755;
    public static int fragment_st_copy_trading_positions = 2131558756;
    public static int fragment_st_copy_trading_positions_open = 2131558757;
    public static int fragment_st_copy_trading_positions_pending_review = 2131558758;
    public static int fragment_st_copy_trading_positions_rejected = 2131558759;
    public static int fragment_st_copy_trading_profit_sharing = 2131558760;
    public static int fragment_st_fund_detail = 2131558761;
    public static int fragment_st_home = 2131558762;
    public static int fragment_st_manual_trading = 2131558763;
    public static int fragment_st_search = 2131558764;
    public static int fragment_st_signal_center_strategies = 2131558765;
    public static int fragment_st_strategy_details_agent_link = 2131558766;
    public static int fragment_st_strategy_details_agent_link_apply = 2131558767;
    public static int fragment_st_strategy_details_agent_link_result = 2131558768;
    public static int fragment_st_strategy_details_overview = 2131558769;
    public static int fragment_st_strategy_orders_profit_sharing = 2131558770;
    public static int fragment_st_strategy_orders_settings = 2131558771;
    public static int fragment_symbol_search_category = 2131558772;
    public static int fragment_symbol_search_search = 2131558773;
    public static int fragment_tfa_bind_prompt = 2131558774;
    public static int fragment_tfa_link = 2131558775;
    public static int fragment_tfa_opt = 2131558776;
    public static int fragment_tfa_password = 2131558777;
    public static int fragment_tfa_reset_prompt = 2131558778;
    public static int fragment_tfa_result = 2131558779;
    public static int fragment_tfa_unbind_prompt = 2131558780;
    public static int fragment_tfa_verify = 2131558781;

    /**
     * Header run, 2131558782 to 2131558792, eleven fields. It starts exactly one above
     * fragment_tfa_verify (2131558781), so the blank line before it separates names only, not
     * numbering.
     */
    public static int header_close_configuration = 2131558782;
    public static int header_recycler_close_history = 2131558783;
    public static int header_recycler_order_history = 2131558784;
    public static int header_recycler_profile_top = 2131558785;
    public static int header_recycler_promo = 2131558786;
    public static int header_recycler_search_symbols = 2131558787;
    public static int header_recycler_signal_agent_link = 2131558788;
    public static int header_recycler_signals_banner = 2131558789;
    public static int header_recycler_st_community_filter = 2131558790;
    public static int header_recycler_st_community_search = 2131558791;
    public static int header_recycler_strategy_details_portfolio = 2131558792;

    /**
     * Include run, 22 fields from 2131558795 to 2131558816. It begins three above the last header
     * field (2131558792).
     */
    public static int include_activity_history_player_top = 2131558795;
    public static int include_activity_living_player_top = 2131558796;
    public static int include_copytrading_layout = 2131558797;
    public static int include_deal_product_attr_type = 2131558798;
    public static int include_fragment_deal_bottom = 2131558799;
    public static int include_fragment_trades_item_not_login = 2131558800;
    public static int include_fragment_trades_login = 2131558801;
    public static int include_fragment_trades_login_live_account = 2131558802;
    public static int include_item_coupon = 2131558803;
    public static int include_kyc_verify_layout = 2131558804;
    public static int include_land_kline_chart_tips_layout = 2131558805;
    public static int include_land_kline_drawing_tips = 2131558806;
    public static int include_login_input_content = 2131558807;
    public static int include_login_input_mobile = 2131558808;
    public static int include_login_input_pwd = 2131558809;
    public static int include_not_deposit_layout = 2131558810;
    public static int include_order_trade_type = 2131558811;
    public static int include_order_volume = 2131558812;
    public static int include_password_check = 2131558813;
    public static int include_portrait_kline_chart_tips_layout = 2131558814;
    public static int include_result_open_account_bottom = 2131558815;
    public static int include_trade_strategy_manage = 2131558816;

    /**
     * include_virtual_account_layout is 2131558818, two above include_trade_strategy_manage
     * (2131558816). item_acount_currency follows at 2131558819, so the include and item names meet
     * here in a single one-step sequence.
     */
    public static int include_virtual_account_layout = 2131558818;
    public static int item_acount_currency = 2131558819;
    public static int item_acount_type = 2131558820;
    public static int item_adapter_cs_answer = 2131558821;
    public static int item_answer = 2131558822;

    /**
     * Resumes at 2131558824, two above item_answer (2131558822). "community" sorts after "answer",
     * so the ascending order still holds.
     */
    public static int item_community = 2131558824;
    public static int item_community_filter_detail = 2131558825;
    public static int item_community_filter_title = 2131558826;
    public static int item_coupon_manager = 2131558827;
    public static int item_credit = 2131558828;

    /**
     * Resumes at 2131558830, two above item_credit (2131558828), and runs one step at a time to
     * item_history_position_detail_header at 2131558839.
     */
    public static int item_device_history = 2131558830;
    public static int item_dialog_bottom_info = 2131558831;
    public static int item_dialog_title_content_select_arrow = 2131558832;
    public static int item_economy_calendar = 2131558833;
    public static int item_filters_country = 2131558834;
    public static int item_forget_pwd_phone_with_email = 2131558835;
    public static int item_funding_history = 2131558836;
    public static int item_grid_upload = 2131558837;
    public static int item_history_position_detail = 2131558838;
    public static int item_history_position_detail_header = 2131558839;

    /**
     * Resumes at 2131558841, two above item_history_position_detail_header. Six fields follow,
     * ending with item_language_list at 2131558846.
     */
    public static int item_kline_tab_chart_type = 2131558841;
    public static int item_kline_tab_interval = 2131558842;
    public static int item_kline_tab_interval_new = 2131558843;
    public static int item_kyc_feature_textview = 2131558844;
    public static int item_land_kline_tab_interval = 2131558845;
    public static int item_language_list = 2131558846;

    /**
     * Longest run, 122 fields from item_login_details_account at 2131558848 to item_viewpager at
     * 2131558969, a difference of 121. Names inside it keep strict alphabetical order; for example
     * item_trading_view_drawing (2131558964) comes before item_trading_view_drawing2 (2131558965),
     * because a shorter prefix sorts first.
     */
    public static int item_login_details_account = 2131558848;
    public static int item_login_history = 2131558849;
    public static int item_manage_account_copy_trading = 2131558850;
    public static int item_manage_account_live_applying = 2131558851;
    public static int item_manage_account_live_normal = 2131558852;
    public static int item_manage_account_live_virtual_mt5 = 2131558853;
    public static int item_manage_funds = 2131558854;
    public static int item_nav_letter = 2131558855;
    public static int item_new_version_guide = 2131558856;
    public static int item_notices = 2131558857;
    public static int item_open_account_option = 2131558858;
    public static int item_open_lv1_acco_currency = 2131558859;
    public static int item_open_lv1_acco_plat = 2131558860;
    public static int item_open_lv1_acco_type = 2131558861;
    public static int item_open_lv1_popup = 2131558862;
    public static int item_open_question = 2131558863;
    public static int item_open_upload_image = 2131558864;
    public static int item_other_msg = 2131558865;
    public static int item_partially_closed = 2131558866;
    public static int item_passkey_layout = 2131558867;
    public static int item_photoview = 2131558868;
    public static int item_popup_bottom_list_string = 2131558869;
    public static int item_popup_setting_indicator = 2131558870;
    public static int item_position_history = 2131558871;
    public static int item_price_alert = 2131558872;
    public static int item_product_list = 2131558873;
    public static int item_rcy_account_platform = 2131558874;
    public static int item_rcy_deal_log = 2131558875;
    public static int item_rcy_info_icon_list_bottom = 2131558876;
    public static int item_rcy_info_list_bottom = 2131558877;
    public static int item_rcy_loss_order = 2131558878;
    public static int item_rcy_popup_base_list_bottom = 2131558879;
    public static int item_rcy_select_list_bottom = 2131558880;
    public static int item_recycler_analyses_fragment = 2131558881;
    public static int item_recycler_asic_questionnaire = 2131558882;
    public static int item_recycler_avatar_select = 2131558883;
    public static int item_recycler_calendar_item = 2131558884;
    public static int item_recycler_coupon = 2131558885;
    public static int item_recycler_daily_strategy = 2131558886;
    public static int item_recycler_deal_item = 2131558887;
    public static int item_recycler_fee_order_history = 2131558888;
    public static int item_recycler_fx_street = 2131558889;
    public static int item_recycler_home = 2131558890;
    public static int item_recycler_k_line_new_guide = 2131558891;
    public static int item_recycler_k_line_new_guide_indicator = 2131558892;
    public static int item_recycler_kchart_type = 2131558893;
    public static int item_recycler_kchart_type_weight = 2131558894;
    public static int item_recycler_kyc_auth_standard = 2131558895;
    public static int item_recycler_kyc_dialog_content = 2131558896;
    public static int item_recycler_live = 2131558897;
    public static int item_recycler_live_active = 2131558898;
    public static int item_recycler_live_message = 2131558899;
    public static int item_recycler_main_new_comer_event = 2131558900;
    public static int item_recycler_notice = 2131558901;
    public static int item_recycler_open_position = 2131558902;
    public static int item_recycler_open_trades = 2131558903;
    public static int item_recycler_open_trades_other = 2131558904;
    public static int item_recycler_optional_selected = 2131558905;
    public static int item_recycler_optional_unselected = 2131558906;
    public static int item_recycler_order_free_stock = 2131558907;
    public static int item_recycler_order_history = 2131558908;
    public static int item_recycler_pending_orders = 2131558909;
    public static int item_recycler_pop_calendar = 2131558910;
    public static int item_recycler_position_select_order = 2131558911;
    public static int item_recycler_price_alert_list = 2131558912;
    public static int item_recycler_price_alerts_manage = 2131558913;
    public static int item_recycler_profile_item = 2131558914;
    public static int item_recycler_profile_title = 2131558915;
    public static int item_recycler_signal_search = 2131558916;
    public static int item_recycler_signal_search_symbol = 2131558917;
    public static int item_recycler_signal_top = 2131558918;
    public static int item_recycler_st_strategy_following = 2131558919;
    public static int item_recycler_st_strategy_history = 2131558920;
    public static int item_recycler_st_strategy_other = 2131558921;
    public static int item_recycler_text_with_right_arrow = 2131558922;
    public static int item_recycler_trading_view_parameters_count = 2131558923;
    public static int item_recycler_trading_view_parameters_tab = 2131558924;
    public static int item_recycler_web_tv = 2131558925;
    public static int item_recycler_xpopup_account_tip = 2131558926;
    public static int item_recycler_xpopup_bottom = 2131558927;
    public static int item_recycler_xpopup_info_bottom = 2131558928;
    public static int item_search_history = 2131558929;
    public static int item_search_hot = 2131558930;
    public static int item_search_symbol = 2131558931;
    public static int item_select_account = 2131558932;
    public static int item_select_account_with_subinfo = 2131558933;
    public static int item_select_country_number = 2131558934;
    public static int item_select_country_number_letter = 2131558935;
    public static int item_select_country_number_words = 2131558936;
    public static int item_select_nation = 2131558937;
    public static int item_select_symbol = 2131558938;
    public static int item_selectable_view = 2131558939;
    public static int item_share = 2131558940;
    public static int item_share_edit = 2131558941;
    public static int item_single_edittext_select = 2131558942;
    public static int item_single_text_select = 2131558943;
    public static int item_st_fans_list = 2131558944;
    public static int item_st_follow_list = 2131558945;
    public static int item_st_signal_center_agent_link_approved = 2131558946;
    public static int item_st_signal_center_agent_link_pending = 2131558947;
    public static int item_st_signal_center_copier_review_pending = 2131558948;
    public static int item_st_signal_center_copier_review_pending_child = 2131558949;
    public static int item_st_signal_center_strategies_public = 2131558950;
    public static int item_st_signal_invested = 2131558951;
    public static int item_st_signal_strategy_list = 2131558952;
    public static int item_st_strategy_details_portfolio = 2131558953;
    public static int item_strategy_return = 2131558954;
    public static int item_switch_demo_list = 2131558955;
    public static int item_switch_list_mode = 2131558956;
    public static int item_switch_verify = 2131558957;
    public static int item_symbol_search = 2131558958;
    public static int item_system_message = 2131558959;
    public static int item_tab_line_indicator_style = 2131558960;
    public static int item_tab_text_scale_style = 2131558961;
    public static int item_tab_wrap_indicator_style = 2131558962;
    public static int item_text_with_right_arrow = 2131558963;
    public static int item_trading_view_drawing = 2131558964;
    public static int item_trading_view_drawing2 = 2131558965;
    public static int item_trading_view_main2 = 2131558966;
    public static int item_trading_view_parameters = 2131558967;
    public static int item_trading_view_parameters_new = 2131558968;
    public static int item_viewpager = 2131558969;

    /**
     * Two kline_dialog fields at 2131558977 and 2131558978, eight above item_viewpager. "kline"
     * sorts after "item" and before "la...", which keeps them between those runs.
     */
    public static int kline_dialog_color_picker = 2131558977;
    public static int kline_dialog_line_picker = 2131558978;

    /**
     * The two lauout_ names come before the layout_ names because "lau" sorts ahead of "lay" ('u'
     * before 'y'). The values follow that order: lauout_pop_live_active is 2131558985,
     * lauout_pop_login_history 2131558986 and layout_account_guide 2131558987. The run ends at
     * layout_coupon_rule, 2131558996.
     */
    public static int lauout_pop_live_active = 2131558985;
    public static int lauout_pop_login_history = 2131558986;
    public static int layout_account_guide = 2131558987;
    public static int layout_account_logged_in = 2131558988;
    public static int layout_account_not_deposit = 2131558989;
    public static int layout_account_not_login = 2131558990;
    public static int layout_account_virtual_mt5 = 2131558991;
    public static int layout_bottom_tip_glossary = 2131558992;
    public static int layout_bottom_tip_margin_level = 2131558993;
    public static int layout_bottom_trade_tip_margin_level = 2131558994;
    public static int layout_coupon_progress = 2131558995;
    public static int layout_coupon_rule = 2131558996;

    /**
     * Resumes at 2131558999, three above layout_coupon_rule, and ends with layout_hint_maintenance
     * at 2131559010.
     */
    public static int layout_edit_text_open_account = 2131558999;
    public static int layout_et_with_clear_show = 2131559000;
    public static int layout_gs_copy_balance_tip = 2131559001;
    public static int layout_gs_profit_shield_tip = 2131559002;
    public static int layout_header_bar = 2131559003;
    public static int layout_header_left_icon = 2131559004;
    public static int layout_header_right_icon = 2131559005;
    public static int layout_header_right_icon1 = 2131559006;
    public static int layout_header_right_icon2 = 2131559007;
    public static int layout_header_right_icon3 = 2131559008;
    public static int layout_header_right_text = 2131559009;
    public static int layout_hint_maintenance = 2131559010;

    /**
     * Runs from 2131559012 to 2131559030, 19 fields. The passkey, pattern, share and
     * st/step/strategy groups that follow each continue one above the previous field, so the blank
     * lines between them do not mark jumps in value.
     */
    public static int layout_kline_setting_edit_view = 2131559012;
    public static int layout_kyc_auth_features_view = 2131559013;
    public static int layout_kyc_auth_limit_view = 2131559014;
    public static int layout_kyc_auth_requirements_view = 2131559015;
    public static int layout_kyc_dialog_content_view = 2131559016;
    public static int layout_kyc_verify_guide = 2131559017;
    public static int layout_kyc_welcome = 2131559018;
    public static int layout_land_kline_side_controls = 2131559019;
    public static int layout_land_kline_side_main = 2131559020;
    public static int layout_loading_botton = 2131559021;
    public static int layout_lottie_bottom_navigation = 2131559022;
    public static int layout_main_bottom_red_dot = 2131559023;
    public static int layout_manage_account_copy_trading_empty = 2131559024;
    public static int layout_manage_account_demo_empty = 2131559025;
    public static int layout_manage_account_live_empty = 2131559026;
    public static int layout_market_maintenance_new = 2131559027;
    public static int layout_no_data_scroll_view = 2131559028;
    public static int layout_no_data_view = 2131559029;
    public static int layout_no_data_view_bottom_btn = 2131559030;

    /**
     * Continues at 2131559031, directly after layout_no_data_view_bottom_btn (2131559030).
     * "passkey" sorts after "no", so the order holds.
     */
    public static int layout_passkey_auth_verification = 2131559031;
    public static int layout_passkey_introduce = 2131559032;
    public static int layout_passkey_list = 2131559033;
    public static int layout_passkey_verfication = 2131559034;

    /**
     * Continues at 2131559035, one above layout_passkey_verfication (2131559034).
     */
    public static int layout_pattern_unlock = 2131559035;
    public static int layout_price_change_view = 2131559036;
    public static int layout_serial_text = 2131559037;

    /**
     * Continues at 2131559038, one above layout_serial_text (2131559037). The eight share layouts
     * end at 2131559045.
     */
    public static int layout_share_copy_trading = 2131559038;
    public static int layout_share_invite = 2131559039;
    public static int layout_share_k_line = 2131559040;
    public static int layout_share_order = 2131559041;
    public static int layout_share_screenshot = 2131559042;
    public static int layout_share_strategy = 2131559043;
    public static int layout_share_strategy_detail = 2131559044;
    public static int layout_share_strategy_order = 2131559045;

    /**
     * Continues at 2131559046, one above layout_share_strategy_order. Ten fields up to
     * layout_time_sharing_chart_view at 2131559055.
     */
    public static int layout_st_threshold_for_copiers = 2131559046;
    public static int layout_step_open_account = 2131559047;
    public static int layout_strategy_copy_switch = 2131559048;
    public static int layout_strategy_copymode_investment = 2131559049;
    public static int layout_strategy_head_info = 2131559050;
    public static int layout_strategy_risk_management = 2131559051;
    public static int layout_text_permission_open_account = 2131559052;
    public static int layout_time_selection_ymd = 2131559053;
    public static int layout_time_sharing_chart = 2131559054;
    public static int layout_time_sharing_chart_view = 2131559055;

    /**
     * Resumes at 2131559057, two above layout_time_sharing_chart_view.
     */
    public static int layout_trade_guide = 2131559057;
    public static int layout_wallet_description = 2131559058;

    /**
     * Stands alone at 2131559079, 21 above layout_wallet_description (2131559058). "merge" sorts
     * after "layout" and before "open", which keeps it between those runs.
     */
    public static int merge_search = 2131559079;

    /**
     * Starts at 2131559135 with open_order_view. The run is not one step throughout: values rise
     * by one until popup_land_kline_lite_settings (2131559155), then jump by two and later by
     * seven, as noted at those fields.
     */
    public static int open_order_view = 2131559135;
    public static int order_input_view = 2131559136;
    public static int order_pending_view = 2131559137;
    public static int order_price_change_indicator_view = 2131559138;
    public static int order_tp_sl_view = 2131559139;
    public static int order_volume_view = 2131559140;
    public static int pop_calendar_deal_log = 2131559141;
    public static int pop_calendar_order_history = 2131559142;
    public static int popup_accaount_list = 2131559143;
    public static int popup_attach_list = 2131559144;
    public static int popup_base_list_bottom = 2131559145;
    public static int popup_bottom_list_with_title = 2131559146;
    public static int popup_camera_bottom = 2131559147;
    public static int popup_copy = 2131559148;
    public static int popup_fingerprint_unlock = 2131559149;
    public static int popup_history_funding_type_filter = 2131559150;
    public static int popup_history_symbols_filter = 2131559151;
    public static int popup_history_time_filter = 2131559152;
    public static int popup_kline_lite_setting = 2131559153;
    public static int popup_kline_symbol_search_guide = 2131559154;
    public static int popup_land_kline_lite_settings = 2131559155;
    /**
     * 2131559157 is two above popup_land_kline_lite_settings (2131559155), the only jump inside
     * the popup names.
     */
    public static int popup_main_event_new_comer = 2131559157;
    public static int popup_order_select = 2131559158;
    public static int popup_portrait_indicator_setting = 2131559159;
    public static int popup_share = 2131559160;
    public static int popup_static_layout_bottom = 2131559161;
    public static int popup_top_in_app = 2131559162;
    public static int popup_trading_view_drawing_new = 2131559163;
    public static int popup_trading_view_loading = 2131559164;
    public static int scroll_text_layout = 2131559165;
    /**
     * setting_item_view is 2131559172, seven above scroll_text_layout (2131559165), yet it still
     * sorts after it ("setting" after "scroll").
     */
    public static int setting_item_view = 2131559172;

    /**
     * Resumes at 2131559279, 107 above setting_item_view. Within the ten fields up to
     * view_indicator_number (2131559290) the step is one except at toast_default and
     * view_brvah_load_more.
     */
    public static int srl_classics_header_hytech = 2131559279;
    public static int st_view_trade_title = 2131559280;
    public static int standard_video_layout = 2131559281;
    /**
     * 2131559283 is two above standard_video_layout (2131559281).
     */
    public static int toast_default = 2131559283;
    public static int tp_sl_item_view = 2131559284;
    public static int trading_view_tab_layout = 2131559285;
    /**
     * 2131559287 is two above trading_view_tab_layout (2131559285).
     */
    public static int view_brvah_load_more = 2131559287;
    public static int view_custom_seekbar = 2131559288;
    public static int view_drop_down_list = 2131559289;
    public static int view_indicator_number = 2131559290;

    /**
     * Resumes at 2131559297, seven above view_indicator_number (2131559290), and runs to
     * view_symbol_search_item at 2131559300.
     */
    public static int view_price_input = 2131559297;
    public static int view_selectable_grid = 2131559298;
    public static int view_selectable_item = 2131559299;
    public static int view_symbol_search_item = 2131559300;

    /**
     * Final run, 18 fields from 2131559302 to 2131559319, a difference of 17, so the step is one
     * throughout. The vs_ names come after the view_ names because 's' sorts after 'i', and
     * vs_share_strategy1 to vs_share_strategy3 take consecutive values in digit order.
     */
    public static int view_trade_account_info = 2131559302;
    public static int view_trade_product_title = 2131559303;
    public static int view_trade_title = 2131559304;
    public static int view_trade_type = 2131559305;
    public static int vs_layout_banner = 2131559306;
    public static int vs_layout_discover_copy_trading_banner = 2131559307;
    public static int vs_layout_in_app = 2131559308;
    public static int vs_layout_no_data = 2131559309;
    public static int vs_layout_no_data_scroll = 2131559310;
    public static int vs_layout_notice_enable = 2131559311;
    public static int vs_layout_st_center = 2131559312;
    public static int vs_order_input = 2131559313;
    public static int vs_profile_login = 2131559314;
    public static int vs_profile_not_login = 2131559315;
    public static int vs_share_strategy1 = 2131559316;
    public static int vs_share_strategy2 = 2131559317;
    public static int vs_share_strategy3 = 2131559318;
    /**
     * Holds the largest value in the class, 2131559319. It is 874 above the smallest,
     * activity_account_activity (2131558445), and any field added with a larger name would need a
     * larger value to keep the ascending order.
     */
    public static int xpopup_bottom_info_list = 2131559319;
}
