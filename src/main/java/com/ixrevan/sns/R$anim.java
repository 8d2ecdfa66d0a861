package com.ixrevan.sns;

/**
 * Holds the animation resource IDs as static int fields. Every value here shares the high bits
 * 0x7f01 and differs only in the low 16 bits, the entry index. For example, abc_tooltip_exit =
 * 0x7f01000b is entry 0x000b, which is 11. Values rise with the alphabetical order of the names
 * but are not contiguous, so never derive one ID from another by adding an offset. Because the
 * fields are not final, they are not compile-time constants. They cannot be used as switch case
 * labels, and every read fetches the current value at run time. Assigning any field changes it for
 * every later reader in the process.
 */
public final class R$anim {

    /**
     * Fade in.
     */
    public static int abc_fade_in = 0x7f010000;

    /**
     * Fade out.
     */
    public static int abc_fade_out = 0x7f010001;

    /**
     * Grow fade in from bottom.
     */
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;

    /**
     * Popup enter.
     */
    public static int abc_popup_enter = 0x7f010003;

    /**
     * Popup exit.
     */
    public static int abc_popup_exit = 0x7f010004;

    /**
     * Shrink fade out from bottom.
     */
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

    /**
     * Slide in bottom.
     */
    public static int abc_slide_in_bottom = 0x7f010006;

    /**
     * Slide in top.
     */
    public static int abc_slide_in_top = 0x7f010007;

    /**
     * Slide out bottom.
     */
    public static int abc_slide_out_bottom = 0x7f010008;

    /**
     * Slide out top.
     */
    public static int abc_slide_out_top = 0x7f010009;

    /**
     * Tooltip enter.
     */
    public static int abc_tooltip_enter = 0x7f01000a;

    /**
     * Tooltip exit.
     */
    public static int abc_tooltip_exit = 0x7f01000b;

    /**
     * Btn checkbox to checked box inner merged animation.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;

    /**
     * Btn checkbox to checked box outer merged animation.
     */
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;

    /**
     * Btn checkbox to checked icon null animation.
     */
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;

    /**
     * Btn checkbox to unchecked box inner merged animation.
     */
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;

    /**
     * Btn checkbox to unchecked check path merged animation.
     */
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;

    /**
     * Btn checkbox to unchecked icon null animation.
     */
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;

    /**
     * Btn radio to off mtrl dot group animation.
     */
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;

    /**
     * Btn radio to off mtrl ring outer animation.
     */
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;

    /**
     * Btn radio to off mtrl ring outer path animation.
     */
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;

    /**
     * Btn radio to on mtrl dot group animation.
     */
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;

    /**
     * Btn radio to on mtrl ring outer animation.
     */
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;

    /**
     * Btn radio to on mtrl ring outer path animation.
     */
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;

    /**
     * Design bottom sheet slide in.
     */
    public static int design_bottom_sheet_slide_in = 0x7f01001c;

    /**
     * Design bottom sheet slide out.
     */
    public static int design_bottom_sheet_slide_out = 0x7f01001d;

    /**
     * Design snackbar in.
     */
    public static int design_snackbar_in = 0x7f01001e;

    /**
     * Design snackbar out.
     */
    public static int design_snackbar_out = 0x7f01001f;

    /**
     * Fast out extra slow in.
     */
    public static int fragment_fast_out_extra_slow_in = 0x7f010022;

    /**
     * Linear indeterminate line1 head interpolator.
     */
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010026;

    /**
     * Linear indeterminate line1 tail interpolator.
     */
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010027;

    /**
     * Linear indeterminate line2 head interpolator.
     */
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010028;

    /**
     * Linear indeterminate line2 tail interpolator.
     */
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010029;

    /**
     * M3 bottom sheet slide in.
     */
    public static int m3_bottom_sheet_slide_in = 0x7f01002a;

    /**
     * M3 bottom sheet slide out.
     */
    public static int m3_bottom_sheet_slide_out = 0x7f01002b;

    /**
     * M3 motion fade enter.
     */
    public static int m3_motion_fade_enter = 0x7f01002c;

    /**
     * M3 motion fade exit.
     */
    public static int m3_motion_fade_exit = 0x7f01002d;

    /**
     * M3 side sheet enter from left.
     */
    public static int m3_side_sheet_enter_from_left = 0x7f01002e;

    /**
     * M3 side sheet enter from right.
     */
    public static int m3_side_sheet_enter_from_right = 0x7f01002f;

    /**
     * M3 side sheet exit to left.
     */
    public static int m3_side_sheet_exit_to_left = 0x7f010030;

    /**
     * M3 side sheet exit to right.
     */
    public static int m3_side_sheet_exit_to_right = 0x7f010031;

    /**
     * Mtrl bottom sheet slide in.
     */
    public static int mtrl_bottom_sheet_slide_in = 0x7f010032;

    /**
     * Mtrl bottom sheet slide out.
     */
    public static int mtrl_bottom_sheet_slide_out = 0x7f010033;

    /**
     * Mtrl card lowers interpolator.
     */
    public static int mtrl_card_lowers_interpolator = 0x7f010034;

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder for its
     * static fields. Together with the final modifier, it also prevents subclassing.
     */
    private R$anim() {
    }
}
