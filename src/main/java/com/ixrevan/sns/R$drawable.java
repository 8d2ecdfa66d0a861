/*
 * Holds 577 named int values, one public static field each, with no logic that reads or changes
 * them. The names appear in ascending character order and the values rise strictly in step, from
 * 2_131_230_885 to 2_131_232_590, so sorting the values reproduces the name order. The values form
 * runs of consecutive numbers separated by unnamed steps, so the 1706 integers in that span far
 * outnumber the fields that name them. The first read of any field initializes the class and sets
 * all of them together; no other call order is needed.
 */
package com.ixrevan.sns;

/**
 * The class is final and its only constructor is private, so every use is a static read such as
 * R$drawable.sns_ic_back. No field is final, so none is a compile-time constant: javac does not
 * inline the values into callers, each read goes to this class at run time, and a changed
 * initializer here reaches callers that are already compiled. For the same reason these fields
 * cannot be case labels in a switch; comparisons against them must use if chains or a map keyed by
 * the value.
 */
public final class R$drawable {
  /**
   * The 79 fields from abc_ab_share_pack_mtrl_alpha through abc_vector_test hold consecutive
   * values 2_131_230_885 to 2_131_230_963 (963 − 885 + 1 = 79), so inside this run each value is
   * exactly one above the field before it. Any code may assign to these fields; a write changes
   * what every later reader in the same class loader sees, and without synchronization another
   * thread is not guaranteed to observe it, while the initializer's values are visible to all
   * threads once class initialization completes.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2_131_230_885;

  public static int abc_action_bar_item_background_material = 2_131_230_886;

  public static int abc_btn_borderless_material = 2_131_230_887;

  public static int abc_btn_check_material = 2_131_230_888;

  /**
   * abc_btn_check_material_anim (889) sorts right after abc_btn_check_material (888) because the
   * shorter name is a prefix of the longer; the same prefix-first order holds for every such pair
   * in the class, and the values follow it.
   */
  public static int abc_btn_check_material_anim = 2_131_230_889;

  public static int abc_btn_check_to_on_mtrl_000 = 2_131_230_890;

  public static int abc_btn_check_to_on_mtrl_015 = 2_131_230_891;

  public static int abc_btn_colored_material = 2_131_230_892;

  public static int abc_btn_default_mtrl_shape = 2_131_230_893;

  public static int abc_btn_radio_material = 2_131_230_894;

  public static int abc_btn_radio_material_anim = 2_131_230_895;

  public static int abc_btn_radio_to_on_mtrl_000 = 2_131_230_896;

  public static int abc_btn_radio_to_on_mtrl_015 = 2_131_230_897;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2_131_230_898;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2_131_230_899;

  public static int abc_cab_background_internal_bg = 2_131_230_900;

  public static int abc_cab_background_top_material = 2_131_230_901;

  public static int abc_cab_background_top_mtrl_alpha = 2_131_230_902;

  public static int abc_control_background_material = 2_131_230_903;

  public static int abc_dialog_material_background = 2_131_230_904;

  public static int abc_edit_text_material = 2_131_230_905;

  public static int abc_ic_ab_back_material = 2_131_230_906;

  public static int abc_ic_arrow_drop_right_black_24dp = 2_131_230_907;

  public static int abc_ic_clear_material = 2_131_230_908;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2_131_230_909;

  public static int abc_ic_go_search_api_material = 2_131_230_910;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2_131_230_911;

  public static int abc_ic_menu_cut_mtrl_alpha = 2_131_230_912;

  public static int abc_ic_menu_overflow_material = 2_131_230_913;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2_131_230_914;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2_131_230_915;

  public static int abc_ic_menu_share_mtrl_alpha = 2_131_230_916;

  public static int abc_ic_search_api_material = 2_131_230_917;

  public static int abc_ic_voice_search_api_material = 2_131_230_918;

  public static int abc_item_background_holo_dark = 2_131_230_919;

  public static int abc_item_background_holo_light = 2_131_230_920;

  public static int abc_list_divider_material = 2_131_230_921;

  public static int abc_list_divider_mtrl_alpha = 2_131_230_922;

  public static int abc_list_focused_holo = 2_131_230_923;

  public static int abc_list_longpressed_holo = 2_131_230_924;

  public static int abc_list_pressed_holo_dark = 2_131_230_925;

  public static int abc_list_pressed_holo_light = 2_131_230_926;

  public static int abc_list_selector_background_transition_holo_dark = 2_131_230_927;

  public static int abc_list_selector_background_transition_holo_light = 2_131_230_928;

  public static int abc_list_selector_disabled_holo_dark = 2_131_230_929;

  public static int abc_list_selector_disabled_holo_light = 2_131_230_930;

  public static int abc_list_selector_holo_dark = 2_131_230_931;

  public static int abc_list_selector_holo_light = 2_131_230_932;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2_131_230_933;

  public static int abc_popup_background_mtrl_mult = 2_131_230_934;

  public static int abc_ratingbar_indicator_material = 2_131_230_935;

  public static int abc_ratingbar_material = 2_131_230_936;

  public static int abc_ratingbar_small_material = 2_131_230_937;

  public static int abc_scrubber_control_off_mtrl_alpha = 2_131_230_938;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2_131_230_939;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2_131_230_940;

  public static int abc_scrubber_primary_mtrl_alpha = 2_131_230_941;

  public static int abc_scrubber_track_mtrl_alpha = 2_131_230_942;

  public static int abc_seekbar_thumb_material = 2_131_230_943;

  public static int abc_seekbar_tick_mark_material = 2_131_230_944;

  public static int abc_seekbar_track_material = 2_131_230_945;

  public static int abc_spinner_mtrl_am_alpha = 2_131_230_946;

  public static int abc_spinner_textfield_background_material = 2_131_230_947;

  public static int abc_star_black_48dp = 2_131_230_948;

  public static int abc_star_half_black_48dp = 2_131_230_949;

  public static int abc_switch_thumb_material = 2_131_230_950;

  public static int abc_switch_track_mtrl_alpha = 2_131_230_951;

