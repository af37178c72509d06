/*
 * Maps drawable resource names to the int identifiers that Android resource lookups accept, and
 * holds nothing but public static final int fields with no methods. Every value shares the high
 * bytes 0x7f08, and the fields are listed in name order with ids rising in that same order, though
 * often not in steps of one. All but one field get constant initializers. ic_fingerprint_data is a
 * blank final assigned in the static block at the end, which changes how Java treats that single
 * field.
 */
package com.lorrerio.v2.dashboard;

/**
 * Being final, the class cannot be subclassed, and since it declares no methods, callers only read
 * its fields.
 */
public final class R$drawable {
  /**
   * Every id here keeps 0x7f in its top byte and 0x08 in the next, so only the low 16 bits tell
   * entries apart. This field has the lowest, 0x0075, and the abc_ fields on this and the
   * following 78 lines take consecutive ids up to 0x7f0800c3.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
  public static final int abc_action_bar_item_background_material = 0x7f080076;
  /**
   * Like every field here but one, this is initialized with a constant expression, so Java treats
   * it as a constant variable. Other classes that read it hold the literal value fixed when they
   * were compiled, and it may serve as a switch case label or annotation value.
   */
  public static final int abc_btn_borderless_material = 0x7f080077;
  public static final int abc_btn_check_material = 0x7f080078;
  /**
   * A name and its _anim variant sit on adjacent ids, 0x7f080078 and 0x7f080079, as do the radio
   * pair below at 0x7f08007e and 0x7f08007f.
   */
  public static final int abc_btn_check_material_anim = 0x7f080079;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
  public static final int abc_btn_colored_material = 0x7f08007c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
  public static final int abc_btn_radio_material = 0x7f08007e;
  public static final int abc_btn_radio_material_anim = 0x7f08007f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
  /**
   * The numeric suffixes 00001 and 00012 belong to the names only. The ids are simply 0x7f080082
   * and 0x7f080083, one apart, so no suffix can be turned into an id by arithmetic.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080082;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080083;
  public static final int abc_cab_background_internal_bg = 0x7f080084;
  public static final int abc_cab_background_top_material = 0x7f080085;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080086;
  public static final int abc_control_background_material = 0x7f080087;
  public static final int abc_dialog_material_background = 0x7f080088;
  public static final int abc_edit_text_material = 0x7f080089;
  public static final int abc_ic_ab_back_material = 0x7f08008a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008b;
  public static final int abc_ic_clear_material = 0x7f08008c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008d;
  public static final int abc_ic_go_search_api_material = 0x7f08008e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080090;
  public static final int abc_ic_menu_overflow_material = 0x7f080091;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080092;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080093;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080094;
  public static final int abc_ic_search_api_material = 0x7f080095;
  public static final int abc_ic_voice_search_api_material = 0x7f080096;
  public static final int abc_item_background_holo_dark = 0x7f080097;
  public static final int abc_item_background_holo_light = 0x7f080098;
  public static final int abc_list_divider_material = 0x7f080099;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08009a;
  public static final int abc_list_focused_holo = 0x7f08009b;
  public static final int abc_list_longpressed_holo = 0x7f08009c;
  public static final int abc_list_pressed_holo_dark = 0x7f08009d;
  public static final int abc_list_pressed_holo_light = 0x7f08009e;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08009f;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a0;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a1;
  public static final int abc_list_selector_disabled_holo_light = 0x7f0800a2;
  public static final int abc_list_selector_holo_dark = 0x7f0800a3;
  public static final int abc_list_selector_holo_light = 0x7f0800a4;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a5;
  public static final int abc_popup_background_mtrl_mult = 0x7f0800a6;
  public static final int abc_ratingbar_indicator_material = 0x7f0800a7;
  public static final int abc_ratingbar_material = 0x7f0800a8;
  public static final int abc_ratingbar_small_material = 0x7f0800a9;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800aa;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800ab;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ac;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800ad;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ae;
  public static final int abc_seekbar_thumb_material = 0x7f0800af;
  public static final int abc_seekbar_tick_mark_material = 0x7f0800b0;
  public static final int abc_seekbar_track_material = 0x7f0800b1;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b2;
  public static final int abc_spinner_textfield_background_material = 0x7f0800b3;
  public static final int abc_star_black_48dp = 0x7f0800b4;
  public static final int abc_star_half_black_48dp = 0x7f0800b5;
  public static final int abc_switch_thumb_material = 0x7f0800b6;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800b7;
  public static final int abc_tab_indicator_material = 0x7f0800b8;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b9;
  public static final int abc_text_cursor_material = 0x7f0800ba;
  public static final int abc_text_select_handle_left_mtrl = 0x7f0800bb;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800bc;
  public static final int abc_text_select_handle_right_mtrl = 0x7f0800bd;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800be;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800bf;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c0;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c1;
  public static final int abc_textfield_search_material = 0x7f0800c2;
  public static final int abc_vector_test = 0x7f0800c3;
  /**
   * The jump from 0x7f0800c3 above to 0x7f0800cc here skips eight values, 0xc4 through 0xcb, none
   * of them named in this class, so a missing entry cannot be found by counting from its
   * neighbours.
   */
  public static final int amu_bubble_mask = 0x7f0800cc;
  public static final int amu_bubble_shadow = 0x7f0800cd;
  /**
   * From here through avd_show_password the ids run without gaps, eleven fields on 0x7f0800d0 to
   * 0x7f0800da.
   */
  public static final int autocomplete_main_item_indicator = 0x7f0800d0;
  public static final int autocomplete_main_item_indicator_data = 0x7f0800d1;
  public static final int autocomplete_no_results = 0x7f0800d2;
  public static final int autocomplete_search_widget = 0x7f0800d3;
  public static final int autocomplete_search_widget_chip = 0x7f0800d4;
  public static final int autocomplete_too_short_airport = 0x7f0800d5;
  public static final int autocomplete_too_short_airport_data = 0x7f0800d6;
  public static final int autocomplete_too_short_hotel = 0x7f0800d7;
  public static final int autocomplete_too_short_ifs = 0x7f0800d8;
  public static final int avd_hide_password = 0x7f0800d9;
  public static final int avd_show_password = 0x7f0800da;
  /**
   * This base and its _data twin are one apart, 0x7f0800e4 and 0x7f0800e5, while nine unnamed
   * values lie between 0x7f0800da and this field.
   */
  public static final int boarding_passes_sign_in = 0x7f0800e4;
  public static final int boarding_passes_sign_in_data = 0x7f0800e5;
  /**
   * Eight fields occupy the eight consecutive ids 0x7f0800e8 to 0x7f0800ef, and each checked,
   * unchecked, on or off state and each animation between two states has its own id.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e8;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e9;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ea;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800eb;
  public static final int btn_radio_off_mtrl = 0x7f0800ec;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ed;
  public static final int btn_radio_on_mtrl = 0x7f0800ee;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ef;
  /**
   * Nineteen fields take the consecutive ids 0x7f080123 to 0x7f080135. Because of the name order,
   * the plain, focused, normal and normal_background entries for one colour land next to each
   * other.
   */
  public static final int common_full_open_on_phone = 0x7f080123;
  public static final int common_google_signin_btn_icon_dark = 0x7f080124;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080125;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080126;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080127;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080128;
  public static final int common_google_signin_btn_icon_light = 0x7f080129;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08012a;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08012b;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08012c;
  public static final int common_google_signin_btn_text_dark = 0x7f08012d;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f08012e;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f08012f;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080130;
  public static final int common_google_signin_btn_text_disabled = 0x7f080131;
  public static final int common_google_signin_btn_text_light = 0x7f080132;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080133;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080134;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080135;
  public static final int design_fab_background = 0x7f08013e;
  public static final int design_ic_visibility = 0x7f08013f;
  public static final int design_ic_visibility_off = 0x7f080140;
  public static final int design_password_eye = 0x7f080141;
  public static final int design_snackbar_background = 0x7f080142;
  /**
   * The step from design_snackbar_background at 0x7f080142 to 0x7f080312 here leaves 463 unnamed
   * values, by far the widest gap between neighbours in this class.
   */
  public static final int googleg_disabled_color_18 = 0x7f080312;
  public static final int googleg_standard_color_18 = 0x7f080313;
  public static final int ic_100tb = 0x7f080323;
  /**
   * ic_airport, ic_airport_data and ic_airport_fsr take three consecutive ids, 0x7f08032d to
   * 0x7f08032f, so a base name can have more than one suffixed sibling.
   */
  public static final int ic_airport = 0x7f08032d;
  public static final int ic_airport_data = 0x7f08032e;
  public static final int ic_airport_fsr = 0x7f08032f;
  public static final int ic_arrow_down = 0x7f080334;
  public static final int ic_arrow_down_data = 0x7f080335;
  public static final int ic_arrow_right_big = 0x7f080337;
  public static final int ic_arrow_right_big_data = 0x7f080338;
  public static final int ic_arrow_up = 0x7f08033a;
  public static final int ic_arrow_up_data = 0x7f08033b;
  /**
   * The fourteen ic_autocomplete_ fields alternate base and _data names on the consecutive ids
   * 0x7f08033e to 0x7f08034b.
   */
  public static final int ic_autocomplete_airport = 0x7f08033e;
  public static final int ic_autocomplete_airport_data = 0x7f08033f;
  public static final int ic_autocomplete_anywhere = 0x7f080340;
  public static final int ic_autocomplete_anywhere_data = 0x7f080341;
  public static final int ic_autocomplete_city = 0x7f080342;
  public static final int ic_autocomplete_city_data = 0x7f080343;
  public static final int ic_autocomplete_country = 0x7f080344;
  public static final int ic_autocomplete_country_data = 0x7f080345;
  public static final int ic_autocomplete_hotel = 0x7f080346;
  public static final int ic_autocomplete_hotel_data = 0x7f080347;
  public static final int ic_autocomplete_other = 0x7f080348;
  public static final int ic_autocomplete_other_data = 0x7f080349;
  public static final int ic_autocomplete_region = 0x7f08034a;
  public static final int ic_autocomplete_region_data = 0x7f08034b;
  public static final int ic_avatar_light = 0x7f08034f;
  public static final int ic_avatar_light_data = 0x7f080350;
  public static final int ic_bus = 0x7f080355;
  public static final int ic_bus_data = 0x7f080356;
  /**
   * Here a _data id no longer follows its base by one. ic_calendar is 0x7f080357 but
   * ic_calendar_data is 0x7f080359, with 0x7f080358 unnamed in this class, so each id has to be
   * read by name rather than derived from its base.
   */
  public static final int ic_calendar = 0x7f080357;
  public static final int ic_calendar_data = 0x7f080359;
  public static final int ic_calendar_fsr = 0x7f08035a;
  public static final int ic_cancel = 0x7f08035b;
  public static final int ic_clock = 0x7f080366;
  public static final int ic_clock_black_24dp = 0x7f080367;
  public static final int ic_close = 0x7f080368;
  public static final int ic_close_data = 0x7f080369;
  /**
   * The ic_facilities_ names come before the ic_facility_ ones, consistent with comparing i
   * against y letter by letter. The ten fields run consecutively from 0x7f0803b7 to 0x7f0803c0.
   */
  public static final int ic_facilities_extra_leg_space = 0x7f0803b7;
  public static final int ic_facilities_seat_config = 0x7f0803b8;
  public static final int ic_facility_food = 0x7f0803b9;
  public static final int ic_facility_hand_baggage = 0x7f0803ba;
  public static final int ic_facility_media = 0x7f0803bb;
  public static final int ic_facility_no_food = 0x7f0803bc;
  public static final int ic_facility_power = 0x7f0803bd;
  public static final int ic_facility_refreshment = 0x7f0803be;
  public static final int ic_facility_turboprop = 0x7f0803bf;
  public static final int ic_facility_wifi = 0x7f0803c0;
  /**
   * This blank final has no initializer and is set once in the static block at the end of the
   * class. It is therefore not a constant variable: other classes fetch it at run time, the first
   * such read triggers initialization of this class, and, unlike every other field here, it cannot
   * be a switch case label or annotation value. Its id, 0x7f0803ca, still fits the ascending
   * order.
   */
  public static final int ic_fingerprint_data;
  public static final int ic_home_flights = 0x7f0803e3;
  public static final int ic_home_flights_data = 0x7f0803e4;
  public static final int ic_hotel_details_credit_card = 0x7f0803f1;
  public static final int ic_hotel_details_credit_card_data = 0x7f0803f2;
  public static final int ic_hotel_details_ok = 0x7f0803f5;
  public static final int ic_hotel_details_ok_data = 0x7f0803f6;
  /**
   * The distance widens again: ic_hotel_facilities is 0x7f080401 and its _data partner is
   * 0x7f080410, fifteen apart, so the gap between a base and its _data id is not fixed.
   */
  public static final int ic_hotel_facilities = 0x7f080401;
  public static final int ic_hotel_facilities_data = 0x7f080410;
  public static final int ic_hotel_on_maps = 0x7f080445;
  /**
   * ic_info, ic_info_black and ic_info_grey rise in steps of two, 0x7f08044f, 0x7f080451 and
   * 0x7f080453, leaving 0x7f080450 and 0x7f080452 unnamed here.
   */
  public static final int ic_info = 0x7f08044f;
  public static final int ic_info_black = 0x7f080451;
  public static final int ic_info_grey = 0x7f080453;
  public static final int ic_keyboard_black_24dp = 0x7f08045c;
  public static final int ic_magnifier = 0x7f080472;
  public static final int ic_magnifier_data = 0x7f080473;
  public static final int ic_mtrl_checked_circle = 0x7f080484;
  public static final int ic_mtrl_chip_checked_black = 0x7f080485;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080486;
  public static final int ic_mtrl_chip_close_circle = 0x7f080487;
  public static final int ic_multiline = 0x7f08048b;
  public static final int ic_multiline_data = 0x7f08048c;
  public static final int ic_multiple_airlines = 0x7f08048d;
  public static final int ic_multiple_airlines_data = 0x7f08048e;
  public static final int ic_nearby = 0x7f080491;
  public static final int ic_nearby_data = 0x7f080492;
  public static final int ic_percent_badge = 0x7f08049e;
  public static final int ic_plane = 0x7f0804a9;
  public static final int ic_plane_generic = 0x7f0804aa;
  public static final int ic_plane_world = 0x7f0804ac;
  public static final int ic_rating_star = 0x7f0804bf;
  public static final int ic_shield = 0x7f0804d0;
  public static final int ic_shield_data = 0x7f0804d1;
  public static final int ic_star_outlined = 0x7f0804d5;
  /**
   * ic_tiles_deal_data has no base ic_tiles_deal field in this class, just as ic_fingerprint_data
   * has none, so not every _data name has a partner.
   */
  public static final int ic_tiles_deal_data = 0x7f0804db;
  public static final int ic_tiles_portfolio = 0x7f0804e0;
  public static final int ic_time = 0x7f0804e1;
  public static final int ic_train = 0x7f0804e2;
  public static final int ic_train_data = 0x7f0804e3;
  /**
   * In name order the _border and _border_data entries come before the plain _data one. As a
   * result, ic_travel_restriction is 0x7f0804e5 while ic_travel_restriction_data is 0x7f0804e8,
   * three apart.
   */
  public static final int ic_travel_restriction = 0x7f0804e5;
  public static final int ic_travel_restriction_border = 0x7f0804e6;
  public static final int ic_travel_restriction_border_data = 0x7f0804e7;
  public static final int ic_travel_restriction_data = 0x7f0804e8;
  public static final int ic_travel_restriction_health = 0x7f0804e9;
  public static final int ic_travel_restriction_health_data = 0x7f0804ea;
  public static final int ic_travel_restriction_quarantine = 0x7f0804eb;
  public static final int ic_travel_restriction_quarantine_data = 0x7f0804ec;
  public static final int ic_travel_restriction_sign = 0x7f0804ed;
  public static final int ic_travel_restriction_sign_data = 0x7f0804ee;
  public static final int ic_tripadvisor_logo = 0x7f0804f3;
  public static final int ic_tripadvisor_logo_data = 0x7f0804f4;
  /**
   * Eleven rating levels from 0_0 to 5_0 in half steps, each a base and _data pair, fill 22
   * consecutive ids from 0x7f0804f5 to 0x7f08050a. Within this run, the base id for step k, with
   * 0_0 as k = 0, is 0x7f0804f5 plus 2k. For 3_5, k is 7 and the id is 0x7f0804f5 + 14 =
   * 0x7f080503, which matches that field.
   */
  public static final int ic_tripadvisor_rating_0_0 = 0x7f0804f5;
  public static final int ic_tripadvisor_rating_0_0_data = 0x7f0804f6;
  public static final int ic_tripadvisor_rating_0_5 = 0x7f0804f7;
  public static final int ic_tripadvisor_rating_0_5_data = 0x7f0804f8;
  public static final int ic_tripadvisor_rating_1_0 = 0x7f0804f9;
  public static final int ic_tripadvisor_rating_1_0_data = 0x7f0804fa;
  public static final int ic_tripadvisor_rating_1_5 = 0x7f0804fb;
  public static final int ic_tripadvisor_rating_1_5_data = 0x7f0804fc;
  public static final int ic_tripadvisor_rating_2_0 = 0x7f0804fd;
  public static final int ic_tripadvisor_rating_2_0_data = 0x7f0804fe;
  public static final int ic_tripadvisor_rating_2_5 = 0x7f0804ff;
  public static final int ic_tripadvisor_rating_2_5_data = 0x7f080500;
  public static final int ic_tripadvisor_rating_3_0 = 0x7f080501;
  public static final int ic_tripadvisor_rating_3_0_data = 0x7f080502;
  public static final int ic_tripadvisor_rating_3_5 = 0x7f080503;
  public static final int ic_tripadvisor_rating_3_5_data = 0x7f080504;
  public static final int ic_tripadvisor_rating_4_0 = 0x7f080505;
  public static final int ic_tripadvisor_rating_4_0_data = 0x7f080506;
  public static final int ic_tripadvisor_rating_4_5 = 0x7f080507;
  public static final int ic_tripadvisor_rating_4_5_data = 0x7f080508;
  public static final int ic_tripadvisor_rating_5_0 = 0x7f080509;
  public static final int ic_tripadvisor_rating_5_0_data = 0x7f08050a;
  public static final int ic_unknown_airline = 0x7f080510;
  public static final int ic_unknown_airline_data = 0x7f080511;
  /**
   * icon_arrow_right follows every ic_ name, consistent with the underscore (0x5f) sorting before
   * the letter o (0x6f). Its id, 0x7f08052f, likewise lies above ic_unknown_airline_data at
   * 0x7f080511.
   */
  public static final int icon_arrow_right = 0x7f08052f;
  /**
   * The material_ and mtrl_ fields together occupy twenty consecutive ids, 0x7f080544 to
   * 0x7f080557.
   */
  public static final int material_cursor_drawable = 0x7f080544;
  public static final int material_ic_calendar_black_24dp = 0x7f080545;
  public static final int material_ic_clear_black_24dp = 0x7f080546;
  public static final int material_ic_edit_black_24dp = 0x7f080547;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080548;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080549;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08054a;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08054b;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08054c;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08054d;
  public static final int mtrl_dialog_background = 0x7f08054e;
  public static final int mtrl_dropdown_arrow = 0x7f08054f;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080550;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080551;
  public static final int mtrl_ic_cancel = 0x7f080552;
  public static final int mtrl_ic_error = 0x7f080553;
  public static final int mtrl_navigation_bar_item_background = 0x7f080554;
  public static final int mtrl_popupmenu_background = 0x7f080555;
  public static final int mtrl_popupmenu_background_dark = 0x7f080556;
  public static final int mtrl_tabs_default_indicator = 0x7f080557;
  /**
   * This field's id leaves 0x7f080558 unnamed after mtrl_tabs_default_indicator. From here through
   * notify_panel_notification_icon_bg, the thirteen ids 0x7f080559 to 0x7f080565 are consecutive.
   */
  public static final int navigation_empty_icon = 0x7f080559;
  public static final int notification_action_background = 0x7f08055a;
  public static final int notification_bg = 0x7f08055b;
  public static final int notification_bg_low = 0x7f08055c;
  public static final int notification_bg_low_normal = 0x7f08055d;
  public static final int notification_bg_low_pressed = 0x7f08055e;
  public static final int notification_bg_normal = 0x7f08055f;
  public static final int notification_bg_normal_pressed = 0x7f080560;
  public static final int notification_icon_background = 0x7f080561;
  public static final int notification_template_icon_bg = 0x7f080562;
  public static final int notification_template_icon_low_bg = 0x7f080563;
  public static final int notification_tile_bg = 0x7f080564;
  public static final int notify_panel_notification_icon_bg = 0x7f080565;
  /**
   * Twenty-two unnamed values separate 0x7f080565 above from 0x7f08057c here.
   */
  public static final int rsb_default_thumb = 0x7f08057c;
  /**
   * These two are ordinary constants like the rest, on the adjacent ids 0x7f08058d and 0x7f08058e.
   */
  public static final int test_custom_background = 0x7f08058d;
  public static final int test_level_drawable = 0x7f08058e;
  /**
   * The two tooltip frames hold the highest ids in the class, 0x7f08059a and 0x7f08059b, so every
   * value here lies between 0x7f080075 and 0x7f08059b.
   */
  public static final int tooltip_frame_dark = 0x7f08059a;
  public static final int tooltip_frame_light = 0x7f08059b;

  static {
    // This is the only assignment to ic_fingerprint_data, and it runs once when the class is
    // initialized. Without it, the blank final would be left unassigned and the class would not
    // compile. Moving the value into the declaration would turn the field into a constant variable
    // that other classes copy at their own compile time.
    ic_fingerprint_data = 0x7f0803ca;
  }
}
