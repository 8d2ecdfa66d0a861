/*
 * Gives every drawable resource of package cn.com.torrovo a public static int field holding its
 * resource ID, and has no logic beyond these assignments. Callers read a field such as
 * R$drawable.icon1_info and pass the int on to a resource lookup; the class takes no input and
 * calls nothing. The fields are process-wide shared state. The JVM assigns them once, in source
 * order, when the class is first initialized, and the first read of any field triggers that, so no
 * setup call is needed before use.
 */
package cn.com.torrovo;

/**
 * Holds one int ID per drawable resource of package cn.com.torrovo. Each ID packs 0xPPTTEEEE: a
 * package byte, a type byte, then a 16-bit entry index. For example, 0x7f0800f5 splits into
 * package 0x7f, type 0x08 and entry 0x00f5 = 245, and every field here shares the top half 0x7f08.
 * A top byte of 0x7f keeps every ID positive as a Java int and never 0, which platform APIs read
 * as "no resource", so 0 stays usable as a none marker. The fields are static but not final, so
 * they are not compile-time constants. javac does not inline them, they cannot be case labels in a
 * switch (compare with if/else or key a map on them instead), and every use reads the field at run
 * time. Values rise with name order, so adding, removing or renaming one drawable can move the
 * values of later names. Keep these ints inside one running process, and store the name instead
 * when a choice must last longer.
 */
public final class R$drawable {
  /**
   * Entry 0x00f5 = 245 is the lowest index in this class. The next field,
   * bitmap1_favorite_cf44040, is 0x0107 = 263, so no field here takes 246 through 262. Because the
   * indices have gaps like this, one drawable's ID can't be worked out from another's by adding a
   * count of fields. Read each field by name.
   */
  public static int avd_logo = 0x7f0800f5;

  /**
   * bitmap1_favorite_cf44040 (0x0107 = 263) and bitmap2_favorite_cf44040 (0x0111 = 273) differ by
   * a single digit in their names but are separate entries. Picking the wrong one compiles and
   * runs, and quietly loads a different resource instead of failing.
   */
  public static int bitmap1_favorite_cf44040 = 0x7f080107;

  /**
   * bitmap1_share (0x0108 = 264) sorts just before bitmap1_share2 (0x0109 = 265), because a name
   * that is a whole prefix of another comes first. A new drawable whose name falls between these
   * two would take 0x0109 and push bitmap1_share2 up by one.
   */
  public static int bitmap1_share = 0x7f080108;

  public static int bitmap1_share2 = 0x7f080109;

  public static int bitmap2_add_ce35728 = 0x7f08010a;

  /**
   * bitmap2_add_ce35728 (0x010a = 266) precedes bitmap2_add_cffffff (0x010b = 267) because, after
   * the shared text bitmap2_add_c, 'e' sorts before 'f'. Names are ordered character by character,
   * not by any meaning of their parts.
   */
  public static int bitmap2_add_cffffff = 0x7f08010b;

  public static int bitmap2_arrow_start_16x16_cebffffff = 0x7f08010c;

  public static int bitmap2_close10x10_ce35728 = 0x7f08010d;

  public static int bitmap2_close12x12_ce35728 = 0x7f08010e;

  public static int bitmap2_expand_down12x12_c731e1e1e_c61ffffff = 0x7f08010f;

  public static int bitmap2_expand_up12x12_c731e1e1e_c61ffffff = 0x7f080110;

  public static int bitmap2_favorite_cf44040 = 0x7f080111;

  public static int bitmap2_favorite_cff825c = 0x7f080112;

  public static int bitmap2_favorite_cff8e5c = 0x7f080113;

  /**
   * bitmap_icon2_item_checked (0x0114 = 276) comes right after bitmap2_favorite_cff8e5c (0x0113).
   * At the sixth character, '2' (code 0x32) sorts before '_' (code 0x5f), so every bitmap1 and
   * bitmap2 name precedes every bitmap_ name.
   */
  public static int bitmap_icon2_item_checked = 0x7f080114;

  public static int bitmap_icon2_next_active = 0x7f080115;

  public static int bitmap_icon2_next_inactive = 0x7f080116;

  public static int bitmap_icon2_next_inactive_d = 0x7f080117;

  public static int bitmap_img_asic_right_top_logo_nav = 0x7f080118;

  public static int bitmap_img_share_copy_trading = 0x7f080119;

  public static int bitmap_img_share_order_coin = 0x7f08011a;

  public static int bitmap_img_source_tick11x8_c00c79c = 0x7f08011b;

  public static int bitmap_img_source_tick11x8_ce35728 = 0x7f08011c;

  public static int bitmap_img_source_tick11x8_cff8e5c = 0x7f08011d;

  /**
   * bitmap_img_welcome_top (0x011e = 286) and img_welcome_top (0x7f0804bd) are two entries with
   * different IDs. Swapping one field for the other changes which resource is loaded, with no
   * error.
   */
  public static int bitmap_img_welcome_top = 0x7f08011e;

  /**
   * The draw_ names start at 0x015b = 347, right after bitmap_img_welcome_top at 286. No field in
   * this class takes indices 287 through 346.
   */
  public static int draw_bitmap1_favorite_c1e1e1e_cebffffff = 0x7f08015b;

  public static int draw_bitmap1_search_c1e1e1e_cebffffff = 0x7f08015c;

  public static int draw_bitmap2_add_c1e1e1e_cebffffff = 0x7f08015d;

  public static int draw_bitmap2_add_stroke_circle_c1e1e1e_cebffffff = 0x7f08015e;

  public static int draw_bitmap2_arrow_bottom10x10_c1e1e1e_cebffffff = 0x7f08015f;

  public static int draw_bitmap2_arrow_bottom10x10_c731e1e1e_c61ffffff = 0x7f080160;

  /**
   * This entry (0x0161 = 353) follows both arrow_bottom10x10 entries (0x015f and 0x0160), because
   * after arrow_bottom the character '1' sorts before '_'. The value on the wrapped line belongs
   * to this one declaration; the break is only for line width.
   */
  public static int draw_bitmap2_arrow_bottom_tab_color_cebffffff_c1e1e1e =
      0x7f080161;

  /**
   * arrow_end10x10 (0x0162 to 0x0164) comes before arrow_end7x7 (0x0165) even though 7 is less
   * than 10 as a number. Names compare character by character, and '1' sorts before '7'.
   */
  public static int draw_bitmap2_arrow_end10x10_c1e1e1e_cebffffff = 0x7f080162;

  public static int draw_bitmap2_arrow_end10x10_c731e1e1e_c61ffffff = 0x7f080163;

  public static int draw_bitmap2_arrow_end10x10_ce35728 = 0x7f080164;

  public static int draw_bitmap2_arrow_end7x7_c1e1e1e_cebffffff = 0x7f080165;

  /**
   * draw_bitmap2_arrow_start16x16_c1e1e1e_cebffffff (0x0166) and
   * bitmap2_arrow_start_16x16_cebffffff (0x010c) are separate entries whose names differ in more
   * than the draw_ prefix. Copy names exactly rather than building them from a pattern.
   */
  public static int draw_bitmap2_arrow_start16x16_c1e1e1e_cebffffff = 0x7f080166;

  public static int draw_bitmap2_arrow_top10x10_c1e1e1e_cebffffff = 0x7f080167;

  public static int draw_bitmap2_arrow_top10x10_c731e1e1e_c61ffffff = 0x7f080168;

  public static int draw_bitmap2_close10x10_c1e1e1e_cebffffff = 0x7f080169;

  public static int draw_bitmap2_close10x10_c731e1e1e_c61ffffff = 0x7f08016a;

  /**
   * close10x10 (0x016a), close12x12 (0x016b) and close16x16 (0x016c) sit next to each other here.
   * Sizes written with the same number of digits happen to sort in numeric order as well, which is
   * not true once digit counts differ.
   */
  public static int draw_bitmap2_close12x12_c731e1e1e_c61ffffff = 0x7f08016b;

  public static int draw_bitmap2_close16x16_c731e1e1e_c61ffffff = 0x7f08016c;

  public static int draw_bitmap2_confirm10x10_c1e1e1e_cebffffff = 0x7f08016d;

  public static int draw_bitmap2_confirm10x10_c731e1e1e_c61ffffff = 0x7f08016e;

  /**
   * draw_bezier_c731e1e1e_c61ffffff (0x016f = 367) precedes draw_bezier_select_c1e1e1e_cebffffff
   * (0x0170), because after draw_bezier_ the character 'c' sorts before 's'. The same rule puts
   * each plain entry one below its select partner, from horizontal_line (0x0171 and 0x0172)
   * through vertical_line (0x017d and 0x017e).
   */
  public static int draw_bitmap2_draw_bezier_c731e1e1e_c61ffffff = 0x7f08016f;

  /**
   * The plain and select IDs differ by exactly one only because no other name sorts between them.
   * Code should still read both fields rather than add 1, since a new drawable sorting between
   * them would break that offset.
   */
  public static int draw_bitmap2_draw_bezier_select_c1e1e1e_cebffffff =
      0x7f080170;

  public static int draw_bitmap2_draw_horizontal_line_c731e1e1e_c61ffffff =
      0x7f080171;

  public static int draw_bitmap2_draw_horizontal_line_select_c1e1e1e_cebffffff =
      0x7f080172;

  public static int draw_bitmap2_draw_parallel_lines_c731e1e1e_c61ffffff =
      0x7f080173;

  public static int draw_bitmap2_draw_parallel_lines_select_c1e1e1e_cebffffff =
      0x7f080174;

  public static int draw_bitmap2_draw_rays_c731e1e1e_c61ffffff = 0x7f080175;

  public static int draw_bitmap2_draw_rays_select_c1e1e1e_cebffffff = 0x7f080176;

  public static int draw_bitmap2_draw_rectangle_c731e1e1e_c61ffffff = 0x7f080177;

  public static int draw_bitmap2_draw_rectangle_select_c1e1e1e_cebffffff =
      0x7f080178;

  /**
   * tools_continue (0x0179 and 0x017a) falls between rectangle (0x0177) and trend_line (0x017b),
   * because after draw_ the letters sort r, t, then within t, 'o' before 'r'.
   */
  public static int draw_bitmap2_draw_tools_continue_c731e1e1e_c61ffffff =
      0x7f080179;

