package com.ixvador.lookingfor;

/**
 * Generated table of string resource IDs for this application. Each constant is the integer handle
 * for one string resource. The text itself lives in the packaged resources and is read with
 * Context.getString or Resources.getString. Because these fields are static final int constants,
 * their values are inlined into every class that reads them at compile time. If the table changes,
 * every dependent class must be recompiled together with it, or stale IDs will resolve to the
 * wrong string or throw Resources.NotFoundException.
 */
public final class R$string {
    /**
     * IDs follow the packed 0xPPTTEEEE layout. This first value is 0x7F0F0000: package byte 0x7F
     * (the application package), type byte 0x0F (the string type in this build) and entry index 0.
     * Each later constant adds one to the entry index. The type byte is assigned per build, so no
     * code should hard-code these numbers or persist them across app updates.
     */
    public static final int API_KEY = 2131689472;
    /**
     * Entry index 1, value 0x7F0F0001. Entries are numbered in the alphabetical order of resource
     * names, so uppercase names sort ahead of lowercase ones.
     */
    public static final int JPUSH_APPKEY = 2131689473;
    /**
     * Entries with the abc_ prefix belong to the AppCompat library. They are merged into this
     * table at build time and shared under the single application package ID.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * Names must match the resource names in the XML exactly, including any unusual spelling.
     * Renaming a resource renames its field here and renumbers every entry that sorts after it.
     */
    public static final int agreement_and = 2131689501;
    public static final int agreement_hint = 2131689502;
    public static final int agreement_please_agree = 2131689503;
    public static final int agreement_privacy = 2131689504;
    public static final int agreement_registration = 2131689505;
    /**
     * The field name keeps the spelling of the resource name. Code referencing it must use the
     * same spelling, or compilation fails.
     */
    public static final int app_btn_cancle = 2131689506;
    public static final int app_btn_confirm = 2131689507;
    public static final int app_btn_save = 2131689508;
    public static final int app_exit = 2131689509;
    public static final int app_mobile_illegal = 2131689510;
    public static final int app_name = 2131689511;
    public static final int app_notification = 2131689512;
    public static final int app_permission = 2131689513;
    public static final int app_permission_location = 2131689514;
    public static final int app_permission_notifition = 2131689515;
    public static final int app_wx_appid = 2131689516;
    /**
     * Behavior strings such as this one hold a class name. Layouts refer to them through the
     * layout_behavior attribute, and CoordinatorLayout instantiates that class reflectively. The
     * text must therefore stay a resolvable class name.
     */
    public static final int appbar_scrolling_view_behavior = 2131689517;
    public static final int bottom_sheet_behavior = 2131689518;
    public static final int change_confirm_btn = 2131689519;
    public static final int change_current_moible_hint = 2131689520;
    public static final int change_name_save_hint = 2131689521;
    public static final int change_name_title = 2131689522;
    public static final int change_new_moible_hint = 2131689523;
    public static final int change_nickname_title = 2131689524;
    public static final int change_page_title = 2131689525;
    /**
     * Strings used by the design library's text field widgets. Their values may be format
     * patterns, so callers pass arguments through getString(id, args).
     */
    public static final int character_counter_content_description = 2131689526;
    public static final int character_counter_pattern = 2131689527;
    public static final int contact_add_hint = 2131689528;
    public static final int contact_page_subtitle = 2131689529;
    public static final int contact_page_title = 2131689530;
    public static final int contact_setting_deletet = 2131689531;
    public static final int contact_setting_mobile = 2131689532;
    public static final int contact_setting_mobile_hint = 2131689533;
    public static final int contact_setting_name = 2131689534;
    public static final int contact_setting_name_hint = 2131689535;
    public static final int contact_setting_page_title = 2131689536;
    public static final int fab_transformation_scrim_behavior = 2131689537;
    public static final int fab_transformation_sheet_behavior = 2131689538;
    public static final int feedback_content_empty = 2131689539;
    public static final int feedback_page_hint = 2131689540;
    public static final int feedback_page_title = 2131689541;
    public static final int feedback_submit_btn = 2131689542;
    public static final int friend_add_btn = 2131689543;
    public static final int friend_add_contact = 2131689544;
    public static final int friend_add_dialog_hint = 2131689545;
    public static final int friend_add_hint = 2131689546;
    public static final int friend_add_name = 2131689547;
    public static final int friend_add_name_enter = 2131689548;
    public static final int friend_add_number = 2131689549;
    public static final int friend_add_number_enter = 2131689550;
    public static final int friend_datails_close = 2131689551;
    public static final int friend_datails_navigation = 2131689552;
    public static final int friend_datails_setting = 2131689553;
    public static final int friend_datails_track = 2131689554;
    public static final int friend_request_agree_btn = 2131689555;
    public static final int friend_request_hint = 2131689556;
    public static final int friend_request_ignore_btn = 2131689557;
    public static final int friend_request_mobile_hint = 2131689558;
    public static final int friend_setting_contact_hint = 2131689559;
    public static final int friend_setting_delete_hint = 2131689560;
    public static final int friend_setting_freeze = 2131689561;
    public static final int friend_setting_freeze_hint = 2131689562;
    public static final int friend_setting_freeze_vip_hint = 2131689563;
    public static final int friend_setting_page_title = 2131689564;
    public static final int friend_setting_shared_close = 2131689565;
    public static final int friend_setting_shared_hint = 2131689566;
    public static final int friend_share_btn = 2131689567;
    public static final int friend_share_content = 2131689568;
    public static final int friend_share_hint = 2131689569;
    public static final int friend_share_title = 2131689570;
    /**
     * Values are consecutive with no gaps. Adding or removing one resource shifts the ID of every
     * alphabetically later entry by one.
     */
    public static final int gif_tag = 2131689571;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689572;
    /**
     * Notification channel names. Android shows these to the user in system settings once a
     * channel is created with one of them.
     */
    public static final int jg_channel_name_p_default = 2131689573;
    public static final int jg_channel_name_p_high = 2131689574;
    public static final int jg_channel_name_p_low = 2131689575;
    public static final int jg_channel_name_p_min = 2131689576;
    public static final int login_btn = 2131689577;
    public static final int login_page_subtitle = 2131689578;
    public static final int login_phone_hint = 2131689579;
    public static final int login_verify_btn = 2131689580;
    public static final int login_verify_hint = 2131689581;
    public static final int message_add_agree = 2131689582;
    public static final int message_add_hint = 2131689583;
    public static final int message_add_refuse = 2131689584;
    public static final int message_add_status_agree = 2131689585;
    public static final int message_add_status_refuse = 2131689586;
    public static final int message_add_user_hint = 2131689587;
    public static final int message_application_hint = 2131689588;
    public static final int message_page_title = 2131689589;
    public static final int message_system_detail_hint = 2131689590;
    public static final int message_system_hint = 2131689591;
    public static final int mine_emergency_contact_hint = 2131689592;
    public static final int mine_feedback_hint = 2131689593;
    public static final int mine_setting_hint = 2131689594;
    public static final int mine_track_hint = 2131689595;
    public static final int mine_vip_hint = 2131689596;
    public static final int mine_vip_unlock_hint = 2131689597;
    public static final int mtrl_chip_close_icon_content_description = 2131689598;
    public static final int navigation_dialog_bd_hint = 2131689599;
    public static final int navigation_dialog_gd_hint = 2131689600;
    public static final int navigation_dialog_title = 2131689601;
    public static final int password_toggle_content_description = 2131689602;
    public static final int path_password_eye = 2131689603;
    public static final int path_password_eye_mask_strike_through = 2131689604;
    public static final int path_password_eye_mask_visible = 2131689605;
    public static final int path_password_strike_through = 2131689606;
    /**
     * Labels for a bundled picker widget, resolved through the same ID table as the app's own
     * strings.
     */
    public static final int pickerview_cancel = 2131689607;
    public static final int pickerview_day = 2131689608;
    public static final int pickerview_hours = 2131689609;
    public static final int pickerview_minutes = 2131689610;
    public static final int pickerview_month = 2131689611;
    public static final int pickerview_seconds = 2131689612;
    public static final int pickerview_submit = 2131689613;
    public static final int pickerview_year = 2131689614;
    /**
     * Strings used by the bundled image and media selection screens. Some, such as the max and min
     * count entries, are likely format strings that take a count argument.
     */
    public static final int picture_all_audio = 2131689615;
    public static final int picture_audio = 2131689616;
    public static final int picture_audio_empty = 2131689617;
    public static final int picture_audio_error = 2131689618;
    public static final int picture_camera = 2131689619;
    public static final int picture_camera_roll = 2131689620;
    public static final int picture_cancel = 2131689621;
    public static final int picture_completed = 2131689622;
    public static final int picture_confirm = 2131689623;
    public static final int picture_done = 2131689624;
    public static final int picture_done_front_num = 2131689625;
    public static final int picture_empty = 2131689626;
    public static final int picture_empty_audio_title = 2131689627;
    public static final int picture_empty_title = 2131689628;
    public static final int picture_error = 2131689629;
    public static final int picture_jurisdiction = 2131689630;
    public static final int picture_long_chart = 2131689631;
    public static final int picture_message_max_num = 2131689632;
    public static final int picture_message_video_max_num = 2131689633;
    public static final int picture_min_img_num = 2131689634;
    public static final int picture_min_video_num = 2131689635;
    public static final int picture_pause_audio = 2131689636;
    public static final int picture_photograph = 2131689637;
    public static final int picture_play_audio = 2131689638;
    public static final int picture_please = 2131689639;
    public static final int picture_please_select = 2131689640;
    public static final int picture_preview = 2131689641;
    public static final int picture_prompt = 2131689642;
    public static final int picture_prompt_content = 2131689643;
    public static final int picture_quit_audio = 2131689644;
    public static final int picture_record_video = 2131689645;
    public static final int picture_rule = 2131689646;
    public static final int picture_save_error = 2131689647;
    public static final int picture_save_success = 2131689648;
    public static final int picture_stop_audio = 2131689649;
    public static final int picture_take_picture = 2131689650;
    public static final int picture_tape = 2131689651;
    public static final int picture_video_error = 2131689652;
    public static final int picture_video_toast = 2131689653;
    public static final int picture_warning = 2131689654;
    public static final int registered_avatar_hint = 2131689655;
    public static final int registered_tips_hint = 2131689656;
    public static final int search_menu_title = 2131689657;
    public static final int setting_change_avatar_hint = 2131689658;
    public static final int setting_login_out_hint = 2131689659;
    public static final int setting_mobile_hint = 2131689660;
    public static final int setting_nicknamer_hint = 2131689661;
    public static final int setting_page_title = 2131689662;
    public static final int sos_add_btn = 2131689663;
    public static final int sos_add_hint = 2131689664;
    public static final int sos_add_select = 2131689665;
    public static final int sos_add_sos_address_book = 2131689666;
    public static final int sos_add_sos_btn = 2131689667;
    public static final int sos_add_sos_current = 2131689668;
    public static final int sos_add_title = 2131689669;
    public static final int sos_add_upper_limit = 2131689670;
    public static final int sos_content = 2131689671;
    public static final int sos_title = 2131689672;
    public static final int sos_view_location = 2131689673;
    /**
     * Entries with the srl_ prefix supply header and footer text for the pull-to-refresh widget's
     * states, such as pulling, releasing, refreshing, finished and failed.
     */
    public static final int srl_component_falsify = 2131689674;
    public static final int srl_content_empty = 2131689675;
    public static final int srl_footer_failed = 2131689676;
    public static final int srl_footer_finish = 2131689677;
    public static final int srl_footer_loading = 2131689678;
    public static final int srl_footer_nothing = 2131689679;
    public static final int srl_footer_pulling = 2131689680;
    public static final int srl_footer_refreshing = 2131689681;
    public static final int srl_footer_release = 2131689682;
    public static final int srl_header_failed = 2131689683;
    public static final int srl_header_finish = 2131689684;
    public static final int srl_header_loading = 2131689685;
    public static final int srl_header_pulling = 2131689686;
    public static final int srl_header_refreshing = 2131689687;
    public static final int srl_header_release = 2131689688;
    public static final int srl_header_secondary = 2131689689;
    public static final int srl_header_update = 2131689690;
    /**
     * This ID is used when a notification count overflows its display limit.
     */
    public static final int status_bar_notification_info_overflow = 2131689691;
    public static final int tab_item_friend = 2131689692;
    public static final int tab_item_mine = 2131689693;
    public static final int track_page_title = 2131689694;
    public static final int track_playback_btn = 2131689695;
    public static final int track_playback_end = 2131689696;
    public static final int track_playback_line_btn = 2131689697;
    public static final int track_playback_map_btn = 2131689698;
    public static final int track_playback_star = 2131689699;
    public static final int track_playback_time_empty = 2131689700;
    public static final int track_vip_hint = 2131689701;
    /**
     * Entries with the ucrop_ prefix belong to the bundled crop screen and are read by that
     * library's own code.
     */
    public static final int ucrop_error_input_data_is_absent = 2131689702;
    public static final int ucrop_label_edit_photo = 2131689703;
    public static final int ucrop_label_original = 2131689704;
    public static final int ucrop_menu_crop = 2131689705;
    public static final int ucrop_mutate_exception_hint = 2131689706;
    public static final int vip_al_hint = 2131689707;
    public static final int vip_currency_hint = 2131689708;
    public static final int vip_dialog_cancle = 2131689709;
    public static final int vip_dialog_confirm = 2131689710;
    public static final int vip_dialog_hint = 2131689711;
    public static final int vip_dialog_title = 2131689712;
    public static final int vip_function_hint = 2131689713;
    public static final int vip_maturity_hint = 2131689714;
    public static final int vip_open_btn = 2131689715;
    public static final int vip_page_title = 2131689716;
    public static final int vip_pay_btn = 2131689717;
    public static final int vip_pay_hint = 2131689718;
    public static final int vip_pay_title = 2131689719;
    public static final int vip_pay_type_empty = 2131689720;
    public static final int vip_policy = 2131689721;
    public static final int vip_policy_hint = 2131689722;
    public static final int vip_renewal_btn = 2131689723;
    /**
     * The four level entries are separate resources rather than one indexed array. Code mapping a
     * level number to text must pick the matching field itself. Numeric adjacency of these IDs is
     * a side effect of alphabetical ordering and must not be used for arithmetic.
     */
    public static final int vip_setmeal_level_1 = 2131689724;
    public static final int vip_setmeal_level_2 = 2131689725;
    public static final int vip_setmeal_level_3 = 2131689726;
    public static final int vip_setmeal_level_4 = 2131689727;
    public static final int vip_unlock_hint = 2131689728;
    /**
     * Last entry: index 0x101 (257), giving a value of 0x7F0F0101. Any ID above this value within
     * type 0x0F does not exist in this build.
     */
    public static final int vip_wx_hint = 2131689729;

    /**
     * The class holds only static constants. The public constructor is never needed for lookups.
     */
    public R$string() {
    }
}
