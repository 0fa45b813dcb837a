package com.ixvador.lookingfor;

/**
 * Holds one int constant per drawable resource, referred to elsewhere as R$drawable.name and
 * passed to Android calls that accept a drawable resource id. The class is final with only static
 * final fields, so each value is a compile-time constant. Code that reads these fields gets the
 * number copied in when it is compiled. If a value here changes, that code must be recompiled or
 * it keeps using the old id.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE. The top byte is the package
   * (0x7f is the app's own package), the next byte is the resource type (0x07 for every drawable
   * here), and the low 16 bits are the entry index. For example, 0x7f070006 gives package 0x7f,
   * type 0x07 and entry 6. An id whose top bytes differ from 0x7f07 is not a drawable from this
   * table.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Entry indexes rise by one per field in name order, starting at 6 here. So 0x7f070007 is entry
   * 7 and 0x7f0700e9 on the last field is entry 233. Indexes 0 through 5 are not used by any field
   * in this class.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * Names ending in _anim or _animation refer to animated drawables. They are looked up by id like
   * any other drawable, so nothing in this table tells a caller whether the resource animates.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The _000 and _015 suffixes are separate resources with their own ids, 0x7f07000b and
   * 0x7f07000c. Code that names one frame does not pick up the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  public static final int abc_vector_test = 0x7f07005b;

  /**
   * From here the app's own drawables mix with library ones in a single alphabetical sequence of
   * ids. Adding or removing a drawable whose name sorts before a field can shift that field's
   * entry index.
   */
  public static final int add_sos_btn_invalid_style = 0x7f07005c;

  public static final int add_sos_btn_selector = 0x7f07005d;

  public static final int add_sos_btn_style = 0x7f07005e;

  public static final int add_sos_ring_style = 0x7f07005f;

  public static final int agree_btn_style = 0x7f070060;

  public static final int arrow_down = 0x7f070061;

  public static final int arrow_up = 0x7f070062;

  public static final int audio_placeholder = 0x7f070063;

  public static final int avd_hide_password = 0x7f070064;

  public static final int avd_show_password = 0x7f070065;

  public static final int bottom_btn_bg_style = 0x7f070066;

  public static final int btn_checkbox_checked_mtrl = 0x7f070067;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070068;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070069;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006a;

  public static final int btn_left_bottom_selector = 0x7f07006b;

  public static final int btn_left_false = 0x7f07006c;

  public static final int btn_left_true = 0x7f07006d;

  public static final int btn_radio_off_mtrl = 0x7f07006e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006f;

  public static final int btn_radio_on_mtrl = 0x7f070070;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070071;

  public static final int btn_right_bottom_selector = 0x7f070072;

  public static final int btn_right_false = 0x7f070073;

  public static final int btn_right_true = 0x7f070074;

  public static final int buybuybuy = 0x7f070075;

  /**
   * The spelling "stytle" in several names is part of the resource name. Code must use it exactly
   * as written, and correcting it in one place only would leave the other references pointing at a
   * field that no longer exists.
   */
  public static final int cancle_btn_invalid_stytle = 0x7f070076;

  public static final int confirm_btn_invalid_stytle = 0x7f070077;

  public static final int cursor_style = 0x7f070078;

  /**
   * Field names are case-sensitive and must match the resource file names. def and def_qq are
   * distinct ids, 0x7f070079 and 0x7f07007a.
   */
  public static final int def = 0x7f070079;

  public static final int def_qq = 0x7f07007a;

  public static final int design_bottom_navigation_item_background = 0x7f07007b;

  public static final int design_fab_background = 0x7f07007c;

  public static final int design_ic_visibility = 0x7f07007d;

  public static final int design_ic_visibility_off = 0x7f07007e;

  public static final int design_password_eye = 0x7f07007f;

  public static final int design_snackbar_background = 0x7f070080;

  public static final int dialog_custom_bg = 0x7f070081;

  public static final int dialog_shadow = 0x7f070082;

  public static final int ex_layout_bg_style = 0x7f070083;

  public static final int feedback_edit_bg_style = 0x7f070084;

  public static final int gif_tag = 0x7f070085;

  public static final int ic_camera = 0x7f070086;

  public static final int ic_check = 0x7f070087;

  public static final int ic_checked = 0x7f070088;

  public static final int ic_delete_photo = 0x7f070089;

  public static final int ic_mtrl_chip_checked_black = 0x7f07008a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07008b;

  public static final int ic_mtrl_chip_close_circle = 0x7f07008c;

  public static final int ic_placeholder = 0x7f07008d;

  public static final int ic_video_play = 0x7f07008e;

  public static final int icon_audio = 0x7f07008f;

  public static final int icon_share_launcher = 0x7f070090;

  public static final int image_placeholder = 0x7f070091;

  public static final int item_select_bg = 0x7f070092;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f070093;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f070094;

  public static final int jpush_richpush_btn_selector = 0x7f070095;

  public static final int jpush_richpush_progressbar = 0x7f070096;

  public static final int kprogresshud_spinner = 0x7f070097;

  public static final int line_mode_btn_stytle = 0x7f070098;

  public static final int mark_style = 0x7f070099;

  public static final int mine_item_ripple_stytle = 0x7f07009a;

  public static final int mine_item_style = 0x7f07009b;

  public static final int more_1x = 0x7f07009c;

  public static final int mtrl_snackbar_background = 0x7f07009d;

  public static final int mtrl_tabs_default_indicator = 0x7f07009e;

  public static final int navigation_empty_icon = 0x7f07009f;

  public static final int normal_dialog_stytle = 0x7f0700a0;

  public static final int notification_action_background = 0x7f0700a1;

  public static final int notification_bg = 0x7f0700a2;

  public static final int notification_bg_low = 0x7f0700a3;

  public static final int notification_bg_low_normal = 0x7f0700a4;

  public static final int notification_bg_low_pressed = 0x7f0700a5;

  public static final int notification_bg_normal = 0x7f0700a6;

  public static final int notification_bg_normal_pressed = 0x7f0700a7;

  public static final int notification_icon_background = 0x7f0700a8;

  public static final int notification_template_icon_bg = 0x7f0700a9;

  public static final int notification_template_icon_low_bg = 0x7f0700aa;

  public static final int notification_tile_bg = 0x7f0700ab;

  public static final int notify_panel_notification_icon_bg = 0x7f0700ac;

  public static final int num_oval = 0x7f0700ad;

  public static final int orange_oval = 0x7f0700ae;

  public static final int p_seekbar_thumb_normal = 0x7f0700af;

  public static final int p_seekbar_thumb_pressed = 0x7f0700b0;

  public static final int pay_item_checked_style = 0x7f0700b1;

  public static final int pay_item_normal_style = 0x7f0700b2;

  public static final int pay_item_selector = 0x7f0700b3;

  public static final int permission_dialog_style = 0x7f0700b4;

  public static final int picture_audio = 0x7f0700b5;

  public static final int picture_back = 0x7f0700b6;

  public static final int picture_btn_music_shape = 0x7f0700b7;

  public static final int picture_checkbox_selector = 0x7f0700b8;

  public static final int picture_layer_progress = 0x7f0700b9;

  public static final int picture_sb_thumb = 0x7f0700ba;

  public static final int picture_warning = 0x7f0700bb;

  public static final int position_close_bg_style = 0x7f0700bc;

  public static final int refuse_btn_style = 0x7f0700bd;

  public static final int request_btn_stytle = 0x7f0700be;

  /**
   * sel and sel_qq are separate entries, 0x7f0700bf and 0x7f0700c0, one index apart.
   */
  public static final int sel = 0x7f0700bf;

  public static final int sel_qq = 0x7f0700c0;

  public static final int selector_pickerview_btn = 0x7f0700c1;

  public static final int sos_btn_style = 0x7f0700c2;

  public static final int sos_dialog_bg_style = 0x7f0700c3;

  /**
   * The switch_custom_* fields are six distinct ids, from 0x7f0700c4 to 0x7f0700c9 (entries 196 to
   * 201). A selector and the on and off drawables it may refer to each still get their own
   * constant.
   */
  public static final int switch_custom_thumb_off = 0x7f0700c4;

  public static final int switch_custom_thumb_on = 0x7f0700c5;

  public static final int switch_custom_thumb_selector = 0x7f0700c6;

  public static final int switch_custom_track_off = 0x7f0700c7;

  public static final int switch_custom_track_on = 0x7f0700c8;

  public static final int switch_custom_track_selector = 0x7f0700c9;

  public static final int tab_friend_selector = 0x7f0700ca;

  public static final int tab_layout_style = 0x7f0700cb;

  public static final int tab_mine_selector = 0x7f0700cc;

  public static final int theme_btn_invalid_stytle = 0x7f0700cd;

  public static final int theme_btn_ripple_stytle = 0x7f0700ce;

  public static final int theme_btn_selector = 0x7f0700cf;

  public static final int theme_btn_stytle = 0x7f0700d0;

  public static final int tooltip_frame_dark = 0x7f0700d1;

  public static final int tooltip_frame_light = 0x7f0700d2;

  public static final int track_position_bg_style = 0x7f0700d3;

  /**
   * The ucrop_ prefixed ids, entries 212 through 225, sit in the same type space as the app's
   * drawables. Ids from different prefixes can therefore never collide, because all of them share
   * package 0x7f and type 0x07 and differ only in entry index.
   */
  public static final int ucrop_ic_angle = 0x7f0700d4;

  public static final int ucrop_ic_crop = 0x7f0700d5;

  public static final int ucrop_ic_cross = 0x7f0700d6;

  public static final int ucrop_ic_delete_photo = 0x7f0700d7;

  public static final int ucrop_ic_done = 0x7f0700d8;

  public static final int ucrop_ic_next = 0x7f0700d9;

  public static final int ucrop_ic_reset = 0x7f0700da;

  public static final int ucrop_ic_rotate = 0x7f0700db;

  public static final int ucrop_ic_scale = 0x7f0700dc;

  public static final int ucrop_oval_true = 0x7f0700dd;

  public static final int ucrop_shadow_upside = 0x7f0700de;

  public static final int ucrop_vector_ic_crop = 0x7f0700df;

  public static final int ucrop_vector_loader = 0x7f0700e0;

  public static final int ucrop_vector_loader_animated = 0x7f0700e1;

  public static final int verify_btn_invalid_style = 0x7f0700e2;

  public static final int verify_btn_selector = 0x7f0700e3;

  public static final int verify_btn_style = 0x7f0700e4;

  public static final int video_icon = 0x7f0700e5;

  public static final int vip_btn_ripple_stytle = 0x7f0700e6;

  public static final int vip_btn_stytle = 0x7f0700e7;

  /**
   * The spelling "seletor" is also part of the resource names and has to be matched exactly.
   */
  public static final int vip_pay_seletor = 0x7f0700e8;

  /**
   * This is the highest entry index, 0xe9 or 233, so the drawable type holds at most 234 slots (0
   * through 233), and 228 of them are named here. An id compared against this table with an index
   * above 0xe9 belongs to no field in this class.
   */
  public static final int vip_policy_seletor = 0x7f0700e9;
}