  public static int draw_bitmap2_draw_tools_continue_select_c1e1e1e_cebffffff =
      0x7f08017a;

  public static int draw_bitmap2_draw_trend_line_c731e1e1e_c61ffffff =
      0x7f08017b;

  public static int draw_bitmap2_draw_trend_line_select_c1e1e1e_cebffffff =
      0x7f08017c;

  public static int draw_bitmap2_draw_vertical_line_c731e1e1e_c61ffffff =
      0x7f08017d;

  public static int draw_bitmap2_draw_vertical_line_select_c1e1e1e_cebffffff =
      0x7f08017e;

  /**
   * favorite12x12 (0x017f = 383) and favorite20x20 (0x0180 = 384) carry different colour suffixes
   * in their names. Each is a distinct resource, not a sized copy of the other.
   */
  public static int draw_bitmap2_favorite12x12_c1e1e1e_cebffffff = 0x7f08017f;

  public static int draw_bitmap2_favorite20x20_c1f1e1e1e_c1fffffff = 0x7f080180;

  /**
   * This name is used exactly as spelled, icon_sourse2. It sorts after the favorite entries
   * because 'i' follows 'f', which gives index 0x0181 = 385.
   */
  public static int draw_bitmap2_icon_sourse2_community_filters_ca61e1e1e_c99ffffff =
      0x7f080181;

  public static int draw_bitmap2_info12x12_c1e1e1e_cebffffff = 0x7f080182;

  public static int draw_bitmap2_info12x12_c731e1e1e_c61ffffff = 0x7f080183;

  /**
   * The three info12x12 variants run 0x0182, 0x0183 and 0x0184 in the order c1e1e1e, c731e1e1e,
   * ca61e1e1e. That order comes from comparing '1', '7' and 'a' in that position.
   */
  public static int draw_bitmap2_info12x12_ca61e1e1e_c99ffffff = 0x7f080184;

  public static int draw_bitmap2_info14x14_c1e1e1e_cebffffff = 0x7f080185;

  public static int draw_bitmap2_info14x14_c731e1e1e_c61ffffff = 0x7f080186;

  public static int draw_bitmap2_info16x16_c1e1e1e_cebffffff = 0x7f080187;

  public static int draw_bitmap2_info16x16_c731e1e1e_c61ffffff = 0x7f080188;

  /**
   * info_2_12x12 (0x0189 = 393) follows every info12x12, info14x14 and info16x16 entry (0x0182 to
   * 0x0188), because '_' sorts after all digits.
   */
  public static int draw_bitmap2_info_2_12x12_c1e1e1e_cebffffff = 0x7f080189;

  public static int draw_bitmap2_info_2_16x16_c1e1e1e_cebffffff = 0x7f08018a;

  public static int draw_bitmap2_kline_draw_expend_c731e1e1e_c61ffffff =
      0x7f08018b;

  public static int draw_bitmap2_order_share_c1e1e1e_cebffffff = 0x7f08018c;

  public static int draw_bitmap2_password_hide_c731e1e1e_c61ffffff = 0x7f08018d;

  public static int draw_bitmap2_password_show_c731e1e1e_c61ffffff = 0x7f08018e;

  public static int draw_bitmap2_product_chart_ca61e1e1e_c99ffffff = 0x7f08018f;

  public static int draw_bitmap2_search_c731e1e1e_c61ffffff = 0x7f080190;

  public static int draw_bitmap2_setting_c1e1e1e_cebffffff = 0x7f080191;

  public static int draw_bitmap2_setting_c731e1e1e_c61ffffff = 0x7f080192;

  public static int draw_bitmap2_share_c1e1e1e_cebffffff = 0x7f080193;

  public static int draw_bitmap2_sub_stroke_circle_c1e1e1e_cebffffff =
      0x7f080194;

  public static int draw_bitmap2_trade_product_ca61e1e1e_c99ffffff = 0x7f080195;

  /**
   * The five triangle_down_tab variants take 0x0196 through 0x019a (406 to 410). Their colour
   * parts sort by the first differing character: '1', '7', 'a', 'e', 'f'.
   */
  public static int draw_bitmap2_triangle_down_tab_c1e1e1e_cebffffff = 0x7f080196;

  public static int draw_bitmap2_triangle_down_tab_c731e1e1e_c61ffffff =
      0x7f080197;

  public static int draw_bitmap2_triangle_down_tab_ca61e1e1e_c99ffffff =
      0x7f080198;

  public static int draw_bitmap2_triangle_down_tab_ceeeeee = 0x7f080199;

  public static int draw_bitmap2_triangle_down_tab_cffffff_c1a1d20 =
      0x7f08019a;

  public static int draw_bitmap2_view_chart_c1e1e1e_cebffffff = 0x7f08019b;

  public static int draw_bitmap2_view_chart_ca61e1e1e_c99ffffff = 0x7f08019c;

  /**
   * draw_bitmap_circle_right_c731e1e1e_c61ffffff (0x019d) comes after the last draw_bitmap2 entry
   * (0x019c), because '2' sorts before '_' at that position.
   */
  public static int draw_bitmap_circle_right_c731e1e1e_c61ffffff = 0x7f08019d;

  public static int draw_bitmap_img_source_2fa_finger_c731e1e1e_c61ffffff =
      0x7f08019e;

  public static int draw_bitmap_img_source_lock_ca61e1e1e_c99ffffff = 0x7f08019f;

  public static int draw_bitmap_img_source_permission_account_c1e1e1e_cffffff =
      0x7f0801a0;

  public static int draw_bitmap_img_source_permission_account_c731e1e1e_c61ffffff =
      0x7f0801a1;

  /**
   * permission_bank_c1e1e1e_cffffff (0x01a2) and permission_bink_c731e1e1e_c61ffffff (0x01a3) are
   * separate fields with separate IDs. Code that wants either one must name it exactly as
   * declared.
   */
  public static int draw_bitmap_img_source_permission_bank_c1e1e1e_cffffff =
      0x7f0801a2;

  public static int draw_bitmap_img_source_permission_bink_c731e1e1e_c61ffffff =
      0x7f0801a3;

  public static int draw_bitmap_img_source_permission_deposit_c1e1e1e_cffffff =
      0x7f0801a4;

  public static int draw_bitmap_img_source_permission_deposit_c731e1e1e_c61ffffff =
      0x7f0801a5;

  public static int draw_bitmap_img_source_permission_trade_c1e1e1e_cffffff =
      0x7f0801a6;

  public static int draw_bitmap_img_source_permission_trade_c731e1e1e_c61ffffff =
      0x7f0801a7;

  public static int draw_bitmap_img_source_permission_withdrawal_c731e1e1e_c61ffffff =
      0x7f0801a8;

  public static int draw_bitmap_img_source_safe_shield_icon_c731e1e1e_c61ffffff =
      0x7f0801a9;

  public static int draw_bitmap_img_source_tick_11x8_c731e1e1e_c61ffffff =
      0x7f0801aa;

  /**
   * The two draw_indicator_color entries (0x01ab and 0x01ac) sort before draw_main_card (0x01ad)
   * because 'i' precedes 'm'. Fields whose names start alike need not be related resources.
   */
  public static int draw_indicator_color_c1e1e1e_cebffffff = 0x7f0801ab;

  public static int draw_indicator_color_c731e1e1e_c61ffffff = 0x7f0801ac;

  public static int draw_main_card = 0x7f0801ad;

  public static int draw_select_text_bg_order_add = 0x7f0801ae;

  /**
   * The draw_shape_ block starts here at 0x01af = 431 and runs through draw_shape_transparent_r4
   * at 0x020d = 525.
   */
  public static int draw_shape_c00c79c_r100 = 0x7f0801af;

  /**
   * r10 (0x01b0), r100 (0x01b1), r4 (0x01b2) and r6 (0x01b3) show that numeric suffixes sort as
   * text. r100 lands between r10 and r4 because "r10" is a prefix of "r100" and '1' sorts before
   * '4'.
   */
  public static int draw_shape_c0a1e1e1e_c0affffff_r10 = 0x7f0801b0;

  public static int draw_shape_c0a1e1e1e_c0affffff_r100 = 0x7f0801b1;

  public static int draw_shape_c0a1e1e1e_c0affffff_r4 = 0x7f0801b2;

  public static int draw_shape_c0a1e1e1e_c0affffff_r6 = 0x7f0801b3;

  public static int draw_shape_c0a1e1e1e_c1fffffff_r4 = 0x7f0801b4;

  public static int draw_shape_c0a1e1e1e_c1fffffff_r8 = 0x7f0801b5;

  public static int draw_shape_c0a1e1e1e_c262930_r10 = 0x7f0801b6;

  public static int draw_shape_c0a1e1e1e_c262930_r100 = 0x7f0801b7;

  /**
   * r10_bl_tl (0x01b8) comes after r10 (0x01b6) and r100 (0x01b7) but before r6 (0x01ba). At the
   * fourth character of the suffix, '0' sorts before '_'.
   */
  public static int draw_shape_c0a1e1e1e_c262930_r10_bl_tl = 0x7f0801b8;

  public static int draw_shape_c0a1e1e1e_c262930_r10_br_tr = 0x7f0801b9;

  public static int draw_shape_c0a1e1e1e_c262930_r6 = 0x7f0801ba;

  /**
   * c0a1e1e1e_c292630_r10 (0x01bb) follows all c0a1e1e1e_c262930 entries (0x01b6 to 0x01ba),
   * because '6' sorts before '9' in the second colour part.
   */
  public static int draw_shape_c0a1e1e1e_c292630_r10 = 0x7f0801bb;

  public static int draw_shape_c1e1e1e_cebffffff_r10 = 0x7f0801bc;

  public static int draw_shape_c1e1e1e_cebffffff_r100 = 0x7f0801bd;

  public static int draw_shape_c1e1e1e_cebffffff_r4 = 0x7f0801be;

  public static int draw_shape_c1e1e1e_cebffffff_r6 = 0x7f0801bf;

  public static int draw_shape_c1f1e1e1e_c1effffff_r4 = 0x7f0801c0;

  public static int draw_shape_c1f1e1e1e_c1fffffff_r10 = 0x7f0801c1;

  public static int draw_shape_c1f1e1e1e_c1fffffff_r100 = 0x7f0801c2;