  public static int abc_tab_indicator_material = 2_131_230_952;

  public static int abc_tab_indicator_mtrl_alpha = 2_131_230_953;

  public static int abc_text_cursor_material = 2_131_230_954;

  public static int abc_text_select_handle_left_mtrl = 2_131_230_955;

  public static int abc_text_select_handle_middle_mtrl = 2_131_230_956;

  public static int abc_text_select_handle_right_mtrl = 2_131_230_957;

  public static int abc_textfield_activated_mtrl_alpha = 2_131_230_958;

  public static int abc_textfield_default_mtrl_alpha = 2_131_230_959;

  public static int abc_textfield_search_activated_mtrl_alpha = 2_131_230_960;

  public static int abc_textfield_search_default_mtrl_alpha = 2_131_230_961;

  public static int abc_textfield_search_material = 2_131_230_962;

  public static int abc_vector_test = 2_131_230_963;

  /**
   * avd_hide_password at 2_131_230_964 is one above abc_vector_test, so the consecutive run
   * reaches across the change of prefix; a prefix is not a boundary between runs.
   */
  public static int avd_hide_password = 2_131_230_964;

  /**
   * avd_show_password holds 2_131_230_966, not 965, and no field here holds 2_131_230_965.
   * Deriving one field's value by adding 1 to another's works inside a run but lands on an unnamed
   * value at a step like this, so each value should be read from its own field.
   */
  public static int avd_show_password = 2_131_230_966;

  /**
   * The eight btn_ fields run 2_131_231_007 to 2_131_231_014 without a break. The step from
   * avd_show_password (966) to here is 41, leaving the 40 values 967 to 1006 with no field in this
   * class.
   */
  public static int btn_checkbox_checked_mtrl = 2_131_231_007;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2_131_231_008;

  public static int btn_checkbox_unchecked_mtrl = 2_131_231_009;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2_131_231_010;

  public static int btn_radio_off_mtrl = 2_131_231_011;

  public static int btn_radio_off_to_on_mtrl_animation = 2_131_231_012;

  public static int btn_radio_on_mtrl = 2_131_231_013;

  public static int btn_radio_on_to_off_mtrl_animation = 2_131_231_014;

  /**
   * The 19 common_ fields hold 2_131_231_038 to 2_131_231_056; the 23 values 1015 to 1037 between
   * the btn_ run and this one have no field here.
   */
  public static int common_full_open_on_phone = 2_131_231_038;

  /**
   * The nine _icon_ fields (1039 to 1047) and the nine _text_ fields (1048 to 1056) use the same
   * suffixes in the same order, so each text value equals its icon counterpart plus 9, for example
   * icon_dark 1039 and text_dark 1048. That offset comes only from sort order and equal counts,
   * not from anything declared, so no code should compute one from the other.
   */
  public static int common_google_signin_btn_icon_dark = 2_131_231_039;

  public static int common_google_signin_btn_icon_dark_focused = 2_131_231_040;

  public static int common_google_signin_btn_icon_dark_normal = 2_131_231_041;

  public static int common_google_signin_btn_icon_dark_normal_background = 2_131_231_042;

  public static int common_google_signin_btn_icon_disabled = 2_131_231_043;

  public static int common_google_signin_btn_icon_light = 2_131_231_044;

  public static int common_google_signin_btn_icon_light_focused = 2_131_231_045;

  public static int common_google_signin_btn_icon_light_normal = 2_131_231_046;

  public static int common_google_signin_btn_icon_light_normal_background = 2_131_231_047;

  public static int common_google_signin_btn_text_dark = 2_131_231_048;

  public static int common_google_signin_btn_text_dark_focused = 2_131_231_049;

  public static int common_google_signin_btn_text_dark_normal = 2_131_231_050;

  public static int common_google_signin_btn_text_dark_normal_background = 2_131_231_051;

  public static int common_google_signin_btn_text_disabled = 2_131_231_052;

  public static int common_google_signin_btn_text_light = 2_131_231_053;

  public static int common_google_signin_btn_text_light_focused = 2_131_231_054;

  public static int common_google_signin_btn_text_light_normal = 2_131_231_055;

  public static int common_google_signin_btn_text_light_normal_background = 2_131_231_056;

  /**
   * The five design_ fields run 2_131_231_061 to 2_131_231_065, after four unnamed values (1057 to
   * 1060) following common_google_signin_btn_text_light_normal_background.
   */
  public static int design_fab_background = 2_131_231_061;

  /**
   * design_ic_visibility (1062) precedes design_ic_visibility_off (1063) by the prefix-first rule;
   * they are separate entries, not one entry with a state.
   */
  public static int design_ic_visibility = 2_131_231_062;

  public static int design_ic_visibility_off = 2_131_231_063;

  public static int design_password_eye = 2_131_231_064;

  public static int design_snackbar_background = 2_131_231_065;

  /**
   * googleg_disabled_color_18 at 2_131_231_327 is 262 above design_snackbar_background (1065);
   * from here the run continues unbroken through googleg_standard_color_18 (1328) into
   * ic_arrow_back_black_24 (1329).
   */
  public static int googleg_disabled_color_18 = 2_131_231_327;

  public static int googleg_standard_color_18 = 2_131_231_328;

  public static int ic_arrow_back_black_24 = 2_131_231_329;

  /**
   * ic_call_answer at 2_131_231_331 skips 1330; the six ic_call_ fields then run 1331 to 1336,
   * each _low name one above its unsuffixed partner.
   */
  public static int ic_call_answer = 2_131_231_331;

  public static int ic_call_answer_low = 2_131_231_332;

  public static int ic_call_answer_video = 2_131_231_333;

  public static int ic_call_answer_video_low = 2_131_231_334;

  public static int ic_call_decline = 2_131_231_335;

  public static int ic_call_decline_low = 2_131_231_336;

  public static int ic_clear_black_24 = 2_131_231_337;

  public static int ic_clock_black_24dp = 2_131_231_338;

