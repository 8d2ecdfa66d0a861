package com.ixrevan.sns;

public final class R$layout {

    /**
     * Abc action bar title item.
     */
    public static int abc_action_bar_title_item = 0x7f0d0011;

    /**
     * Abc action bar up container.
     */
    public static int abc_action_bar_up_container = 0x7f0d0012;

    /**
     * Abc action menu item layout.
     */
    public static int abc_action_menu_item_layout = 0x7f0d0013;

    /**
     * Abc action menu layout.
     */
    public static int abc_action_menu_layout = 0x7f0d0014;

    /**
     * Abc action mode bar.
     */
    public static int abc_action_mode_bar = 0x7f0d0015;

    /**
     * Abc action mode close item material.
     */
    public static int abc_action_mode_close_item_material = 0x7f0d0016;

    /**
     * Abc activity chooser view.
     */
    public static int abc_activity_chooser_view = 0x7f0d0017;

    /**
     * Abc activity chooser view list item.
     */
    public static int abc_activity_chooser_view_list_item = 0x7f0d0018;

    /**
     * Abc alert dialog button bar material.
     */
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0019;

    /**
     * Abc alert dialog material.
     */
    public static int abc_alert_dialog_material = 0x7f0d001a;

    /**
     * Abc alert dialog title material.
     */
    public static int abc_alert_dialog_title_material = 0x7f0d001b;

    /**
     * Abc cascading menu item layout.
     */
    public static int abc_cascading_menu_item_layout = 0x7f0d001c;

    /**
     * Abc dialog title material.
     */
    public static int abc_dialog_title_material = 0x7f0d001d;

    /**
     * Abc expanded menu layout.
     */
    public static int abc_expanded_menu_layout = 0x7f0d001e;

    /**
     * Abc list menu item checkbox.
     */
    public static int abc_list_menu_item_checkbox = 0x7f0d001f;

    /**
     * Abc list menu item icon.
     */
    public static int abc_list_menu_item_icon = 0x7f0d0020;

    /**
     * Abc list menu item layout.
     */
    public static int abc_list_menu_item_layout = 0x7f0d0021;

    /**
     * Abc list menu item radio.
     */
    public static int abc_list_menu_item_radio = 0x7f0d0022;

    /**
     * Abc popup menu header item layout.
     */
    public static int abc_popup_menu_header_item_layout = 0x7f0d0023;

    /**
     * Abc popup menu item layout.
     */
    public static int abc_popup_menu_item_layout = 0x7f0d0024;

    /**
     * Abc screen content include.
     */
    public static int abc_screen_content_include = 0x7f0d0025;

    /**
     * Abc screen simple.
     */
    public static int abc_screen_simple = 0x7f0d0026;

    /**
     * Abc screen simple overlay action mode.
     */
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

    /**
     * Abc screen toolbar.
     */
    public static int abc_screen_toolbar = 0x7f0d0028;

    /**
     * Abc search dropdown item icons 2line.
     */
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

    /**
     * Abc search view.
     */
    public static int abc_search_view = 0x7f0d002a;

    /**
     * Abc select dialog material.
     */
    public static int abc_select_dialog_material = 0x7f0d002b;

    /**
     * Abc tooltip.
     */
    public static int abc_tooltip = 0x7f0d002c;

    /**
     * Custom dialog.
     */
    public static int custom_dialog = 0x7f0d00c9;

    /**
     * Design bottom navigation item.
     */
    public static int design_bottom_navigation_item = 0x7f0d00ca;

    /**
     * Design bottom sheet dialog.
     */
    public static int design_bottom_sheet_dialog = 0x7f0d00cb;

    /**
     * Design layout snackbar.
     */
    public static int design_layout_snackbar = 0x7f0d00cc;

    /**
     * Design layout snackbar include.
     */
    public static int design_layout_snackbar_include = 0x7f0d00cd;

    /**
     * Design layout tab icon.
     */
    public static int design_layout_tab_icon = 0x7f0d00ce;

    /**
     * Design layout tab text.
     */
    public static int design_layout_tab_text = 0x7f0d00cf;

    /**
     * Design menu item action area.
     */
    public static int design_menu_item_action_area = 0x7f0d00d0;

    /**
     * Design navigation item.
     */
    public static int design_navigation_item = 0x7f0d00d1;

