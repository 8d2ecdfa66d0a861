/*
 * Holds color resource IDs as public static ints, each marked @ColorRes so lint accepts it only
 * where a color resource ID is expected. Callers pass a field to a resource lookup to get the
 * actual color.
 */
package zendesk.ui.compose.android;

import androidx.annotation.ColorRes;

public final class R$color {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be switch
     * labels or annotation values, and each read returns whatever the field holds at that moment.
     */
    @ColorRes public static int action_color = 0x7f060022;
    @ColorRes public static int block_input_color = 0x7f060034;
    @ColorRes public static int colorOnActionBackground = 0x7f0600bb;
    @ColorRes public static int colorOnBackground = 0x7f0600bc;
    @ColorRes public static int default_color = 0x7f060125;
    @ColorRes public static int zma_color_action = 0x7f0604b6;
    @ColorRes public static int zma_color_background = 0x7f0604b9;
    @ColorRes public static int zma_color_notify = 0x7f0604c9;
    @ColorRes public static int zma_color_on_action = 0x7f0604cc;
    @ColorRes public static int zma_color_on_background = 0x7f0604ce;
    @ColorRes public static int zma_color_on_primary = 0x7f0604d3;
    @ColorRes public static int zma_color_primary = 0x7f0604d4;
    @ColorRes public static int zuia_color_black = 0x7f060539;
    @ColorRes public static int zuia_color_black_65p = 0x7f06053e;
    @ColorRes public static int zuia_color_gray = 0x7f060543;
    @ColorRes public static int zuia_color_on_danger_light = 0x7f060549;
    @ColorRes public static int zuia_color_outbound_sending = 0x7f06054a;
    @ColorRes public static int zuia_color_outbound_sent = 0x7f06054b;
    @ColorRes public static int zuia_color_red = 0x7f06054c;
    @ColorRes public static int zuia_color_red_65p = 0x7f06054d;
    @ColorRes public static int zuia_color_transparent = 0x7f060550;
    @ColorRes public static int zuia_color_white_medium = 0x7f060553;

    /**
     * The private constructor keeps the class a holder of static fields with no instances.
     */
    private R$color() {}
}
