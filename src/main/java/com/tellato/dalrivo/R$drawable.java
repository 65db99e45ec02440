/*
 * Maps each drawable name to a fixed int ID, so code can name a drawable resource by a
 * compile-time constant instead of by a string. Every constant shares the high half 0x7F07, and
 * only the low 16 bits change, rising by one per field from 0x0006 on the first to 0x0197 on the
 * last. The class holds no state and no behaviour: it is final and has a private constructor, so
 * callers only read its static fields. Each field is a static final int with a constant
 * initializer, so Java copies the value into every class that reads it, and a changed value
 * reaches those readers only once they are compiled again.
 */
package com.tellato.dalrivo;

/**
 * Holds the drawable resource IDs of the com.tellato.dalrivo package as int constants. Each value
 * packs three fields as 0xPPTTEEEE: PP is the package (0x7F), TT is the resource type (0x07 here),
 * and EEEE is the entry index within that type. The IDs are only valid against the resource table
 * built with them. A lookup with an ID from another build can return a different drawable or throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The first entry index is 0x0006. In decimal the whole ID is 0x7F070000 = 127 × 16777216 + 7
     * × 65536 = 2131165184, plus 6, giving 2131165190, which is how this value prints through
     * Integer.toString or in a log line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    /**
     * To split any ID here into its fields, (id >>> 24) & 0xFF gives the package byte, (id >>> 16)
     * & 0xFF gives the type byte, and id & 0xFFFF gives the entry index. For 0x7F070007 that
     * yields 127, 7 and 7.
     */
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    /**
     * These are compile-time constants, so they can serve as case labels in a switch on a drawable
     * ID. Java requires distinct labels, and that holds for any mix of fields here, because no two
     * of them share a value.
     */
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    /**
     * A name that extends another name sorts directly after it and takes the next ID:
     * abc_btn_check_material is 0x09, so abc_btn_check_material_anim is 0x0A.
     */
    public static final int abc_btn_check_material_anim = 0x7F07000A;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;
    public static final int abc_btn_colored_material = 0x7F07000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000E;
    public static final int abc_btn_radio_material = 0x7F07000F;
    /**
     * The step from 0x0F to 0x10 is only a carry within the low byte of the entry index. This ID
     * is entry 16 in decimal, or 2131165200 in full.
     */
    public static final int abc_btn_radio_material_anim = 0x7F070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;
    public static final int abc_cab_background_internal_bg = 0x7F070015;
    public static final int abc_cab_background_top_material = 0x7F070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;
    public static final int abc_control_background_material = 0x7F070018;
    public static final int abc_dialog_material_background = 0x7F070019;
    public static final int abc_edit_text_material = 0x7F07001A;
    public static final int abc_ic_ab_back_material = 0x7F07001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;
    public static final int abc_ic_clear_material = 0x7F07001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;
    public static final int abc_ic_go_search_api_material = 0x7F07001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;
    public static final int abc_ic_menu_overflow_material = 0x7F070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;
    public static final int abc_ic_search_api_material = 0x7F070026;
    public static final int abc_ic_voice_search_api_material = 0x7F070027;
    /**
     * The package byte 0x7F has its top bit clear, so every ID in the class is a positive int
     * above 2130706432. None of them is zero or negative.
     */
    public static final int abc_item_background_holo_dark = 0x7F070028;
    public static final int abc_item_background_holo_light = 0x7F070029;
    public static final int abc_list_divider_material = 0x7F07002A;
    public static final int abc_list_divider_mtrl_alpha = 0x7F07002B;
    public static final int abc_list_focused_holo = 0x7F07002C;
    public static final int abc_list_longpressed_holo = 0x7F07002D;
    public static final int abc_list_pressed_holo_dark = 0x7F07002E;
    public static final int abc_list_pressed_holo_light = 0x7F07002F;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070033;
    public static final int abc_list_selector_holo_dark = 0x7F070034;
    public static final int abc_list_selector_holo_light = 0x7F070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070036;
    public static final int abc_popup_background_mtrl_mult = 0x7F070037;
    public static final int abc_ratingbar_indicator_material = 0x7F070038;
    public static final int abc_ratingbar_material = 0x7F070039;
    public static final int abc_ratingbar_small_material = 0x7F07003A;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003B;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07003C;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07003D;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F07003E;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F07003F;
    public static final int abc_seekbar_thumb_material = 0x7F070040;
    public static final int abc_seekbar_tick_mark_material = 0x7F070041;
    public static final int abc_seekbar_track_material = 0x7F070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070043;
    public static final int abc_spinner_textfield_background_material = 0x7F070044;
    public static final int abc_star_black_48dp = 0x7F070045;
    public static final int abc_star_half_black_48dp = 0x7F070046;
    public static final int abc_switch_thumb_material = 0x7F070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7F070048;
    public static final int abc_tab_indicator_material = 0x7F070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004A;
    public static final int abc_text_cursor_material = 0x7F07004B;
    public static final int abc_text_select_handle_left_mtrl = 0x7F07004C;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F07004D;
    public static final int abc_text_select_handle_right_mtrl = 0x7F07004E;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F07004F;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070052;
    public static final int abc_textfield_search_material = 0x7F070053;
    public static final int abc_vector_test = 0x7F070054;
    /**
     * add_router_empty_list comes right after the abc_ names, at 0x55 after 0x54. The groups
     * sharing a first letter or prefix therefore form one continuous run of indices with no gap
     * between them.
     */
    public static final int add_router_empty_list = 0x7F070055;
    public static final int app_logo = 0x7F070056;
    public static final int app_logo_black = 0x7F070057;
    public static final int avd_hide_password = 0x7F070058;
    public static final int avd_show_password = 0x7F070059;
    /**
     * Names that look alike still get separate entries. back is 0x5A, svg_back is 0x135 and
     * svg_common_back is 0x138, and no offset or pattern ties these three values together.
     */
    public static final int back = 0x7F07005A;
    public static final int backup_content_indicator = 0x7F07005B;
    public static final int backup_delete_sel = 0x7F07005C;
    public static final int backup_delete_unsel = 0x7F07005D;
    public static final int bg_data_init_failed = 0x7F07005E;
    /**
     * Each box_ name ending in _sel is followed by its _unsel name one ID higher, for example 0x5F
     * and 0x60 for box_channel. The matching sl_box_ names sit much later, at 0x101 to 0x106, so
     * no fixed offset leads from a box_ pair to its sl_ name.
     */
    public static final int box_channel_sel = 0x7F07005F;
    public static final int box_channel_unsel = 0x7F070060;
    public static final int box_game_sel = 0x7F070061;
    public static final int box_game_unsel = 0x7F070062;
    public static final int box_network_sel = 0x7F070063;
    public static final int box_network_unsel = 0x7F070064;
    public static final int box_signal_sel = 0x7F070065;
    public static final int box_signal_unsel = 0x7F070066;
    public static final int box_speed_sel = 0x7F070067;
    public static final int box_speed_unsel = 0x7F070068;
    public static final int box_usb_sel = 0x7F070069;
    public static final int box_usb_unsel = 0x7F07006A;
    public static final int brvah_sample_footer_loading = 0x7F07006B;
    public static final int brvah_sample_footer_loading_progress = 0x7F07006C;
    public static final int btn_checkbox_checked_mtrl = 0x7F07006D;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F07006E;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F07006F;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070070;
    public static final int btn_radio_off_mtrl = 0x7F070071;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070072;
    public static final int btn_radio_on_mtrl = 0x7F070073;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070074;
    public static final int camera_scan_flashlight_off = 0x7F070075;
    public static final int camera_scan_flashlight_on = 0x7F070076;
    public static final int camera_scan_flashlight_selector = 0x7F070077;
    public static final int completed = 0x7F070078;
    public static final int connect_the_router = 0x7F070079;
    public static final int design_fab_background = 0x7F07007A;
    public static final int design_ic_visibility = 0x7F07007B;
    public static final int design_ic_visibility_off = 0x7F07007C;
    public static final int design_password_eye = 0x7F07007D;
    public static final int design_snackbar_background = 0x7F07007E;
    public static final int dev_utils_sp_theme_bottom16 = 0x7F07007F;
    public static final int dev_utils_sp_theme_top16 = 0x7F070080;
    public static final int dev_utils_svg_ic_logs_disable = 0x7F070081;
    public static final int dev_utils_svg_ic_logs_enable = 0x7F070082;
    /**
     * dev_utils_svg_ic_logs_enable (0x82) sorts before device_list_sel (0x83) because underscore,
     * byte 0x5F, is lower than the letter i, byte 0x69. The names throughout follow plain byte
     * order in this way, and the IDs rise in that same order.
     */
    public static final int device_list_sel = 0x7F070083;
    public static final int device_list_unsel = 0x7F070084;
    public static final int down_rate = 0x7F070085;
    public static final int home_device_icon = 0x7F070086;
    public static final int ic_clock_black_24dp = 0x7F070087;
    public static final int ic_keyboard_black_24dp = 0x7F070088;
    /**
     * ic_launcher_background is entry 0x89, which is 137 in decimal, or 2131165321 as a full ID.
     */
    public static final int ic_launcher_background = 0x7F070089;
    public static final int ic_m3_chip_check = 0x7F07008A;
    public static final int ic_m3_chip_checked_circle = 0x7F07008B;
    public static final int ic_m3_chip_close = 0x7F07008C;
    /**
     * ic_m3_ sorts before ic_mtrl_ because the digit 3 (0x33) is lower than the letter t (0x74).
     * Inside ic_mtrl_, checked_circle (0x8D) comes before chip_checked_black (0x8E) because e is
     * lower than i.
     */
    public static final int ic_mtrl_checked_circle = 0x7F07008D;
    public static final int ic_mtrl_chip_checked_black = 0x7F07008E;
    public static final int ic_mtrl_chip_checked_circle = 0x7F07008F;
    public static final int ic_mtrl_chip_close_circle = 0x7F070090;
    public static final int icon_computer = 0x7F070091;
    public static final int icon_delete_black = 0x7F070092;
    public static final int icon_device = 0x7F070093;
    public static final int icon_device_large = 0x7F070094;
    public static final int icon_notification = 0x7F070095;
    public static final int icon_pad = 0x7F070096;
    public static final int icon_phone = 0x7F070097;
    public static final int icon_router = 0x7F070098;
    public static final int icon_router_large = 0x7F070099;
    public static final int icon_splash = 0x7F07009A;
    public static final int loading = 0x7F07009B;
    public static final int login_logo = 0x7F07009C;
    public static final int m3_appbar_background = 0x7F07009D;
    public static final int m3_popupmenu_background_overlay = 0x7F07009E;
    public static final int m3_radiobutton_ripple = 0x7F07009F;
    public static final int m3_selection_control_ripple = 0x7F0700A0;
    public static final int m3_tabs_background = 0x7F0700A1;
    public static final int m3_tabs_line_indicator = 0x7F0700A2;
    public static final int m3_tabs_rounded_line_indicator = 0x7F0700A3;
    public static final int m3_tabs_transparent_background = 0x7F0700A4;
    /**
     * main_left_menu_item_sel has no _unsel partner, so it breaks the sel/unsel alternation of the
     * main_ names. main_home takes 0xA5 and 0xA6, but main_manage starts at 0xA8, not 0xA7.
     */
    public static final int main_home_sel = 0x7F0700A5;
    public static final int main_home_unsel = 0x7F0700A6;
    public static final int main_left_menu_item_sel = 0x7F0700A7;
    public static final int main_manage_sel = 0x7F0700A8;
    public static final int main_manage_unsel = 0x7F0700A9;
    public static final int main_message_sel = 0x7F0700AA;
    public static final int main_message_unsel = 0x7F0700AB;
    public static final int main_tools_sel = 0x7F0700AC;
    public static final int main_tools_unsel = 0x7F0700AD;
    /**
     * master_router (0xAE) comes between main_tools_unsel and material_cursor_drawable because the
     * third letters compare i, s, t in that order.
     */
    public static final int master_router = 0x7F0700AE;
    public static final int material_cursor_drawable = 0x7F0700AF;
    public static final int material_ic_calendar_black_24dp = 0x7F0700B0;
    public static final int material_ic_clear_black_24dp = 0x7F0700B1;
    public static final int material_ic_edit_black_24dp = 0x7F0700B2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0700B3;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0700B4;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0700B5;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0700B6;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0700B7;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0700B8;
    public static final int mtrl_dialog_background = 0x7F0700B9;
    public static final int mtrl_dropdown_arrow = 0x7F0700BA;
    public static final int mtrl_ic_arrow_drop_down = 0x7F0700BB;
    public static final int mtrl_ic_arrow_drop_up = 0x7F0700BC;
    public static final int mtrl_ic_cancel = 0x7F0700BD;
    public static final int mtrl_ic_error = 0x7F0700BE;
    public static final int mtrl_navigation_bar_item_background = 0x7F0700BF;
    public static final int mtrl_popupmenu_background = 0x7F0700C0;
    public static final int mtrl_popupmenu_background_overlay = 0x7F0700C1;
    public static final int mtrl_tabs_default_indicator = 0x7F0700C2;
    /**
     * navigation_empty_icon is 0xC3, which is 195 in decimal and 2131165379 as a full ID.
     */
    public static final int navigation_empty_icon = 0x7F0700C3;
    public static final int notification_action_background = 0x7F0700C4;
    /**
     * The notification_bg names are grouped by shared prefix rather than by suffix.
     * notification_bg_low_pressed (0xC8) comes before notification_bg_normal (0xC9), so the
     * _normal and _pressed variants of each base are not spaced evenly.
     */
    public static final int notification_bg = 0x7F0700C5;
    public static final int notification_bg_low = 0x7F0700C6;
    public static final int notification_bg_low_normal = 0x7F0700C7;
    public static final int notification_bg_low_pressed = 0x7F0700C8;
    public static final int notification_bg_normal = 0x7F0700C9;
    public static final int notification_bg_normal_pressed = 0x7F0700CA;
    public static final int notification_icon_background = 0x7F0700CB;
    public static final int notification_template_icon_bg = 0x7F0700CC;
    public static final int notification_template_icon_low_bg = 0x7F0700CD;
    public static final int notification_tile_bg = 0x7F0700CE;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name because y is higher
     * than i at the sixth character, which places it at 0xCF.
     */
    public static final int notify_panel_notification_icon_bg = 0x7F0700CF;
    public static final int place_slave_router = 0x7F0700D0;
    public static final int press_mesh_button = 0x7F0700D1;
    public static final int pull_up = 0x7F0700D2;
    public static final int router_info = 0x7F0700D3;
    public static final int router_list_sel = 0x7F0700D4;
    public static final int router_list_unsel = 0x7F0700D5;
    public static final int router_scaning = 0x7F0700D6;
    public static final int router_setting = 0x7F0700D7;
    public static final int setting_about_us = 0x7F0700D8;
    public static final int setting_add = 0x7F0700D9;
    public static final int setting_add_mesh = 0x7F0700DA;
    /**
     * The four setting_add_node_device_ entries run from 0xDB to 0xDE in byte order of their
     * names. success sorts before third, so setting_add_node_device_third_step_img ends up as the
     * last of the four values, 0xDE.
     */
    public static final int setting_add_node_device_first_step_img = 0x7F0700DB;
    public static final int setting_add_node_device_second_step_img = 0x7F0700DC;
    public static final int setting_add_node_device_success_img = 0x7F0700DD;
    public static final int setting_add_node_device_third_step_img = 0x7F0700DE;
    public static final int setting_cancellation_account = 0x7F0700DF;
    public static final int setting_clean_cache = 0x7F0700E0;
    public static final int setting_delete_icon = 0x7F0700E1;
    public static final int setting_device_management = 0x7F0700E2;
    public static final int setting_device_mobile_icon = 0x7F0700E3;
    public static final int setting_device_unknown_icon = 0x7F0700E4;
    /**
     * setting_dhcp (0xE5) follows all three setting_device_ names because e is lower than h at the
     * tenth character.
     */
    public static final int setting_dhcp = 0x7F0700E5;
    public static final int setting_equipment_reboot = 0x7F0700E6;
    public static final int setting_factory_restore = 0x7F0700E7;
    public static final int setting_factory_restore_icon = 0x7F0700E8;
    public static final int setting_forwarding = 0x7F0700E9;
    public static final int setting_guest = 0x7F0700EA;
    public static final int setting_internet = 0x7F0700EB;
    public static final int setting_lan_set = 0x7F0700EC;
    public static final int setting_log = 0x7F0700ED;
    public static final int setting_logout = 0x7F0700EE;
    public static final int setting_mesh_device_detail_bg = 0x7F0700EF;
    public static final int setting_parent = 0x7F0700F0;
    public static final int setting_parent_lock_delete = 0x7F0700F1;
    public static final int setting_parent_lock_icon = 0x7F0700F2;
    public static final int setting_ping = 0x7F0700F3;
    public static final int setting_port_forwarding_icon = 0x7F0700F4;
    public static final int setting_quick_setup = 0x7F0700F5;
    public static final int setting_quick_setup_finish_icon = 0x7F0700F6;
    public static final int setting_quick_setup_icon = 0x7F0700F7;
    /**
     * setting_switch_close (0xF8) and setting_switch_open (0xF9) sit next to each other only
     * because c sorts before o. Reading one as the other plus one depends on this ordering alone.
     */
    public static final int setting_switch_close = 0x7F0700F8;
    public static final int setting_switch_open = 0x7F0700F9;
    public static final int setting_time_reboot = 0x7F0700FA;
    public static final int setting_upgrade = 0x7F0700FB;
    public static final int setting_upnp = 0x7F0700FC;
    public static final int setting_wifi = 0x7F0700FD;
    public static final int sl_backup_delete = 0x7F0700FE;
    /**
     * sl_backup_enable_delete, at 0x7F0700FF, is the last ID here whose entry index fits in one
     * byte.
     */
    public static final int sl_backup_enable_delete = 0x7F0700FF;
    /**
     * sl_bg_theme, at 0x7F070100, carries into the upper byte of the 16-bit entry field while the
     * type byte stays 0x07. Masking with 0xFF instead of 0xFFFF would turn this ID into entry 0
     * rather than 256.
     */
    public static final int sl_bg_theme = 0x7F070100;
    /**
     * The six sl_box_ names take consecutive IDs, 0x101 through 0x106, in the same order as the
     * six box_ pairs that come earlier.
     */
    public static final int sl_box_channel = 0x7F070101;
    public static final int sl_box_game = 0x7F070102;
    public static final int sl_box_network = 0x7F070103;
    public static final int sl_box_signal = 0x7F070104;
    public static final int sl_box_speed = 0x7F070105;
    public static final int sl_box_usb = 0x7F070106;
    public static final int sl_content_type_line = 0x7F070107;
    public static final int sl_daily_bg = 0x7F070108;
    public static final int sl_device_list = 0x7F070109;
    public static final int sl_main_home = 0x7F07010A;
    public static final int sl_main_left_menu_item_bg = 0x7F07010B;
    public static final int sl_main_manage = 0x7F07010C;
    public static final int sl_main_message = 0x7F07010D;
    public static final int sl_main_tools = 0x7F07010E;
    public static final int sl_manage_devices = 0x7F07010F;
    public static final int sl_manage_routers = 0x7F070110;
    public static final int sl_password = 0x7F070111;
    public static final int sl_policy = 0x7F070112;
    public static final int sl_raido_head_indicate = 0x7F070113;
    public static final int sl_remember_me = 0x7F070114;
    public static final int sl_router_list = 0x7F070115;
    public static final int sl_switch = 0x7F070116;
    public static final int sl_time_zone_item = 0x7F070117;
    public static final int sl_type = 0x7F070118;
    public static final int sp_bottom_line = 0x7F070119;
    public static final int sp_bottom_line_cccccc = 0x7F07011A;
    public static final int sp_daily_bg_sel = 0x7F07011B;
    public static final int sp_daily_bg_unsel = 0x7F07011C;
    public static final int sp_flow_chart = 0x7F07011D;
    public static final int sp_gradient_background = 0x7F07011E;
    public static final int sp_home_bg = 0x7F07011F;
    public static final int sp_home_vertical_dash_line = 0x7F070120;
    public static final int sp_login_btn_bg = 0x7F070121;
    public static final int sp_master_router_setting_head = 0x7F070122;
    public static final int sp_rect_theme_conner7 = 0x7F070123;
    public static final int sp_release_note = 0x7F070124;
    public static final int sp_solid_43cf7c_conner10 = 0x7F070125;
    public static final int sp_solid_75aeff_conner10 = 0x7F070126;
    public static final int sp_solid_7fdc6a_conner5 = 0x7F070127;
    public static final int sp_solid_f8f8f8_conner4 = 0x7F070128;
    /**
     * sp_solid_ff5959_conner10 (0x129) comes before sp_solid_ff5959_conner5 (0x12A) because the
     * names are compared one character at a time and 1 is lower than 5. The numbers in a name do
     * not decide its place, and they play no part in the ID.
     */
    public static final int sp_solid_ff5959_conner10 = 0x7F070129;
    public static final int sp_solid_ff5959_conner5 = 0x7F07012A;
    public static final int sp_solid_ffffff_conner10 = 0x7F07012B;
    /**
     * For the same reason sp_stroke1_theme_conner11 (0x12C) comes before conner2 (0x12D) and
     * conner4 (0x12E).
     */
    public static final int sp_stroke1_theme_conner11 = 0x7F07012C;
    public static final int sp_stroke1_theme_conner2 = 0x7F07012D;
    public static final int sp_stroke1_theme_conner4 = 0x7F07012E;
    public static final int sp_time_select_bg = 0x7F07012F;
    /**
     * state_offline (0x130) and state_online (0x131) are adjacent because offline sorts before
     * online at the second letter, f before n.
     */
    public static final int state_offline = 0x7F070130;
    public static final int state_online = 0x7F070131;
    public static final int svg_add = 0x7F070132;
    public static final int svg_add_task = 0x7F070133;
    public static final int svg_advance_setting_enter = 0x7F070134;
    public static final int svg_back = 0x7F070135;
    public static final int svg_backup_enable_delete_sel = 0x7F070136;
    public static final int svg_backup_enable_delete_unsel = 0x7F070137;
    public static final int svg_common_back = 0x7F070138;
    public static final int svg_connect_by_wired = 0x7F070139;
    /**
     * A name that ends in _2 follows its shorter form directly: svg_connect_by_wired is 0x139 and
     * svg_connect_by_wired_2 is 0x13A, before the wireless pair at 0x13B and 0x13C.
     */
    public static final int svg_connect_by_wired_2 = 0x7F07013A;
    public static final int svg_connect_by_wireless = 0x7F07013B;
    public static final int svg_connect_by_wireless_2 = 0x7F07013C;
    public static final int svg_edit_name = 0x7F07013D;
    public static final int svg_expand = 0x7F07013E;
    public static final int svg_expand_v2 = 0x7F07013F;
    public static final int svg_home_device_list = 0x7F070140;
    public static final int svg_home_download_logo = 0x7F070141;
    public static final int svg_home_internet = 0x7F070142;
    public static final int svg_home_internet_logo = 0x7F070143;
    public static final int svg_home_mesh_list = 0x7F070144;
    public static final int svg_home_router_sel_flag = 0x7F070145;
    public static final int svg_home_setting_sel = 0x7F070146;
    public static final int svg_home_setting_unsel = 0x7F070147;
    public static final int svg_home_upload_logo = 0x7F070148;
    public static final int svg_home_wifi_sel = 0x7F070149;
    public static final int svg_home_wifi_unsel = 0x7F07014A;
    public static final int svg_location_input_clear = 0x7F07014B;
    public static final int svg_location_submit = 0x7F07014C;
    public static final int svg_login_account = 0x7F07014D;
    public static final int svg_login_email = 0x7F07014E;
    public static final int svg_login_password = 0x7F07014F;
    public static final int svg_login_password_hide = 0x7F070150;
    public static final int svg_login_password_show = 0x7F070151;
    public static final int svg_login_remember_sel = 0x7F070152;
    public static final int svg_login_remember_unsel = 0x7F070153;
    public static final int svg_login_sdmc_logo_blue = 0x7F070154;
    public static final int svg_login_top_bg = 0x7F070155;
    public static final int svg_main_add = 0x7F070156;
    public static final int svg_main_close_menu = 0x7F070157;
    public static final int svg_main_left_menu_about = 0x7F070158;
    public static final int svg_main_left_menu_access_web_gui = 0x7F070159;
    public static final int svg_main_left_menu_advice = 0x7F07015A;
    public static final int svg_main_left_menu_check_version = 0x7F07015B;
    public static final int svg_main_left_menu_clear_cache = 0x7F07015C;
    public static final int svg_main_left_menu_help = 0x7F07015D;
    public static final int svg_main_left_menu_language = 0x7F07015E;
    public static final int svg_main_left_menu_logout = 0x7F07015F;
    public static final int svg_main_left_menu_privacy_policy = 0x7F070160;
    public static final int svg_main_left_term_of_service = 0x7F070161;
    public static final int svg_main_menu = 0x7F070162;
    public static final int svg_manage_devices_sel = 0x7F070163;
    /**
     * svg_manage_devices_sel_20dp falls between the _sel and _unsel names. For this pair the two
     * IDs differ by two, 0x163 and 0x165, rather than by one as with the box_ pairs.
     */
    public static final int svg_manage_devices_sel_20dp = 0x7F070164;
    public static final int svg_manage_devices_unsel = 0x7F070165;
    public static final int svg_manage_routers_sel = 0x7F070166;
    public static final int svg_manage_routers_sel_20dp = 0x7F070167;
    public static final int svg_manage_routers_unsel = 0x7F070168;
    public static final int svg_network_offline = 0x7F070169;
    /**
     * The five svg_network_rssi_ names take consecutive IDs from 0x16A to 0x16E. In this table
     * svg_network_rssi_0 + 3 equals svg_network_rssi_3 (0x16A + 3 = 0x16D), a relation that rests
     * only on no other name sorting between them.
     */
    public static final int svg_network_rssi_0 = 0x7F07016A;
    public static final int svg_network_rssi_1 = 0x7F07016B;
    public static final int svg_network_rssi_2 = 0x7F07016C;
    public static final int svg_network_rssi_3 = 0x7F07016D;
    public static final int svg_network_rssi_4 = 0x7F07016E;
    public static final int svg_parental_control = 0x7F07016F;
    public static final int svg_permission_notifications = 0x7F070170;
    public static final int svg_permission_wifi = 0x7F070171;
    public static final int svg_pick_recommend_location = 0x7F070172;
    public static final int svg_policy_sel = 0x7F070173;
    public static final int svg_policy_unsel = 0x7F070174;
    public static final int svg_router_disconnected = 0x7F070175;
    public static final int svg_router_function_advanced_setting = 0x7F070176;
    /**
     * The eleven svg_router_function_ names fill 0x176 through 0x180 and are followed directly by
     * the svg_router_info_ names from 0x181, so the two groups meet at the carry from 0x180 to
     * 0x181 with no gap.
     */
    public static final int svg_router_function_backup = 0x7F070177;
    public static final int svg_router_function_enter = 0x7F070178;
    public static final int svg_router_function_guest_network = 0x7F070179;
    public static final int svg_router_function_ipv6 = 0x7F07017A;
    public static final int svg_router_function_network_setting = 0x7F07017B;
    public static final int svg_router_function_parental_control = 0x7F07017C;
    public static final int svg_router_function_speed_limit = 0x7F07017D;
    public static final int svg_router_function_timing_disconnection = 0x7F07017E;
    public static final int svg_router_function_website_filtering = 0x7F07017F;
    public static final int svg_router_function_wifi_timing_off = 0x7F070180;
    public static final int svg_router_info_cpu = 0x7F070181;
    public static final int svg_router_info_flow = 0x7F070182;
    public static final int svg_router_info_information = 0x7F070183;
    public static final int svg_router_info_location = 0x7F070184;
    public static final int svg_router_info_memory = 0x7F070185;
    public static final int svg_router_info_rate = 0x7F070186;
    public static final int svg_save = 0x7F070187;
    public static final int svg_setting_add = 0x7F070188;
    public static final int svg_setting_add_node_detail = 0x7F070189;
    public static final int svg_setting_enter_sn = 0x7F07018A;
    public static final int svg_setting_flash = 0x7F07018B;
    public static final int svg_swipe_del = 0x7F07018C;
    public static final int svg_type_sel = 0x7F07018D;
    public static final int svg_type_unsel = 0x7F07018E;
    public static final int svg_upgrade = 0x7F07018F;
    public static final int svg_user_head = 0x7F070190;
    /**
     * switch_off (0x191) and switch_on (0x192) come after every svg_ name because v is lower than
     * w. They are separate entries from setting_switch_close and setting_switch_open.
     */
    public static final int switch_off = 0x7F070191;
    public static final int switch_on = 0x7F070192;
    public static final int test_custom_background = 0x7F070193;
    public static final int test_level_drawable = 0x7F070194;
    public static final int tooltip_frame_dark = 0x7F070195;
    public static final int tooltip_frame_light = 0x7F070196;
    /**
     * up_rate is the last entry, 0x197, which is 407 in decimal or 2131165591 as a full ID. The
     * fields span entries 6 through 407, so the class holds 407 − 6 + 1 = 402 constants.
     */
    public static final int up_rate = 0x7F070197;

    /**
     * Being private and empty, the constructor stops the class from being instantiated or
     * subclassed outside its own body, so code can use it only through its static fields.
     */
    private R$drawable() {
    }
}
