/*
 * Gives every drawable resource of the app a named int constant, so other code can pass a name
 * such as ksad_sdk_logo wherever an Android API expects a drawable resource ID instead of writing
 * the raw number. Nothing here runs and nothing is ever assigned after compilation: the class
 * holds only static final fields. Callers hand a value to the platform's resource lookup, which
 * resolves it against the resource table packaged with the app. Values rise strictly in
 * declaration order, that order is also the ordering of the field names as text, and every value
 * shares the high half 0x7f07.
 */
package com.dorvonix.gd;

/**
 * Declared final with no constructor of its own, so the compiler supplies a public no-argument
 * one, but an instance carries no state and adds nothing. Reading a field never even triggers
 * class initialization, because each field is a constant variable whose value the Java compiler
 * places directly at the point of use, so there is no order of calls to respect.
 */
public final class R$drawable {

    /**
     * The compiler copies each of these numbers into every class that reads it, so changing a
     * value here without recompiling those classes leaves them still holding the old number. In
     * decimal, as it appears in logs, this first value is 2131165190: 0x7f070000 is 127 × 16777216
     * + 7 × 65536 = 2131165184, plus 6.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    /**
     * Every value here is below Integer.MAX_VALUE (0x7fffffff), so all of them are positive as
     * signed ints and a plain < comparison gives the same order as the hex listing. None is 0,
     * which Android reserves as Resources.ID_NULL, so a caller can use 0 to mean no drawable
     * without clashing with a real entry.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The _anim entry comes right after its base name (0x7f070009, then 0x7f07000a) because a name
     * that is a prefix of a longer one sorts first. The two are separate IDs, and code must not
     * derive one from the other.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * Digits such as _000 and _015 are plain text inside the name, not parameters. This class has
     * no field for the numbers between them, so code cannot build an ID from a number here and
     * must pick the field by name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The same rule holds for _00001 and _00012. The two values are adjacent only because no other
     * name sorts between them, not because of the digits.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * Passing one of these to Resources.getDrawable or ImageView.setImageResource looks the value
     * up in the runtime resource table. An int that has no entry there makes the lookup throw
     * Resources.NotFoundException, so IDs should come from these fields and not from hand-typed
     * numbers.
     */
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
    /**
     * Names that differ only in _dark and _light sit next to each other because "dark" sorts
     * before "light". Position in the list reflects the spelling of the name and nothing else.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    /**
     * The transition_holo_dark and _light pair follows the same text ordering, one apart:
     * 0x7f070036 and 0x7f070037.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    /**
     * The shortest name of the rating bar trio is not first: "indicator" sorts before "material"
     * because 'i' comes before 'm', so abc_ratingbar_material lands between its two longer
     * siblings.
     */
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
    /**
     * The three text select handle pairs are ordered first by left, middle, right and then by dark
     * before light. Each handle therefore takes two consecutive values, 0x7f070050 through
     * 0x7f070055.
     */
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
    /**
     * Closes the abc_ run. Those 86 fields cover 0x7f070006 to 0x7f07005b without skipping a
     * value, since 0x5b − 0x06 = 85 and the first entry adds one.
     */
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * The anythink_ run starts at the very next value, 0x7f07005c, and runs without a skip to
     * 0x7f0700e4 on 137 fields (0xe4 − 0x5c + 1). The values are consecutive inside this run, but
     * that does not hold across every run boundary below.
     */
    public static final int anythink_banner_close = 0x7f07005c;
    public static final int anythink_browser_close_icon = 0x7f07005d;
    public static final int anythink_browser_left_icon = 0x7f07005e;
    public static final int anythink_browser_refresh_icon = 0x7f07005f;
    public static final int anythink_browser_right_icon = 0x7f070060;
    public static final int anythink_browser_unleft_icon = 0x7f070061;
    public static final int anythink_browser_unright_icon = 0x7f070062;
    /**
     * The disabled, nor and selected triples are ordered by the text of their suffixes, disabled
     * before nor before selected. The forward triple later in the list repeats the same layout.
     */
    public static final int anythink_cm_backward_disabled = 0x7f070063;
    public static final int anythink_cm_backward_nor = 0x7f070064;
    public static final int anythink_cm_backward_selected = 0x7f070065;
    public static final int anythink_cm_circle_50black = 0x7f070066;
    public static final int anythink_cm_end_animation = 0x7f070067;
    public static final int anythink_cm_exits_nor = 0x7f070068;
    public static final int anythink_cm_exits_selected = 0x7f070069;
    public static final int anythink_cm_feedback_btn_bg = 0x7f07006a;
    public static final int anythink_cm_feedback_choice_btn_bg = 0x7f07006b;
    public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f07006c;
    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f07006d;
    public static final int anythink_cm_feedback_dialog_view_bg = 0x7f07006e;
    public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f07006f;
    public static final int anythink_cm_forward_disabled = 0x7f070070;
    public static final int anythink_cm_forward_nor = 0x7f070071;
    public static final int anythink_cm_forward_selected = 0x7f070072;
    public static final int anythink_cm_head = 0x7f070073;
    public static final int anythink_cm_highlight = 0x7f070074;
    public static final int anythink_cm_progress = 0x7f070075;
    public static final int anythink_cm_refresh_nor = 0x7f070076;
    public static final int anythink_cm_refresh_selected = 0x7f070077;
    public static final int anythink_cm_tail = 0x7f070078;
    /**
     * Sorts after anythink_cm_tail because "cm" comes before "co", so the cm_ family is a closed
     * block of 24 values (0x63 to 0x7a exclusive of this one).
     */
    public static final int anythink_confirm_dialog_btn_cta = 0x7f070079;
    public static final int anythink_core_icon_close = 0x7f07007a;
    public static final int anythink_core_loading = 0x7f07007b;
    /**
     * Each alertview button appears as a base name followed by _nor and _pressed variants. Those
     * variants are separate resources with their own IDs and are not computed from the base value.
     */
    public static final int anythink_expressad_alertview_bg = 0x7f07007c;
    public static final int anythink_expressad_alertview_cancel_bg = 0x7f07007d;
    public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f07007e;
    public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f07007f;
    public static final int anythink_expressad_alertview_confirm_bg = 0x7f070080;
    public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f070081;
    public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f070082;
    public static final int anythink_expressad_backward = 0x7f070083;
    public static final int anythink_expressad_exits = 0x7f070084;
    public static final int anythink_expressad_forward = 0x7f070085;
    public static final int anythink_expressad_progress_drawable = 0x7f070086;
    public static final int anythink_expressad_refresh = 0x7f070087;
    /**
     * The anythink_myoffer_ entries stay together only because they share that prefix. Any new
     * name with the same prefix would be placed among them, and every later value in the table
     * would be renumbered when the resource set is rebuilt.
     */
    public static final int anythink_myoffer_banner_close = 0x7f070088;
    public static final int anythink_myoffer_bg_banner = 0x7f070089;
    public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f07008a;
    public static final int anythink_myoffer_bg_bottom_banner = 0x7f07008b;
    public static final int anythink_myoffer_bg_btn_cta = 0x7f07008c;
    public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f07008d;
    public static final int anythink_myoffer_bg_feedback_button = 0x7f07008e;
    public static final int anythink_myoffer_bg_feedback_button_normal = 0x7f07008f;
    /**
     * _normal_half_screen falls between _normal and _pressed by the prefix rule. A search for the
     * half screen feedback button must therefore also cover the anythink_myoffer_half_screen_
     * names further down, whose words come in a different order.
     */
    public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 0x7f070090;
    public static final int anythink_myoffer_bg_feedback_button_pressed = 0x7f070091;
    public static final int anythink_myoffer_bg_feedback_dialog = 0x7f070092;
    public static final int anythink_myoffer_bg_feedback_submit = 0x7f070093;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f070094;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f070095;
    public static final int anythink_myoffer_bg_feedback_textview = 0x7f070096;
    public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f070097;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f070098;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f070099;
    public static final int anythink_myoffer_bg_native = 0x7f07009a;
    public static final int anythink_myoffer_btn_close = 0x7f07009b;
    public static final int anythink_myoffer_btn_close_pressed = 0x7f07009c;
    public static final int anythink_myoffer_feedback_dialog_close = 0x7f07009d;
    public static final int anythink_myoffer_full_screen_btn_video_mute = 0x7f07009e;
    /**
     * Here half_screen comes before bg_feedback_button, unlike the entry three lines up. Both
     * spellings exist as distinct fields with distinct values, so neither can stand in for the
     * other.
     */
    public static final int anythink_myoffer_half_screen_bg_feedback_button = 0x7f07009f;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 0x7f0700a0;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 0x7f0700a1;
    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0700a2;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0700a3;
    public static final int anythink_myoffer_half_screen_btn_video_mute = 0x7f0700a4;
    public static final int anythink_myoffer_half_screen_close = 0x7f0700a5;
    public static final int anythink_myoffer_half_screen_close_normal = 0x7f0700a6;
    public static final int anythink_myoffer_half_screen_close_pressed = 0x7f0700a7;
    /**
     * mute and no_mute are a pair of neighbours, 0x7f0700a8 and 0x7f0700a9. Code that toggles
     * between them has to hold both fields; adding or subtracting 1 only happens to work with this
     * table.
     */
    public static final int anythink_myoffer_half_screen_video_mute = 0x7f0700a8;
    public static final int anythink_myoffer_half_screen_video_no_mute = 0x7f0700a9;
    public static final int anythink_myoffer_loading = 0x7f0700aa;
    public static final int anythink_myoffer_panel_textview_1 = 0x7f0700ab;
    public static final int anythink_myoffer_panel_textview_2 = 0x7f0700ac;
    public static final int anythink_myoffer_panel_textview_banner = 0x7f0700ad;
    public static final int anythink_myoffer_splash_ad_bg = 0x7f0700ae;
    public static final int anythink_myoffer_splash_ad_bg_single = 0x7f0700af;
    public static final int anythink_myoffer_splash_ad_label_bg = 0x7f0700b0;
    /**
     * Field names must be written exactly as they stand, including unusual spellings such as
     * _asseblem. A name-based lookup through Resources.getIdentifier compares this exact text, and
     * a differently spelled name finds nothing and returns 0.
     */
    public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 0x7f0700b1;
    public static final int anythink_myoffer_splash_bg_btn_cta_single = 0x7f0700b2;
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0700b3;
    public static final int anythink_myoffer_splash_bg_skip_single = 0x7f0700b4;
    public static final int anythink_myoffer_splash_btn = 0x7f0700b5;
    public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f0700b6;
    public static final int anythink_myoffer_splash_skip_bg = 0x7f0700b7;
    public static final int anythink_myoffer_splash_star = 0x7f0700b8;
    public static final int anythink_myoffer_splash_star_gray = 0x7f0700b9;
    public static final int anythink_myoffer_video_close = 0x7f0700ba;
    public static final int anythink_myoffer_video_mute = 0x7f0700bb;
    public static final int anythink_myoffer_video_no_mute = 0x7f0700bc;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch. Every
     * value in this class differs from every other, so no two such labels can collide.
     */
    public static final int anythink_native_advanced_close_icon = 0x7f0700bd;
    public static final int anythink_plugin_banner_ad_bg = 0x7f0700be;
    public static final int anythink_plugin_banner_cta_bg = 0x7f0700bf;
    public static final int anythink_plugin_banner_icon_close = 0x7f0700c0;
    public static final int anythink_plugin_splash_ad_bg = 0x7f0700c1;
    public static final int anythink_plugin_splash_ad_logo = 0x7f0700c2;
    public static final int anythink_plugin_splash_btn = 0x7f0700c3;
    public static final int anythink_plugin_splash_btn_bg = 0x7f0700c4;
    public static final int anythink_plugin_splash_default_bg = 0x7f0700c5;
    public static final int anythink_plugin_splash_skip_bg = 0x7f0700c6;
    public static final int anythink_plugin_splash_star = 0x7f0700c7;
    public static final int anythink_plugin_splash_star_gray = 0x7f0700c8;
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0700c9;
    public static final int anythink_reward_close = 0x7f0700ca;
    public static final int anythink_reward_close_ec = 0x7f0700cb;
    public static final int anythink_reward_end_close_shape_oval = 0x7f0700cc;
    public static final int anythink_reward_end_land_shape = 0x7f0700cd;
    public static final int anythink_reward_end_pager_logo = 0x7f0700ce;
    public static final int anythink_reward_end_shape_oval = 0x7f0700cf;
    /**
     * Entries that differ only in _cn and _en are independent resources. Code picking one by
     * locale must name each field; nothing in this class maps a language to an ID.
     */
    public static final int anythink_reward_flag_cn = 0x7f0700d0;
    public static final int anythink_reward_flag_en = 0x7f0700d1;
    public static final int anythink_reward_notice = 0x7f0700d2;
    public static final int anythink_reward_shape_end_pager = 0x7f0700d3;
    public static final int anythink_reward_shape_progress = 0x7f0700d4;
    public static final int anythink_reward_sound_close = 0x7f0700d5;
    public static final int anythink_reward_sound_open = 0x7f0700d6;
    public static final int anythink_reward_user = 0x7f0700d7;
    public static final int anythink_reward_vast_end_close = 0x7f0700d8;
    public static final int anythink_reward_vast_end_ok = 0x7f0700d9;
    public static final int anythink_reward_video_progressbar_bg = 0x7f0700da;
    public static final int anythink_reward_video_time_count_num_bg = 0x7f0700db;
    public static final int anythink_shape_corners_bg = 0x7f0700dc;
    /**
     * anythink_splash_ad and anythink_splash_ad_en take consecutive values by the prefix rule. The
     * _en entry is a separate drawable and not a localized form chosen automatically through these
     * constants.
     */
    public static final int anythink_splash_ad = 0x7f0700dd;
    public static final int anythink_splash_ad_en = 0x7f0700de;
    public static final int anythink_splash_close_bg = 0x7f0700df;
    public static final int anythink_splash_popview_close = 0x7f0700e0;
    public static final int anythink_splash_popview_default = 0x7f0700e1;
    public static final int anythink_video_common_full_star = 0x7f0700e2;
    public static final int anythink_video_common_full_while_star = 0x7f0700e3;
    /**
     * Ends the anythink_ run at 0x7f0700e4. The avd_ and bd_ entries that follow continue without
     * a skip up to 0x7f0700e8.
     */
    public static final int anythink_video_common_half_star = 0x7f0700e4;
    public static final int avd_hide_password = 0x7f0700e5;
    public static final int avd_show_password = 0x7f0700e6;
    public static final int bd_bg_square_round_corner_blue = 0x7f0700e7;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0700e8;
    /**
     * The value jumps from 0x7f0700e8 on the line above to 0x7f0700f1, skipping eight numbers.
     * Code must never step from one field to the next by adding 1 across a boundary like this one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700f1;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700f2;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700f3;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700f4;
    public static final int btn_radio_off_mtrl = 0x7f0700f5;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700f6;
    public static final int btn_radio_on_mtrl = 0x7f0700f7;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700f8;
    /**
     * A second jump, from 0x7f0700f8 to 0x7f0700fb. Only the numbers shown in this class are
     * defined drawable IDs here.
     */
    public static final int design_fab_background = 0x7f0700fb;
    public static final int design_ic_visibility = 0x7f0700fc;
    public static final int design_ic_visibility_off = 0x7f0700fd;
    public static final int design_password_eye = 0x7f0700fe;
    public static final int design_snackbar_background = 0x7f0700ff;
    /**
     * The gdt_ run begins at 0x7f070101 after design_ ends at 0x7f0700ff, skipping one value. It
     * then runs without a gap to 0x7f07011c.
     */
    public static final int gdt_ic_back = 0x7f070101;
    public static final int gdt_ic_browse = 0x7f070102;
    public static final int gdt_ic_download = 0x7f070103;
    public static final int gdt_ic_enter_fullscreen = 0x7f070104;
    public static final int gdt_ic_exit_fullscreen = 0x7f070105;
    public static final int gdt_ic_express_back_to_port = 0x7f070106;
    public static final int gdt_ic_express_close = 0x7f070107;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f070108;
    /**
     * pause and play sit next to each other because of alphabetical order, at 0x7f070109 and
     * 0x7f07010a. A play/pause toggle has to keep both fields and must not compute either one.
     */
    public static final int gdt_ic_express_pause = 0x7f070109;
    public static final int gdt_ic_express_play = 0x7f07010a;
    public static final int gdt_ic_express_volume_off = 0x7f07010b;
    public static final int gdt_ic_express_volume_on = 0x7f07010c;
    public static final int gdt_ic_gesture_arrow_down = 0x7f07010d;
    public static final int gdt_ic_gesture_arrow_right = 0x7f07010e;
    public static final int gdt_ic_gesture_hand = 0x7f07010f;
    public static final int gdt_ic_native_back = 0x7f070110;
    public static final int gdt_ic_native_download = 0x7f070111;
    public static final int gdt_ic_native_volume_off = 0x7f070112;
    public static final int gdt_ic_native_volume_on = 0x7f070113;
    public static final int gdt_ic_pause = 0x7f070114;
    public static final int gdt_ic_play = 0x7f070115;
    public static final int gdt_ic_progress_thumb_normal = 0x7f070116;
    public static final int gdt_ic_replay = 0x7f070117;
    public static final int gdt_ic_seekbar_background = 0x7f070118;
    public static final int gdt_ic_seekbar_progress = 0x7f070119;
    public static final int gdt_ic_video_detail_close = 0x7f07011a;
    public static final int gdt_ic_volume_off = 0x7f07011b;
    public static final int gdt_ic_volume_on = 0x7f07011c;
    /**
     * 0x7f07011c jumps to 0x7f07011e, and the next line jumps again to 0x7f070121. The ic_ entries
     * are therefore not a contiguous block even though their names share a prefix.
     */
    public static final int ic_clock_black_24dp = 0x7f07011e;
    public static final int ic_keyboard_black_24dp = 0x7f070121;
    public static final int ic_mtrl_checked_circle = 0x7f070122;
    public static final int ic_mtrl_chip_checked_black = 0x7f070123;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070124;
    public static final int ic_mtrl_chip_close_circle = 0x7f070125;
    /**
     * More jumps, 0x7f070125 to 0x7f070127 here and then 0x7f07012e on the next line. That leaves
     * img_activation_tips_text isolated between skipped values.
     */
    public static final int ic_stat_bd_notif_download = 0x7f070127;
    public static final int img_activation_tips_text = 0x7f07012e;
    /**
     * The ksad_ run starts at 0x7f070136 and runs without a skip to 0x7f070289. That is 340 fields
     * (0x289 − 0x136 + 1), the largest single block in this class.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f070136;
    public static final int ksad_ad_dislike_gray = 0x7f070137;
    public static final int ksad_ad_dislike_white = 0x7f070138;
    public static final int ksad_ad_hand = 0x7f070139;
    public static final int ksad_api_default_app_icon = 0x7f07013a;
    public static final int ksad_arrow_left = 0x7f07013b;
    public static final int ksad_author_icon_bg = 0x7f07013c;
    public static final int ksad_click_wave_bg = 0x7f07013d;
    public static final int ksad_compliance_view_bg = 0x7f07013e;
    public static final int ksad_compliance_white_bg = 0x7f07013f;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f070140;
    public static final int ksad_coupon_dialog_bg = 0x7f070141;
    public static final int ksad_default_app_icon = 0x7f070142;
    public static final int ksad_download_progress_mask_bg = 0x7f070143;
    public static final int ksad_draw_bottom_bg = 0x7f070144;
    public static final int ksad_draw_card_close = 0x7f070145;
    public static final int ksad_draw_card_white_bg = 0x7f070146;
    public static final int ksad_draw_concert_light_bg = 0x7f070147;
    public static final int ksad_draw_convert_light_press = 0x7f070148;
    public static final int ksad_draw_convert_light_unpress = 0x7f070149;
    public static final int ksad_draw_convert_normal_bg = 0x7f07014a;
    public static final int ksad_draw_download_progress = 0x7f07014b;
    public static final int ksad_feed_app_download_before_bg = 0x7f07014c;
    public static final int ksad_feed_download_progress = 0x7f07014d;
    public static final int ksad_feed_immerse_image_bg = 0x7f07014e;
    public static final int ksad_ic_arrow_right = 0x7f07014f;
    public static final int ksad_ic_arrow_right_main_color = 0x7f070150;
    public static final int ksad_ic_clock = 0x7f070151;
    public static final int ksad_ic_clock_grey = 0x7f070152;
    public static final int ksad_ic_default_user_avatar = 0x7f070153;
    public static final int ksad_ic_fire = 0x7f070154;
    public static final int ksad_ic_reflux_recommend = 0x7f070155;
    public static final int ksad_ic_rotate_line = 0x7f070156;
    public static final int ksad_ic_rotate_phone = 0x7f070157;
    public static final int ksad_ic_shake_hand = 0x7f070158;
    public static final int ksad_ic_shake_phone = 0x7f070159;
    public static final int ksad_icon_auto_close = 0x7f07015a;
    public static final int ksad_install_dialog_bg = 0x7f07015b;
    public static final int ksad_install_tips_bg = 0x7f07015c;
    public static final int ksad_install_tips_bottom_bg = 0x7f07015d;
    public static final int ksad_install_tips_btn_install_bg = 0x7f07015e;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f07015f;
    public static final int ksad_install_tips_ic_close = 0x7f070160;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f070161;
    public static final int ksad_interstitial_btn_bg = 0x7f070162;
    public static final int ksad_interstitial_btn_voice = 0x7f070163;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f070164;
    public static final int ksad_interstitial_close = 0x7f070165;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f070166;
    public static final int ksad_interstitial_mute = 0x7f070167;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f070168;
    public static final int ksad_interstitial_toast_bg = 0x7f070169;
    public static final int ksad_interstitial_toast_logo = 0x7f07016a;
    public static final int ksad_interstitial_unmute = 0x7f07016b;
    public static final int ksad_interstitial_video_play = 0x7f07016c;
    public static final int ksad_jinniu_light_sweep = 0x7f07016d;
    /**
     * The doubled ksad_ksad_ prefix is part of the field name. It sorts after ksad_jinniu_ because
     * 'k' follows 'j', so it is the correct spelling for code that reads this entry.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f07016e;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07016f;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f070170;
    public static final int ksad_kwai_loading_view_gradient = 0x7f070171;
    public static final int ksad_kwai_loading_view_gray = 0x7f070172;
    public static final int ksad_kwai_loading_view_live = 0x7f070173;
    public static final int ksad_kwai_loading_view_white = 0x7f070174;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f070175;
    public static final int ksad_live_top_back = 0x7f070176;
    public static final int ksad_logo_gray = 0x7f070177;
    public static final int ksad_logo_white = 0x7f070178;
    public static final int ksad_main_color_card_bg = 0x7f070179;
    public static final int ksad_message_toast_2_bg = 0x7f07017a;
    public static final int ksad_message_toast_bg = 0x7f07017b;
    public static final int ksad_native_video_duration_bg = 0x7f07017c;
    /**
     * Each navi_*_selector entry and its navigation_ normal and _pressed entries are separate IDs.
     * They sit near each other only because of the shared prefix, not because one is built from
     * the others.
     */
    public static final int ksad_navi_back_selector = 0x7f07017d;
    public static final int ksad_navi_close_selector = 0x7f07017e;
    public static final int ksad_navigation_back = 0x7f07017f;
    public static final int ksad_navigation_back_pressed = 0x7f070180;
    public static final int ksad_navigation_close = 0x7f070181;
    public static final int ksad_navigation_close_pressed = 0x7f070182;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f070183;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070184;
    public static final int ksad_notification_default_icon = 0x7f070185;
    public static final int ksad_notification_install_bg = 0x7f070186;
    public static final int ksad_notification_progress = 0x7f070187;
    public static final int ksad_notification_small_icon = 0x7f070188;
    public static final int ksad_page_close = 0x7f070189;
    public static final int ksad_photo_video_play_icon_2 = 0x7f07018a;
    public static final int ksad_play_again_dialog_img = 0x7f07018b;
    public static final int ksad_play_again_dialog_img_bg = 0x7f07018c;
    public static final int ksad_playable_pre_tips_bg = 0x7f07018d;
    public static final int ksad_reflux_card_cover = 0x7f07018e;
    public static final int ksad_reflux_card_divider = 0x7f07018f;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f070190;
    public static final int ksad_reflux_left_download_progress = 0x7f070191;
    public static final int ksad_reflux_title_bg = 0x7f070192;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f070193;
    public static final int ksad_reflux_top_download_progress = 0x7f070194;
    /**
     * Forty fields, _000 to _039, hold the consecutive values 0x7f070195 to 0x7f0701bc, so in this
     * table entry n equals 0x7f070195 + n. For example, n = 7 gives 0x7f07019c. The build tool may
     * assign different numbers whenever the resource set changes, so an int array listing the
     * fields is the dependable way to index them by n.
     */
    public static final int ksad_refresh_gradient_000 = 0x7f070195;
    public static final int ksad_refresh_gradient_001 = 0x7f070196;
    public static final int ksad_refresh_gradient_002 = 0x7f070197;
    public static final int ksad_refresh_gradient_003 = 0x7f070198;
    public static final int ksad_refresh_gradient_004 = 0x7f070199;
    public static final int ksad_refresh_gradient_005 = 0x7f07019a;
    public static final int ksad_refresh_gradient_006 = 0x7f07019b;
    public static final int ksad_refresh_gradient_007 = 0x7f07019c;
    public static final int ksad_refresh_gradient_008 = 0x7f07019d;
    public static final int ksad_refresh_gradient_009 = 0x7f07019e;
    public static final int ksad_refresh_gradient_010 = 0x7f07019f;
    public static final int ksad_refresh_gradient_011 = 0x7f0701a0;
    public static final int ksad_refresh_gradient_012 = 0x7f0701a1;
    public static final int ksad_refresh_gradient_013 = 0x7f0701a2;
    public static final int ksad_refresh_gradient_014 = 0x7f0701a3;
    public static final int ksad_refresh_gradient_015 = 0x7f0701a4;
    public static final int ksad_refresh_gradient_016 = 0x7f0701a5;
    public static final int ksad_refresh_gradient_017 = 0x7f0701a6;
    public static final int ksad_refresh_gradient_018 = 0x7f0701a7;
    public static final int ksad_refresh_gradient_019 = 0x7f0701a8;
    public static final int ksad_refresh_gradient_020 = 0x7f0701a9;
    public static final int ksad_refresh_gradient_021 = 0x7f0701aa;
    public static final int ksad_refresh_gradient_022 = 0x7f0701ab;
    public static final int ksad_refresh_gradient_023 = 0x7f0701ac;
    public static final int ksad_refresh_gradient_024 = 0x7f0701ad;
    public static final int ksad_refresh_gradient_025 = 0x7f0701ae;
    public static final int ksad_refresh_gradient_026 = 0x7f0701af;
    public static final int ksad_refresh_gradient_027 = 0x7f0701b0;
    public static final int ksad_refresh_gradient_028 = 0x7f0701b1;
    public static final int ksad_refresh_gradient_029 = 0x7f0701b2;
    public static final int ksad_refresh_gradient_030 = 0x7f0701b3;
    public static final int ksad_refresh_gradient_031 = 0x7f0701b4;
    public static final int ksad_refresh_gradient_032 = 0x7f0701b5;
    public static final int ksad_refresh_gradient_033 = 0x7f0701b6;
    public static final int ksad_refresh_gradient_034 = 0x7f0701b7;
    public static final int ksad_refresh_gradient_035 = 0x7f0701b8;
    public static final int ksad_refresh_gradient_036 = 0x7f0701b9;
    public static final int ksad_refresh_gradient_037 = 0x7f0701ba;
    public static final int ksad_refresh_gradient_038 = 0x7f0701bb;
    public static final int ksad_refresh_gradient_039 = 0x7f0701bc;
    /**
     * The grey series begins right after gradient _039, at 0x7f0701bd, and also has 40 consecutive
     * entries, ending at 0x7f0701e4.
     */
    public static final int ksad_refresh_grey_000 = 0x7f0701bd;
    public static final int ksad_refresh_grey_001 = 0x7f0701be;
    public static final int ksad_refresh_grey_002 = 0x7f0701bf;
    public static final int ksad_refresh_grey_003 = 0x7f0701c0;
    public static final int ksad_refresh_grey_004 = 0x7f0701c1;
    public static final int ksad_refresh_grey_005 = 0x7f0701c2;
    public static final int ksad_refresh_grey_006 = 0x7f0701c3;
    public static final int ksad_refresh_grey_007 = 0x7f0701c4;
    public static final int ksad_refresh_grey_008 = 0x7f0701c5;
    public static final int ksad_refresh_grey_009 = 0x7f0701c6;
    public static final int ksad_refresh_grey_010 = 0x7f0701c7;
    public static final int ksad_refresh_grey_011 = 0x7f0701c8;
    public static final int ksad_refresh_grey_012 = 0x7f0701c9;
    public static final int ksad_refresh_grey_013 = 0x7f0701ca;
    public static final int ksad_refresh_grey_014 = 0x7f0701cb;
    public static final int ksad_refresh_grey_015 = 0x7f0701cc;
    public static final int ksad_refresh_grey_016 = 0x7f0701cd;
    public static final int ksad_refresh_grey_017 = 0x7f0701ce;
    public static final int ksad_refresh_grey_018 = 0x7f0701cf;
    public static final int ksad_refresh_grey_019 = 0x7f0701d0;
    public static final int ksad_refresh_grey_020 = 0x7f0701d1;
    public static final int ksad_refresh_grey_021 = 0x7f0701d2;
    public static final int ksad_refresh_grey_022 = 0x7f0701d3;
    public static final int ksad_refresh_grey_023 = 0x7f0701d4;
    public static final int ksad_refresh_grey_024 = 0x7f0701d5;
    public static final int ksad_refresh_grey_025 = 0x7f0701d6;
    public static final int ksad_refresh_grey_026 = 0x7f0701d7;
    public static final int ksad_refresh_grey_027 = 0x7f0701d8;
    public static final int ksad_refresh_grey_028 = 0x7f0701d9;
    public static final int ksad_refresh_grey_029 = 0x7f0701da;
    public static final int ksad_refresh_grey_030 = 0x7f0701db;
    public static final int ksad_refresh_grey_031 = 0x7f0701dc;
    public static final int ksad_refresh_grey_032 = 0x7f0701dd;
    public static final int ksad_refresh_grey_033 = 0x7f0701de;
    public static final int ksad_refresh_grey_034 = 0x7f0701df;
    public static final int ksad_refresh_grey_035 = 0x7f0701e0;
    public static final int ksad_refresh_grey_036 = 0x7f0701e1;
    public static final int ksad_refresh_grey_037 = 0x7f0701e2;
    public static final int ksad_refresh_grey_038 = 0x7f0701e3;
    public static final int ksad_refresh_grey_039 = 0x7f0701e4;
    /**
     * The live series follows at 0x7f0701e5 through 0x7f07020c. The three-digit zero-padded suffix
     * keeps text order equal to numeric order inside each series.
     */
    public static final int ksad_refresh_live_000 = 0x7f0701e5;
    public static final int ksad_refresh_live_001 = 0x7f0701e6;
    public static final int ksad_refresh_live_002 = 0x7f0701e7;
    public static final int ksad_refresh_live_003 = 0x7f0701e8;
    public static final int ksad_refresh_live_004 = 0x7f0701e9;
    public static final int ksad_refresh_live_005 = 0x7f0701ea;
    public static final int ksad_refresh_live_006 = 0x7f0701eb;
    public static final int ksad_refresh_live_007 = 0x7f0701ec;
    public static final int ksad_refresh_live_008 = 0x7f0701ed;
    public static final int ksad_refresh_live_009 = 0x7f0701ee;
    public static final int ksad_refresh_live_010 = 0x7f0701ef;
    public static final int ksad_refresh_live_011 = 0x7f0701f0;
    public static final int ksad_refresh_live_012 = 0x7f0701f1;
    public static final int ksad_refresh_live_013 = 0x7f0701f2;
    public static final int ksad_refresh_live_014 = 0x7f0701f3;
    public static final int ksad_refresh_live_015 = 0x7f0701f4;
    public static final int ksad_refresh_live_016 = 0x7f0701f5;
    public static final int ksad_refresh_live_017 = 0x7f0701f6;
    public static final int ksad_refresh_live_018 = 0x7f0701f7;
    public static final int ksad_refresh_live_019 = 0x7f0701f8;
    public static final int ksad_refresh_live_020 = 0x7f0701f9;
    public static final int ksad_refresh_live_021 = 0x7f0701fa;
    public static final int ksad_refresh_live_022 = 0x7f0701fb;
    public static final int ksad_refresh_live_023 = 0x7f0701fc;
    public static final int ksad_refresh_live_024 = 0x7f0701fd;
    public static final int ksad_refresh_live_025 = 0x7f0701fe;
    public static final int ksad_refresh_live_026 = 0x7f0701ff;
    public static final int ksad_refresh_live_027 = 0x7f070200;
    public static final int ksad_refresh_live_028 = 0x7f070201;
    public static final int ksad_refresh_live_029 = 0x7f070202;
    public static final int ksad_refresh_live_030 = 0x7f070203;
    public static final int ksad_refresh_live_031 = 0x7f070204;
    public static final int ksad_refresh_live_032 = 0x7f070205;
    public static final int ksad_refresh_live_033 = 0x7f070206;
    public static final int ksad_refresh_live_034 = 0x7f070207;
    public static final int ksad_refresh_live_035 = 0x7f070208;
    public static final int ksad_refresh_live_036 = 0x7f070209;
    public static final int ksad_refresh_live_037 = 0x7f07020a;
    public static final int ksad_refresh_live_038 = 0x7f07020b;
    public static final int ksad_refresh_live_039 = 0x7f07020c;
    /**
     * The four 40-entry series sit back to back, so in this table series k (gradient 0, grey 1,
     * live 2, white 3) with entry n is 0x7f070195 + 40k + n. For white _005 that is 405 + 120 + 5
     * = 530 = 0x212, which matches 0x7f070212. This is a property of this numbering only.
     */
    public static final int ksad_refresh_white_000 = 0x7f07020d;
    public static final int ksad_refresh_white_001 = 0x7f07020e;
    public static final int ksad_refresh_white_002 = 0x7f07020f;
    public static final int ksad_refresh_white_003 = 0x7f070210;
    public static final int ksad_refresh_white_004 = 0x7f070211;
    public static final int ksad_refresh_white_005 = 0x7f070212;
    public static final int ksad_refresh_white_006 = 0x7f070213;
    public static final int ksad_refresh_white_007 = 0x7f070214;
    public static final int ksad_refresh_white_008 = 0x7f070215;
    public static final int ksad_refresh_white_009 = 0x7f070216;
    public static final int ksad_refresh_white_010 = 0x7f070217;
    public static final int ksad_refresh_white_011 = 0x7f070218;
    public static final int ksad_refresh_white_012 = 0x7f070219;
    public static final int ksad_refresh_white_013 = 0x7f07021a;
    public static final int ksad_refresh_white_014 = 0x7f07021b;
    public static final int ksad_refresh_white_015 = 0x7f07021c;
    public static final int ksad_refresh_white_016 = 0x7f07021d;
    public static final int ksad_refresh_white_017 = 0x7f07021e;
    public static final int ksad_refresh_white_018 = 0x7f07021f;
    public static final int ksad_refresh_white_019 = 0x7f070220;
    public static final int ksad_refresh_white_020 = 0x7f070221;
    public static final int ksad_refresh_white_021 = 0x7f070222;
    public static final int ksad_refresh_white_022 = 0x7f070223;
    public static final int ksad_refresh_white_023 = 0x7f070224;
    public static final int ksad_refresh_white_024 = 0x7f070225;
    public static final int ksad_refresh_white_025 = 0x7f070226;
    public static final int ksad_refresh_white_026 = 0x7f070227;
    public static final int ksad_refresh_white_027 = 0x7f070228;
    public static final int ksad_refresh_white_028 = 0x7f070229;
    public static final int ksad_refresh_white_029 = 0x7f07022a;
    public static final int ksad_refresh_white_030 = 0x7f07022b;
    public static final int ksad_refresh_white_031 = 0x7f07022c;
    public static final int ksad_refresh_white_032 = 0x7f07022d;
    public static final int ksad_refresh_white_033 = 0x7f07022e;
    public static final int ksad_refresh_white_034 = 0x7f07022f;
    public static final int ksad_refresh_white_035 = 0x7f070230;
    public static final int ksad_refresh_white_036 = 0x7f070231;
    public static final int ksad_refresh_white_037 = 0x7f070232;
    public static final int ksad_refresh_white_038 = 0x7f070233;
    public static final int ksad_refresh_white_039 = 0x7f070234;
    /**
     * The ksad_reward_ block starts here. Entries such as _apk_stars_divider and _apk_tags_divider
     * are separate values whose order comes from "stars" sorting before "tags".
     */
    public static final int ksad_reward_apk_stars_divider = 0x7f070235;
    public static final int ksad_reward_apk_tags_divider = 0x7f070236;
    public static final int ksad_reward_call_bg = 0x7f070237;
    public static final int ksad_reward_card_bg = 0x7f070238;
    public static final int ksad_reward_card_close = 0x7f070239;
    public static final int ksad_reward_card_tag_bg = 0x7f07023a;
    public static final int ksad_reward_card_tag_white_bg = 0x7f07023b;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f07023c;
    public static final int ksad_reward_deep_task_view_bg = 0x7f07023d;
    public static final int ksad_reward_follow_add = 0x7f07023e;
    public static final int ksad_reward_follow_arrow_down = 0x7f07023f;
    public static final int ksad_reward_gift = 0x7f070240;
    public static final int ksad_reward_install_btn_bg = 0x7f070241;
    public static final int ksad_reward_jinniu_close = 0x7f070242;
    public static final int ksad_reward_live_app_download_bg = 0x7f070243;
    public static final int ksad_reward_live_download_progress = 0x7f070244;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f070245;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f070246;
    public static final int ksad_reward_preload = 0x7f070247;
    public static final int ksad_reward_red_right_arrow = 0x7f070248;
    public static final int ksad_reward_reflux_recommand = 0x7f070249;
    public static final int ksad_reward_reflux_title_close = 0x7f07024a;
    public static final int ksad_reward_step_big_icon_forground = 0x7f07024b;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07024c;
    public static final int ksad_reward_step_icon_checked = 0x7f07024d;
    public static final int ksad_reward_task_dialog_bg = 0x7f07024e;
    public static final int ksad_sdk_logo = 0x7f07024f;
    public static final int ksad_seekbar_btn_slider = 0x7f070250;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f070251;
    public static final int ksad_shake_layout_bg = 0x7f070252;
    public static final int ksad_skip_view_bg = 0x7f070253;
    public static final int ksad_splash_actionbar_bg = 0x7f070254;
    public static final int ksad_splash_bg_slide = 0x7f070255;
    public static final int ksad_splash_float_white_bg = 0x7f070256;
    /**
     * The plain _hand entry comes first, then the _lb, _lt, _rb and _rt entries in text order.
     * Each is its own ID, 0x7f070257 through 0x7f07025b.
     */
    public static final int ksad_splash_hand = 0x7f070257;
    public static final int ksad_splash_hand_lb = 0x7f070258;
    public static final int ksad_splash_hand_lt = 0x7f070259;
    public static final int ksad_splash_hand_rb = 0x7f07025a;
    public static final int ksad_splash_hand_rt = 0x7f07025b;
    public static final int ksad_splash_logo = 0x7f07025c;
    public static final int ksad_splash_logo_bg = 0x7f07025d;
    /**
     * Mute and unmute each have a _pressed partner, and the _sound_selector entry falls between
     * them by text order. Code must use each field by name and not assume a fixed offset between
     * related entries.
     */
    public static final int ksad_splash_mute = 0x7f07025e;
    public static final int ksad_splash_mute_pressed = 0x7f07025f;
    public static final int ksad_splash_side_bg = 0x7f070260;
    public static final int ksad_splash_sound_selector = 0x7f070261;
    public static final int ksad_splash_unmute = 0x7f070262;
    public static final int ksad_splash_unmute_pressed = 0x7f070263;
    public static final int ksad_splash_vplus_close = 0x7f070264;
    /**
     * checked, half and unchecked come out in that order only because 'c' < 'h' < 'u'. The order
     * says nothing about any relation between the three.
     */
    public static final int ksad_star_checked = 0x7f070265;
    public static final int ksad_star_half = 0x7f070266;
    public static final int ksad_star_unchecked = 0x7f070267;
    public static final int ksad_tips_card_bg = 0x7f070268;
    public static final int ksad_toast_corner_bg = 0x7f070269;
    public static final int ksad_toast_text = 0x7f07026a;
    public static final int ksad_video_actionbar_app_progress = 0x7f07026b;
    public static final int ksad_video_actionbar_cover_bg = 0x7f07026c;
    public static final int ksad_video_actionbar_cover_normal = 0x7f07026d;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f07026e;
    public static final int ksad_video_actionbar_h5_bg = 0x7f07026f;
    /**
     * Here the digits 12, 16 and 20 happen to sort as text in the same order as numbers. Further
     * down, shape_native_19 and shape_native_5 show this is not guaranteed.
     */
    public static final int ksad_video_app_12_bg = 0x7f070270;
    public static final int ksad_video_app_16_bg = 0x7f070271;
    public static final int ksad_video_app_20_bg = 0x7f070272;
    public static final int ksad_video_btn_bg = 0x7f070273;
    public static final int ksad_video_closedialog_bg = 0x7f070274;
    public static final int ksad_video_install_bg = 0x7f070275;
    /**
     * _165 and _176 are separate names. Neither number can be used to compute an ID.
     */
    public static final int ksad_video_play_165 = 0x7f070276;
    public static final int ksad_video_play_176 = 0x7f070277;
    public static final int ksad_video_player_back_btn = 0x7f070278;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070279;
    public static final int ksad_video_player_fullscreen_btn = 0x7f07027a;
    public static final int ksad_video_player_pause_btn = 0x7f07027b;
    public static final int ksad_video_player_pause_center = 0x7f07027c;
    public static final int ksad_video_player_play_btn = 0x7f07027d;
    public static final int ksad_video_progress = 0x7f07027e;
    public static final int ksad_video_progress_normal = 0x7f07027f;
    public static final int ksad_video_reward_deep_task_icon = 0x7f070280;
    public static final int ksad_video_reward_icon = 0x7f070281;
    public static final int ksad_video_skip_icon = 0x7f070282;
    public static final int ksad_video_sound_close = 0x7f070283;
    public static final int ksad_video_sound_open = 0x7f070284;
    public static final int ksad_video_sound_selector = 0x7f070285;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f070286;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f070287;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f070288;
    /**
     * Ends the ksad_ run at 0x7f070289. material_ starts at 0x7f07028b, skipping one value.
     */
    public static final int ksad_web_tip_bar_close_button = 0x7f070289;
    public static final int material_ic_calendar_black_24dp = 0x7f07028b;
    public static final int material_ic_clear_black_24dp = 0x7f07028c;
    public static final int material_ic_edit_black_24dp = 0x7f07028d;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07028e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07028f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070290;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070291;
    /**
     * The mtrl_ entries run from 0x7f070292 to 0x7f07029a. After them the sequence skips to
     * 0x7f07029d.
     */
    public static final int mtrl_dialog_background = 0x7f070292;
    public static final int mtrl_dropdown_arrow = 0x7f070293;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070294;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070295;
    public static final int mtrl_ic_cancel = 0x7f070296;
    public static final int mtrl_ic_error = 0x7f070297;
    public static final int mtrl_popupmenu_background = 0x7f070298;
    public static final int mtrl_popupmenu_background_dark = 0x7f070299;
    public static final int mtrl_tabs_default_indicator = 0x7f07029a;
    public static final int navigation_empty_icon = 0x7f07029d;
    /**
     * The notification_ entries, together with notify_panel_notification_icon_bg, fill 0x7f07029e
     * through 0x7f0702a9 without a skip.
     */
    public static final int notification_action_background = 0x7f07029e;
    public static final int notification_bg = 0x7f07029f;
    public static final int notification_bg_low = 0x7f0702a0;
    public static final int notification_bg_low_normal = 0x7f0702a1;
    public static final int notification_bg_low_pressed = 0x7f0702a2;
    public static final int notification_bg_normal = 0x7f0702a3;
    public static final int notification_bg_normal_pressed = 0x7f0702a4;
    public static final int notification_icon_background = 0x7f0702a5;
    public static final int notification_template_icon_bg = 0x7f0702a6;
    public static final int notification_template_icon_low_bg = 0x7f0702a7;
    public static final int notification_tile_bg = 0x7f0702a8;
    public static final int notify_panel_notification_icon_bg = 0x7f0702a9;
    /**
     * The largest jump in the lower part of the table, from 0x7f0702a9 to 0x7f0702bb, so values
     * near here cannot be guessed from their neighbours.
     */
    public static final int shape_custom_22 = 0x7f0702bb;
    /**
     * shape_native_19 comes before shape_native_5 because names are compared as text and '1' sorts
     * before '5'. Digits in a name are never compared as numbers.
     */
    public static final int shape_native_19 = 0x7f0702c8;
    public static final int shape_native_5 = 0x7f0702c9;
    public static final int shape_white_10 = 0x7f0702cc;
    public static final int test_custom_background = 0x7f0702ce;
    public static final int tooltip_frame_dark = 0x7f0702cf;
    public static final int tooltip_frame_light = 0x7f0702d0;
    /**
     * tooltip_ sorts before tt_ because 'o' < 't'. tt_appdownloader_ sorts before ttdownloader_
     * because '_' (0x5F) sorts below 'd' (0x64).
     */
    public static final int tt_appdownloader_action_bg = 0x7f0702d1;
    public static final int tt_appdownloader_action_new_bg = 0x7f0702d2;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0702d3;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0702d4;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0702d5;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0702d6;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0702d7;
    /**
     * The ttdownloader_ entries continue from 0x7f0702d8 to 0x7f0702e2 straight after the tt_
     * ones. The two families are still different names with different values.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0702d8;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0702d9;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0702da;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0702db;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0702dc;
    public static final int ttdownloader_bg_transparent = 0x7f0702dd;
    public static final int ttdownloader_bg_white_corner = 0x7f0702de;
    public static final int ttdownloader_dash_line = 0x7f0702df;
    public static final int ttdownloader_icon_back_arrow = 0x7f0702e0;
    public static final int ttdownloader_icon_download = 0x7f0702e1;
    public static final int ttdownloader_icon_yes = 0x7f0702e2;
    /**
     * The value jumps from 0x7f0702e2 to 0x7f070360 and then runs without a skip to the end of the
     * class.
     */
    public static final int xy_out_pgbar_wg_bg = 0x7f070360;
    public static final int xy_out_pgbar_wg_bg_one = 0x7f070361;
    public static final int xy_out_shape_ffffff_10 = 0x7f070362;
    /**
     * The last and largest value, 0x7f070363, is 2131166051 in decimal: 2131165184 plus 0x363 =
     * 867. Every value in this class lies between 2131165190 and this number.
     */
    public static final int xy_shape_circle = 0x7f070363;
}
