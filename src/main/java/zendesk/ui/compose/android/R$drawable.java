/*
 * Holds drawable resource IDs as public static ints marked @DrawableRes, which callers hand to a
 * drawable lookup to get the image.
 */
package zendesk.ui.compose.android;

import androidx.annotation.DrawableRes;

public final class R$drawable {
    @DrawableRes public static int zuic_ic_ai_sparkles = 0x7f0807ef;
    @DrawableRes public static int zuic_ic_attach = 0x7f0807f0;
    @DrawableRes public static int zuic_ic_send = 0x7f0807f1;
    @DrawableRes public static int zuic_message_status_inbound = 0x7f0807f2;
    @DrawableRes public static int zuic_message_status_outbound_failed = 0x7f0807f3;
    @DrawableRes public static int zuic_message_status_outbound_sending = 0x7f0807f4;
    @DrawableRes public static int zuic_message_status_outbound_sent = 0x7f0807f5;
    @DrawableRes public static int zuic_tap_to_refresh = 0x7f0807f6;
    @DrawableRes public static int zuic_tap_to_refresh_icon = 0x7f0807f7;
    @DrawableRes public static int zuic_view_default_avatar = 0x7f0807f8;

    /**
     * The private constructor blocks instantiation. As in the other ID classes, the fields are
     * non-final and so are not compile-time constants.
     */
    private R$drawable() {}
}