  /**
   * ic_keyboard_black_24dp at 2_131_231_340 skips 1339, two above ic_clock_black_24dp (1338).
   */
  public static int ic_keyboard_black_24dp = 2_131_231_340;

  /**
   * The three ic_m3_chip_ fields (1344 to 1346) follow a step of 4 from 1340, and ic_m3_ sorts
   * before ic_mtrl_ because the character 3 has a lower code than t; the four ic_mtrl_ fields then
   * run 1347 to 1350.
   */
  public static int ic_m3_chip_check = 2_131_231_344;

  public static int ic_m3_chip_checked_circle = 2_131_231_345;

  public static int ic_m3_chip_close = 2_131_231_346;

  public static int ic_mtrl_checked_circle = 2_131_231_347;

  public static int ic_mtrl_chip_checked_black = 2_131_231_348;

  public static int ic_mtrl_chip_checked_circle = 2_131_231_349;

  public static int ic_mtrl_chip_close_circle = 2_131_231_350;

  /**
   * ic_search_black_24 at 2_131_231_355 sits 5 above ic_mtrl_chip_close_circle (1350), leaving
   * 1351 to 1354 unnamed.
   */
  public static int ic_search_black_24 = 2_131_231_355;

  /**
   * indeterminate_static at 2_131_231_935 is 580 above ic_search_black_24 (1355), the largest step
   * between neighbouring fields in the class; the 579 values between them have no field here. It
   * sorts after the ic_ names because n follows c.
   */
  public static int indeterminate_static = 2_131_231_935;

  /**
   * The eleven m3_ fields run 2_131_231_987 to 2_131_231_997 after a step of 52 from
   * indeterminate_static. m3_avd_hide_password (1987) and avd_hide_password (964) are separate
   * fields with separate values despite the shared tail.
   */
  public static int m3_avd_hide_password = 2_131_231_987;

  public static int m3_avd_show_password = 2_131_231_988;

  public static int m3_bottom_sheet_drag_handle = 2_131_231_989;

  public static int m3_password_eye = 2_131_231_990;

  public static int m3_popupmenu_background_overlay = 2_131_231_991;

  public static int m3_radiobutton_ripple = 2_131_231_992;

  public static int m3_selection_control_ripple = 2_131_231_993;

  public static int m3_tabs_background = 2_131_231_994;

  public static int m3_tabs_line_indicator = 2_131_231_995;

  public static int m3_tabs_rounded_line_indicator = 2_131_231_996;

  public static int m3_tabs_transparent_background = 2_131_231_997;

  /**
   * The ten material_ fields run 2_131_232_029 to 2_131_232_038 after a step of 32 from
   * m3_tabs_transparent_background (1997); material_ sorts after m3_ because a follows 3 in
   * character order.
   */
  public static int material_cursor_drawable = 2_131_232_029;

  public static int material_ic_calendar_black_24dp = 2_131_232_030;

  public static int material_ic_clear_black_24dp = 2_131_232_031;

  public static int material_ic_edit_black_24dp = 2_131_232_032;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2_131_232_033;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2_131_232_034;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2_131_232_035;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2_131_232_036;

  public static int material_ic_menu_arrow_down_black_24dp = 2_131_232_037;

  public static int material_ic_menu_arrow_up_black_24dp = 2_131_232_038;

  /**
   * From here at 2_131_232_048 the values stay consecutive through
   * notify_panel_notification_icon_bg at 2_131_232_098: 51 fields (37 mtrl_, one navigation_,
   * twelve notification_, one notify_) with no break, after a step of 10 from
   * material_ic_menu_arrow_up_black_24dp. This field and m3_bottom_sheet_drag_handle (1989) are
   * distinct entries.
   */
  public static int mtrl_bottomsheet_drag_handle = 2_131_232_048;

  /**
   * The ten mtrl_checkbox_button fields (2049 to 2058) place the _icon_ names between
   * button_checked_unchecked (2050) and button_unchecked_checked (2058), since button_i sorts
   * between button_c and button_u; a value follows the full spelling of its name, not any grouping
   * by suffix.
   */
  public static int mtrl_checkbox_button = 2_131_232_049;

  public static int mtrl_checkbox_button_checked_unchecked = 2_131_232_050;

  public static int mtrl_checkbox_button_icon = 2_131_232_051;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2_131_232_052;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2_131_232_053;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2_131_232_054;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2_131_232_055;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2_131_232_056;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2_131_232_057;

  public static int mtrl_checkbox_button_unchecked_checked = 2_131_232_058;

  public static int mtrl_dialog_background = 2_131_232_059;

  public static int mtrl_dropdown_arrow = 2_131_232_060;

  public static int mtrl_ic_arrow_drop_down = 2_131_232_061;

  public static int mtrl_ic_arrow_drop_up = 2_131_232_062;

  public static int mtrl_ic_cancel = 2_131_232_063;

  public static int mtrl_ic_check_mark = 2_131_232_064;

  public static int mtrl_ic_checkbox_checked = 2_131_232_065;

  public static int mtrl_ic_checkbox_unchecked = 2_131_232_066;

  public static int mtrl_ic_error = 2_131_232_067;

  public static int mtrl_ic_indeterminate = 2_131_232_068;

  public static int mtrl_navigation_bar_item_background = 2_131_232_069;

  public static int mtrl_popupmenu_background = 2_131_232_070;

  public static int mtrl_popupmenu_background_overlay = 2_131_232_071;

  /**
   * Among the ten mtrl_switch_thumb fields (2072 to 2081), reversed word pairs are separate
   * entries: checked_pressed is 2074 while pressed_checked is 2077, and checked_unchecked is 2075
   * while unchecked_checked is 2080.
   */
  public static int mtrl_switch_thumb = 2_131_232_072;

  public static int mtrl_switch_thumb_checked = 2_131_232_073;

  public static int mtrl_switch_thumb_checked_pressed = 2_131_232_074;

  public static int mtrl_switch_thumb_checked_unchecked = 2_131_232_075;

  public static int mtrl_switch_thumb_pressed = 2_131_232_076;