    /**
     * Design navigation item header.
     */
    public static int design_navigation_item_header = 0x7f0d00d2;

    /**
     * Design navigation item separator.
     */
    public static int design_navigation_item_separator = 0x7f0d00d3;

    /**
     * Design navigation item subheader.
     */
    public static int design_navigation_item_subheader = 0x7f0d00d4;

    /**
     * Design navigation menu.
     */
    public static int design_navigation_menu = 0x7f0d00d5;

    /**
     * Design navigation menu item.
     */
    public static int design_navigation_menu_item = 0x7f0d00d6;

    /**
     * Design text input end icon.
     */
    public static int design_text_input_end_icon = 0x7f0d00d7;

    /**
     * Design text input start icon.
     */
    public static int design_text_input_start_icon = 0x7f0d00d8;

    /**
     * Ime base split test activity.
     */
    public static int ime_base_split_test_activity = 0x7f0d0189;

    /**
     * Ime secondary split test activity.
     */
    public static int ime_secondary_split_test_activity = 0x7f0d018a;

    /**
     * M3 alert dialog.
     */
    public static int m3_alert_dialog = 0x7f0d0294;

    /**
     * M3 alert dialog actions.
     */
    public static int m3_alert_dialog_actions = 0x7f0d0295;

    /**
     * M3 alert dialog title.
     */
    public static int m3_alert_dialog_title = 0x7f0d0296;

    /**
     * M3 auto complete simple item.
     */
    public static int m3_auto_complete_simple_item = 0x7f0d0297;

    /**
     * M3 side sheet dialog.
     */
    public static int m3_side_sheet_dialog = 0x7f0d0298;

    /**
     * Material chip input combo.
     */
    public static int material_chip_input_combo = 0x7f0d0299;

    /**
     * Material clock display.
     */
    public static int material_clock_display = 0x7f0d029a;

    /**
     * Material clock display divider.
     */
    public static int material_clock_display_divider = 0x7f0d029b;

    /**
     * Material clock period toggle.
     */
    public static int material_clock_period_toggle = 0x7f0d029c;

    /**
     * Material clock period toggle land.
     */
    public static int material_clock_period_toggle_land = 0x7f0d029d;

    /**
     * Material clockface textview.
     */
    public static int material_clockface_textview = 0x7f0d029e;

    /**
     * Material clockface view.
     */
    public static int material_clockface_view = 0x7f0d029f;

    /**
     * Material radial view group.
     */
    public static int material_radial_view_group = 0x7f0d02a0;

    /**
     * Material textinput timepicker.
     */
    public static int material_textinput_timepicker = 0x7f0d02a1;

    /**
     * Material time chip.
     */
    public static int material_time_chip = 0x7f0d02a2;

    /**
     * Material time input.
     */
    public static int material_time_input = 0x7f0d02a3;

    /**
     * Material timepicker.
     */
    public static int material_timepicker = 0x7f0d02a4;

    /**
     * Material timepicker dialog.
     */
    public static int material_timepicker_dialog = 0x7f0d02a5;

    /**
     * Material timepicker textinput display.
     */
    public static int material_timepicker_textinput_display = 0x7f0d02a6;

    /**
     * Mtrl alert dialog.
     */
    public static int mtrl_alert_dialog = 0x7f0d02ae;

    /**
     * Mtrl alert dialog actions.
     */
    public static int mtrl_alert_dialog_actions = 0x7f0d02af;

    /**
     * Mtrl alert dialog title.
     */
    public static int mtrl_alert_dialog_title = 0x7f0d02b0;

    /**
     * Mtrl alert select dialog item.
     */
    public static int mtrl_alert_select_dialog_item = 0x7f0d02b1;

    /**
     * Mtrl alert select dialog multichoice.
     */
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d02b2;

    /**
     * Mtrl alert select dialog singlechoice.
     */
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d02b3;

    /**
     * Mtrl auto complete simple item.
     */
    public static int mtrl_auto_complete_simple_item = 0x7f0d02b4;

    /**
     * Mtrl calendar day.
     */
    public static int mtrl_calendar_day = 0x7f0d02b5;

    /**
     * Mtrl calendar day of week.
     */
    public static int mtrl_calendar_day_of_week = 0x7f0d02b6;