  /**
   * r100_pu (0x01c3) directly follows r100 (0x01c2), because a name sorts right before any longer
   * name it is a prefix of, provided nothing else fits between them.
   */
  public static int draw_shape_c1f1e1e1e_c1fffffff_r100_pu = 0x7f0801c3;

  public static int draw_shape_c1f1e1e1e_c1fffffff_r3 = 0x7f0801c4;

  public static int draw_shape_c1f1e1e1e_c1fffffff_r4 = 0x7f0801c5;

  /**
   * draw_shape_c1ff44040_r4 (0x01c6) comes after the c1f1e1e1e entries (0x01c0 to 0x01c5), because
   * after "c1f" the character '1' sorts before 'f'.
   */
  public static int draw_shape_c1ff44040_r4 = 0x7f0801c6;

  public static int draw_shape_c1ff44040_r6 = 0x7f0801c7;

  public static int draw_shape_c262930_cffffff_r4 = 0x7f0801c8;

  public static int draw_shape_c4d1e1e1e_c4dffffff_r2 = 0x7f0801c9;

  public static int draw_shape_c4d1e1e1e_c4dffffff_r4 = 0x7f0801ca;

  public static int draw_shape_c61ffffff_r2 = 0x7f0801cb;

  public static int draw_shape_c731e1e1e_c61ffffff_r10 = 0x7f0801cc;

  public static int draw_shape_c731e1e1e_c61ffffff_r100 = 0x7f0801cd;

  public static int draw_shape_c731e1e1e_c61ffffff_r8 = 0x7f0801ce;

  public static int draw_shape_ce0f0ff_c0c2c4d_r100 = 0x7f0801cf;

  /**
   * The three ce4e4e4_c16181b entries take 0x01d0 (bottom_r10), 0x01d1 (r10) and 0x01d2 (top_r10).
   * After the shared colour text, 'b' sorts before 'r', and 'r' before 't'.
   */
  public static int draw_shape_ce4e4e4_c16181b_bottom_r10 = 0x7f0801d0;

  public static int draw_shape_ce4e4e4_c16181b_r10 = 0x7f0801d1;

  public static int draw_shape_ce4e4e4_c16181b_top_r10 = 0x7f0801d2;

  public static int draw_shape_ce5f7f3_c283b3d_r100 = 0x7f0801d3;

  public static int draw_shape_ce7e8eb_c20232b_r4 = 0x7f0801d4;

  public static int draw_shape_ce8e8e8_c414348_r100 = 0x7f0801d5;

  public static int draw_shape_ce8e8e8_c414348_r6 = 0x7f0801d6;

  public static int draw_shape_cebffffff_r2 = 0x7f0801d7;

  public static int draw_shape_cf3f3f3_c262930_r4 = 0x7f0801d8;

  public static int draw_shape_cf44040_r100 = 0x7f0801d9;

  public static int draw_shape_cf9ebe6_c3b2f2f_r100 = 0x7f0801da;

  public static int draw_shape_cfae9e8_c3c2d32_r100 = 0x7f0801db;

  public static int draw_shape_cfcebe5_c3e3535_r100 = 0x7f0801dc;

  public static int draw_shape_cffffff_c1a1d20_r10 = 0x7f0801dd;

  public static int draw_shape_cffffff_c1a1d20_r20 = 0x7f0801de;

  public static int draw_shape_cffffff_c1a1d20_top_r20 = 0x7f0801df;

  public static int draw_shape_cffffff_c262930_bottom_r10 = 0x7f0801e0;

  /**
   * bottom_r36 (0x01e1) follows bottom_r10 (0x01e0), because '1' sorts before '3'. Such entries
   * are placed by name only, never by their position in any layout.
   */
  public static int draw_shape_cffffff_c262930_bottom_r36 = 0x7f0801e1;

  public static int draw_shape_cffffff_c262930_r10 = 0x7f0801e2;

  public static int draw_shape_cffffff_c262930_r4 = 0x7f0801e3;

  public static int draw_shape_cffffff_c262930_r6 = 0x7f0801e4;

  public static int draw_shape_cffffff_c262930_top_r10 = 0x7f0801e5;

  /**
   * draw_shape_cffffff_circle (0x01e6) comes after every cffffff_c1a1d20 and cffffff_c262930
   * entry, because after "cffffff_c" the characters '1' and '2' sort before 'i'.
   */
  public static int draw_shape_cffffff_circle = 0x7f0801e6;

  public static int draw_shape_dotted_hline_c1f1e1e1e_c1fffffff = 0x7f0801e7;

  public static int draw_shape_dotted_vline_c1f1e1e1e_c1fffffff = 0x7f0801e8;

  public static int draw_shape_gesture_lock_c1e1e1e_cebffffff_r100 = 0x7f0801e9;

  /**
   * indicator_select (0x01ea) and indicator_unselect (0x01eb) are two separate IDs. Code that
   * toggles between them must read both fields, not derive one from the other.
   */
  public static int draw_shape_indicator_select = 0x7f0801ea;

  public static int draw_shape_indicator_unselect = 0x7f0801eb;

  public static int draw_shape_line_c1f1e1e1e_c1fffffff = 0x7f0801ec;

  public static int draw_shape_oval_stroke_c731e1e1e_c61ffffff_s14 = 0x7f0801ed;

  public static int draw_shape_solid_c1e1e1e_cebffffff = 0x7f0801ee;

  /**
   * The draw_shape_stroke_ block begins here at 0x01ef = 495. It sorts after draw_shape_solid_
   * (0x01ee) because, after "s", 'o' precedes 't'.
   */
  public static int draw_shape_stroke_c00c79c_solid_c0a1e1e1e_c262930_r10 =
      0x7f0801ef;

  public static int draw_shape_stroke_c0a1e1e1e_c0affffff_solid_cffffff_c262930_r8 =
      0x7f0801f0;

  public static int draw_shape_stroke_c1e1e1e_cdeffffff_r4 = 0x7f0801f1;

  /**
   * stroke_c1e1e1e_cdeffffff_solid_... (0x01f2) follows stroke_c1e1e1e_cdeffffff_r4 (0x01f1),
   * because 'r' sorts before 's'. Every plain radius entry of one colour pair precedes that pair's
   * solid entries.
   */
  public static int draw_shape_stroke_c1e1e1e_cdeffffff_solid_c0a1e1e1e_c0affffff_r10 =
      0x7f0801f2;

  /**
   * stroke_c1e1e1e_cebffffff_r10 (0x01f3) precedes stroke_c1e1e1e_cebffffff_r4 (0x01f4), because
   * '1' sorts before '4'. The five solid variants of this pair then follow at 0x01f5 through
   * 0x01f9.
   */
  public static int draw_shape_stroke_c1e1e1e_cebffffff_r10 = 0x7f0801f3;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_r4 = 0x7f0801f4;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c0affffff_r10 =
      0x7f0801f5;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c0affffff_r100 =
      0x7f0801f6;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c0affffff_r4 =
      0x7f0801f7;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c262930_r10 =
      0x7f0801f8;

  public static int draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c262930_r100 =
      0x7f0801f9;

  public static int draw_shape_stroke_c1e1e1e_cffffff_solid_c0a1e1e1e_c262930_r6 =
      0x7f0801fa;

  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_r10 = 0x7f0801fb;

  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_r100 = 0x7f0801fc;

  /**
   * The four radius entries of this colour pair run r10 (0x01fb), r100 (0x01fc), r14 (0x01fd) and
   * r4 (0x01fe). That is string order, not numeric order.
   */
  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_r14 = 0x7f0801fd;

  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_r4 = 0x7f0801fe;

  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_solid_c0a1e1e1e_c0affffff_r100 =
      0x7f0801ff;

  public static int draw_shape_stroke_c1f1e1e1e_c1fffffff_solid_c0a1e1e1e_c262930_r6 =
      0x7f080200;

  public static int draw_shape_stroke_c1f1e1e1e_c262930_solid_cffffff_c262930_r8 =
      0x7f080201;

  public static int draw_shape_stroke_c331e1e1e_c33ffffff_r10 = 0x7f080202;

  public static int draw_shape_stroke_c331e1e1e_c33ffffff_r100 = 0x7f080203;

  public static int draw_shape_stroke_c731e1e1e_c61ffffff_r10 = 0x7f080204;

  public static int draw_shape_stroke_c731e1e1e_c61ffffff_r100 = 0x7f080205;

  /**
   * r2_s14 (0x0206) falls between r100 (0x0205) and r4 (0x0207), because '2' sorts between '1' and
   * '4'.
   */
  public static int draw_shape_stroke_c731e1e1e_c61ffffff_r2_s14 = 0x7f080206;

  public static int draw_shape_stroke_c731e1e1e_c61ffffff_r4 = 0x7f080207;

  public static int draw_shape_stroke_c731e1e1e_c61ffffff_r8 = 0x7f080208;

  /**
   * stroke_c731e1e1e_r2 (0x0209) follows every stroke_c731e1e1e_c61ffffff entry, because after
   * "c731e1e1e_" the character 'c' sorts before 'r'.
   */
  public static int draw_shape_stroke_c731e1e1e_r2 = 0x7f080209;

  public static int draw_shape_stroke_ce7e8eb_c535b6d_r4 = 0x7f08020a;

  public static int draw_shape_stroke_cf44040_solid_c0a1e1e1e_c262930_r10 =
      0x7f08020b;

  public static int draw_shape_stroke_cf44040_solid_c0a1e1e1e_c262930_r6 =
      0x7f08020c;

  public static int draw_shape_transparent_r4 = 0x7f08020d;

  /**
   * drawable_loading (0x020e = 526) and drawable_loading_night (0x020f = 527) are separate IDs.
   * Code that picks between them at run time must name both fields.
   */
  public static int drawable_loading = 0x7f08020e;

  public static int drawable_loading_night = 0x7f08020f;

  /**
   * ic_brightness is 0x0262 = 610, while the previous field is 527. No field in this class takes
   * 528 through 609.
   */
  public static int ic_brightness = 0x7f080262;

  /**
   * The ic_ entries are spaced unevenly: 0x026f = 623, 0x027a = 634, 0x027c = 636 and 0x027d =
   * 637. Neighbouring fields don't differ by a fixed step.
   */
  public static int ic_loading = 0x7f08026f;

  public static int ic_replay = 0x7f08027a;

  public static int ic_video_failed = 0x7f08027c;