  public static int mtrl_switch_thumb_pressed_checked = 2_131_232_077;

  public static int mtrl_switch_thumb_pressed_unchecked = 2_131_232_078;

  public static int mtrl_switch_thumb_unchecked = 2_131_232_079;

  public static int mtrl_switch_thumb_unchecked_checked = 2_131_232_080;

  public static int mtrl_switch_thumb_unchecked_pressed = 2_131_232_081;

  public static int mtrl_switch_track = 2_131_232_082;

  public static int mtrl_switch_track_decoration = 2_131_232_083;

  public static int mtrl_tabs_default_indicator = 2_131_232_084;

  public static int navigation_empty_icon = 2_131_232_085;

  public static int notification_action_background = 2_131_232_086;

  /**
   * notification_bg (2087), notification_bg_low (2088) and notification_bg_low_normal (2089) show
   * the prefix-first order inside this run; notification_bg_normal (2091) comes after both _low_
   * variants because l precedes n.
   */
  public static int notification_bg = 2_131_232_087;

  public static int notification_bg_low = 2_131_232_088;

  public static int notification_bg_low_normal = 2_131_232_089;

  public static int notification_bg_low_pressed = 2_131_232_090;

  public static int notification_bg_normal = 2_131_232_091;

  public static int notification_bg_normal_pressed = 2_131_232_092;

  public static int notification_icon_background = 2_131_232_093;

  public static int notification_oversize_large_icon_bg = 2_131_232_094;

  public static int notification_template_icon_bg = 2_131_232_095;

  public static int notification_template_icon_low_bg = 2_131_232_096;

  public static int notification_tile_bg = 2_131_232_097;

  public static int notify_panel_notification_icon_bg = 2_131_232_098;

  /**
   * The sns_ block holds 368 fields with consecutive values 2_131_232_215 to 2_131_232_582 (582 −
   * 215 + 1 = 368), the longest unbroken run in the class. It starts 117 above
   * notify_panel_notification_icon_bg (2098), so 116 values lie unnamed between them.
   */
  public static int sns_bg_bottom_sheet_dialog_fragment = 2_131_232_215;

  public static int sns_bg_circle = 2_131_232_216;

  public static int sns_bg_file_item = 2_131_232_217;

  public static int sns_bg_iddoc_warning = 2_131_232_218;

  public static int sns_bg_image_button = 2_131_232_219;

  public static int sns_bg_rounded_divider = 2_131_232_220;

  public static int sns_bg_selfie_rounded_rectangle = 2_131_232_221;

  public static int sns_bg_selfie_stop_rectangle = 2_131_232_222;

  public static int sns_bg_sumsubid_banner = 2_131_232_223;

  public static int sns_bg_white_transparent_gradient = 2_131_232_224;

  /**
   * sns_circle_shape (2225) and sns_bg_circle (2216) are different fields nine values apart;
   * likewise sns_circular_progress_bar_countdown (2226) and sns_circular_progress_bar_recording
   * (2227) differ only in the last word.
   */
  public static int sns_circle_shape = 2_131_232_225;

  public static int sns_circular_progress_bar_countdown = 2_131_232_226;

  public static int sns_circular_progress_bar_recording = 2_131_232_227;

  public static int sns_divider_small = 2_131_232_228;

  public static int sns_file_items_separator = 2_131_232_229;

  public static int sns_flip = 2_131_232_230;

  /**
   * The sns_ic_ fields begin here at 2_131_232_231 and run to sns_ic_wifi at 2_131_232_572, 342
   * consecutive values that include all 258 sns_ic_flag_ fields.
   */
  public static int sns_ic_attachment = 2_131_232_231;

  public static int sns_ic_back = 2_131_232_232;

  public static int sns_ic_calendar = 2_131_232_233;

  public static int sns_ic_camera = 2_131_232_234;

  public static int sns_ic_capture = 2_131_232_235;

  public static int sns_ic_close = 2_131_232_236;

  public static int sns_ic_close_white = 2_131_232_237;

  public static int sns_ic_delete = 2_131_232_238;

  public static int sns_ic_done = 2_131_232_239;

  public static int sns_ic_earth = 2_131_232_240;

  public static int sns_ic_eid_can = 2_131_232_241;

  public static int sns_ic_email = 2_131_232_242;

  public static int sns_ic_error = 2_131_232_243;

  public static int sns_ic_error_refresh = 2_131_232_244;

  public static int sns_ic_error_robot = 2_131_232_245;

  /**
   * sns_ic_fatal (2246), sns_ic_fatal_error (2247) and sns_ic_fatal_x (2248) are three distinct
   * values; the last of them is directly followed by the first sns_ic_flag_ field.
   */
  public static int sns_ic_fatal = 2_131_232_246;

  public static int sns_ic_fatal_error = 2_131_232_247;

  public static int sns_ic_fatal_x = 2_131_232_248;

  /**
   * The 258 sns_ic_flag_ fields run from this one at 2_131_232_249 to sns_ic_flag_zw at
   * 2_131_232_506 with no gap. The run mixes suffix shapes: two letters, three letters (mqa, mqb),
   * compound ones (bq_bo, bq_sa, bq_se) and sns_ic_flag_placeholder, so indexing the run by value
   * − 2249 puts placeholder at index 186 (2435 − 2249) among the rest. A lookup by suffix must
   * handle every one of these shapes.
   */
  public static int sns_ic_flag_ad = 2_131_232_249;

  public static int sns_ic_flag_ae = 2_131_232_250;

  public static int sns_ic_flag_af = 2_131_232_251;

  public static int sns_ic_flag_ag = 2_131_232_252;

  public static int sns_ic_flag_ai = 2_131_232_253;

  public static int sns_ic_flag_al = 2_131_232_254;

  public static int sns_ic_flag_am = 2_131_232_255;

  public static int sns_ic_flag_an = 2_131_232_256;

  public static int sns_ic_flag_ao = 2_131_232_257;

  public static int sns_ic_flag_aq = 2_131_232_258;

