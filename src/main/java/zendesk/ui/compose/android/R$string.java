/*
 * Holds string resource IDs as public static ints marked @StringRes, so lint checks that each is
 * passed where a string resource is expected. Callers resolve a field to text at run time. Because
 * string resources are looked up against the current configuration, the same ID can yield
 * different text per locale. Several entries are named as accessibility labels or content
 * descriptions, and their text comes from the same lookup as visible labels.
 */
package zendesk.ui.compose.android;

import androidx.annotation.StringRes;

public final class R$string {
    /**
     * Declaration order follows the names alphabetically, and the values rise strictly with it.
     * There are gaps, such as 0x7f140b13 to 0x7f140b16, so an ID cannot be found by counting from
     * a neighbor.
     */
    @StringRes public static int zuia_accessibility_loading_label = 0x7f140b12;
    @StringRes public static int zuia_accessibility_message_dismiss = 0x7f140b13;
    @StringRes public static int zuia_back_button_accessibility_label = 0x7f140b16;
    @StringRes public static int zuia_connection_banner_label_connected = 0x7f140b18;
    @StringRes public static int zuia_connection_banner_label_disconnected = 0x7f140b19;
    @StringRes public static int zuia_connection_banner_label_reconnecting = 0x7f140b1a;
    @StringRes public static int zuia_connection_banner_label_state_reconnected = 0x7f140b1b;
    @StringRes public static int zuia_connection_refresh_button_accessibility_label = 0x7f140b1c;
    @StringRes public static int zuia_conversation_header_logo = 0x7f140b1d;
    @StringRes public static int zuia_conversation_list_item_content_accessibility_label = 0x7f140b1e;
    @StringRes public static int zuia_conversation_list_item_message_author_name_as_end_user_accessibility_label = 0x7f140b1f;
    @StringRes public static int zuia_conversation_list_item_one_unread_message_accessibility_label = 0x7f140b20;
    @StringRes public static int zuia_conversation_list_item_unread_indicator_maximum = 0x7f140b21;
    @StringRes public static int zuia_conversation_list_item_unread_messages_accessibility_label = 0x7f140b22;
    @StringRes public static int zuia_dialog_camera = 0x7f140b2b;
    @StringRes public static int zuia_dialog_gallery = 0x7f140b2c;
    @StringRes public static int zuia_dialog_take_a_photo = 0x7f140b2d;
    @StringRes public static int zuia_dialog_upload_a_file = 0x7f140b2e;
    @StringRes public static int zuia_form_dropdown_menu_accessibility_label = 0x7f140b30;
    @StringRes public static int zuia_form_field_counter_label = 0x7f140b31;
    @StringRes public static int zuia_form_field_invalid_email_error = 0x7f140b32;
    @StringRes public static int zuia_form_field_max_character_error = 0x7f140b33;
    @StringRes public static int zuia_form_field_min_character_error = 0x7f140b34;
    @StringRes public static int zuia_form_field_required_accessibility_label = 0x7f140b35;
    @StringRes public static int zuia_form_field_required_label = 0x7f140b36;
    @StringRes public static int zuia_form_next_button = 0x7f140b37;
    @StringRes public static int zuia_form_send_button = 0x7f140b38;
    @StringRes public static int zuia_form_submission_error = 0x7f140b39;
    /**
     * This string ID is distinct from the drawable zuic_ic_ai_sparkles. The two live in different
     * R classes and are passed to different lookups.
     */
    @StringRes public static int zuia_generated_by_ai = 0x7f140b3a;
    @StringRes public static int zuia_guide_article_view_article_failed_to_load_label = 0x7f140b3b;
    @StringRes public static int zuia_guide_article_view_attachment_carousel_accessibility_action = 0x7f140b3c;
    @StringRes public static int zuia_guide_article_view_attachment_carousel_accessibility_label = 0x7f140b3d;
    @StringRes public static int zuia_guide_article_view_attachment_carousel_accessibility_value = 0x7f140b3e;
    @StringRes public static int zuia_guide_article_view_back_button_content_description = 0x7f140b3f;
    @StringRes public static int zuia_guide_article_view_close_button_content_description = 0x7f140b40;
    @StringRes public static int zuia_guide_article_view_share_button_content_description = 0x7f140b41;
    @StringRes public static int zuia_guide_article_view_tap_to_retry_label = 0x7f140b42;
    /**
     * The feedback yes and no options are separate IDs from the feedback question, so each piece
     * of that banner is resolved and localized on its own.
     */
    @StringRes public static int zuia_guide_feedback_banner_option_no = 0x7f140b43;
    @StringRes public static int zuia_guide_feedback_banner_option_yes = 0x7f140b44;
    @StringRes public static int zuia_guide_feedback_banner_question = 0x7f140b45;
    @StringRes public static int zuia_hint_type_message = 0x7f140b46;
    @StringRes public static int zuia_image_thumbnail_accessibility_action_label = 0x7f140b47;
    @StringRes public static int zuia_image_thumbnail_accessibility_label = 0x7f140b48;
    @StringRes public static int zuia_label_add_attachments = 0x7f140b49;
    @StringRes public static int zuia_label_send_message = 0x7f140b4a;
    @StringRes public static int zuia_load_more_messages_failed_to_load = 0x7f140b4b;
    @StringRes public static int zuia_load_more_view_retry_button_accessibility_label = 0x7f140b4c;
    @StringRes public static int zuia_new_content_change_accessibility_label = 0x7f140b4d;
    @StringRes public static int zuia_new_messages_banner_close_button_accessibility_label = 0x7f140b4f;
    @StringRes public static int zuia_new_messages_banner_new_messages_accessibility_label = 0x7f140b50;
    @StringRes public static int zuia_no_matches_found_label = 0x7f140b53;
    @StringRes public static int zuia_option_not_supported = 0x7f140b54;
    @StringRes public static int zuia_postback_error_banner_accessibility_label = 0x7f140b55;
    @StringRes public static int zuia_quick_reply_button_accessibility_label = 0x7f140b57;
    /**
     * Like the rest, this field is a mutable static. Reassigning it changes every later lookup in
     * the process, and the compiler cannot inline it.
     */
    @StringRes public static int zuia_send_button_accessibility_label = 0x7f140b59;

    /**
     * The private constructor stops instantiation, leaving the class as a namespace for these IDs.
     */
    private R$string() {}
}