  public static int ic_volume = 0x7f08027d;

  /**
   * icon1_alert_price (0x027e = 638) comes straight after ic_volume, because after "ic" the
   * character '_' (0x5f) sorts before 'o' (0x6f). So every ic_ name precedes every icon name.
   */
  public static int icon1_alert_price = 0x7f08027e;

  /**
   * Each _d name here sorts directly after its base name only when no other name fits between
   * them. In this case the pair is 0x027e and 0x027f.
   */
  public static int icon1_alert_price_d = 0x7f08027f;

  public static int icon1_cs = 0x7f080280;

  public static int icon1_cs_d = 0x7f080281;

  public static int icon1_drawing = 0x7f080282;

  public static int icon1_drawing_d = 0x7f080283;

  public static int icon1_faq = 0x7f080284;

  public static int icon1_faq_d = 0x7f080285;

  public static int icon1_guide = 0x7f080286;

  public static int icon1_guide_d = 0x7f080287;

  public static int icon1_info = 0x7f080288;

  public static int icon1_info_d = 0x7f080289;

  public static int icon1_menu = 0x7f08028a;

  public static int icon1_menu_d = 0x7f08028b;

  public static int icon1_msg = 0x7f08028c;

  public static int icon1_msg_d = 0x7f08028d;

  public static int icon1_notice_clear = 0x7f08028e;

  public static int icon1_notice_clear_d = 0x7f08028f;

  public static int icon1_order_setting = 0x7f080290;

  public static int icon1_order_setting_d = 0x7f080291;

  public static int icon1_refresh = 0x7f080292;

  public static int icon1_refresh_d = 0x7f080293;

  public static int icon1_setting = 0x7f080294;

  public static int icon1_setting_d = 0x7f080295;

  /**
   * icon1_share (0x0296) is followed by icon1_share2 (0x0297) and icon1_share2_d (0x0298), and
   * only then by icon1_share_d (0x0299). At that position '2' sorts before '_', so a _d entry
   * isn't always one above its base.
   */
  public static int icon1_share = 0x7f080296;

  public static int icon1_share2 = 0x7f080297;

  public static int icon1_share2_d = 0x7f080298;

  public static int icon1_share_d = 0x7f080299;

  public static int icon1_signals = 0x7f08029a;

  public static int icon1_signals_d = 0x7f08029b;

  public static int icon1_switch_account = 0x7f08029c;

  public static int icon1_switch_account_d = 0x7f08029d;

  public static int icon1_wallet_history = 0x7f08029e;

  public static int icon1_wallet_history_d = 0x7f08029f;

  /**
   * The icon2_ block starts at 0x02a0 = 672. It sorts after all icon1_ names because '1' precedes
   * '2'.
   */
  public static int icon2_arrow_bottom = 0x7f0802a0;

  public static int icon2_arrow_bottom_d = 0x7f0802a1;

  public static int icon2_balance_reset = 0x7f0802a2;

  /**
   * The buy entries run 0x02a3 to 0x02a7 and the sell entries 0x02a8 to 0x02ac, in the order
   * no_trading, no_trading_d, selected, unselected, unselected_d. This follows from 'n' < 's' <
   * 'u' and from a name sorting just before its own _d extension.
   */
  public static int icon2_bg_buy_no_trading = 0x7f0802a3;

  public static int icon2_bg_buy_no_trading_d = 0x7f0802a4;

  public static int icon2_bg_buy_selected = 0x7f0802a5;

  public static int icon2_bg_buy_unselected = 0x7f0802a6;

  public static int icon2_bg_buy_unselected_d = 0x7f0802a7;

  public static int icon2_bg_sell_no_trading = 0x7f0802a8;

  public static int icon2_bg_sell_no_trading_d = 0x7f0802a9;

  public static int icon2_bg_sell_selected = 0x7f0802aa;

  public static int icon2_bg_sell_unselected = 0x7f0802ab;

  public static int icon2_bg_sell_unselected_d = 0x7f0802ac;

  public static int icon2_button_loading = 0x7f0802ad;

  public static int icon2_cb_agreement_checked = 0x7f0802ae;

  public static int icon2_cb_agreement_uncheck = 0x7f0802af;

  public static int icon2_cb_info_circle_ce35728 = 0x7f0802b0;

  public static int icon2_cb_square = 0x7f0802b1;

  public static int icon2_cb_square_uncheck = 0x7f0802b2;

  public static int icon2_cb_square_uncheck_d = 0x7f0802b3;

  /**
   * The tick circles take 0x02b4 (c00c79c), 0x02b5 (c15b374) and 0x02b6 (ce35728), ordered by
   * their first differing character: '0', '1', 'e'.
   */
  public static int icon2_cb_tick_circle_c00c79c = 0x7f0802b4;

  public static int icon2_cb_tick_circle_c15b374 = 0x7f0802b5;

  public static int icon2_cb_tick_circle_ce35728 = 0x7f0802b6;

  public static int icon2_cb_x_circle_cf44040 = 0x7f0802b7;

  public static int icon2_close_36x36 = 0x7f0802b8;

  /**
   * icon2_close_circle is 0x02b9, but icon2_close_circle_d is 0x02c0. The sized variants and _cb
   * sort between them, because digits and 'c' come before 'd'.
   */
  public static int icon2_close_circle = 0x7f0802b9;

  public static int icon2_close_circle_12x12 = 0x7f0802ba;

  public static int icon2_close_circle_12x12_d = 0x7f0802bb;

  public static int icon2_close_circle_16x16 = 0x7f0802bc;

  public static int icon2_close_circle_24x24 = 0x7f0802bd;

  public static int icon2_close_circle_24x24_d = 0x7f0802be;

  public static int icon2_close_circle_cb = 0x7f0802bf;

  public static int icon2_close_circle_d = 0x7f0802c0;

  public static int icon2_close_drag_tip = 0x7f0802c1;

  public static int icon2_degree_hat = 0x7f0802c2;

  public static int icon2_ec_active = 0x7f0802c3;

  public static int icon2_ec_inactive = 0x7f0802c4;

  public static int icon2_ec_inactive_d = 0x7f0802c5;

  public static int icon2_ec_out = 0x7f0802c6;

  public static int icon2_ec_out_d = 0x7f0802c7;

  public static int icon2_edit_12x12 = 0x7f0802c8;

  public static int icon2_edit_12x12_d = 0x7f0802c9;

  public static int icon2_edit_16x16 = 0x7f0802ca;

  public static int icon2_edit_16x16_d = 0x7f0802cb;

  public static int icon2_edit_strategy_copy = 0x7f0802cc;

  public static int icon2_edit_strategy_copy_d = 0x7f0802cd;

  public static int icon2_edit_tpsl = 0x7f0802ce;

  public static int icon2_edit_tpsl_d = 0x7f0802cf;

  public static int icon2_expand_down = 0x7f0802d0;

  public static int icon2_expand_up = 0x7f0802d1;

  public static int icon2_facebook = 0x7f0802d2;

  /**
   * icon2_favorite_20x20 (0x02d3), icon2_favorite_not_20x20 (0x02d4) and icon2_fovorite_20x20
   * (0x02d5) are three distinct IDs. The last sorts after the others because 'o' follows 'a' in
   * the second letter after "f".
   */
  public static int icon2_favorite_20x20 = 0x7f0802d3;

  public static int icon2_favorite_not_20x20 = 0x7f0802d4;

  public static int icon2_fovorite_20x20 = 0x7f0802d5;

  public static int icon2_google = 0x7f0802d6;

  public static int icon2_history_enter = 0x7f0802d7;

  public static int icon2_history_enter_d = 0x7f0802d8;

  /**
   * icon2_kline_draw_tools_clean is 0x02dd = 733, while icon2_history_enter_d is 0x02d8 = 728, so
   * indices 729 through 732 have no field here. The kline entries keep such gaps at 735 and 736,
   * 739 and 740, and 747.
   */
  public static int icon2_kline_draw_tools_clean = 0x7f0802dd;

  public static int icon2_kline_draw_tools_clean_d = 0x7f0802de;

  public static int icon2_kline_draw_tools_draw = 0x7f0802e1;

  public static int icon2_kline_draw_tools_draw_d = 0x7f0802e2;

  public static int icon2_kline_draw_tools_main = 0x7f0802e5;

  public static int icon2_kline_draw_tools_main_d = 0x7f0802e6;

  public static int icon2_kline_draw_tools_show = 0x7f0802e7;

  public static int icon2_kline_draw_tools_show_d = 0x7f0802e8;

  /**
   * show (0x02e7), show_d (0x02e8) and show_select (0x02e9) sort this way because "_d" precedes
   * "_s". show_select_d then follows at 0x02ea.
   */
  public static int icon2_kline_draw_tools_show_select = 0x7f0802e9;

  public static int icon2_kline_draw_tools_show_select_d = 0x7f0802ea;

  public static int icon2_kline_screen_expand = 0x7f0802ec;

  public static int icon2_kline_screen_expand_d = 0x7f0802ed;

  public static int icon2_main_event_close_circle_24x24 = 0x7f0802ee;

  public static int icon2_next_active = 0x7f0802ef;

  public static int icon2_next_inactive = 0x7f0802f0;

  public static int icon2_next_inactive_d = 0x7f0802f1;

  public static int icon2_product_chart = 0x7f0802f2;

  /**
   * icon2_profile_transfer_d (0x02f3) and img_profile_transfer_d (0x7f08042b) are different
   * entries. A shared name tail doesn't make two fields interchangeable.
   */
  public static int icon2_profile_transfer_d = 0x7f0802f3;

  public static int icon2_profile_uid_copy = 0x7f0802f4;

  public static int icon2_profile_uid_copy_d = 0x7f0802f5;

  public static int icon2_quick_close = 0x7f0802f6;

  public static int icon2_reserve_position = 0x7f0802f7;

  public static int icon2_reserve_position_d = 0x7f0802f8;

  public static int icon2_share_position = 0x7f0802f9;

  public static int icon2_share_position_d = 0x7f0802fa;

  public static int icon2_sub = 0x7f0802fb;

  public static int icon2_sub_d = 0x7f0802fc;

  public static int icon2_switch_close = 0x7f0802fd;

  public static int icon2_switch_open = 0x7f0802fe;

  public static int icon2_symbol_switch = 0x7f0802ff;

  public static int icon2_symbol_switch_d = 0x7f080300;