  public static int sns_ic_flag_ar = 2_131_232_259;

  public static int sns_ic_flag_as = 2_131_232_260;

  public static int sns_ic_flag_at = 2_131_232_261;

  public static int sns_ic_flag_au = 2_131_232_262;

  public static int sns_ic_flag_aw = 2_131_232_263;

  public static int sns_ic_flag_ax = 2_131_232_264;

  public static int sns_ic_flag_az = 2_131_232_265;

  public static int sns_ic_flag_ba = 2_131_232_266;

  public static int sns_ic_flag_bb = 2_131_232_267;

  public static int sns_ic_flag_bd = 2_131_232_268;

  public static int sns_ic_flag_be = 2_131_232_269;

  public static int sns_ic_flag_bf = 2_131_232_270;

  public static int sns_ic_flag_bg = 2_131_232_271;

  public static int sns_ic_flag_bh = 2_131_232_272;

  public static int sns_ic_flag_bi = 2_131_232_273;

  public static int sns_ic_flag_bj = 2_131_232_274;

  public static int sns_ic_flag_bl = 2_131_232_275;

  public static int sns_ic_flag_bm = 2_131_232_276;

  public static int sns_ic_flag_bn = 2_131_232_277;

  public static int sns_ic_flag_bo = 2_131_232_278;

  public static int sns_ic_flag_bq = 2_131_232_279;

  /**
   * sns_ic_flag_bq_bo (2280) sits directly after sns_ic_flag_bq (2279) and before sns_ic_flag_br
   * (2283) because bq is its prefix; the three bq_ fields take 2280 to 2282.
   */
  public static int sns_ic_flag_bq_bo = 2_131_232_280;

  public static int sns_ic_flag_bq_sa = 2_131_232_281;

  public static int sns_ic_flag_bq_se = 2_131_232_282;

  public static int sns_ic_flag_br = 2_131_232_283;

  public static int sns_ic_flag_bs = 2_131_232_284;

  public static int sns_ic_flag_bt = 2_131_232_285;

  public static int sns_ic_flag_bv = 2_131_232_286;

  public static int sns_ic_flag_bw = 2_131_232_287;

  public static int sns_ic_flag_by = 2_131_232_288;

  public static int sns_ic_flag_bz = 2_131_232_289;

  public static int sns_ic_flag_ca = 2_131_232_290;

  public static int sns_ic_flag_cc = 2_131_232_291;

  public static int sns_ic_flag_cd = 2_131_232_292;

  public static int sns_ic_flag_cf = 2_131_232_293;

  public static int sns_ic_flag_cg = 2_131_232_294;

  public static int sns_ic_flag_ch = 2_131_232_295;

  public static int sns_ic_flag_ci = 2_131_232_296;

  public static int sns_ic_flag_ck = 2_131_232_297;

  public static int sns_ic_flag_cl = 2_131_232_298;

  public static int sns_ic_flag_cm = 2_131_232_299;

  public static int sns_ic_flag_cn = 2_131_232_300;

  public static int sns_ic_flag_co = 2_131_232_301;

  public static int sns_ic_flag_cr = 2_131_232_302;

  public static int sns_ic_flag_cu = 2_131_232_303;

  public static int sns_ic_flag_cv = 2_131_232_304;

  public static int sns_ic_flag_cw = 2_131_232_305;

  public static int sns_ic_flag_cx = 2_131_232_306;

  public static int sns_ic_flag_cy = 2_131_232_307;

  public static int sns_ic_flag_cz = 2_131_232_308;

  public static int sns_ic_flag_de = 2_131_232_309;

  public static int sns_ic_flag_dj = 2_131_232_310;

  public static int sns_ic_flag_dk = 2_131_232_311;

  public static int sns_ic_flag_dm = 2_131_232_312;

  public static int sns_ic_flag_do = 2_131_232_313;

  public static int sns_ic_flag_dz = 2_131_232_314;

  public static int sns_ic_flag_ec = 2_131_232_315;

  public static int sns_ic_flag_ee = 2_131_232_316;

  public static int sns_ic_flag_eg = 2_131_232_317;

  public static int sns_ic_flag_eh = 2_131_232_318;

  public static int sns_ic_flag_er = 2_131_232_319;

  public static int sns_ic_flag_es = 2_131_232_320;

  public static int sns_ic_flag_et = 2_131_232_321;

  public static int sns_ic_flag_eu = 2_131_232_322;

  public static int sns_ic_flag_fi = 2_131_232_323;

  public static int sns_ic_flag_fj = 2_131_232_324;

  public static int sns_ic_flag_fk = 2_131_232_325;

  public static int sns_ic_flag_fm = 2_131_232_326;

  public static int sns_ic_flag_fo = 2_131_232_327;

  public static int sns_ic_flag_fr = 2_131_232_328;

  public static int sns_ic_flag_ga = 2_131_232_329;

  public static int sns_ic_flag_gb = 2_131_232_330;

  public static int sns_ic_flag_gd = 2_131_232_331;

  public static int sns_ic_flag_ge = 2_131_232_332;

  public static int sns_ic_flag_gf = 2_131_232_333;

  public static int sns_ic_flag_gg = 2_131_232_334;

  public static int sns_ic_flag_gh = 2_131_232_335;

  public static int sns_ic_flag_gi = 2_131_232_336;

  public static int sns_ic_flag_gl = 2_131_232_337;

  public static int sns_ic_flag_gm = 2_131_232_338;

  public static int sns_ic_flag_gn = 2_131_232_339;

  public static int sns_ic_flag_gp = 2_131_232_340;

  public static int sns_ic_flag_gq = 2_131_232_341;

  public static int sns_ic_flag_gr = 2_131_232_342;

  public static int sns_ic_flag_gs = 2_131_232_343;

  public static int sns_ic_flag_gt = 2_131_232_344;

  public static int sns_ic_flag_gu = 2_131_232_345;

  public static int sns_ic_flag_gw = 2_131_232_346;

  public static int sns_ic_flag_gy = 2_131_232_347;