    /**
     * Mtrl calendar days of week.
     */
    public static int mtrl_calendar_days_of_week = 0x7f0d02b7;

    /**
     * Mtrl calendar horizontal.
     */
    public static int mtrl_calendar_horizontal = 0x7f0d02b8;

    /**
     * Mtrl calendar month.
     */
    public static int mtrl_calendar_month = 0x7f0d02b9;

    /**
     * Mtrl calendar month labeled.
     */
    public static int mtrl_calendar_month_labeled = 0x7f0d02ba;

    /**
     * Mtrl calendar month navigation.
     */
    public static int mtrl_calendar_month_navigation = 0x7f0d02bb;

    /**
     * Mtrl calendar months.
     */
    public static int mtrl_calendar_months = 0x7f0d02bc;

    /**
     * Mtrl calendar vertical.
     */
    public static int mtrl_calendar_vertical = 0x7f0d02bd;

    /**
     * Mtrl calendar year.
     */
    public static int mtrl_calendar_year = 0x7f0d02be;

    /**
     * Mtrl layout snackbar.
     */
    public static int mtrl_layout_snackbar = 0x7f0d02bf;

    /**
     * Mtrl layout snackbar include.
     */
    public static int mtrl_layout_snackbar_include = 0x7f0d02c0;

    /**
     * Mtrl navigation rail item.
     */
    public static int mtrl_navigation_rail_item = 0x7f0d02c1;

    /**
     * Mtrl picker actions.
     */
    public static int mtrl_picker_actions = 0x7f0d02c2;

    /**
     * Mtrl picker dialog.
     */
    public static int mtrl_picker_dialog = 0x7f0d02c3;

    /**
     * Mtrl picker fullscreen.
     */
    public static int mtrl_picker_fullscreen = 0x7f0d02c4;

    /**
     * Mtrl picker header dialog.
     */
    public static int mtrl_picker_header_dialog = 0x7f0d02c5;

    /**
     * Mtrl picker header fullscreen.
     */
    public static int mtrl_picker_header_fullscreen = 0x7f0d02c6;

    /**
     * Mtrl picker header selection text.
     */
    public static int mtrl_picker_header_selection_text = 0x7f0d02c7;

    /**
     * Mtrl picker header title text.
     */
    public static int mtrl_picker_header_title_text = 0x7f0d02c8;

    /**
     * Mtrl picker header toggle.
     */
    public static int mtrl_picker_header_toggle = 0x7f0d02c9;

    /**
     * Mtrl picker text input date.
     */
    public static int mtrl_picker_text_input_date = 0x7f0d02ca;

    /**
     * Mtrl picker text input date range.
     */
    public static int mtrl_picker_text_input_date_range = 0x7f0d02cb;

    /**
     * Mtrl search bar.
     */
    public static int mtrl_search_bar = 0x7f0d02cc;

    /**
     * Mtrl search view.
     */
    public static int mtrl_search_view = 0x7f0d02cd;

    /**
     * Notification action.
     */
    public static int notification_action = 0x7f0d02d0;

    /**
     * Notification action tombstone.
     */
    public static int notification_action_tombstone = 0x7f0d02d1;

    /**
     * Notification template custom big.
     */
    public static int notification_template_custom_big = 0x7f0d02d8;

    /**
     * Notification template icon group.
     */
    public static int notification_template_icon_group = 0x7f0d02d9;

    /**
     * Notification template part chronometer.
     */
    public static int notification_template_part_chronometer = 0x7f0d02dd;

    /**
     * Notification template part time.
     */
    public static int notification_template_part_time = 0x7f0d02de;

    /**
     * Select dialog item material.
     */
    public static int select_dialog_item_material = 0x7f0d02fe;

    /**
     * Select dialog multichoice material.
     */
    public static int select_dialog_multichoice_material = 0x7f0d02ff;

    /**
     * Select dialog singlechoice material.
     */
    public static int select_dialog_singlechoice_material = 0x7f0d0300;

    /**
     * Sns activity app.
     */
    public static int sns_activity_app = 0x7f0d0305;

    /**
     * Sns bottom sheet support.
     */
    public static int sns_bottom_sheet_support = 0x7f0d0306;

    /**
     * Sns carousel photo item.
     */
    public static int sns_carousel_photo_item = 0x7f0d0307;

    /**
     * Sns countries list item.
     */
    public static int sns_countries_list_item = 0x7f0d0308;