  public static int icon2_third_login_telegram = 0x7f080301;

  public static int icon2_trade_product = 0x7f080302;

  /**
   * icon_pu_contact_us is 0x030b = 779, while icon2_trade_product is 0x0302 = 770. The icon_ names
   * sort after all icon2_ names because '2' precedes '_'.
   */
  public static int icon_pu_contact_us = 0x7f08030b;

  public static int icon_pu_customer = 0x7f08030c;

  public static int icon_pu_faqs = 0x7f08030d;

  /**
   * icon_source12_favorite_filled (0x030e) and icon_source12_search (0x030f) come before
   * icon_source1_favorite (0x0310). After "icon_source1", the character '2' sorts before '_'.
   */
  public static int icon_source12_favorite_filled = 0x7f08030e;

  public static int icon_source12_search = 0x7f08030f;

  public static int icon_source1_favorite = 0x7f080310;

  public static int icon_source2_add = 0x7f080311;

  public static int icon_source2_add_stroke_circle = 0x7f080312;

  public static int icon_source2_arrow_bottom_10x10 = 0x7f080313;

  public static int icon_source2_arrow_end_10x10 = 0x7f080314;

  public static int icon_source2_arrow_end_7x7 = 0x7f080315;

  public static int icon_source2_arrow_start_16x16 = 0x7f080316;

  public static int icon_source2_arrow_top_10x10 = 0x7f080317;

  public static int icon_source2_close_10x10 = 0x7f080318;

  public static int icon_source2_close_12x12 = 0x7f080319;

  public static int icon_source2_close_16x16 = 0x7f08031a;

  public static int icon_source2_community_filters = 0x7f08031b;

  public static int icon_source2_community_return_bottom = 0x7f08031c;

  public static int icon_source2_community_return_top = 0x7f08031d;

  public static int icon_source2_confirm_10x10 = 0x7f08031e;

  public static int icon_source2_delete_optional = 0x7f08031f;

  public static int icon_source2_delete_tpsl = 0x7f080320;

  public static int icon_source2_delete_tpsl_d = 0x7f080321;

  public static int icon_source2_expand = 0x7f080322;

  public static int icon_source2_favorite_12x12 = 0x7f080323;

  public static int icon_source2_info_12x12 = 0x7f080324;

  public static int icon_source2_info_14x14 = 0x7f080325;

  public static int icon_source2_info_16x16 = 0x7f080326;

  public static int icon_source2_info_2_12x12 = 0x7f080327;

  public static int icon_source2_info_2_16x16 = 0x7f080328;

  public static int icon_source2_kline_draw_bezier = 0x7f080329;

  public static int icon_source2_kline_draw_expend = 0x7f08032a;

  public static int icon_source2_kline_draw_horizontal_line = 0x7f08032b;

  public static int icon_source2_kline_draw_parallel_lines = 0x7f08032c;

  public static int icon_source2_kline_draw_rays = 0x7f08032d;

  public static int icon_source2_kline_draw_rectangle = 0x7f08032e;

  public static int icon_source2_kline_draw_tools_continue = 0x7f08032f;

  /**
   * icon_source2_kline_draw_trend_line is 0x0332 = 818, while tools_continue is 0x032f = 815. No
   * field here takes 816 or 817.
   */
  public static int icon_source2_kline_draw_trend_line = 0x7f080332;

  public static int icon_source2_kline_draw_vertical_line = 0x7f080333;

  public static int icon_source2_order_share_16x16 = 0x7f080334;

  public static int icon_source2_password_hide = 0x7f080335;

  public static int icon_source2_password_show = 0x7f080336;

  public static int icon_source2_setting = 0x7f080337;

  public static int icon_source2_share = 0x7f080338;

  public static int icon_source2_sub_stroke_circle = 0x7f080339;

  public static int icon_source2_switch_account = 0x7f08033a;

  public static int icon_source2_to_move_optional = 0x7f08033b;

  public static int icon_source2_to_top_optional = 0x7f08033c;

  public static int icon_source2_triangle_down_tab = 0x7f08033d;

  public static int icon_source2_view_chart = 0x7f08033e;

  /**
   * img_2fa_email_otp_select (0x0340 = 832) follows icon_source2_view_chart (0x033e = 830), with
   * no field at 831. The img_2fa names sort before img_academy because '2' precedes 'a'.
   */
  public static int img_2fa_email_otp_select = 0x7f080340;

  public static int img_2fa_email_otp_select_d = 0x7f080341;

  public static int img_2fa_email_otp_unselect = 0x7f080342;

  public static int img_2fa_email_otp_unselect_d = 0x7f080343;

  public static int img_2fa_link = 0x7f080344;

  public static int img_2fa_link_d = 0x7f080345;

  public static int img_2fa_phone_otp_select = 0x7f080346;

  public static int img_2fa_phone_otp_select_d = 0x7f080347;

  public static int img_2fa_phone_otp_unselect = 0x7f080348;

  public static int img_2fa_phone_otp_unselect_d = 0x7f080349;

  public static int img_2fa_pwd_select = 0x7f08034a;

  public static int img_2fa_pwd_select_d = 0x7f08034b;

  public static int img_2fa_pwd_unselect = 0x7f08034c;

  public static int img_2fa_pwd_unselect_d = 0x7f08034d;

  public static int img_2fa_select = 0x7f08034e;

  public static int img_2fa_select_d = 0x7f08034f;

  public static int img_2fa_unselect = 0x7f080350;

  public static int img_2fa_unselect_d = 0x7f080351;

  public static int img_academy_app_user1 = 0x7f080352;

  public static int img_academy_app_user2 = 0x7f080353;

  public static int img_academy_basic1 = 0x7f080354;

  public static int img_academy_basic2 = 0x7f080355;

  public static int img_academy_left = 0x7f080356;

  public static int img_academy_right_bottom = 0x7f080357;

  public static int img_academy_right_bottom_d = 0x7f080358;

  public static int img_academy_right_top = 0x7f080359;

  public static int img_academy_right_top_d = 0x7f08035a;

  public static int img_account_mana = 0x7f08035b;

  public static int img_add_bank = 0x7f08035c;

  public static int img_add_bank_d = 0x7f08035d;

  public static int img_alert_fail = 0x7f08035e;

  public static int img_alert_fail_d = 0x7f08035f;

  public static int img_alert_ok = 0x7f080360;

  public static int img_alert_ok_d = 0x7f080361;

  public static int img_alert_processed = 0x7f080362;

  public static int img_alert_processed_d = 0x7f080363;

  /**
   * img_alert_warning (0x0364) precedes img_alert_wrong (0x0365), because 'a' sorts before 'r'.
   * These are two separate IDs.
   */
  public static int img_alert_warning = 0x7f080364;

  public static int img_alert_wrong = 0x7f080365;

  public static int img_alert_wrong_d = 0x7f080366;

  public static int img_arrow_down_red = 0x7f080367;

  public static int img_arrow_up_green = 0x7f080368;

  public static int img_asic_bank_statement = 0x7f080369;

  public static int img_asic_drivers_licence = 0x7f08036a;

  public static int img_asic_letter = 0x7f08036b;

  public static int img_asic_passport = 0x7f08036c;

  public static int img_asic_photo_id = 0x7f08036d;

  public static int img_asic_quick_tips_3_months = 0x7f08036e;

  public static int img_asic_quick_tips_6_months = 0x7f08036f;

  public static int img_asic_quick_tips_barcode = 0x7f080370;

  public static int img_asic_quick_tips_copy = 0x7f080371;

  public static int img_asic_quick_tips_drivers_license = 0x7f080372;

  public static int img_asic_quick_tips_name = 0x7f080373;

  public static int img_asic_quick_tips_passport = 0x7f080374;

  public static int img_asic_quick_tips_uptodate = 0x7f080375;

  public static int img_asic_refresh = 0x7f080376;

  /**
   * img_asic_right_top_logo_nav (0x0377) and bitmap_img_asic_right_top_logo_nav (0x7f080118) are
   * separate entries with different IDs.
   */
  public static int img_asic_right_top_logo_nav = 0x7f080377;

  public static int img_asic_sample_bank_statement = 0x7f080378;

  public static int img_asic_sample_driver_license = 0x7f080379;

  public static int img_asic_sample_id = 0x7f08037a;

  public static int img_asic_sample_letter = 0x7f08037b;

  public static int img_asic_sample_passport = 0x7f08037c;

  public static int img_asic_sample_utility_bills = 0x7f08037d;

  public static int img_asic_upload = 0x7f08037e;

  public static int img_asic_uploaded = 0x7f08037f;

  public static int img_asic_utility_bills = 0x7f080380;

  public static int img_ask_selected = 0x7f080381;

  public static int img_ask_unselected = 0x7f080382;

  public static int img_ask_unselected_d = 0x7f080383;

  public static int img_bank_statement = 0x7f080384;

  public static int img_bank_statement_d = 0x7f080385;

  public static int img_card_number = 0x7f080386;

  public static int img_card_number_d = 0x7f080387;

  public static int img_circle_right = 0x7f080388;

  public static int img_circle_right_d = 0x7f080389;

  public static int img_classic_selected = 0x7f08038a;

  public static int img_classic_unselected = 0x7f08038b;

  public static int img_classic_unselected_d = 0x7f08038c;

  public static int img_close_only = 0x7f08038d;

  public static int img_close_only_d = 0x7f08038e;

  public static int img_deposit_credit_card = 0x7f08038f;

  public static int img_deposit_credit_card_d = 0x7f080390;

  public static int img_drivers_license = 0x7f080391;

  public static int img_drivers_license_d = 0x7f080392;

  public static int img_facebook_link = 0x7f080393;

  public static int img_facebook_unlink = 0x7f080394;

  public static int img_follower = 0x7f080395;

  public static int img_follower_d = 0x7f080396;

  public static int img_growth_shield = 0x7f080397;

  public static int img_gs_shield = 0x7f080398;

  public static int img_guide_copy_trading = 0x7f080399;

  public static int img_help_contact_us = 0x7f08039a;

  public static int img_help_contact_us_d = 0x7f08039b;

  public static int img_help_faqs = 0x7f08039c;

  public static int img_help_faqs_d = 0x7f08039d;

  public static int img_high_risk = 0x7f08039e;

  public static int img_identification_card = 0x7f08039f;