  public static int sns_ic_flag_hk = 2_131_232_348;

  public static int sns_ic_flag_hm = 2_131_232_349;

  public static int sns_ic_flag_hn = 2_131_232_350;

  public static int sns_ic_flag_hr = 2_131_232_351;

  public static int sns_ic_flag_ht = 2_131_232_352;

  public static int sns_ic_flag_hu = 2_131_232_353;

  public static int sns_ic_flag_id = 2_131_232_354;

  public static int sns_ic_flag_ie = 2_131_232_355;

  public static int sns_ic_flag_il = 2_131_232_356;

  public static int sns_ic_flag_im = 2_131_232_357;

  public static int sns_ic_flag_in = 2_131_232_358;

  public static int sns_ic_flag_io = 2_131_232_359;

  public static int sns_ic_flag_iq = 2_131_232_360;

  public static int sns_ic_flag_ir = 2_131_232_361;

  public static int sns_ic_flag_is = 2_131_232_362;

  public static int sns_ic_flag_it = 2_131_232_363;

  public static int sns_ic_flag_je = 2_131_232_364;

  public static int sns_ic_flag_jm = 2_131_232_365;

  public static int sns_ic_flag_jo = 2_131_232_366;

  public static int sns_ic_flag_jp = 2_131_232_367;

  public static int sns_ic_flag_ke = 2_131_232_368;

  public static int sns_ic_flag_kg = 2_131_232_369;

  public static int sns_ic_flag_kh = 2_131_232_370;

  public static int sns_ic_flag_ki = 2_131_232_371;

  public static int sns_ic_flag_km = 2_131_232_372;

  public static int sns_ic_flag_kn = 2_131_232_373;

  public static int sns_ic_flag_kp = 2_131_232_374;

  public static int sns_ic_flag_kr = 2_131_232_375;

  public static int sns_ic_flag_kw = 2_131_232_376;

  public static int sns_ic_flag_ky = 2_131_232_377;

  public static int sns_ic_flag_kz = 2_131_232_378;

  public static int sns_ic_flag_la = 2_131_232_379;

  public static int sns_ic_flag_lb = 2_131_232_380;

  public static int sns_ic_flag_lc = 2_131_232_381;

  public static int sns_ic_flag_li = 2_131_232_382;

  public static int sns_ic_flag_lk = 2_131_232_383;

  public static int sns_ic_flag_lr = 2_131_232_384;

  public static int sns_ic_flag_ls = 2_131_232_385;

  public static int sns_ic_flag_lt = 2_131_232_386;

  public static int sns_ic_flag_lu = 2_131_232_387;

  public static int sns_ic_flag_lv = 2_131_232_388;

  public static int sns_ic_flag_ly = 2_131_232_389;

  public static int sns_ic_flag_ma = 2_131_232_390;

  public static int sns_ic_flag_mc = 2_131_232_391;

  public static int sns_ic_flag_md = 2_131_232_392;

  public static int sns_ic_flag_me = 2_131_232_393;

  public static int sns_ic_flag_mf = 2_131_232_394;

  public static int sns_ic_flag_mg = 2_131_232_395;

  public static int sns_ic_flag_mh = 2_131_232_396;

  public static int sns_ic_flag_mk = 2_131_232_397;

  public static int sns_ic_flag_ml = 2_131_232_398;

  public static int sns_ic_flag_mm = 2_131_232_399;

  public static int sns_ic_flag_mn = 2_131_232_400;

  public static int sns_ic_flag_mo = 2_131_232_401;

  public static int sns_ic_flag_mp = 2_131_232_402;

  public static int sns_ic_flag_mq = 2_131_232_403;

  /**
   * sns_ic_flag_mqa (2404) and sns_ic_flag_mqb (2405) follow sns_ic_flag_mq (2403) and come before
   * sns_ic_flag_mr (2406), so three-letter suffixes take the values right after their two-letter
   * prefix.
   */
  public static int sns_ic_flag_mqa = 2_131_232_404;

  public static int sns_ic_flag_mqb = 2_131_232_405;

  public static int sns_ic_flag_mr = 2_131_232_406;

  public static int sns_ic_flag_ms = 2_131_232_407;

  public static int sns_ic_flag_mt = 2_131_232_408;

  public static int sns_ic_flag_mu = 2_131_232_409;

  public static int sns_ic_flag_mv = 2_131_232_410;

  public static int sns_ic_flag_mw = 2_131_232_411;

  public static int sns_ic_flag_mx = 2_131_232_412;

  public static int sns_ic_flag_my = 2_131_232_413;

  public static int sns_ic_flag_mz = 2_131_232_414;

  public static int sns_ic_flag_na = 2_131_232_415;

  public static int sns_ic_flag_nc = 2_131_232_416;

  public static int sns_ic_flag_ne = 2_131_232_417;

  public static int sns_ic_flag_nf = 2_131_232_418;

  public static int sns_ic_flag_ng = 2_131_232_419;

  public static int sns_ic_flag_ni = 2_131_232_420;

  public static int sns_ic_flag_nl = 2_131_232_421;

  public static int sns_ic_flag_no = 2_131_232_422;

  public static int sns_ic_flag_np = 2_131_232_423;

  public static int sns_ic_flag_nr = 2_131_232_424;

  public static int sns_ic_flag_nu = 2_131_232_425;

  public static int sns_ic_flag_nz = 2_131_232_426;

  public static int sns_ic_flag_om = 2_131_232_427;

  public static int sns_ic_flag_pa = 2_131_232_428;

  public static int sns_ic_flag_pe = 2_131_232_429;

  public static int sns_ic_flag_pf = 2_131_232_430;

  public static int sns_ic_flag_pg = 2_131_232_431;

  public static int sns_ic_flag_ph = 2_131_232_432;

  public static int sns_ic_flag_pk = 2_131_232_433;

  public static int sns_ic_flag_pl = 2_131_232_434;

  /**
   * sns_ic_flag_placeholder (2435) sits between sns_ic_flag_pl (2434) and sns_ic_flag_pm (2436),
   * since pl is its prefix and l precedes m; it shares the flag prefix although its suffix is a
   * word.
   */
  public static int sns_ic_flag_placeholder = 2_131_232_435;

