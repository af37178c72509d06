/*
 * Gives each drawable resource a name that Java code can use instead of its raw integer ID, for
 * calls such as Resources.getDrawable or ImageView.setImageResource that look a drawable up by ID.
 * The class holds only public static final int fields set from literals, so it has no state, no
 * methods and no call order to respect. Each field is a compile-time constant: the compiler copies
 * its value into every class that reads it, and it can serve as a switch case label. The numbers
 * work only while they match the compiled resource table packaged with the app, because the lookup
 * happens by value at run time.
 */
package com.lorrerio.v2.hotels;

/**
 * Declared final and given only static fields, so an instance would carry no data and callers read
 * the fields through the class name. Because the values are inlined at compile time, editing one
 * here changes nothing in callers that were already compiled until they are rebuilt. A value that
 * matches no resource table entry shows up only at run time, as Resources.NotFoundException from
 * the lookup.
 */
public final class R$drawable {
    /**
     * In hex, 2131230837 is 0x7F080075, which follows the Android ID layout: the top byte 0x7F is
     * the package, the next byte 0x08 is the resource type, and the low 16 bits 0x0075, that is
     * 117, are the entry. Every value down to the last one lies between 0x7F080000 (2131230720)
     * and 0x7F08FFFF, so all of them share the 0x7F08 prefix.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;
    public static final int abc_action_bar_item_background_material = 2131230838;
    public static final int abc_btn_borderless_material = 2131230839;
    public static final int abc_btn_check_material = 2131230840;
    public static final int abc_btn_check_material_anim = 2131230841;
    /**
     * The suffixes 000 and 015 belong to the names only. The two IDs, 2131230842 and 2131230843,
     * differ by one like most neighbours in this list, and they do not encode the suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;
    public static final int abc_btn_colored_material = 2131230844;
    public static final int abc_btn_default_mtrl_shape = 2131230845;
    public static final int abc_btn_radio_material = 2131230846;
    public static final int abc_btn_radio_material_anim = 2131230847;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;
    public static final int abc_cab_background_internal_bg = 2131230852;
    public static final int abc_cab_background_top_material = 2131230853;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230854;
    public static final int abc_control_background_material = 2131230855;
    public static final int abc_dialog_material_background = 2131230856;
    public static final int abc_edit_text_material = 2131230857;
    public static final int abc_ic_ab_back_material = 2131230858;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;
    public static final int abc_ic_clear_material = 2131230860;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;
    public static final int abc_ic_go_search_api_material = 2131230862;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;
    public static final int abc_ic_menu_overflow_material = 2131230865;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;
    public static final int abc_ic_search_api_material = 2131230869;
    public static final int abc_ic_voice_search_api_material = 2131230870;
    public static final int abc_item_background_holo_dark = 2131230871;
    public static final int abc_item_background_holo_light = 2131230872;
    public static final int abc_list_divider_material = 2131230873;
    public static final int abc_list_divider_mtrl_alpha = 2131230874;
    public static final int abc_list_focused_holo = 2131230875;
    public static final int abc_list_longpressed_holo = 2131230876;
    public static final int abc_list_pressed_holo_dark = 2131230877;
    public static final int abc_list_pressed_holo_light = 2131230878;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230879;
    public static final int abc_list_selector_background_transition_holo_light = 2131230880;
    public static final int abc_list_selector_disabled_holo_dark = 2131230881;
    public static final int abc_list_selector_disabled_holo_light = 2131230882;
    public static final int abc_list_selector_holo_dark = 2131230883;
    public static final int abc_list_selector_holo_light = 2131230884;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230885;
    public static final int abc_popup_background_mtrl_mult = 2131230886;
    public static final int abc_ratingbar_indicator_material = 2131230887;
    public static final int abc_ratingbar_material = 2131230888;
    public static final int abc_ratingbar_small_material = 2131230889;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230890;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230891;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230892;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230893;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230894;
    public static final int abc_seekbar_thumb_material = 2131230895;
    public static final int abc_seekbar_tick_mark_material = 2131230896;
    public static final int abc_seekbar_track_material = 2131230897;
    public static final int abc_spinner_mtrl_am_alpha = 2131230898;
    public static final int abc_spinner_textfield_background_material = 2131230899;
    public static final int abc_star_black_48dp = 2131230900;
    public static final int abc_star_half_black_48dp = 2131230901;
    public static final int abc_switch_thumb_material = 2131230902;
    public static final int abc_switch_track_mtrl_alpha = 2131230903;
    public static final int abc_tab_indicator_material = 2131230904;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230905;
    public static final int abc_text_cursor_material = 2131230906;
    public static final int abc_text_select_handle_left_mtrl = 2131230907;
    public static final int abc_text_select_handle_middle_mtrl = 2131230908;
    public static final int abc_text_select_handle_right_mtrl = 2131230909;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230910;
    public static final int abc_textfield_default_mtrl_alpha = 2131230911;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230912;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230913;
    public static final int abc_textfield_search_material = 2131230914;
    /**
     * abc_vector_test ends an unbroken run of 79 abc_ IDs, 2131230837 through 2131230915, with one
     * value per line.
     */
    public static final int abc_vector_test = 2131230915;
    /**
     * The values jump from 2131230915 to 2131230924 here, so the IDs are not contiguous. Code must
     * not step through every integer between the first and last constant and expect each one to
     * match a field.
     */
    public static final int amu_bubble_mask = 2131230924;
    public static final int amu_bubble_shadow = 2131230925;
    public static final int autocomplete_main_item_indicator = 2131230928;
    public static final int autocomplete_main_item_indicator_data = 2131230929;
    public static final int autocomplete_no_results = 2131230930;
    public static final int autocomplete_search_widget = 2131230931;
    public static final int autocomplete_search_widget_chip = 2131230932;
    public static final int autocomplete_too_short_airport = 2131230933;
    public static final int autocomplete_too_short_airport_data = 2131230934;
    public static final int autocomplete_too_short_hotel = 2131230935;
    public static final int autocomplete_too_short_ifs = 2131230936;
    public static final int avd_hide_password = 2131230937;
    public static final int avd_show_password = 2131230938;
    public static final int boarding_passes_sign_in = 2131230948;
    public static final int boarding_passes_sign_in_data = 2131230949;
    /**
     * The btn_ names take eight consecutive IDs, 2131230952 to 2131230959.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230952;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230953;
    public static final int btn_checkbox_unchecked_mtrl = 2131230954;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230955;
    public static final int btn_radio_off_mtrl = 2131230956;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230957;
    public static final int btn_radio_on_mtrl = 2131230958;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230959;
    /**
     * The common_ names take 19 consecutive IDs, 2131231011 to 2131231029. Inside such a run,
     * neighbouring names differ by exactly one.
     */
    public static final int common_full_open_on_phone = 2131231011;
    public static final int common_google_signin_btn_icon_dark = 2131231012;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231013;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231014;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231015;
    public static final int common_google_signin_btn_icon_disabled = 2131231016;
    public static final int common_google_signin_btn_icon_light = 2131231017;
    public static final int common_google_signin_btn_icon_light_focused = 2131231018;
    public static final int common_google_signin_btn_icon_light_normal = 2131231019;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231020;
    public static final int common_google_signin_btn_text_dark = 2131231021;
    public static final int common_google_signin_btn_text_dark_focused = 2131231022;
    public static final int common_google_signin_btn_text_dark_normal = 2131231023;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231024;
    public static final int common_google_signin_btn_text_disabled = 2131231025;
    public static final int common_google_signin_btn_text_light = 2131231026;
    public static final int common_google_signin_btn_text_light_focused = 2131231027;
    public static final int common_google_signin_btn_text_light_normal = 2131231028;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231029;
    public static final int design_fab_background = 2131231038;
    public static final int design_ic_visibility = 2131231039;
    public static final int design_ic_visibility_off = 2131231040;
    public static final int design_password_eye = 2131231041;
    public static final int design_snackbar_background = 2131231042;
    /**
     * The step from 2131231042 to 2131231506, a jump of 464, is the widest in the list. The
     * distance between two constants says nothing about how many names sit between them.
     */
    public static final int googleg_disabled_color_18 = 2131231506;
    public static final int googleg_standard_color_18 = 2131231507;
    /**
     * ic_100tb sorts before ic_airport because the digit '1' has a lower character code than 'a'.
     * The names are ordered by character code, and the IDs rise with that order all the way
     * through the list.
     */
    public static final int ic_100tb = 2131231523;
    /**
     * ic_airport and ic_airport_data are one apart (2131231533 and 2131231534), the pattern most
     * _data names follow. Check ic_calendar and ic_hotel_facilities before relying on it.
     */
    public static final int ic_airport = 2131231533;
    public static final int ic_airport_data = 2131231534;
    public static final int ic_airport_fsr = 2131231535;
    public static final int ic_arrow_down = 2131231540;
    public static final int ic_arrow_down_data = 2131231541;
    public static final int ic_arrow_right_big = 2131231543;
    public static final int ic_arrow_right_big_data = 2131231544;
    public static final int ic_arrow_up = 2131231546;
    public static final int ic_arrow_up_data = 2131231547;
    public static final int ic_autocomplete_airport = 2131231550;
    public static final int ic_autocomplete_airport_data = 2131231551;
    public static final int ic_autocomplete_anywhere = 2131231552;
    public static final int ic_autocomplete_anywhere_data = 2131231553;
    public static final int ic_autocomplete_city = 2131231554;
    public static final int ic_autocomplete_city_data = 2131231555;
    public static final int ic_autocomplete_country = 2131231556;
    public static final int ic_autocomplete_country_data = 2131231557;
    public static final int ic_autocomplete_hotel = 2131231558;
    public static final int ic_autocomplete_hotel_data = 2131231559;
    public static final int ic_autocomplete_other = 2131231560;
    public static final int ic_autocomplete_other_data = 2131231561;
    public static final int ic_autocomplete_region = 2131231562;
    public static final int ic_autocomplete_region_data = 2131231563;
    public static final int ic_avatar_light = 2131231567;
    public static final int ic_avatar_light_data = 2131231568;
    public static final int ic_bus = 2131231573;
    public static final int ic_bus_data = 2131231574;
    public static final int ic_calendar = 2131231575;
    /**
     * ic_calendar_data is 2131231577, two above ic_calendar at 2131231575. Computing a _data ID as
     * the base ID plus one would give 2131231576, which no constant here holds, so read the named
     * field instead.
     */
    public static final int ic_calendar_data = 2131231577;
    public static final int ic_calendar_fsr = 2131231578;
    public static final int ic_cancel = 2131231579;
    public static final int ic_clock = 2131231590;
    public static final int ic_clock_black_24dp = 2131231591;
    public static final int ic_close = 2131231592;
    public static final int ic_close_data = 2131231593;
    /**
     * ic_facilities_ names sort before ic_facility_ names because 'i' comes before 'y' where the
     * two prefixes first differ.
     */
    public static final int ic_facilities_extra_leg_space = 2131231671;
    public static final int ic_facilities_seat_config = 2131231672;
    public static final int ic_facility_food = 2131231673;
    public static final int ic_facility_hand_baggage = 2131231674;
    public static final int ic_facility_media = 2131231675;
    public static final int ic_facility_no_food = 2131231676;
    public static final int ic_facility_power = 2131231677;
    public static final int ic_facility_refreshment = 2131231678;
    public static final int ic_facility_turboprop = 2131231679;
    public static final int ic_facility_wifi = 2131231680;
    public static final int ic_fingerprint_data = 2131231690;
    public static final int ic_home_flights = 2131231715;
    public static final int ic_home_flights_data = 2131231716;
    public static final int ic_hotel_details_credit_card = 2131231729;
    public static final int ic_hotel_details_credit_card_data = 2131231730;
    public static final int ic_hotel_details_ok = 2131231733;
    public static final int ic_hotel_details_ok_data = 2131231734;
    public static final int ic_hotel_facilities = 2131231745;
    /**
     * The gap is wider here: ic_hotel_facilities_data (2131231760) sits 15 above
     * ic_hotel_facilities (2131231745).
     */
    public static final int ic_hotel_facilities_data = 2131231760;
    public static final int ic_hotel_on_maps = 2131231813;
    public static final int ic_info = 2131231823;
    public static final int ic_info_black = 2131231825;
    public static final int ic_info_grey = 2131231827;
    public static final int ic_keyboard_black_24dp = 2131231836;
    public static final int ic_magnifier = 2131231858;
    public static final int ic_magnifier_data = 2131231859;
    public static final int ic_mtrl_checked_circle = 2131231876;
    public static final int ic_mtrl_chip_checked_black = 2131231877;
    public static final int ic_mtrl_chip_checked_circle = 2131231878;
    public static final int ic_mtrl_chip_close_circle = 2131231879;
    public static final int ic_multiline = 2131231883;
    public static final int ic_multiline_data = 2131231884;
    public static final int ic_multiple_airlines = 2131231885;
    public static final int ic_multiple_airlines_data = 2131231886;
    public static final int ic_nearby = 2131231889;
    public static final int ic_nearby_data = 2131231890;
    public static final int ic_percent_badge = 2131231902;
    public static final int ic_plane = 2131231913;
    public static final int ic_plane_generic = 2131231914;
    public static final int ic_plane_world = 2131231916;
    public static final int ic_rating_star = 2131231935;
    public static final int ic_shield = 2131231952;
    public static final int ic_shield_data = 2131231953;
    public static final int ic_star_outlined = 2131231957;
    public static final int ic_tiles_deal_data = 2131231963;
    public static final int ic_tiles_portfolio = 2131231968;
    public static final int ic_time = 2131231969;
    public static final int ic_train = 2131231970;
    public static final int ic_train_data = 2131231971;
    public static final int ic_travel_restriction = 2131231973;
    public static final int ic_travel_restriction_border = 2131231974;
    public static final int ic_travel_restriction_border_data = 2131231975;
    public static final int ic_travel_restriction_data = 2131231976;
    public static final int ic_travel_restriction_health = 2131231977;
    public static final int ic_travel_restriction_health_data = 2131231978;
    public static final int ic_travel_restriction_quarantine = 2131231979;
    public static final int ic_travel_restriction_quarantine_data = 2131231980;
    public static final int ic_travel_restriction_sign = 2131231981;
    public static final int ic_travel_restriction_sign_data = 2131231982;
    public static final int ic_tripadvisor_logo = 2131231987;
    public static final int ic_tripadvisor_logo_data = 2131231988;
    /**
     * The rating constants run from 0_0 to 5_0 in half steps, eleven levels, each followed by its
     * _data twin. The plain IDs are therefore 2131231989 + 2k for k = 0 to 10, where k is the
     * rating times two. For 3_5, k = 7 gives 2131231989 + 14 = 2131232003, which matches the
     * field. This arithmetic holds only inside this block and only while the values stay as
     * listed, so mapping a rating through the named fields avoids depending on it.
     */
    public static final int ic_tripadvisor_rating_0_0 = 2131231989;
    public static final int ic_tripadvisor_rating_0_0_data = 2131231990;
    public static final int ic_tripadvisor_rating_0_5 = 2131231991;
    public static final int ic_tripadvisor_rating_0_5_data = 2131231992;
    public static final int ic_tripadvisor_rating_1_0 = 2131231993;
    public static final int ic_tripadvisor_rating_1_0_data = 2131231994;
    public static final int ic_tripadvisor_rating_1_5 = 2131231995;
    public static final int ic_tripadvisor_rating_1_5_data = 2131231996;
    public static final int ic_tripadvisor_rating_2_0 = 2131231997;
    public static final int ic_tripadvisor_rating_2_0_data = 2131231998;
    public static final int ic_tripadvisor_rating_2_5 = 2131231999;
    public static final int ic_tripadvisor_rating_2_5_data = 2131232000;
    public static final int ic_tripadvisor_rating_3_0 = 2131232001;
    public static final int ic_tripadvisor_rating_3_0_data = 2131232002;
    public static final int ic_tripadvisor_rating_3_5 = 2131232003;
    public static final int ic_tripadvisor_rating_3_5_data = 2131232004;
    public static final int ic_tripadvisor_rating_4_0 = 2131232005;
    public static final int ic_tripadvisor_rating_4_0_data = 2131232006;
    public static final int ic_tripadvisor_rating_4_5 = 2131232007;
    public static final int ic_tripadvisor_rating_4_5_data = 2131232008;
    public static final int ic_tripadvisor_rating_5_0 = 2131232009;
    public static final int ic_tripadvisor_rating_5_0_data = 2131232010;
    public static final int ic_unknown_airline = 2131232016;
    public static final int ic_unknown_airline_data = 2131232017;
    /**
     * icon_arrow_right comes after every ic_ name because '_' (0x5F) has a lower code than 'o'
     * (0x6F), so "ic_" sorts before "ico".
     */
    public static final int icon_arrow_right = 2131232047;
    /**
     * material_ names come before mtrl_ names because 'a' sorts before 't' at the second
     * character.
     */
    public static final int material_cursor_drawable = 2131232068;
    public static final int material_ic_calendar_black_24dp = 2131232069;
    public static final int material_ic_clear_black_24dp = 2131232070;
    public static final int material_ic_edit_black_24dp = 2131232071;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232072;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232073;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232074;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232075;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232076;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232077;
    public static final int mtrl_dialog_background = 2131232078;
    public static final int mtrl_dropdown_arrow = 2131232079;
    public static final int mtrl_ic_arrow_drop_down = 2131232080;
    public static final int mtrl_ic_arrow_drop_up = 2131232081;
    public static final int mtrl_ic_cancel = 2131232082;
    public static final int mtrl_ic_error = 2131232083;
    public static final int mtrl_navigation_bar_item_background = 2131232084;
    public static final int mtrl_popupmenu_background = 2131232085;
    public static final int mtrl_popupmenu_background_dark = 2131232086;
    public static final int mtrl_tabs_default_indicator = 2131232087;
    public static final int navigation_empty_icon = 2131232089;
    /**
     * The notification_ and notify_ names form one run of twelve consecutive IDs, 2131232090
     * through 2131232101, with no gap.
     */
    public static final int notification_action_background = 2131232090;
    public static final int notification_bg = 2131232091;
    public static final int notification_bg_low = 2131232092;
    public static final int notification_bg_low_normal = 2131232093;
    public static final int notification_bg_low_pressed = 2131232094;
    public static final int notification_bg_normal = 2131232095;
    public static final int notification_bg_normal_pressed = 2131232096;
    public static final int notification_icon_background = 2131232097;
    public static final int notification_template_icon_bg = 2131232098;
    public static final int notification_template_icon_low_bg = 2131232099;
    public static final int notification_tile_bg = 2131232100;
    public static final int notify_panel_notification_icon_bg = 2131232101;
    public static final int rsb_default_thumb = 2131232124;
    /**
     * test_custom_background and test_level_drawable are ordinary constants like the others, and
     * nothing in the class sets them apart.
     */
    public static final int test_custom_background = 2131232141;
    public static final int test_level_drawable = 2131232142;
    public static final int tooltip_frame_dark = 2131232154;
    /**
     * The last ID, 2131232155, is 0x7F08059B, entry 1435. It lies 1318 above the first ID, while
     * the class declares 288 fields, so most integers in that span match none of these fields.
     */
    public static final int tooltip_frame_light = 2131232155;
}