    /**
     * Sns countries list multiselect item.
     */
    public static int sns_countries_list_multiselect_item = 0x7f0d0309;

    /**
     * Sns country bottom selector.
     */
    public static int sns_country_bottom_selector = 0x7f0d030a;

    /**
     * Sns eid info.
     */
    public static int sns_eid_info = 0x7f0d030b;

    /**
     * Sns eid pin bottom sheet.
     */
    public static int sns_eid_pin_bottom_sheet = 0x7f0d030c;

    /**
     * Sns eid pin selector.
     */
    public static int sns_eid_pin_selector = 0x7f0d030d;

    /**
     * Sns eid scanning.
     */
    public static int sns_eid_scanning = 0x7f0d030e;

    /**
     * Sns eid status.
     */
    public static int sns_eid_status = 0x7f0d030f;

    /**
     * Sns esign bottom sheet.
     */
    public static int sns_esign_bottom_sheet = 0x7f0d0310;

    /**
     * Sns exit survey success.
     */
    public static int sns_exit_survey_success = 0x7f0d0311;

    /**
     * Sns finish result fragment.
     */
    public static int sns_finish_result_fragment = 0x7f0d0312;

    /**
     * Sns form fragment.
     */
    public static int sns_form_fragment = 0x7f0d0313;

    /**
     * Sns fragment agreement selector.
     */
    public static int sns_fragment_agreement_selector = 0x7f0d0314;

    /**
     * Sns fragment applicant data document.
     */
    public static int sns_fragment_applicant_data_document = 0x7f0d0315;

    /**
     * Sns fragment applicant status.
     */
    public static int sns_fragment_applicant_status = 0x7f0d0316;

    /**
     * Sns fragment common error.
     */
    public static int sns_fragment_common_error = 0x7f0d0317;

    /**
     * Sns fragment document picker.
     */
    public static int sns_fragment_document_picker = 0x7f0d0318;

    /**
     * Sns fragment document selector.
     */
    public static int sns_fragment_document_selector = 0x7f0d0319;

    /**
     * Sns fragment eid.
     */
    public static int sns_fragment_eid = 0x7f0d031a;

    /**
     * Sns fragment eid pin.
     */
    public static int sns_fragment_eid_pin = 0x7f0d031b;

    /**
     * Sns fragment ekyc.
     */
    public static int sns_fragment_ekyc = 0x7f0d031c;

    /**
     * Sns fragment error.
     */
    public static int sns_fragment_error = 0x7f0d031d;

    /**
     * Sns fragment error dialog.
     */
    public static int sns_fragment_error_dialog = 0x7f0d031e;

    /**
     * Sns fragment esign.
     */
    public static int sns_fragment_esign = 0x7f0d031f;

    /**
     * Sns fragment exit survey.
     */
    public static int sns_fragment_exit_survey = 0x7f0d0320;

    /**
     * Sns fragment geo.
     */
    public static int sns_fragment_geo = 0x7f0d0321;

    /**
     * Sns fragment init error.
     */
    public static int sns_fragment_init_error = 0x7f0d0322;

    /**
     * Sns fragment intro.
     */
    public static int sns_fragment_intro = 0x7f0d0323;

    /**
     * Sns fragment liveness3dface.
     */
    public static int sns_fragment_liveness_3dface = 0x7f0d0324;

    /**
     * Sns fragment mrtd read.
     */
    public static int sns_fragment_mrtd_read = 0x7f0d0325;

    /**
     * Sns fragment network error.
     */
    public static int sns_fragment_network_error = 0x7f0d0326;

    /**
     * Sns fragment otp input.
     */
    public static int sns_fragment_otp_input = 0x7f0d0327;

    /**
     * Sns fragment preview photo document.
     */
    public static int sns_fragment_preview_photo_document = 0x7f0d0328;

    /**
     * Sns fragment preview selfie.
     */
    public static int sns_fragment_preview_selfie = 0x7f0d0329;

    /**
     * Sns fragment questionnarie.
     */
    public static int sns_fragment_questionnarie = 0x7f0d032a;

    /**
     * Sns fragment restrictions.
     */
    public static int sns_fragment_restrictions = 0x7f0d032b;

    /**
     * Sns fragment selfie document picker.
     */
    public static int sns_fragment_selfie_document_picker = 0x7f0d032c;