  public static int sns_ic_flag_pm = 2_131_232_436;

  public static int sns_ic_flag_pn = 2_131_232_437;

  public static int sns_ic_flag_pr = 2_131_232_438;

  public static int sns_ic_flag_ps = 2_131_232_439;

  public static int sns_ic_flag_pt = 2_131_232_440;

  public static int sns_ic_flag_pw = 2_131_232_441;

  public static int sns_ic_flag_py = 2_131_232_442;

  public static int sns_ic_flag_qa = 2_131_232_443;

  public static int sns_ic_flag_re = 2_131_232_444;

  public static int sns_ic_flag_ro = 2_131_232_445;

  public static int sns_ic_flag_rs = 2_131_232_446;

  public static int sns_ic_flag_ru = 2_131_232_447;

  public static int sns_ic_flag_rw = 2_131_232_448;

  public static int sns_ic_flag_sa = 2_131_232_449;

  public static int sns_ic_flag_sb = 2_131_232_450;

  public static int sns_ic_flag_sc = 2_131_232_451;

  public static int sns_ic_flag_sd = 2_131_232_452;

  public static int sns_ic_flag_se = 2_131_232_453;

  public static int sns_ic_flag_sg = 2_131_232_454;

  public static int sns_ic_flag_sh = 2_131_232_455;

  public static int sns_ic_flag_si = 2_131_232_456;

  public static int sns_ic_flag_sj = 2_131_232_457;

  public static int sns_ic_flag_sk = 2_131_232_458;

  public static int sns_ic_flag_sl = 2_131_232_459;

  public static int sns_ic_flag_sm = 2_131_232_460;

  public static int sns_ic_flag_sn = 2_131_232_461;

  public static int sns_ic_flag_so = 2_131_232_462;

  public static int sns_ic_flag_sr = 2_131_232_463;

  public static int sns_ic_flag_ss = 2_131_232_464;

  public static int sns_ic_flag_st = 2_131_232_465;

  public static int sns_ic_flag_sv = 2_131_232_466;

  public static int sns_ic_flag_sx = 2_131_232_467;

  public static int sns_ic_flag_sy = 2_131_232_468;

  public static int sns_ic_flag_sz = 2_131_232_469;

  public static int sns_ic_flag_tc = 2_131_232_470;

  public static int sns_ic_flag_td = 2_131_232_471;

  public static int sns_ic_flag_tf = 2_131_232_472;

  public static int sns_ic_flag_tg = 2_131_232_473;

  public static int sns_ic_flag_th = 2_131_232_474;

  public static int sns_ic_flag_tj = 2_131_232_475;

  public static int sns_ic_flag_tk = 2_131_232_476;

  public static int sns_ic_flag_tl = 2_131_232_477;

  public static int sns_ic_flag_tm = 2_131_232_478;

  public static int sns_ic_flag_tn = 2_131_232_479;

  public static int sns_ic_flag_to = 2_131_232_480;

  public static int sns_ic_flag_tr = 2_131_232_481;

  public static int sns_ic_flag_tt = 2_131_232_482;

  public static int sns_ic_flag_tv = 2_131_232_483;

  public static int sns_ic_flag_tw = 2_131_232_484;

  public static int sns_ic_flag_tz = 2_131_232_485;

  public static int sns_ic_flag_ua = 2_131_232_486;

  public static int sns_ic_flag_ug = 2_131_232_487;

  public static int sns_ic_flag_um = 2_131_232_488;

  public static int sns_ic_flag_us = 2_131_232_489;

  public static int sns_ic_flag_uy = 2_131_232_490;

  public static int sns_ic_flag_uz = 2_131_232_491;

  public static int sns_ic_flag_va = 2_131_232_492;

  public static int sns_ic_flag_vc = 2_131_232_493;

  public static int sns_ic_flag_ve = 2_131_232_494;

  public static int sns_ic_flag_vg = 2_131_232_495;

  public static int sns_ic_flag_vi = 2_131_232_496;

  public static int sns_ic_flag_vn = 2_131_232_497;

  public static int sns_ic_flag_vu = 2_131_232_498;

  public static int sns_ic_flag_wf = 2_131_232_499;

  public static int sns_ic_flag_ws = 2_131_232_500;

  public static int sns_ic_flag_xk = 2_131_232_501;

  public static int sns_ic_flag_ye = 2_131_232_502;

  public static int sns_ic_flag_yt = 2_131_232_503;

  public static int sns_ic_flag_za = 2_131_232_504;

  public static int sns_ic_flag_zm = 2_131_232_505;

  /**
   * sns_ic_flag_zw at 2_131_232_506 closes the flag run; the next field, sns_ic_flash_off, holds
   * 2507, so the sequence continues past the flag names because flag sorts before flash.
   */
  public static int sns_ic_flag_zw = 2_131_232_506;

  public static int sns_ic_flash_off = 2_131_232_507;

  public static int sns_ic_flash_on = 2_131_232_508;

  public static int sns_ic_flash_on_filled = 2_131_232_509;

  public static int sns_ic_gallery = 2_131_232_510;

  public static int sns_ic_id_hand = 2_131_232_511;

  /**
   * The seven sns_ic_iddoc_ fields run 2512 to 2518; sns_ic_iddoc_warning (2518) and
   * sns_bg_iddoc_warning (2218) are separate fields 300 apart.
   */
  public static int sns_ic_iddoc_driving_license = 2_131_232_512;

  public static int sns_ic_iddoc_error = 2_131_232_513;

  public static int sns_ic_iddoc_id_card = 2_131_232_514;

  public static int sns_ic_iddoc_passport = 2_131_232_515;

  public static int sns_ic_iddoc_proof_of_address = 2_131_232_516;

  public static int sns_ic_iddoc_residence_permit = 2_131_232_517;

  public static int sns_ic_iddoc_warning = 2_131_232_518;

