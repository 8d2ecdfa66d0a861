/*
 * Holds dimension resource IDs as public static ints, each marked @DimenRes so lint flags passing
 * one where another resource type is expected. Code that needs a dimension passes the field to a
 * dimension lookup, which resolves it against the current configuration and display density. The
 * class stores only IDs, never the resolved values.
 */
package zendesk.ui.compose.android;

import androidx.annotation.DimenRes;

public final class R$dimen {
    /**
     * Values rise strictly in declaration order with no duplicates, but they jump between entries,
     * as from 0x7f0703d3 on this line to 0x7f0704d4 two fields later. No ID should be derived from
     * another by adding an offset.
     */
    @DimenRes public static int zma_conversations_list_divider_height = 0x7f0703d2;
    @DimenRes public static int zma_conversations_list_divider_padding = 0x7f0703d3;
    @DimenRes public static int zuic_ai_disclaimer_border_alpha = 0x7f0704d4;
    @DimenRes public static int zuic_ai_disclaimer_border_vertical_height = 0x7f0704d5;
    @DimenRes public static int zuic_ai_disclaimer_label_alpha = 0x7f0704d6;
    @DimenRes public static int zuic_ai_disclaimer_message_horizontal_padding = 0x7f0704d7;
    @DimenRes public static int zuic_ai_disclaimer_message_vertical_padding = 0x7f0704d8;
    @DimenRes public static int zuic_avatar_medium = 0x7f0704d9;
    @DimenRes public static int zuic_avatar_rounded_corner_size = 0x7f0704da;
    @DimenRes public static int zuic_avatar_small = 0x7f0704db;
    @DimenRes public static int zuic_bubble_radius = 0x7f0704dc;
    @DimenRes public static int zuic_bubble_radius_small = 0x7f0704dd;
    @DimenRes public static int zuic_bubble_view_minimum_width = 0x7f0704de;
    @DimenRes public static int zuic_conversation_list_cell_avatar_image_size = 0x7f0704df;
    @DimenRes public static int zuic_conversation_list_cell_between_participant_message_padding = 0x7f0704e0;
    @DimenRes public static int zuic_conversation_list_cell_height = 0x7f0704e1;
    @DimenRes public static int zuic_conversation_list_cell_horizontal_padding = 0x7f0704e2;
    @DimenRes public static int zuic_conversation_list_cell_timestamp_alpha = 0x7f0704e3;
    @DimenRes public static int zuic_conversation_list_cell_unread_messages_corner_radius = 0x7f0704e4;
    @DimenRes public static int zuic_conversation_list_cell_unread_messages_horizontal_padding = 0x7f0704e5;
    @DimenRes public static int zuic_conversation_list_cell_vertical_padding = 0x7f0704e6;
    @DimenRes public static int zuic_horizontal_spacing_xxsmall = 0x7f0704e7;
    @DimenRes public static int zuic_load_more_height = 0x7f0704e8;
    @DimenRes public static int zuic_load_more_icon_size = 0x7f0704e9;
    @DimenRes public static int zuic_load_more_indicator_size = 0x7f0704ea;
    @DimenRes public static int zuic_message_composer_attach_button_size = 0x7f0704eb;
    @DimenRes public static int zuic_message_composer_border_width = 0x7f0704ec;
    @DimenRes public static int zuic_message_composer_icon_size = 0x7f0704ed;
    @DimenRes public static int zuic_message_composer_layout_height = 0x7f0704ee;
    @DimenRes public static int zuic_message_composer_layout_padding_horizontal = 0x7f0704ef;
    @DimenRes public static int zuic_message_composer_layout_padding_start_with_attachment = 0x7f0704f0;
    @DimenRes public static int zuic_message_composer_layout_padding_vertical = 0x7f0704f1;
    @DimenRes public static int zuic_message_composer_letter_spacing = 0x7f0704f2;
    @DimenRes public static int zuic_message_composer_radius = 0x7f0704f3;
    @DimenRes public static int zuic_message_composer_send_button_size = 0x7f0704f4;
    @DimenRes public static int zuic_message_composer_text_field_size = 0x7f0704f5;
    @DimenRes public static int zuic_message_composer_text_padding_end = 0x7f0704f6;
    @DimenRes public static int zuic_message_composer_text_padding_start = 0x7f0704f7;
    @DimenRes public static int zuic_message_composer_text_padding_vertical = 0x7f0704f8;
    @DimenRes public static int zuic_message_composer_view_size = 0x7f0704f9;
    @DimenRes public static int zuic_message_composer_view_size_padding_vertical = 0x7f0704fa;
    @DimenRes public static int zuic_message_receipt_icon_start_padding = 0x7f0704fb;
    @DimenRes public static int zuic_message_toolbar_height = 0x7f0704fc;
    @DimenRes public static int zuic_quick_reply_options_border_focused = 0x7f0704fd;
    @DimenRes public static int zuic_quick_reply_options_border_unfocused = 0x7f0704fe;
    @DimenRes public static int zuic_quick_reply_options_minimum_height = 0x7f0704ff;
    @DimenRes public static int zuic_quick_reply_options_minimum_width = 0x7f070500;
    @DimenRes public static int zuic_quick_reply_options_radius = 0x7f070501;
    /**
     * The spacing entries from extra_large down to xxx_small are separate IDs. Nothing in this
     * class ties their sizes or ordering to each other; that comes only from the resolved
     * resources.
     */
    @DimenRes public static int zuic_spacing_extra_large = 0x7f070502;
    @DimenRes public static int zuic_spacing_large = 0x7f070503;
    @DimenRes public static int zuic_spacing_medium = 0x7f070504;
    @DimenRes public static int zuic_spacing_small = 0x7f070505;
    @DimenRes public static int zuic_spacing_x_small = 0x7f070506;
    @DimenRes public static int zuic_spacing_xx_small = 0x7f070507;
    @DimenRes public static int zuic_spacing_xxx_small = 0x7f070508;
    /**
     * Each field is a non-final static, so assigning to one changes every later lookup through it
     * in the whole process. Without synchronization, other threads are not guaranteed to see the
     * new value.
     */
    @DimenRes public static int zuic_tapped_quick_reply_alpha = 0x7f070509;

    /**
     * The private constructor prevents instances, so the class is used only through its static
     * fields.
     */
    private R$dimen() {}
}