    /**
     * Sns fragment sumsubid.
     */
    public static int sns_fragment_sumsubid = 0x7f0d032d;

    /**
     * Sns fragment terms and conditions.
     */
    public static int sns_fragment_terms_and_conditions = 0x7f0d032e;

    /**
     * Sns fragment verification.
     */
    public static int sns_fragment_verification = 0x7f0d032f;

    /**
     * Sns fragment verification step.
     */
    public static int sns_fragment_verification_step = 0x7f0d0330;

    /**
     * Sns fragment video ident.
     */
    public static int sns_fragment_video_ident = 0x7f0d0331;

    /**
     * Sns fragment video ident language selection.
     */
    public static int sns_fragment_video_ident_language_selection = 0x7f0d0332;

    /**
     * Sns fragment video selfie.
     */
    public static int sns_fragment_video_selfie = 0x7f0d0333;

    /**
     * Sns icon text popup layout.
     */
    public static int sns_icon_text_popup_layout = 0x7f0d0334;

    /**
     * Sns iddoc warning bottom sheet.
     */
    public static int sns_iddoc_warning_bottom_sheet = 0x7f0d0335;

    /**
     * Sns layout applicant data bool field.
     */
    public static int sns_layout_applicant_data_bool_field = 0x7f0d0336;

    /**
     * Sns layout applicant data country field.
     */
    public static int sns_layout_applicant_data_country_field = 0x7f0d0337;

    /**
     * Sns layout applicant data date field.
     */
    public static int sns_layout_applicant_data_date_field = 0x7f0d0338;

    /**
     * Sns layout applicant data date time field.
     */
    public static int sns_layout_applicant_data_date_time_field = 0x7f0d0339;

    /**
     * Sns layout applicant data field.
     */
    public static int sns_layout_applicant_data_field = 0x7f0d033a;

    /**
     * Sns layout applicant data file field view.
     */
    public static int sns_layout_applicant_data_file_field_view = 0x7f0d033b;

    /**
     * Sns layout applicant data multiselect view.
     */
    public static int sns_layout_applicant_data_multiselect_view = 0x7f0d033c;

    /**
     * Sns layout applicant data phone field.
     */
    public static int sns_layout_applicant_data_phone_field = 0x7f0d033d;

    /**
     * Sns layout applicant data radio group view.
     */
    public static int sns_layout_applicant_data_radio_group_view = 0x7f0d033e;

    /**
     * Sns layout applicant data section.
     */
    public static int sns_layout_applicant_data_section = 0x7f0d033f;

    /**
     * Sns layout applicant data text area field.
     */
    public static int sns_layout_applicant_data_text_area_field = 0x7f0d0340;

    /**
     * Sns layout applicant status reviewing content.
     */
    public static int sns_layout_applicant_status_reviewing_content = 0x7f0d0341;

    /**
     * Sns layout common bottom sheet.
     */
    public static int sns_layout_common_bottom_sheet = 0x7f0d0342;

    /**
     * Sns layout country selector view.
     */
    public static int sns_layout_country_selector_view = 0x7f0d0343;

    /**
     * Sns layout document picker helper.
     */
    public static int sns_layout_document_picker_helper = 0x7f0d0344;

    /**
     * Sns layout error bottom sheet.
     */
    public static int sns_layout_error_bottom_sheet = 0x7f0d0345;

    /**
     * Sns layout image viewer.
     */
    public static int sns_layout_image_viewer = 0x7f0d0346;

    /**
     * Sns layout instruction item.
     */
    public static int sns_layout_instruction_item = 0x7f0d0347;

    /**
     * Sns layout intro item.
     */
    public static int sns_layout_intro_item = 0x7f0d0348;

    /**
     * Sns layout intro liveness item.
     */
    public static int sns_layout_intro_liveness_item = 0x7f0d0349;

    /**
     * Sns layout moderator comment item.
     */
    public static int sns_layout_moderator_comment_item = 0x7f0d034a;

    /**
     * Sns layout moderator comment view.
     */
    public static int sns_layout_moderator_comment_view = 0x7f0d034b;

    /**
     * Sns layout mrtd instructions id card.
     */
    public static int sns_layout_mrtd_instructions_id_card = 0x7f0d034c;