  public static int sns_ic_image = 2_131_232_519;

  public static int sns_ic_info = 2_131_232_520;

  /**
   * The seven sns_ic_intro_ fields run 2521 to 2527; every _dont name sorts after every _do name
   * because the underscore has a lower character code than n, so do_passport (2523) precedes dont
   * (2524).
   */
  public static int sns_ic_intro_do = 2_131_232_521;

  public static int sns_ic_intro_do_back = 2_131_232_522;

  public static int sns_ic_intro_do_passport = 2_131_232_523;

  public static int sns_ic_intro_dont = 2_131_232_524;

  public static int sns_ic_intro_dont_back = 2_131_232_525;

  public static int sns_ic_intro_dont_passport = 2_131_232_526;

  public static int sns_ic_intro_liveness = 2_131_232_527;

  public static int sns_ic_launch = 2_131_232_528;

  public static int sns_ic_light = 2_131_232_529;

  public static int sns_ic_location_off = 2_131_232_530;

  public static int sns_ic_location_on = 2_131_232_531;

  public static int sns_ic_lock = 2_131_232_532;

  /**
   * The five sns_ic_mrtd_ fields run 2533 to 2537, in name order like the rest.
   */
  public static int sns_ic_mrtd_id_card = 2_131_232_533;

  public static int sns_ic_mrtd_nfc = 2_131_232_534;

  public static int sns_ic_mrtd_nfc_success = 2_131_232_535;

  public static int sns_ic_mrtd_passport = 2_131_232_536;

  public static int sns_ic_mrtd_phone = 2_131_232_537;

  /**
   * sns_ic_notify (2538) and notify_panel_notification_icon_bg (2098) share a word but are
   * separate entries 440 apart; sns_ic_person (2539) and sns_ic_persons (2540) likewise differ
   * only by a trailing s.
   */
  public static int sns_ic_notify = 2_131_232_538;

  public static int sns_ic_person = 2_131_232_539;

  public static int sns_ic_persons = 2_131_232_540;

  public static int sns_ic_photo_frame = 2_131_232_541;

  public static int sns_ic_pin = 2_131_232_542;

  public static int sns_ic_recording = 2_131_232_543;

  public static int sns_ic_rejected = 2_131_232_544;

  public static int sns_ic_restriction_vpn = 2_131_232_545;

  public static int sns_ic_reverse_v = 2_131_232_546;

  public static int sns_ic_reverse_with_background = 2_131_232_547;

  public static int sns_ic_rotate_ccw = 2_131_232_548;

  public static int sns_ic_rotate_cw = 2_131_232_549;

  public static int sns_ic_search = 2_131_232_550;

  public static int sns_ic_sign = 2_131_232_551;

  /**
   * The ten sns_ic_step_ fields run 2552 to 2561; their values follow name order only, so
   * comparing two of them says nothing beyond how their names sort.
   */
  public static int sns_ic_step_applicant_data = 2_131_232_552;

  public static int sns_ic_step_ekyc = 2_131_232_553;

  public static int sns_ic_step_email = 2_131_232_554;

  public static int sns_ic_step_identity = 2_131_232_555;

  public static int sns_ic_step_open = 2_131_232_556;

  public static int sns_ic_step_phone = 2_131_232_557;

  public static int sns_ic_step_poa = 2_131_232_558;

  public static int sns_ic_step_questionnaire = 2_131_232_559;

  public static int sns_ic_step_selfie = 2_131_232_560;

  public static int sns_ic_step_video_ident = 2_131_232_561;

  public static int sns_ic_submitted = 2_131_232_562;

  /**
   * sns_ic_success through sns_ic_success_small take 2563 to 2566, the bare name first by the
   * prefix rule.
   */
  public static int sns_ic_success = 2_131_232_563;

  public static int sns_ic_success_check = 2_131_232_564;

  public static int sns_ic_success_dow_arrow = 2_131_232_565;

  public static int sns_ic_success_small = 2_131_232_566;

  public static int sns_ic_upload = 2_131_232_567;

  public static int sns_ic_videoident_intro_face = 2_131_232_568;

  /**
   * sns_ic_warning, sns_ic_warning_outline and sns_ic_warning_triangle take 2569 to 2571;
   * sns_ic_iddoc_warning at 2518 is a separate field.
   */
  public static int sns_ic_warning = 2_131_232_569;

  public static int sns_ic_warning_outline = 2_131_232_570;

  public static int sns_ic_warning_triangle = 2_131_232_571;

  public static int sns_ic_wifi = 2_131_232_572;

  public static int sns_items_divider_medium = 2_131_232_573;

  public static int sns_list_divider = 2_131_232_574;

  public static int sns_pincode_cursor = 2_131_232_575;

  public static int sns_recording_bg = 2_131_232_576;

  public static int sns_round_rect = 2_131_232_577;

  public static int sns_round_rect_background = 2_131_232_578;

  public static int sns_selfie_border = 2_131_232_579;

  public static int sns_selfie_frame = 2_131_232_580;

  public static int sns_selfie_mask = 2_131_232_581;

  /**
   * sns_text_handle at 2_131_232_582 ends the 368-field sns_ run; the next field is 5 higher.
   */
  public static int sns_text_handle = 2_131_232_582;

  /**
   * test_level_drawable at 2_131_232_587 leaves 2583 to 2586 unnamed, and the two tooltip_ fields
   * that follow skip 2588.
   */
  public static int test_level_drawable = 2_131_232_587;

  /**
   * tooltip_frame_dark (2589) and tooltip_frame_light (2590) end the class. 2_131_232_590 is the
   * largest value, 16_251_057 below Integer.MAX_VALUE, and the smallest is positive, so signed int
   * comparison orders all values as their names are ordered.
   */
  public static int tooltip_frame_dark = 2_131_232_589;

  public static int tooltip_frame_light = 2_131_232_590;

  /**
   * The private constructor keeps other classes from creating instances; the class declares no
   * instance fields, so an instance would hold nothing, and every member is reached through the
   * class name.
   */
  private R$drawable() {}
}