  public static int img_identification_card_d = 0x7f0803a0;

  public static int img_in_app = 0x7f0803a1;

  public static int img_in_app_d = 0x7f0803a2;

  public static int img_invite_default_code = 0x7f0803a3;

  public static int img_item_checked = 0x7f0803a4;

  public static int img_item_checked_d = 0x7f0803a5;

  public static int img_kline_arrow_down_white = 0x7f0803a6;

  public static int img_kline_arrow_up_white = 0x7f0803a7;

  public static int img_kline_logo = 0x7f0803a8;

  public static int img_kline_logo_d = 0x7f0803a9;

  public static int img_kline_refresh = 0x7f0803aa;

  public static int img_kyc_feature_lock = 0x7f0803ab;

  public static int img_kyc_feature_lock_d = 0x7f0803ac;

  public static int img_kyc_feature_triangle = 0x7f0803ad;

  public static int img_kyc_feature_wallet = 0x7f0803ae;

  public static int img_kyc_feature_wallet_d = 0x7f0803af;

  public static int img_kyc_welcome_deposit = 0x7f0803b0;

  public static int img_kyc_welcome_deposit_d = 0x7f0803b1;

  public static int img_kyc_welcome_trades = 0x7f0803b2;

  public static int img_kyc_welcome_trades_d = 0x7f0803b3;

  public static int img_kyc_welcome_withdraw = 0x7f0803b4;

  public static int img_kyc_welcome_withdraw_d = 0x7f0803b5;

  public static int img_letter = 0x7f0803b6;

  public static int img_letter_d = 0x7f0803b7;

  public static int img_live_close_chat = 0x7f0803b8;

  public static int img_live_heart_border = 0x7f0803b9;

  public static int img_live_home_hot = 0x7f0803ba;

  public static int img_live_like = 0x7f0803bb;

  public static int img_live_like_click = 0x7f0803bc;

  public static int img_live_open_chat = 0x7f0803bd;

  public static int img_live_play = 0x7f0803be;

  public static int img_live_play_pause = 0x7f0803bf;

  public static int img_live_promo = 0x7f0803c0;

  public static int img_live_rotate = 0x7f0803c1;

  public static int img_live_share = 0x7f0803c2;

  public static int img_live_tag_line = 0x7f0803c3;

  public static int img_live_tap_to_rotate = 0x7f0803c4;

  public static int img_live_watching = 0x7f0803c5;

  public static int img_login_bg = 0x7f0803c6;

  public static int img_logo = 0x7f0803c7;

  public static int img_logo_d = 0x7f0803c8;

  public static int img_logo_mark = 0x7f0803c9;

  public static int img_logo_mark_d = 0x7f0803ca;

  public static int img_low_risk = 0x7f0803cb;

  public static int img_market_closed = 0x7f0803cc;

  public static int img_market_closed_d = 0x7f0803cd;

  public static int img_master_card = 0x7f0803ce;

  public static int img_medium_risk = 0x7f0803cf;

  public static int img_new = 0x7f0803d0;

  public static int img_new_label = 0x7f0803d1;

  public static int img_no_data_base = 0x7f0803d2;

  public static int img_no_data_base_d = 0x7f0803d3;

  public static int img_no_data_connection = 0x7f0803d4;

  public static int img_no_data_connection_d = 0x7f0803d5;

  public static int img_no_data_maintenance = 0x7f0803d6;

  public static int img_no_data_maintenance_d = 0x7f0803d7;

  public static int img_not_receive_code_tips1 = 0x7f0803d8;

  public static int img_not_receive_code_tips1_d = 0x7f0803d9;

  public static int img_not_receive_code_tips2 = 0x7f0803da;

  public static int img_not_receive_code_tips2_d = 0x7f0803db;

  public static int img_not_receive_code_tips3 = 0x7f0803dc;

  public static int img_not_receive_code_tips3_d = 0x7f0803dd;

  public static int img_not_receive_code_tips4 = 0x7f0803de;

  public static int img_not_receive_code_tips4_d = 0x7f0803df;

  public static int img_not_tradable = 0x7f0803e0;

  public static int img_not_tradable_d = 0x7f0803e1;

  public static int img_notice_account = 0x7f0803e2;

  public static int img_notice_account_d = 0x7f0803e3;

  public static int img_notice_announcements = 0x7f0803e4;

  public static int img_notice_announcements_d = 0x7f0803e5;

  public static int img_notice_copy_trading = 0x7f0803e6;

  public static int img_notice_copy_trading_d = 0x7f0803e7;

  public static int img_notice_news = 0x7f0803e8;

  public static int img_notice_news_d = 0x7f0803e9;

  public static int img_notice_price_alert = 0x7f0803ea;

  public static int img_notice_price_alert_d = 0x7f0803eb;

  public static int img_notice_trade = 0x7f0803ec;

  public static int img_notice_trade_d = 0x7f0803ed;

  public static int img_open_live_assets = 0x7f0803ee;

  public static int img_open_live_assets_d = 0x7f0803ef;

  public static int img_open_live_cs = 0x7f0803f0;

  public static int img_open_live_cs_d = 0x7f0803f1;

  public static int img_open_live_fee = 0x7f0803f2;

  public static int img_open_live_fee_d = 0x7f0803f3;

  public static int img_open_live_spreads = 0x7f0803f4;

  public static int img_open_live_spreads_d = 0x7f0803f5;

  public static int img_open_step_account = 0x7f0803f6;

  public static int img_open_step_account_d = 0x7f0803f7;

  public static int img_open_step_declaration = 0x7f0803f8;

  public static int img_open_step_declaration_d = 0x7f0803f9;

  public static int img_open_step_id = 0x7f0803fa;

  public static int img_open_step_id_d = 0x7f0803fb;

  public static int img_open_step_personal = 0x7f0803fc;

  public static int img_open_step_personal_d = 0x7f0803fd;

  public static int img_open_step_poa = 0x7f0803fe;

  public static int img_open_step_poa_d = 0x7f0803ff;

  public static int img_open_step_unselected_account = 0x7f080400;

  public static int img_open_step_unselected_account_d = 0x7f080401;

  public static int img_open_step_unselected_declaration = 0x7f080402;

  public static int img_open_step_unselected_declaration_d = 0x7f080403;

  public static int img_open_step_unselected_id = 0x7f080404;

  public static int img_open_step_unselected_id_d = 0x7f080405;

  public static int img_open_step_unselected_personal = 0x7f080406;

  public static int img_open_step_unselected_personal_d = 0x7f080407;

  public static int img_open_step_unselected_poa = 0x7f080408;

  public static int img_open_step_unselected_poa_d = 0x7f080409;

  public static int img_passport = 0x7f08040a;

  public static int img_passport_d = 0x7f08040b;

  public static int img_permission_withdrawal = 0x7f08040c;

  public static int img_permission_withdrawal_d = 0x7f08040d;

  public static int img_permission_withdrawal_failed = 0x7f08040e;

  public static int img_permission_withdrawal_failed_d = 0x7f08040f;

  public static int img_price_alert_miss = 0x7f080410;

  /**
   * img_price_alert_miss (0x0410) and img_price_alert_miss_dark (0x0411) are adjacent only because
   * no other name falls between them. Read each field instead of adding 1.
   */
  public static int img_price_alert_miss_dark = 0x7f080411;

  public static int img_price_down = 0x7f080412;

  public static int img_price_up = 0x7f080413;

  public static int img_profile_alter = 0x7f080414;

  public static int img_profile_alter_d = 0x7f080415;

  public static int img_profile_coupons = 0x7f080416;

  public static int img_profile_coupons_d = 0x7f080417;

  public static int img_profile_crypto_wallet = 0x7f080418;

  public static int img_profile_crypto_wallet_d = 0x7f080419;

  public static int img_profile_deposit = 0x7f08041a;

  public static int img_profile_deposit_d = 0x7f08041b;

  public static int img_profile_favourites = 0x7f08041c;

  public static int img_profile_favourites_d = 0x7f08041d;

  public static int img_profile_funds = 0x7f08041e;

  public static int img_profile_funds_d = 0x7f08041f;

  public static int img_profile_ib = 0x7f080420;

  public static int img_profile_ib_d = 0x7f080421;

  public static int img_profile_mission_center = 0x7f080422;

  public static int img_profile_mission_center_d = 0x7f080423;

  public static int img_profile_referrals = 0x7f080424;

  public static int img_profile_referrals_d = 0x7f080425;

  public static int img_profile_security = 0x7f080426;

  public static int img_profile_security_d = 0x7f080427;

  public static int img_profile_setting = 0x7f080428;

  public static int img_profile_setting_d = 0x7f080429;

  public static int img_profile_transfer = 0x7f08042a;

  public static int img_profile_transfer_d = 0x7f08042b;

  public static int img_profile_transfer_ib = 0x7f08042c;

  public static int img_profile_transfer_ib_d = 0x7f08042d;

  public static int img_profile_vantage_rewards = 0x7f08042e;

  public static int img_profile_vantage_rewards_d = 0x7f08042f;

  public static int img_profile_wallet_new = 0x7f080430;

  public static int img_profile_welcome = 0x7f080431;

  public static int img_profile_welcome_d = 0x7f080432;

  public static int img_profile_withdraw = 0x7f080433;

  public static int img_profile_withdraw_d = 0x7f080434;

  public static int img_pu_cs_d = 0x7f080435;

  public static int img_pu_order_drop_down = 0x7f080436;

  public static int img_refresh = 0x7f080437;

  public static int img_refresh_d = 0x7f080438;

  public static int img_right_top_logo = 0x7f080439;

  public static int img_security_passkey_auth = 0x7f08043a;

  public static int img_security_passkey_auth_d = 0x7f08043b;

  public static int img_security_passkey_creating = 0x7f08043c;

  public static int img_security_passkey_creating_d = 0x7f08043d;

  public static int img_security_passkey_creating_failed = 0x7f08043e;

  public static int img_security_passkey_creating_failed_d = 0x7f08043f;

  public static int img_security_passkey_icon = 0x7f080440;

  public static int img_security_passkey_icon_d = 0x7f080441;

  public static int img_select_mt4_confirm = 0x7f080442;

  public static int img_select_mt4_confirm_dark = 0x7f080443;

  public static int img_share_background = 0x7f080444;

  public static int img_share_background_x = 0x7f080445;