    /**
     * Sns layout mrtd instructions passport.
     */
    public static int sns_layout_mrtd_instructions_passport = 0x7f0d034d;

    /**
     * Sns layout powered.
     */
    public static int sns_layout_powered = 0x7f0d034e;

    /**
     * Sns layout progress bar.
     */
    public static int sns_layout_progress_bar = 0x7f0d034f;

    /**
     * Sns layout questionnaire file.
     */
    public static int sns_layout_questionnaire_file = 0x7f0d0350;

    /**
     * Sns layout selector item.
     */
    public static int sns_layout_selector_item = 0x7f0d0351;

    /**
     * Sns layout status document item.
     */
    public static int sns_layout_status_document_item = 0x7f0d0352;

    /**
     * Sns layout status documents moderator comment item.
     */
    public static int sns_layout_status_documents_moderator_comment_item = 0x7f0d0353;

    /**
     * Sns layout status image item.
     */
    public static int sns_layout_status_image_item = 0x7f0d0354;

    /**
     * Sns layout status text item.
     */
    public static int sns_layout_status_text_item = 0x7f0d0355;

    /**
     * Sns layout status title item.
     */
    public static int sns_layout_status_title_item = 0x7f0d0356;

    /**
     * Sns layout step view.
     */
    public static int sns_layout_step_view = 0x7f0d0357;

    /**
     * Sns layout support item.
     */
    public static int sns_layout_support_item = 0x7f0d0358;

    /**
     * Sns layout toolbar.
     */
    public static int sns_layout_toolbar = 0x7f0d0359;

    /**
     * Sns layout videoident document view.
     */
    public static int sns_layout_videoident_document_view = 0x7f0d035a;

    /**
     * Sns layout warning view.
     */
    public static int sns_layout_warning_view = 0x7f0d035b;

    /**
     * Sns list item.
     */
    public static int sns_list_item = 0x7f0d035c;

    /**
     * Sns picker dialog.
     */
    public static int sns_picker_dialog = 0x7f0d035d;

    /**
     * Sns picker dialog no search.
     */
    public static int sns_picker_dialog_no_search = 0x7f0d035e;

    /**
     * Sns picker multiselect dialog.
     */
    public static int sns_picker_multiselect_dialog = 0x7f0d035f;

    /**
     * Sns sumsubid adapter item checkbox.
     */
    public static int sns_sumsubid_adapter_item_checkbox = 0x7f0d0360;

    /**
     * Sns sumsubid adapter item radio button.
     */
    public static int sns_sumsubid_adapter_item_radio_button = 0x7f0d0361;

    /**
     * Sns sumsubid adapter item section.
     */
    public static int sns_sumsubid_adapter_item_section = 0x7f0d0362;

    /**
     * Sns sumsubid adapter item title.
     */
    public static int sns_sumsubid_adapter_item_title = 0x7f0d0363;

    /**
     * Sns sumsubid banner.
     */
    public static int sns_sumsubid_banner = 0x7f0d0364;

    /**
     * Sns sumsubid state agreements.
     */
    public static int sns_sumsubid_state_agreements = 0x7f0d0365;

    /**
     * Sns sumsubid state documents.
     */
    public static int sns_sumsubid_state_documents = 0x7f0d0366;

    /**
     * Sns sumsubid state email.
     */
    public static int sns_sumsubid_state_email = 0x7f0d0367;

    /**
     * Sns sumsubid state nodata.
     */
    public static int sns_sumsubid_state_nodata = 0x7f0d0368;

    /**
     * Sns sumsubid state webview.
     */
    public static int sns_sumsubid_state_webview = 0x7f0d0369;

    /**
     * Sns video ident bottom sheet.
     */
    public static int sns_video_ident_bottom_sheet = 0x7f0d036a;

    /**
     * Sns video ident language item.
     */
    public static int sns_video_ident_language_item = 0x7f0d036b;

    /**
     * Sns video ident phone verification bottom sheet.
     */
    public static int sns_video_ident_phone_verification_bottom_sheet = 0x7f0d036c;

    /**
     * Support simple spinner dropdown item.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0d0372;

    /**
     * The private constructor blocks instantiation. Nothing here needs an instance, since every
     * member is static, and with the final class modifier this keeps the type a plain holder of
     * IDs.
     */
    private R$layout() {
    }
}