  public static int img_share_copy_link = 0x7f080446;

  public static int img_share_copy_link_d = 0x7f080447;

  public static int img_share_copy_trading = 0x7f080448;

  public static int img_share_down = 0x7f080449;

  public static int img_share_edit = 0x7f08044a;

  public static int img_share_edit_d = 0x7f08044b;

  public static int img_share_facebook = 0x7f08044c;

  public static int img_share_ferrari = 0x7f08044d;

  public static int img_share_ferrari_d = 0x7f08044e;

  public static int img_share_ib = 0x7f08044f;

  public static int img_share_logo = 0x7f080450;

  public static int img_share_logo_d = 0x7f080451;

  /**
   * img_share_logo_svg (0x0452) follows img_share_logo_d (0x0451), because 'd' sorts before 's'.
   * It is not part of the logo and logo_d pair.
   */
  public static int img_share_logo_svg = 0x7f080452;

  public static int img_share_more = 0x7f080453;

  public static int img_share_more_d = 0x7f080454;

  public static int img_share_order_coin = 0x7f080455;

  public static int img_share_play = 0x7f080456;

  public static int img_share_raf = 0x7f080457;

  public static int img_share_save = 0x7f080458;

  public static int img_share_save_d = 0x7f080459;

  public static int img_share_strategy3 = 0x7f08045a;

  public static int img_share_theme_ferrari = 0x7f08045b;

  public static int img_share_theme_ferrari_d = 0x7f08045c;

  public static int img_share_theme_ferrari_select = 0x7f08045d;

  public static int img_share_theme_ferrari_select_d = 0x7f08045e;

  public static int img_share_theme_logo = 0x7f08045f;

  public static int img_share_theme_logo_d = 0x7f080460;

  public static int img_share_theme_logo_select = 0x7f080461;

  public static int img_share_theme_logo_select_d = 0x7f080462;

  public static int img_share_up = 0x7f080463;

  public static int img_sort_down = 0x7f080464;

  public static int img_sort_down_d = 0x7f080465;

  public static int img_sort_not = 0x7f080466;

  public static int img_sort_not_d = 0x7f080467;

  public static int img_sort_up = 0x7f080468;

  public static int img_sort_up_d = 0x7f080469;

  /**
   * img_source2_eye_12x12 (0x046a) sorts before img_source_2fa_bind (0x046b), because after
   * "img_source" the character '2' precedes '_'.
   */
  public static int img_source2_eye_12x12 = 0x7f08046a;

  public static int img_source_2fa_bind = 0x7f08046b;

  public static int img_source_2fa_finger = 0x7f08046c;

  public static int img_source_2fa_lock = 0x7f08046d;

  public static int img_source_2fa_safe_shield = 0x7f08046e;

  public static int img_source_academy_articles = 0x7f08046f;

  public static int img_source_academy_faqs = 0x7f080470;

  public static int img_source_academy_glossary = 0x7f080471;

  public static int img_source_arrow_down_reverse = 0x7f080472;

  public static int img_source_arrow_down_reverse_d = 0x7f080473;

  public static int img_source_arrow_up = 0x7f080474;

  public static int img_source_coupons = 0x7f080475;

  public static int img_source_dialog_deposit = 0x7f080476;

  public static int img_source_dialog_funds = 0x7f080477;

  public static int img_source_dialog_transfer = 0x7f080478;

  public static int img_source_dialog_withdraw = 0x7f080479;

  public static int img_source_location = 0x7f08047a;

  public static int img_source_lock_deposit = 0x7f08047b;

  public static int img_source_notification_logo = 0x7f08047c;

  public static int img_source_permission_account = 0x7f08047d;

  public static int img_source_permission_bank = 0x7f08047e;

  public static int img_source_permission_deposit = 0x7f08047f;

  public static int img_source_permission_trade = 0x7f080480;

  public static int img_source_right_8x6 = 0x7f080481;

  public static int img_source_right_agree_14x14 = 0x7f080482;

  /**
   * img_source_tick_11x8 (0x0483) is separate from the three bitmap_img_source_tick11x8 entries
   * (0x011b to 0x011d), whose names have no underscore before 11x8.
   */
  public static int img_source_tick_11x8 = 0x7f080483;

  public static int img_source_upload = 0x7f080484;

  public static int img_splash_mclaren = 0x7f080485;

  public static int img_st_follow_empty = 0x7f080486;

  public static int img_telegram_liked = 0x7f080487;

  public static int img_telegram_not_linked = 0x7f080488;

  public static int img_telegram_not_linked_d = 0x7f080489;

  public static int img_theme = 0x7f08048a;

  public static int img_theme_d = 0x7f08048b;

  public static int img_trade_never_login = 0x7f08048c;

  public static int img_trade_never_login_d = 0x7f08048d;

  public static int img_trade_not_login = 0x7f08048e;

  public static int img_trade_not_login_d = 0x7f08048f;

  public static int img_trades_guide_top = 0x7f080490;

  public static int img_trades_guide_top_d = 0x7f080491;

  public static int img_tradingview_brush = 0x7f080492;

  public static int img_tradingview_brush_d = 0x7f080493;

  public static int img_tradingview_eraser = 0x7f080494;

  public static int img_tradingview_eraser_d = 0x7f080495;

  public static int img_tradingview_highlighter = 0x7f080496;

  public static int img_tradingview_highlighter_d = 0x7f080497;

  public static int img_tradingview_horizontalline = 0x7f080498;

  public static int img_tradingview_horizontalline_d = 0x7f080499;

  public static int img_tradingview_path = 0x7f08049a;

  public static int img_tradingview_path_d = 0x7f08049b;

  public static int img_tradingview_polyline = 0x7f08049c;

  public static int img_tradingview_polyline_d = 0x7f08049d;

  public static int img_tradingview_rectangle = 0x7f08049e;

  public static int img_tradingview_rectangle_d = 0x7f08049f;

  public static int img_tradingview_trendline = 0x7f0804a0;

  public static int img_tradingview_trendline_d = 0x7f0804a1;

  public static int img_tradingview_verticalline = 0x7f0804a2;

  public static int img_tradingview_verticalline_d = 0x7f0804a3;

  public static int img_triangle_down_red = 0x7f0804a4;

  public static int img_triangle_up = 0x7f0804a5;

  public static int img_un_verification = 0x7f0804a6;

  public static int img_un_verification_d = 0x7f0804a7;

  public static int img_unlock_fingerprint = 0x7f0804a8;

  public static int img_unlock_fingerprint_d = 0x7f0804a9;

  public static int img_unlock_open = 0x7f0804aa;

  public static int img_unlock_open_d = 0x7f0804ab;

  public static int img_unlock_top = 0x7f0804ac;

  public static int img_unlock_top_d = 0x7f0804ad;

  public static int img_unlock_trades = 0x7f0804ae;

  public static int img_unlock_trades_d = 0x7f0804af;

  public static int img_utility_bills = 0x7f0804b0;

  public static int img_utility_bills_d = 0x7f0804b1;

  public static int img_verify_lv1 = 0x7f0804b2;

  public static int img_verify_lv1_d = 0x7f0804b3;

  public static int img_verify_lv2 = 0x7f0804b4;

  public static int img_verify_lv2_d = 0x7f0804b5;

  public static int img_verify_lv3 = 0x7f0804b6;

  public static int img_verify_lv3_d = 0x7f0804b7;

  public static int img_visa_card = 0x7f0804b8;

  public static int img_wallet = 0x7f0804b9;

  public static int img_welcome_01 = 0x7f0804ba;

  public static int img_welcome_02 = 0x7f0804bb;

  public static int img_welcome_03 = 0x7f0804bc;

  public static int img_welcome_top = 0x7f0804bd;

  public static int img_whatsapp = 0x7f0804be;

  /**
   * labels_order is 0x04ee = 1262, while img_whatsapp is 0x04be = 1214. No field in this class
   * takes 1215 through 1261.
   */
  public static int labels_order = 0x7f0804ee;

  public static int live_history_seekbar = 0x7f0804ef;

  public static int loading_white = 0x7f0804f0;

  public static int logo_facebook_state_in = 0x7f0804f1;

  public static int logo_facebook_state_un = 0x7f0804f2;

  /**
   * main_bottom_guide_demo is 0x04fe = 1278, while logo_facebook_state_un is 0x04f2 = 1266,
   * leaving 1267 through 1277 without a field here.
   */
  public static int main_bottom_guide_demo = 0x7f0804fe;

  public static int main_bottom_guide_deposit = 0x7f0804ff;

  public static int main_bottom_guide_live = 0x7f080500;

  public static int main_bottom_guide_login = 0x7f080501;

  public static int main_bottom_guide_not_deposited_new = 0x7f080502;

  public static int main_bottom_tabs_bg_dark = 0x7f080503;

  public static int main_bottom_tabs_bg_tint = 0x7f080504;

  public static int main_tab_close = 0x7f080505;

  public static int main_tab_close_d = 0x7f080506;

  /**
   * Each of the discover, home, profile, promo and trade tabs has four consecutive IDs in the
   * order base, _d, _unselect, _unselect_d. For example, discover takes 0x0507 through 0x050a. The
   * order follows from "_d" sorting before "_u".
   */
  public static int main_tab_discover = 0x7f080507;

  public static int main_tab_discover_d = 0x7f080508;

  public static int main_tab_discover_unselect = 0x7f080509;

  public static int main_tab_discover_unselect_d = 0x7f08050a;

  public static int main_tab_home = 0x7f08050b;

  public static int main_tab_home_d = 0x7f08050c;

  public static int main_tab_home_unselect = 0x7f08050d;

  public static int main_tab_home_unselect_d = 0x7f08050e;

  public static int main_tab_order_unselect = 0x7f08050f;

  public static int main_tab_order_unselect_d = 0x7f080510;

  public static int main_tab_profile = 0x7f080511;

  public static int main_tab_profile_d = 0x7f080512;

  public static int main_tab_profile_unselect = 0x7f080513;

  public static int main_tab_profile_unselect_d = 0x7f080514;

  public static int main_tab_promo = 0x7f080515;

  public static int main_tab_promo_d = 0x7f080516;

  public static int main_tab_promo_unselect = 0x7f080517;

  public static int main_tab_promo_unselect_d = 0x7f080518;

  public static int main_tab_trade = 0x7f080519;

  public static int main_tab_trade_d = 0x7f08051a;

  public static int main_tab_trade_unselect = 0x7f08051b;

  public static int main_tab_trade_unselect_d = 0x7f08051c;

  /**
   * progress_cf44040_c00c79c_r20 is 0x0565 = 1381, while main_tab_trade_unselect_d is 0x051c =
   * 1308, so 1309 through 1380 have no field here.
   */
  public static int progress_cf44040_c00c79c_r20 = 0x7f080565;

  public static int pu_shape_tab = 0x7f080566;

  public static int ripple_c0a1e1e1e_c0ab2b2b2 = 0x7f080568;

  public static int ripple_c0a1e1e1e_c262930 = 0x7f080569;

  public static int scrollbar_thumb = 0x7f08056a;

  public static int seekbar_progress_c00c79c_background_c1f1e1e1e_c1fffffff =
      0x7f08056b;

  public static int seekbar_progress_cff8e5c_background_c1f1e1e1e_c1fffffff =
      0x7f08056c;

  /**
   * Every select_ name (0x056d to 0x0581) precedes every selector_ name (0x0582 to 0x0585),
   * because after "select" the character '_' (0x5f) sorts before 'o' (0x6f).
   */
  public static int select_checkbox_agreement = 0x7f08056d;

  public static int select_checkbox_agreement_new = 0x7f08056e;

  public static int select_checkbox_arrow_vertical = 0x7f08056f;

  public static int select_checkbox_trading_view_parameters = 0x7f080570;

  public static int select_kline_draw_bezier = 0x7f080571;

  public static int select_kline_draw_horizontal_line = 0x7f080572;

  public static int select_kline_draw_parallel_line = 0x7f080573;

  public static int select_kline_draw_rays = 0x7f080574;

  public static int select_kline_draw_rectangle = 0x7f080575;

  public static int select_kline_draw_tools_continue = 0x7f080576;

  public static int select_kline_draw_tools_show = 0x7f080577;

  public static int select_kline_draw_tools_show_d = 0x7f080578;

  public static int select_kline_draw_trend_line = 0x7f080579;

  public static int select_kline_draw_vertical_line = 0x7f08057a;

  public static int select_login_et_bg = 0x7f08057b;

  public static int select_open_acco_guide_tab_textcolor = 0x7f08057c;

  public static int select_open_order_et_bg = 0x7f08057d;

  public static int select_price_alter_et_bg = 0x7f08057e;

  public static int select_rename_passkey_et_bg = 0x7f08057f;

  public static int select_switch_public = 0x7f080580;

  public static int select_trading_view_drawing_r4 = 0x7f080581;

  public static int selector_login_btn_bg = 0x7f080582;

  public static int selector_reset_password = 0x7f080583;

  public static int selector_time_filter = 0x7f080584;

  public static int selector_time_filter_custom = 0x7f080585;

  /**
   * shape_c007fff_r100 is 0x0588 = 1416, two past selector_time_filter_custom at 1413. The shape_
   * block runs from here through shape_volume_brightness_progress_bg at 0x05d5.
   */
  public static int shape_c007fff_r100 = 0x7f080588;

  public static int shape_c007fff_r2 = 0x7f080589;

  public static int shape_c007fff_r6 = 0x7f08058a;

  /**
   * shape_c00c79c_end_r4 (0x058b) comes first among its colour because 'e' sorts before 'r'. The
   * rest follow as r10, r100, r2, r2_8, r4, r8 (0x058c to 0x0591).
   */
  public static int shape_c00c79c_end_r4 = 0x7f08058b;

  public static int shape_c00c79c_r10 = 0x7f08058c;

  public static int shape_c00c79c_r100 = 0x7f08058d;

  public static int shape_c00c79c_r2 = 0x7f08058e;

  public static int shape_c00c79c_r2_8 = 0x7f08058f;

  public static int shape_c00c79c_r4 = 0x7f080590;

  public static int shape_c00c79c_r8 = 0x7f080591;

  public static int shape_c034854_r100 = 0x7f080592;

  public static int shape_c1e1e1e_cebffffff_r100 = 0x7f080593;

  public static int shape_c1e1e1e_r100 = 0x7f080594;

  public static int shape_c1f007fff_r100 = 0x7f080595;

  public static int shape_c1f007fff_r4 = 0x7f080596;

  public static int shape_c1f007fff_r6 = 0x7f080597;

  public static int shape_c1f00c79c_r100 = 0x7f080598;

  public static int shape_c1f00c79c_r4 = 0x7f080599;

  public static int shape_c1fe35728_r100 = 0x7f08059a;

  public static int shape_c1ff44040_r100 = 0x7f08059b;

  public static int shape_c1ff44040_r4 = 0x7f08059c;

  public static int shape_c262930_r100 = 0x7f08059d;

  public static int shape_c262930_r6 = 0x7f08059e;

  public static int shape_c3325d366_r100 = 0x7f08059f;

  public static int shape_c731e1e1e_r8 = 0x7f0805a0;

  public static int shape_c99000000_r10 = 0x7f0805a1;

  public static int shape_c99000000_r12 = 0x7f0805a2;

  public static int shape_c99000000_r24 = 0x7f0805a3;

  public static int shape_c99000000_r6 = 0x7f0805a4;

  public static int shape_c99ffffff_r100 = 0x7f0805a5;

  public static int shape_cbf25d366_r100 = 0x7f0805a6;

  public static int shape_ce35728_r100 = 0x7f0805a7;

  public static int shape_ce35728_r12 = 0x7f0805a8;

  public static int shape_ce35728_r20 = 0x7f0805a9;

  public static int shape_ce35728_r4 = 0x7f0805aa;

  public static int shape_ce35728_r6 = 0x7f0805ab;

  public static int shape_ce35728_r8 = 0x7f0805ac;

  public static int shape_cebffffff_r100 = 0x7f0805ad;

  public static int shape_cf44040_r10 = 0x7f0805ae;

  public static int shape_cf44040_r100 = 0x7f0805af;

  public static int shape_cf44040_r2 = 0x7f0805b0;

  public static int shape_cf44040_r20 = 0x7f0805b1;

  /**
   * shape_cf44040_r2_8 (0x05b2) sits after r20 (0x05b1) and before r4 (0x05b3). After "r2", '0'
   * sorts before '_', and '_' sorts before nothing shorter.
   */
  public static int shape_cf44040_r2_8 = 0x7f0805b2;

  public static int shape_cf44040_r4 = 0x7f0805b3;

  public static int shape_cf44040_r8 = 0x7f0805b4;

  /**
   * shape_cf44040_start_r4 (0x05b5) follows all r-prefixed entries of its colour, because 's'
   * comes after 'r'.
   */
  public static int shape_cf44040_start_r4 = 0x7f0805b5;

  public static int shape_cff8e5c_r100 = 0x7f0805b6;

  public static int shape_cffffff_r10 = 0x7f0805b7;

  public static int shape_cffffff_r100 = 0x7f0805b8;

  public static int shape_oval_c9900000 = 0x7f0805b9;

  public static int shape_oval_ce35728 = 0x7f0805ba;

  public static int shape_oval_solid_cffffff_stroke_c00c79c = 0x7f0805bb;

  public static int shape_oval_solid_cffffff_stroke_cff8e5c = 0x7f0805bc;

  public static int shape_oval_stroke_c61ffffff = 0x7f0805bd;

  public static int shape_oval_stroke_c731e1e1e = 0x7f0805be;

  public static int shape_placeholder = 0x7f0805bf;

  public static int shape_placeholder_r10 = 0x7f0805c0;

  /**
   * shape_solid_c034854_top_r10 is 0x05c3 = 1475, while shape_placeholder_r10 is 0x05c0 = 1472. No
   * field here takes 1473 or 1474.
   */
  public static int shape_solid_c034854_top_r10 = 0x7f0805c3;

  public static int shape_solid_ce35728_top_r10 = 0x7f0805c4;

  public static int shape_stroke_c00c79c_r10 = 0x7f0805c5;

  public static int shape_stroke_c00c79c_r4 = 0x7f0805c6;

  public static int shape_stroke_c00c79c_solid_c1f00c79c_r100 = 0x7f0805c7;

  public static int shape_stroke_c00c79c_solid_c1f00c79c_r16 = 0x7f0805c8;

  public static int shape_stroke_c00c79c_solid_c1f00c79c_r2 = 0x7f0805c9;

  public static int shape_stroke_c1e1e1e_r8 = 0x7f0805ca;

  public static int shape_stroke_c1fffffff_r10 = 0x7f0805cb;

  public static int shape_stroke_c331e1e1e_r6 = 0x7f0805cc;

  public static int shape_stroke_ce35728_r4 = 0x7f0805cd;

  public static int shape_stroke_ce35728_solid_c1fe35728_r16 = 0x7f0805ce;

  public static int shape_stroke_ce35728_solid_c1fe35728_r2 = 0x7f0805cf;

  public static int shape_stroke_cebffffff_r8 = 0x7f0805d0;

  public static int shape_stroke_cf44040_r4 = 0x7f0805d1;

  public static int shape_stroke_cf9ebe6_r8 = 0x7f0805d2;

  public static int shape_stroke_cff1e1e1e_solid_c0a1e1e1e_r10 = 0x7f0805d3;

  public static int shape_stroke_cff1e1e1e_solid_c0a1e1e1e_r100 = 0x7f0805d4;

  public static int shape_volume_brightness_progress_bg = 0x7f0805d5;

  /**
   * stat_notify_sync is 0x0747 = 1863, while shape_volume_brightness_progress_bg is 0x05d5 = 1493.
   * That is the widest gap in this class, 1494 through 1862.
   */
  public static int stat_notify_sync = 0x7f080747;

  public static int stat_notify_sync_dark = 0x7f080748;

  public static int toast_bg = 0x7f08074c;

  /**
   * 0x074f = 1871 is the highest entry index here, far below 65535, the largest value the 16-bit
   * entry half can hold.
   */
  public static int trading_view_loading = 0x7f08074f;

  /**
   * The private constructor, together with the final class modifier, means no instance or subclass
   * of R$drawable can exist. Every field is read through the class name. Because the binary name
   * of a nested class drawable inside a class R of this package would also be
   * cn.com.torrovo.R$drawable, such a nested class and this top-level class cannot both exist in
   * one build.
   */
  private R$drawable() {}
}
