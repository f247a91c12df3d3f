/*
 * Holds 1548 named int ids for image-like entries as public static fields. The fields are declared
 * without initializers, and the static block at the end gives each one a distinct value. Under
 * Java rules, the first outside read of any field runs that block first, so callers do not
 * normally see the default 0. Every value keeps 0x7f02 in its upper 16 bits, and the lower half
 * rises by one per name in the fields' ASCII order. The only exception is
 * com_facebook_picker_default_separator_color, which gets 0x7f02060b. The names form nine groups
 * with the prefixes black, blue, lime, mint, orange, pink, purple, skyblue and yellow, with
 * unprefixed entries between them.
 */
package com.facebook.a;

/**
 * The class is final and declares no constructor or methods, so it can't be subclassed, and its
 * only job is to carry the static fields and their initializer. Callers reach each value as
 * d.name. Because the fields are not final, a switch case label can't use them; such code has to
 * compare with if/else. Any assignment from outside would also change the value that every later
 * reader sees.
 */
public final class d {

    /**
     * Java gives each static int a default of 0 until the static block runs. This field is the
     * first one assigned there and gets the lowest value, 0x7f020000. Every field in the class
     * follows this shape: public static int with no initializer, so the static block alone decides
     * the numbers.
     */
    public static int black_btn_like_normal;

    /**
     * The black group begins with a normal/selected pair for btn_like. The same pair appears under
     * every colour prefix, and unprefixed as btn_like_normal and btn_like_selected further down.
     * That lets a caller switch between groups while keeping the suffix.
     */
    public static int black_btn_like_selected;

    /**
     * In the colour groups, btn_top_stats stands alone with no state suffixes. Its unprefixed
     * counterpart is named comm_btn_top_stats rather than btn_top_stats, so the names do not line
     * up one-to-one between the groups and the unprefixed set.
     */
    public static int black_btn_top_stats;

    /**
     * A colour group carries only _background and _selected for comm_bg_input. The unprefixed
     * comm_bg_input set further down also has _disabled and _normal. A caller that builds a name
     * like black_comm_bg_input_normal will find no such field in this class.
     */
    public static int black_comm_bg_input_background;

    public static int black_comm_bg_input_selected;

    /**
     * The colour groups list comm_btn_basic with three suffixes: _background, _checked and
     * _pressed. The unprefixed comm_btn_basic set has six entries, adding the bare name plus
     * _disabled and _normal. Code that maps state suffixes between the two must allow for those
     * extra entries.
     */
    public static int black_comm_btn_basic_background;

    public static int black_comm_btn_basic_checked;

    public static int black_comm_btn_basic_pressed;

    /**
     * The circle and comment sets in each colour group have three entries each: _background,
     * _normal and _pressed. Their names sort together, so the three values sit next to each other
     * in the static block.
     */
    public static int black_comm_btn_circle_background;

    public static int black_comm_btn_circle_normal;

    public static int black_comm_btn_circle_pressed;

    public static int black_comm_btn_comment_background;

    public static int black_comm_btn_comment_normal;

    public static int black_comm_btn_comment_pressed;

    /**
     * The left, popup_close and right sets in each colour group have only _background and
     * _pressed. The unprefixed comm_btn_left and comm_btn_right sets also carry _normal, so the
     * pattern differs between prefixed and unprefixed names.
     */
    public static int black_comm_btn_left_background;

    public static int black_comm_btn_left_pressed;

    public static int black_comm_btn_popup_close_background;

    public static int black_comm_btn_popup_close_pressed;

    public static int black_comm_btn_right_background;

    public static int black_comm_btn_right_pressed;

    /**
     * Ten comm_btn_top_* sets follow in each colour group, each with _background, _normal and
     * _pressed: back, cabinet, down, edit, gmenu, map, menu2, menu, prev and share. That makes
     * thirty consecutive fields per group.
     */
    public static int black_comm_btn_top_back_background;

    public static int black_comm_btn_top_back_normal;

    public static int black_comm_btn_top_back_pressed;

    public static int black_comm_btn_top_cabinet_background;

    public static int black_comm_btn_top_cabinet_normal;

    public static int black_comm_btn_top_cabinet_pressed;

    public static int black_comm_btn_top_down_background;

    public static int black_comm_btn_top_down_normal;

    public static int black_comm_btn_top_down_pressed;

    public static int black_comm_btn_top_edit_background;

    public static int black_comm_btn_top_edit_normal;

    public static int black_comm_btn_top_edit_pressed;

    public static int black_comm_btn_top_gmenu_background;

    public static int black_comm_btn_top_gmenu_normal;

    public static int black_comm_btn_top_gmenu_pressed;

    public static int black_comm_btn_top_map_background;

    public static int black_comm_btn_top_map_normal;

    public static int black_comm_btn_top_map_pressed;

    /**
     * menu2 sorts ahead of menu because '2' (0x32) comes before '_' (0x5f) in ASCII. Both the
     * declaration order and the value order keep this sequence, so the menu2 entries get lower
     * values than the menu entries.
     */
    public static int black_comm_btn_top_menu2_background;

    public static int black_comm_btn_top_menu2_normal;

    public static int black_comm_btn_top_menu2_pressed;

    public static int black_comm_btn_top_menu_background;

    public static int black_comm_btn_top_menu_normal;

    public static int black_comm_btn_top_menu_pressed;

    public static int black_comm_btn_top_prev_background;

    public static int black_comm_btn_top_prev_normal;

    public static int black_comm_btn_top_prev_pressed;

    public static int black_comm_btn_top_share_background;

    public static int black_comm_btn_top_share_normal;

    public static int black_comm_btn_top_share_pressed;

    /**
     * Two single ico entries follow the top-button sets. They have no state suffixes, so each
     * takes exactly one value in the block below.
     */
    public static int black_comm_ico_arrow;

    public static int black_comm_ico_location_selected;

    /**
     * content_btn_addcmt is again a three-suffix set: _background, _normal and _pressed.
     * content_ico_map_pin follows it as a single entry.
     */
    public static int black_content_btn_addcmt_background;

    public static int black_content_btn_addcmt_normal;

    public static int black_content_btn_addcmt_pressed;

    public static int black_content_ico_map_pin;

    /**
     * The record_pause2 and record_play2 sets each hold three fields. The unprefixed area adds
     * plain content_ico_record_pause and content_ico_record_play entries that no colour group has.
     */
    public static int black_content_ico_record_pause2_background;

    public static int black_content_ico_record_pause2_normal;

    public static int black_content_ico_record_pause2_pressed;

    public static int black_content_ico_record_play2_background;

    public static int black_content_ico_record_play2_normal;

    public static int black_content_ico_record_play2_pressed;

    /**
     * The colour variant date_picker_state_oval has an unprefixed twin, date_picker_state_oval,
     * later in the class. The two ids differ because they are separate fields.
     */
    public static int black_date_picker_state_oval;

    /**
     * Each colour group's side_bg_basic field ends with its own prefix word:
     * black_side_bg_basic_black, blue_side_bg_basic_blue and so on. The unprefixed entry ends in
     * red, side_bg_basic_red. Building the name by pattern therefore needs the prefix word twice.
     */
    public static int black_side_bg_basic_black;

    public static int black_timeline_bg_circle_card;

    public static int black_timeline_bg_noti;

    /**
     * The timeline sets start here. addfriend, more and the back set each take three values, while
     * day and noti take four.
     */
    public static int black_timeline_btn_addfriend_background;

    public static int black_timeline_btn_addfriend_normal;

    public static int black_timeline_btn_addfriend_pressed;

    /**
     * The black_timeline_btn_back set uses the bare name plus _background and _pressed. It has no
     * _normal suffix, unlike the addfriend set just above.
     */
    public static int black_timeline_btn_back;

    public static int black_timeline_btn_back_background;

    public static int black_timeline_btn_back_pressed;

    /**
     * The day set has four states: _background, _normal, _pressed and _selected. Its four values
     * are contiguous, from 0x48 to 0x4b in the black group.
     */
    public static int black_timeline_btn_day_background;

    public static int black_timeline_btn_day_normal;

    public static int black_timeline_btn_day_pressed;

    public static int black_timeline_btn_day_selected;

    public static int black_timeline_btn_more_background;

    public static int black_timeline_btn_more_normal;

    public static int black_timeline_btn_more_pressed;

    /**
     * The noti set mirrors day with four states. Eight single timeline fields follow it: writer
     * and seven ico entries.
     */
    public static int black_timeline_btn_noti_background;

    public static int black_timeline_btn_noti_normal;

    public static int black_timeline_btn_noti_pressed;

    public static int black_timeline_btn_noti_selected;

    public static int black_timeline_btn_writer;

    public static int black_timeline_ico_check;

    public static int black_timeline_ico_exit;

    public static int black_timeline_ico_join;

    public static int black_timeline_ico_like_card_selected;

    public static int black_timeline_ico_location_card;

    public static int black_timeline_ico_money;

    public static int black_timeline_ico_noti;

    /**
     * In the colour groups, the write_btn_attach sets come as map, notice, photo and video. Each
     * has only _background and _selected, which makes eight consecutive fields. The unprefixed
     * sets add _normal.
     */
    public static int black_write_btn_attach_map_background;

    public static int black_write_btn_attach_map_selected;

    public static int black_write_btn_attach_notice_background;

    public static int black_write_btn_attach_notice_selected;

    public static int black_write_btn_attach_photo_background;

    public static int black_write_btn_attach_photo_selected;

    public static int black_write_btn_attach_video_background;

    public static int black_write_btn_attach_video_selected;

    /**
     * write_btn_check_selected is a single field with no _background partner in the colour groups.
     * The unprefixed area has both write_btn_check_normal and write_btn_check_selected.
     */
    public static int black_write_btn_check_selected;

    /**
     * The write entries end the group: money_check has two fields, the two record sets have three
     * each, and upload has two. black_write_upload_pressed is the last black name and closes the
     * block of 110.
     */
    public static int black_write_btn_money_check_background;

    public static int black_write_btn_money_check_selected;

    public static int black_write_ico_record_sound_background;

    public static int black_write_ico_record_sound_normal;

    public static int black_write_ico_record_sound_pressed;

    public static int black_write_ico_record_stop_background;

    public static int black_write_ico_record_stop_normal;

    public static int black_write_ico_record_stop_pressed;

    public static int black_write_upload_background;

    public static int black_write_upload_pressed;

    /**
     * The blue group starts with the same suffix names as black, in the same order. Each blue
     * value is 0x6e (110) above its black counterpart up to blue_ico_dot. After that point the gap
     * grows to 111.
     */
    public static int blue_btn_like_normal;

    public static int blue_btn_like_selected;

    public static int blue_btn_top_stats;

    public static int blue_comm_bg_input_background;

    public static int blue_comm_bg_input_selected;

    public static int blue_comm_btn_basic_background;

    public static int blue_comm_btn_basic_checked;

    public static int blue_comm_btn_basic_pressed;

    public static int blue_comm_btn_circle_background;

    public static int blue_comm_btn_circle_normal;

    public static int blue_comm_btn_circle_pressed;

    public static int blue_comm_btn_comment_background;

    public static int blue_comm_btn_comment_normal;

    public static int blue_comm_btn_comment_pressed;

    public static int blue_comm_btn_left_background;

    public static int blue_comm_btn_left_pressed;

    public static int blue_comm_btn_popup_close_background;

    public static int blue_comm_btn_popup_close_pressed;

    public static int blue_comm_btn_right_background;

    public static int blue_comm_btn_right_pressed;

    public static int blue_comm_btn_top_back_background;

    public static int blue_comm_btn_top_back_normal;

    public static int blue_comm_btn_top_back_pressed;

    public static int blue_comm_btn_top_cabinet_background;

    public static int blue_comm_btn_top_cabinet_normal;

    public static int blue_comm_btn_top_cabinet_pressed;

    public static int blue_comm_btn_top_down_background;

    public static int blue_comm_btn_top_down_normal;

    public static int blue_comm_btn_top_down_pressed;

    public static int blue_comm_btn_top_edit_background;

    public static int blue_comm_btn_top_edit_normal;

    public static int blue_comm_btn_top_edit_pressed;

    public static int blue_comm_btn_top_gmenu_background;

    public static int blue_comm_btn_top_gmenu_normal;

    public static int blue_comm_btn_top_gmenu_pressed;

    public static int blue_comm_btn_top_map_background;

    public static int blue_comm_btn_top_map_normal;

    public static int blue_comm_btn_top_map_pressed;

    public static int blue_comm_btn_top_menu2_background;

    public static int blue_comm_btn_top_menu2_normal;

    public static int blue_comm_btn_top_menu2_pressed;

    public static int blue_comm_btn_top_menu_background;

    public static int blue_comm_btn_top_menu_normal;

    public static int blue_comm_btn_top_menu_pressed;

    public static int blue_comm_btn_top_prev_background;

    public static int blue_comm_btn_top_prev_normal;

    public static int blue_comm_btn_top_prev_pressed;

    public static int blue_comm_btn_top_share_background;

    public static int blue_comm_btn_top_share_normal;

    public static int blue_comm_btn_top_share_pressed;

    public static int blue_comm_ico_arrow;

    public static int blue_comm_ico_location_selected;

    public static int blue_content_btn_addcmt_background;

    public static int blue_content_btn_addcmt_normal;

    public static int blue_content_btn_addcmt_pressed;

    public static int blue_content_ico_map_pin;

    public static int blue_content_ico_record_pause2_background;

    public static int blue_content_ico_record_pause2_normal;

    public static int blue_content_ico_record_pause2_pressed;

    public static int blue_content_ico_record_play2_background;

    public static int blue_content_ico_record_play2_normal;

    public static int blue_content_ico_record_play2_pressed;

    public static int blue_date_picker_state_oval;

    /**
     * blue_ico_dot has no black counterpart. Only blue, purple, yellow and the unprefixed
     * red_ico_dot use the *_ico_dot name. Inserting it shifts every later blue value up by one
     * relative to the black layout.
     */
    public static int blue_ico_dot;

    /**
     * Like the other groups, this side_bg_basic entry repeats its prefix word, blue, at the end of
     * the name.
     */
    public static int blue_side_bg_basic_blue;

    public static int blue_timeline_bg_circle_card;

    public static int blue_timeline_bg_noti;

    public static int blue_timeline_btn_addfriend_background;

    public static int blue_timeline_btn_addfriend_normal;

    public static int blue_timeline_btn_addfriend_pressed;

    public static int blue_timeline_btn_back;

    public static int blue_timeline_btn_back_background;

    public static int blue_timeline_btn_back_pressed;

    public static int blue_timeline_btn_day_background;

    public static int blue_timeline_btn_day_normal;

    public static int blue_timeline_btn_day_pressed;

    public static int blue_timeline_btn_day_selected;

    public static int blue_timeline_btn_more_background;

    public static int blue_timeline_btn_more_normal;

    public static int blue_timeline_btn_more_pressed;

    public static int blue_timeline_btn_noti_background;

    public static int blue_timeline_btn_noti_normal;

    public static int blue_timeline_btn_noti_pressed;

    public static int blue_timeline_btn_noti_selected;

    public static int blue_timeline_btn_writer;

    public static int blue_timeline_ico_check;

    public static int blue_timeline_ico_exit;

    public static int blue_timeline_ico_join;

    public static int blue_timeline_ico_like_card_selected;

    public static int blue_timeline_ico_location_card;

    public static int blue_timeline_ico_money;

    public static int blue_timeline_ico_noti;

    public static int blue_write_btn_attach_map_background;

    public static int blue_write_btn_attach_map_selected;

    public static int blue_write_btn_attach_notice_background;

    public static int blue_write_btn_attach_notice_selected;

    public static int blue_write_btn_attach_photo_background;

    public static int blue_write_btn_attach_photo_selected;

    public static int blue_write_btn_attach_video_background;

    public static int blue_write_btn_attach_video_selected;

    public static int blue_write_btn_check_selected;

    public static int blue_write_btn_money_check_background;

    public static int blue_write_btn_money_check_selected;

    public static int blue_write_ico_record_sound_background;

    public static int blue_write_ico_record_sound_normal;

    public static int blue_write_ico_record_sound_pressed;

    public static int blue_write_ico_record_stop_background;

    public static int blue_write_ico_record_stop_normal;

    public static int blue_write_ico_record_stop_pressed;

    public static int blue_write_upload_background;

    public static int blue_write_upload_pressed;

    /**
     * After the blue group, unprefixed entries fill the gap up to the com_facebook names. They
     * follow the same ASCII order, so btn_invite_popup_close comes before btn_like_normal.
     */
    public static int btn_invite_popup_close;

    /**
     * These are the unprefixed like pair. The colour groups name theirs <colour>_btn_like_normal
     * and <colour>_btn_like_selected, so the prefix is the only difference.
     */
    public static int btn_like_normal;

    public static int btn_like_selected;

    /**
     * btn_menu_left and btn_menu_right each form a set of three: the bare name, _background and
     * _on. Their suffix _on appears nowhere else in the class.
     */
    public static int btn_menu_left;

    public static int btn_menu_left_background;

    public static int btn_menu_left_on;

    public static int btn_menu_right;

    public static int btn_menu_right_background;

    public static int btn_menu_right_on;

    /**
     * The com_facebook names are in one alphabetical run of 33 fields here. Thirty-two of them
     * take consecutive values in the block below; the one that doesn't is declared at
     * com_facebook_picker_default_separator_color.
     */
    public static int com_facebook_button_blue;

    public static int com_facebook_button_blue_focused;

    public static int com_facebook_button_blue_normal;

    public static int com_facebook_button_blue_pressed;

    /**
     * The check set is the bare name plus _off and _on. That matches neither the _normal/_pressed
     * nor the _selected pattern used elsewhere.
     */
    public static int com_facebook_button_check;

    public static int com_facebook_button_check_off;

    public static int com_facebook_button_check_on;

    /**
     * The grey button set has _focused, _normal and _pressed but no bare name and no _background.
     * The blue set just above also has _focused and a bare name.
     */
    public static int com_facebook_button_grey_focused;

    public static int com_facebook_button_grey_normal;

    public static int com_facebook_button_grey_pressed;

    public static int com_facebook_close;

    public static int com_facebook_inverse_icon;

    public static int com_facebook_list_divider;

    public static int com_facebook_list_section_header_background;

    public static int com_facebook_loginbutton_silver;

    public static int com_facebook_logo;

    /**
     * This field is declared in alphabetical place between com_facebook_logo and
     * com_facebook_picker_item_background. Its value, 0x7f02060b, is the highest in the class and
     * sits after yellow_write_upload_pressed rather than between its neighbours.
     */
    public static int com_facebook_picker_default_separator_color;

    /**
     * The picker_list fields show seven distinct state or part suffixes (focused, longpressed,
     * pressed, selector, selector_background_transition, selector_disabled), each with its own id.
     */
    public static int com_facebook_picker_item_background;

    public static int com_facebook_picker_list_focused;

    public static int com_facebook_picker_list_longpressed;

    public static int com_facebook_picker_list_pressed;

    public static int com_facebook_picker_list_selector;

    public static int com_facebook_picker_list_selector_background_transition;

    public static int com_facebook_picker_list_selector_disabled;

    public static int com_facebook_picker_magnifier;

    public static int com_facebook_picker_top_button;

    public static int com_facebook_place_default_icon;

    public static int com_facebook_profile_default_icon;

    public static int com_facebook_profile_picture_blank_portrait;

    public static int com_facebook_profile_picture_blank_square;

    public static int com_facebook_top_background;

    public static int com_facebook_top_button;

    public static int com_facebook_usersettingsfragment_background_gradient;

    /**
     * The unprefixed comm_ names begin here and run until common_. They are the widest set in the
     * class, including all the bases that the colour groups copy under their own prefixes.
     */
    public static int comm_bg_badge_alarm;

    public static int comm_bg_basic2;

    /**
     * The unprefixed comm_bg_input set has four fields: _background, _disabled, _normal and
     * _selected. The colour groups copy only _background and _selected.
     */
    public static int comm_bg_input_background;

    public static int comm_bg_input_disabled;

    public static int comm_bg_input_normal;

    public static int comm_bg_input_selected;

    public static int comm_bg_invite;

    public static int comm_bg_join;

    /**
     * The listbox set is the bare name, _background and _disabled. The popup and reply fields that
     * follow are single entries, except that comm_bg_reply_right also has a _kakao variant.
     */
    public static int comm_bg_listbox;

    public static int comm_bg_listbox_background;

    public static int comm_bg_listbox_disabled;

    public static int comm_bg_memberlist;

    public static int comm_bg_popup;

    public static int comm_bg_popup_header;

    public static int comm_bg_reply_left;

    public static int comm_bg_reply_right;

    public static int comm_bg_reply_right_kakao;

    /**
     * The alarm pair has only _normal and _pressed. There is no _background entry for it, unlike
     * the basic and check sets that follow.
     */
    public static int comm_btn_alarm_normal;

    public static int comm_btn_alarm_pressed;

    /**
     * The unprefixed comm_btn_basic set has six fields: the bare name, _background, _checked,
     * _disabled, _normal and _pressed. Their values are consecutive, 0x119 to 0x11e.
     */
    public static int comm_btn_basic;

    public static int comm_btn_basic_background;

    public static int comm_btn_basic_checked;

    public static int comm_btn_basic_disabled;

    public static int comm_btn_basic_normal;

    public static int comm_btn_basic_pressed;

    /**
     * comm_btn_check has _background, _normal and _selected. It is the unprefixed base for sets
     * whose state is selection rather than press.
     */
    public static int comm_btn_check_background;

    public static int comm_btn_check_normal;

    public static int comm_btn_check_selected;

    /**
     * The unprefixed circle set adds _disabled to the three suffixes that the colour groups carry,
     * so it has four consecutive values.
     */
    public static int comm_btn_circle_background;

    public static int comm_btn_circle_disabled;

    public static int comm_btn_circle_normal;

    public static int comm_btn_circle_pressed;

    /**
     * comm_btn_close is a bare name plus _normal only. There is no _pressed or _background for it.
     */
    public static int comm_btn_close;

    public static int comm_btn_close_normal;

    public static int comm_btn_comment_background;

    public static int comm_btn_comment_normal;

    public static int comm_btn_comment_pressed;

    /**
     * crop01 and crop02 are two separate three-field sets. Their digits sort before any letter, so
     * crop01 comes ahead of crop02 in both declaration and value order.
     */
    public static int comm_btn_crop01_background;

    public static int comm_btn_crop01_normal;

    public static int comm_btn_crop01_pressed;

    public static int comm_btn_crop02_background;

    public static int comm_btn_crop02_normal;

    public static int comm_btn_crop02_pressed;

    public static int comm_btn_dash_close;

    /**
     * The facebook and google button sets are each _background, _normal and _pressed. They sit in
     * the comm_ area and are unrelated to the com_facebook names above.
     */
    public static int comm_btn_facebook_background;

    public static int comm_btn_facebook_normal;

    public static int comm_btn_facebook_pressed;

    public static int comm_btn_google_background;

    public static int comm_btn_google_normal;

    public static int comm_btn_google_pressed;

    public static int comm_btn_invite;

    /**
     * The join, left and right sets are three-field sets. Unlike the colour groups, the unprefixed
     * left and right carry a _normal entry.
     */
    public static int comm_btn_join_background;

    public static int comm_btn_join_normal;

    public static int comm_btn_join_pressed;

    public static int comm_btn_left_background;

    public static int comm_btn_left_normal;

    public static int comm_btn_left_pressed;

    /**
     * comm_btn_lunar pairs its bare name with _normal and _press. A name formed by adding _pressed
     * to comm_btn_lunar would match no field here.
     */
    public static int comm_btn_lunar;

    public static int comm_btn_lunar_normal;

    public static int comm_btn_lunar_press;

    /**
     * The menu entries come as fst, lst and the plain menu, each _normal only. Because 'f' < 'l' <
     * 'n', they sort fst, lst, normal.
     */
    public static int comm_btn_menu_fst_normal;

    public static int comm_btn_menu_lst_normal;

    public static int comm_btn_menu_normal;

    /**
     * The numpad block has eleven three-field sets, digits 0–9 and back, for 33 fields. Since
     * digits sort before letters, digit 0 comes first and back comes last.
     */
    public static int comm_btn_numpad_0_background;

    public static int comm_btn_numpad_0_normal;

    public static int comm_btn_numpad_0_pressed;

    public static int comm_btn_numpad_1_background;

    public static int comm_btn_numpad_1_normal;

    public static int comm_btn_numpad_1_pressed;

    public static int comm_btn_numpad_2_background;

    public static int comm_btn_numpad_2_normal;

    public static int comm_btn_numpad_2_pressed;

    public static int comm_btn_numpad_3_background;

    public static int comm_btn_numpad_3_normal;

    public static int comm_btn_numpad_3_pressed;

    public static int comm_btn_numpad_4_background;

    public static int comm_btn_numpad_4_normal;

    public static int comm_btn_numpad_4_pressed;

    public static int comm_btn_numpad_5_background;

    public static int comm_btn_numpad_5_normal;

    public static int comm_btn_numpad_5_pressed;

    public static int comm_btn_numpad_6_background;

    public static int comm_btn_numpad_6_normal;

    public static int comm_btn_numpad_6_pressed;

    public static int comm_btn_numpad_7_background;

    public static int comm_btn_numpad_7_normal;

    public static int comm_btn_numpad_7_pressed;

    public static int comm_btn_numpad_8_background;

    public static int comm_btn_numpad_8_normal;

    public static int comm_btn_numpad_8_pressed;

    public static int comm_btn_numpad_9_background;

    public static int comm_btn_numpad_9_normal;

    public static int comm_btn_numpad_9_pressed;

    public static int comm_btn_numpad_back_background;

    public static int comm_btn_numpad_back_normal;

    public static int comm_btn_numpad_back_pressed;

    /**
     * comm_btn_photo_cancel is a single entry before the popup_close set. That set has three
     * fields, where the colour groups have only two.
     */
    public static int comm_btn_photo_cancel;

    public static int comm_btn_popup_close_background;

    public static int comm_btn_popup_close_normal;

    public static int comm_btn_popup_close_pressed;

    /**
     * The profile_close pair has _normal and _pressed with no _background, unlike popup_close just
     * above.
     */
    public static int comm_btn_profile_close_normal;

    public static int comm_btn_profile_close_pressed;

    public static int comm_btn_reply_prev;

    public static int comm_btn_right_background;

    public static int comm_btn_right_normal;

    public static int comm_btn_right_pressed;

    /**
     * comm_btn_setting is a three-field set. A separate three-field profile_btn_setting set
     * appears under the profile_ prefix later in the class.
     */
    public static int comm_btn_setting_background;

    public static int comm_btn_setting_normal;

    public static int comm_btn_setting_pressed;

    /**
     * The unprefixed top-button sets use the same ten names as the colour groups, each with
     * _background, _normal and _pressed. They also add prev2_background and stats.
     */
    public static int comm_btn_top_back_background;

    public static int comm_btn_top_back_normal;

    public static int comm_btn_top_back_pressed;

    public static int comm_btn_top_cabinet_background;

    public static int comm_btn_top_cabinet_normal;

    public static int comm_btn_top_cabinet_pressed;

    public static int comm_btn_top_down_background;

    public static int comm_btn_top_down_normal;

    public static int comm_btn_top_down_pressed;

    public static int comm_btn_top_edit_background;

    public static int comm_btn_top_edit_normal;

    public static int comm_btn_top_edit_pressed;

    public static int comm_btn_top_gmenu_background;

    public static int comm_btn_top_gmenu_normal;

    public static int comm_btn_top_gmenu_pressed;

    public static int comm_btn_top_map_background;

    public static int comm_btn_top_map_normal;

    public static int comm_btn_top_map_pressed;

    public static int comm_btn_top_menu2_background;

    public static int comm_btn_top_menu2_normal;

    public static int comm_btn_top_menu2_pressed;

    public static int comm_btn_top_menu_background;

    public static int comm_btn_top_menu_normal;

    public static int comm_btn_top_menu_pressed;

    /**
     * prev2_background is the only prev2 field. It sorts before prev_background because '2' is
     * below '_', so it takes the value just before the prev set.
     */
    public static int comm_btn_top_prev2_background;

    public static int comm_btn_top_prev_background;

    public static int comm_btn_top_prev_normal;

    public static int comm_btn_top_prev_pressed;

    public static int comm_btn_top_share_background;

    public static int comm_btn_top_share_normal;

    public static int comm_btn_top_share_pressed;

    /**
     * comm_btn_top_stats is the unprefixed counterpart of the colour groups'
     * <colour>_btn_top_stats. It has the extra comm_ segment in its name.
     */
    public static int comm_btn_top_stats;

    /**
     * The turn set is a three-field set, placed between the top-button sets and the dialog
     * entries.
     */
    public static int comm_btn_turn_background;

    public static int comm_btn_turn_normal;

    public static int comm_btn_turn_pressed;

    /**
     * The dialog buttons come as four shapes (both_rounded, left_rounded, rectangle,
     * right_rounded), each a bare name plus _pressed. That gives eight fields.
     */
    public static int comm_dialog_both_rounded_button;

    public static int comm_dialog_both_rounded_button_pressed;

    public static int comm_dialog_left_rounded_button;

    public static int comm_dialog_left_rounded_button_pressed;

    public static int comm_dialog_rectangle_button;

    public static int comm_dialog_rectangle_button_pressed;

    public static int comm_dialog_right_rounded_button;

    public static int comm_dialog_right_rounded_button_pressed;

    /**
     * comm_div_side_top is a single entry separating the dialog block from the comm_ico names.
     */
    public static int comm_div_side_top;

    /**
     * comm_ico_app has six three-field sets: fb, kakao, line, more, mypp and wts. Each is the bare
     * name, _normal and _pressed, for 18 consecutive fields.
     */
    public static int comm_ico_app_fb;

    public static int comm_ico_app_fb_normal;

    public static int comm_ico_app_fb_pressed;

    public static int comm_ico_app_kakao;

    public static int comm_ico_app_kakao_normal;

    public static int comm_ico_app_kakao_pressed;

    public static int comm_ico_app_line;

    public static int comm_ico_app_line_normal;

    public static int comm_ico_app_line_pressed;

    public static int comm_ico_app_more;

    public static int comm_ico_app_more_normal;

    public static int comm_ico_app_more_pressed;

    public static int comm_ico_app_mypp;

    public static int comm_ico_app_mypp_normal;

    public static int comm_ico_app_mypp_pressed;

    public static int comm_ico_app_wts;

    public static int comm_ico_app_wts_normal;

    public static int comm_ico_app_wts_pressed;

    /**
     * comm_ico_appicon and comm_ico_appicon2 are separate single fields. appicon sorts first
     * because it is a prefix of appicon2.
     */
    public static int comm_ico_appicon;

    public static int comm_ico_appicon2;

    public static int comm_ico_arrow;

    /**
     * The caution, cmt and group_creator icons are single fields. inputnum is a bare name plus
     * _normal and _pressed.
     */
    public static int comm_ico_caution;

    public static int comm_ico_cmt_normal;

    public static int comm_ico_group_creator;

    public static int comm_ico_inputnum;

    public static int comm_ico_inputnum_normal;

    public static int comm_ico_inputnum_pressed;

    /**
     * The invite icon has four fields: the bare name, _36, _normal and _pressed. The digit suffix
     * sorts ahead of the letters, so _36 comes before _normal.
     */
    public static int comm_ico_invite;

    public static int comm_ico_invite_36;

    public static int comm_ico_invite_normal;

    public static int comm_ico_invite_pressed;

    public static int comm_ico_like_normal;

    /**
     * The link set has three fields. The location icons that follow, location2 and
     * location_selected, are separate single names.
     */
    public static int comm_ico_link;

    public static int comm_ico_link_normal;

    public static int comm_ico_link_pressed;

    public static int comm_ico_location2;

    public static int comm_ico_location_selected;

    /**
     * There are eight comm_ico_menu fields, each a single name: basic, date, map, money, photo,
     * video, voice and vote.
     */
    public static int comm_ico_menu_basic;

    public static int comm_ico_menu_date;

    public static int comm_ico_menu_map;

    public static int comm_ico_menu_money;

    public static int comm_ico_menu_photo;

    public static int comm_ico_menu_video;

    public static int comm_ico_menu_voice;

    public static int comm_ico_menu_vote;

    /**
     * The message set has three fields. navigation and the photo icons that follow are single
     * entries.
     */
    public static int comm_ico_message;

    public static int comm_ico_message_normal;

    public static int comm_ico_message_pressed;

    public static int comm_ico_navigation;

    public static int comm_ico_photo;

    public static int comm_ico_photo_add_normal;

    public static int comm_ico_photo_camera;

    public static int comm_ico_photo_folder;

    /**
     * The search icons are three single names: search, search_delete and search_suggest.
     */
    public static int comm_ico_search;

    public static int comm_ico_search_delete;

    public static int comm_ico_search_suggest;

    public static int comm_ico_video;

    /**
     * The comm_img entries begin here. They are all single names apart from photo_shadow, which
     * has a _background partner.
     */
    public static int comm_img_crop;

    public static int comm_img_guide_china;

    public static int comm_img_invite_guide;

    public static int comm_img_invite_guide_small;

    public static int comm_img_photo_shadow;

    public static int comm_img_photo_shadow_background;

    public static int comm_img_timepicker_day;

    public static int comm_img_timepicker_night;

    /**
     * comm_img_top_shadow and comm_img_top_shaow are two different fields with different ids,
     * 0x1e0 and 0x1e1. A typo in either name at a call site resolves to the other entry rather
     * than failing to compile.
     */
    public static int comm_img_top_shadow;

    /**
     * comm_img_top_shaow has a _pattern_tile partner declared right after it. comm_img_top_shadow
     * has none.
     */
    public static int comm_img_top_shaow;

    public static int comm_img_top_shaow_pattern_tile;

    /**
     * comm_side_ico_new and comm_title_thanks close the comm_ names. "comm_" sorts before "common"
     * because '_' (0x5f) is below 'o' (0x6f).
     */
    public static int comm_side_ico_new;

    public static int comm_title_thanks;

    public static int common_img_photo_fail;

    public static int common_list_item_bg_press;

    /**
     * The common_signin fields come as two blocks of twelve, icon then text. Each block lists dark
     * and light variants of disabled, disabled_focus, focus, normal and pressed, plus the two bare
     * dark and light names.
     */
    public static int common_signin_btn_icon_dark;

    public static int common_signin_btn_icon_disabled_dark;

    public static int common_signin_btn_icon_disabled_focus_dark;

    public static int common_signin_btn_icon_disabled_focus_light;

    public static int common_signin_btn_icon_disabled_light;

    public static int common_signin_btn_icon_focus_dark;

    public static int common_signin_btn_icon_focus_light;

    public static int common_signin_btn_icon_light;

    public static int common_signin_btn_icon_normal_dark;

    public static int common_signin_btn_icon_normal_light;

    public static int common_signin_btn_icon_pressed_dark;

    public static int common_signin_btn_icon_pressed_light;

    public static int common_signin_btn_text_dark;

    public static int common_signin_btn_text_disabled_dark;

    public static int common_signin_btn_text_disabled_focus_dark;

    public static int common_signin_btn_text_disabled_focus_light;

    public static int common_signin_btn_text_disabled_light;

    public static int common_signin_btn_text_focus_dark;

    public static int common_signin_btn_text_focus_light;

    public static int common_signin_btn_text_light;

    public static int common_signin_btn_text_normal_dark;

    public static int common_signin_btn_text_normal_light;

    public static int common_signin_btn_text_pressed_dark;

    public static int common_signin_btn_text_pressed_light;

    /**
     * The content_ names begin with three single background fields, then the addcmt set, which
     * repeats the shape used in every colour group.
     */
    public static int content_bg_cmt_layer;

    public static int content_bg_like;

    public static int content_bg_map_pin;

    public static int content_btn_addcmt_background;

    public static int content_btn_addcmt_normal;

    public static int content_btn_addcmt_pressed;

    /**
     * The arrow_next and arrow_prev sets have four fields each: _background, _dimd, _normal and
     * _pressed. _dimd sorts between background and normal.
     */
    public static int content_btn_arrow_next_background;

    public static int content_btn_arrow_next_dimd;

    public static int content_btn_arrow_next_normal;

    public static int content_btn_arrow_next_pressed;

    public static int content_btn_arrow_prev_background;

    public static int content_btn_arrow_prev_dimd;

    public static int content_btn_arrow_prev_normal;

    public static int content_btn_arrow_prev_pressed;

    /**
     * content_btn_camera is a single field. It is followed by four three-field top-button sets:
     * down, prev, share and toapp.
     */
    public static int content_btn_camera;

    public static int content_btn_top_down_background;

    public static int content_btn_top_down_normal;

    public static int content_btn_top_down_pressed;

    public static int content_btn_top_prev_background;

    public static int content_btn_top_prev_normal;

    public static int content_btn_top_prev_pressed;

    public static int content_btn_top_share_background;

    public static int content_btn_top_share_normal;

    public static int content_btn_top_share_pressed;

    public static int content_btn_top_toapp_background;

    public static int content_btn_top_toapp_normal;

    public static int content_btn_top_toapp_pressed;

    /**
     * The content_ico fields mix single names with the pause2 and play2 sets.
     * content_ico_record_pause and content_ico_record_play sort ahead of their "2" sets.
     */
    public static int content_ico_linkmore;

    public static int content_ico_map_pin;

    public static int content_ico_record_pause;

    public static int content_ico_record_pause2_background;

    public static int content_ico_record_pause2_normal;

    public static int content_ico_record_pause2_pressed;

    public static int content_ico_record_play;

    public static int content_ico_record_play2_background;

    public static int content_ico_record_play2_normal;

    public static int content_ico_record_play2_pressed;

    /**
     * The content_img fields are single names. shadow_viewer has a _pattern_tile partner,
     * mirroring the comm_img_top_shaow pair.
     */
    public static int content_ico_text_prev;

    public static int content_img_blank_link;

    public static int content_img_blank_map;

    public static int content_img_blank_media;

    public static int content_img_noti;

    public static int content_img_photo_default;

    public static int content_img_shadow_viewer;

    public static int content_img_shadow_viewer_pattern_tile;

    /**
     * These five single names sort between content_ and foursquare_. date_picker_state_oval
     * precedes datepicker_line because '_' is below 'p'.
     */
    public static int custom_tab_button_background;

    public static int date_picker_state_oval;

    public static int datepicker_line;

    public static int datepicker_mask;

    public static int datepicker_mask_bottom;

    public static int datepicker_redline;

    /**
     * The two foursquare fields end in _64. No other entries in the class carry that digit suffix.
     */
    public static int foursquare_none_bg_64;

    public static int foursquare_stub_bg_64;

    /**
     * gnb_btn_today uses _press, like comm_btn_lunar, rather than _pressed. That matters to any
     * code that builds field names from a state word.
     */
    public static int gnb_btn_today;

    public static int gnb_btn_today_normal;

    public static int gnb_btn_today_press;

    public static int group_menu_dialog_selector;

    /**
     * The guide_ names are all single fields. The next01 to next03 buttons end in _normal, while
     * next04 has no suffix.
     */
    public static int guide_bg_addcard;

    public static int guide_bg_basic;

    public static int guide_bg_blur2;

    public static int guide_bg_down;

    public static int guide_bg_keep;

    public static int guide_bg_location;

    public static int guide_btn_next01_normal;

    public static int guide_btn_next02_normal;

    public static int guide_btn_next03_normal;

    public static int guide_btn_next04;

    public static int guide_ico_arr_more;

    public static int guide_ico_paging_normal;

    public static int guide_ico_paging_selected;

    public static int guide_img_join01;

    public static int guide_img_join02;

    public static int guide_img_join03;

    public static int guide_img_join_appicon;

    public static int guide_img_popup_hand;

    /**
     * ic_plusone comes in medium, small, standard and tall variants, each ending _off_client.
     * "ic_" sorts before "ico" because '_' is below 'o'.
     */
    public static int ic_plusone_medium_off_client;

    public static int ic_plusone_small_off_client;

    public static int ic_plusone_standard_off_client;

    public static int ic_plusone_tall_off_client;

    /**
     * ico_arr, ico_refresh and ico_share_blank have no further prefix. They precede
     * image_crop_button_background alphabetically.
     */
    public static int ico_arr;

    public static int ico_refresh;

    public static int ico_share_blank;

    public static int image_crop_button_background;

    public static int indicator_bg_bottom;

    public static int indicator_bg_top;

    /**
     * The ten invite_bg_color fields use the nine group prefixes plus red, in ASCII order. They
     * form ten consecutive values and are followed by the single invite_ico_color_check.
     */
    public static int invite_bg_color_black;

    public static int invite_bg_color_blue;

    public static int invite_bg_color_lime;

    public static int invite_bg_color_mint;

    public static int invite_bg_color_orange;

    public static int invite_bg_color_pink;

    public static int invite_bg_color_purple;

    public static int invite_bg_color_red;

    public static int invite_bg_color_skyblue;

    public static int invite_bg_color_yellow;

    public static int invite_ico_color_check;

    /**
     * The join, keep and launcher names are single fields. launcher sorts ahead of launcher24 as
     * its prefix.
     */
    public static int join_ico_birthday;

    public static int join_ico_name;

    public static int join_ico_phone;

    public static int keep_ico_blank6;

    public static int keep_ico_play;

    public static int keep_ico_voice;

    public static int keep_img_link_default;

    public static int launcher;

    public static int launcher24;

    /**
     * The lime group has the black layout plus lime_comm_ico_location_q. Each lime value is 0x268
     * (616) above its black counterpart up to that field, and 617 after it.
     */
    public static int lime_btn_like_normal;

    public static int lime_btn_like_selected;

    public static int lime_btn_top_stats;

    public static int lime_comm_bg_input_background;

    public static int lime_comm_bg_input_selected;

    public static int lime_comm_btn_basic_background;

    public static int lime_comm_btn_basic_checked;

    public static int lime_comm_btn_basic_pressed;

    public static int lime_comm_btn_circle_background;

    public static int lime_comm_btn_circle_normal;

    public static int lime_comm_btn_circle_pressed;

    public static int lime_comm_btn_comment_background;

    public static int lime_comm_btn_comment_normal;

    public static int lime_comm_btn_comment_pressed;

    public static int lime_comm_btn_left_background;

    public static int lime_comm_btn_left_pressed;

    public static int lime_comm_btn_popup_close_background;

    public static int lime_comm_btn_popup_close_pressed;

    public static int lime_comm_btn_right_background;

    public static int lime_comm_btn_right_pressed;

    public static int lime_comm_btn_top_back_background;

    public static int lime_comm_btn_top_back_normal;

    public static int lime_comm_btn_top_back_pressed;

    public static int lime_comm_btn_top_cabinet_background;

    public static int lime_comm_btn_top_cabinet_normal;

    public static int lime_comm_btn_top_cabinet_pressed;

    public static int lime_comm_btn_top_down_background;

    public static int lime_comm_btn_top_down_normal;

    public static int lime_comm_btn_top_down_pressed;

    public static int lime_comm_btn_top_edit_background;

    public static int lime_comm_btn_top_edit_normal;

    public static int lime_comm_btn_top_edit_pressed;

    public static int lime_comm_btn_top_gmenu_background;

    public static int lime_comm_btn_top_gmenu_normal;

    public static int lime_comm_btn_top_gmenu_pressed;

    public static int lime_comm_btn_top_map_background;

    public static int lime_comm_btn_top_map_normal;

    public static int lime_comm_btn_top_map_pressed;

    public static int lime_comm_btn_top_menu2_background;

    public static int lime_comm_btn_top_menu2_normal;

    public static int lime_comm_btn_top_menu2_pressed;

    public static int lime_comm_btn_top_menu_background;

    public static int lime_comm_btn_top_menu_normal;

    public static int lime_comm_btn_top_menu_pressed;

    public static int lime_comm_btn_top_prev_background;

    public static int lime_comm_btn_top_prev_normal;

    public static int lime_comm_btn_top_prev_pressed;

    public static int lime_comm_btn_top_share_background;

    public static int lime_comm_btn_top_share_normal;

    public static int lime_comm_btn_top_share_pressed;

    public static int lime_comm_ico_arrow;

    /**
     * lime_comm_ico_location_q appears in no other group. It sorts before
     * lime_comm_ico_location_selected because 'q' < 's', so it sits at offset 51 of the lime
     * block.
     */
    public static int lime_comm_ico_location_q;

    public static int lime_comm_ico_location_selected;

    public static int lime_content_btn_addcmt_background;

    public static int lime_content_btn_addcmt_normal;

    public static int lime_content_btn_addcmt_pressed;

    public static int lime_content_ico_map_pin;

    public static int lime_content_ico_record_pause2_background;

    public static int lime_content_ico_record_pause2_normal;

    public static int lime_content_ico_record_pause2_pressed;

    public static int lime_content_ico_record_play2_background;

    public static int lime_content_ico_record_play2_normal;

    public static int lime_content_ico_record_play2_pressed;

    public static int lime_date_picker_state_oval;

    /**
     * The lime side background field repeats its prefix word, lime, at the end of the name.
     */
    public static int lime_side_bg_basic_lime;

    public static int lime_timeline_bg_circle_card;

    public static int lime_timeline_bg_noti;

    public static int lime_timeline_btn_addfriend_background;

    public static int lime_timeline_btn_addfriend_normal;

    public static int lime_timeline_btn_addfriend_pressed;

    public static int lime_timeline_btn_back;

    public static int lime_timeline_btn_back_background;

    public static int lime_timeline_btn_back_pressed;

    public static int lime_timeline_btn_day_background;

    public static int lime_timeline_btn_day_normal;

    public static int lime_timeline_btn_day_pressed;

    public static int lime_timeline_btn_day_selected;

    public static int lime_timeline_btn_more_background;

    public static int lime_timeline_btn_more_normal;

    public static int lime_timeline_btn_more_pressed;

    public static int lime_timeline_btn_noti_background;

    public static int lime_timeline_btn_noti_normal;

    public static int lime_timeline_btn_noti_pressed;

    public static int lime_timeline_btn_noti_selected;

    public static int lime_timeline_btn_writer;

    public static int lime_timeline_ico_check;

    public static int lime_timeline_ico_exit;

    public static int lime_timeline_ico_join;

    public static int lime_timeline_ico_like_card_selected;

    public static int lime_timeline_ico_location_card;

    public static int lime_timeline_ico_money;

    public static int lime_timeline_ico_noti;

    public static int lime_write_btn_attach_map_background;

    public static int lime_write_btn_attach_map_selected;

    public static int lime_write_btn_attach_notice_background;

    public static int lime_write_btn_attach_notice_selected;

    public static int lime_write_btn_attach_photo_background;

    public static int lime_write_btn_attach_photo_selected;

    public static int lime_write_btn_attach_video_background;

    public static int lime_write_btn_attach_video_selected;

    public static int lime_write_btn_check_selected;

    public static int lime_write_btn_money_check_background;

    public static int lime_write_btn_money_check_selected;

    public static int lime_write_ico_record_sound_background;

    public static int lime_write_ico_record_sound_normal;

    public static int lime_write_ico_record_sound_pressed;

    public static int lime_write_ico_record_stop_background;

    public static int lime_write_ico_record_stop_normal;

    public static int lime_write_ico_record_stop_pressed;

    public static int lime_write_upload_background;

    public static int lime_write_upload_pressed;

    /**
     * loading, loading_progressbar_animation, login_ico_tip and memberlist_top_bt sit between the
     * lime and mint groups, in ASCII order.
     */
    public static int loading;

    public static int loading_progressbar_animation;

    public static int login_ico_tip;

    public static int memberlist_top_bt;

    /**
     * The mint group follows the black layout exactly, with no extra field. Each mint value equals
     * its black counterpart plus 0x2db (731).
     */
    public static int mint_btn_like_normal;

    public static int mint_btn_like_selected;

    public static int mint_btn_top_stats;

    public static int mint_comm_bg_input_background;

    public static int mint_comm_bg_input_selected;

    public static int mint_comm_btn_basic_background;

    public static int mint_comm_btn_basic_checked;

    public static int mint_comm_btn_basic_pressed;

    public static int mint_comm_btn_circle_background;

    public static int mint_comm_btn_circle_normal;

    public static int mint_comm_btn_circle_pressed;

    public static int mint_comm_btn_comment_background;

    public static int mint_comm_btn_comment_normal;

    public static int mint_comm_btn_comment_pressed;

    public static int mint_comm_btn_left_background;

    public static int mint_comm_btn_left_pressed;

    public static int mint_comm_btn_popup_close_background;

    public static int mint_comm_btn_popup_close_pressed;

    public static int mint_comm_btn_right_background;

    public static int mint_comm_btn_right_pressed;

    public static int mint_comm_btn_top_back_background;

    public static int mint_comm_btn_top_back_normal;

    public static int mint_comm_btn_top_back_pressed;

    public static int mint_comm_btn_top_cabinet_background;

    public static int mint_comm_btn_top_cabinet_normal;

    public static int mint_comm_btn_top_cabinet_pressed;

    public static int mint_comm_btn_top_down_background;

    public static int mint_comm_btn_top_down_normal;

    public static int mint_comm_btn_top_down_pressed;

    public static int mint_comm_btn_top_edit_background;

    public static int mint_comm_btn_top_edit_normal;

    public static int mint_comm_btn_top_edit_pressed;

    public static int mint_comm_btn_top_gmenu_background;

    public static int mint_comm_btn_top_gmenu_normal;

    public static int mint_comm_btn_top_gmenu_pressed;

    public static int mint_comm_btn_top_map_background;

    public static int mint_comm_btn_top_map_normal;

    public static int mint_comm_btn_top_map_pressed;

    public static int mint_comm_btn_top_menu2_background;

    public static int mint_comm_btn_top_menu2_normal;

    public static int mint_comm_btn_top_menu2_pressed;

    public static int mint_comm_btn_top_menu_background;

    public static int mint_comm_btn_top_menu_normal;

    public static int mint_comm_btn_top_menu_pressed;

    public static int mint_comm_btn_top_prev_background;

    public static int mint_comm_btn_top_prev_normal;

    public static int mint_comm_btn_top_prev_pressed;

    public static int mint_comm_btn_top_share_background;

    public static int mint_comm_btn_top_share_normal;

    public static int mint_comm_btn_top_share_pressed;

    public static int mint_comm_ico_arrow;

    public static int mint_comm_ico_location_selected;

    public static int mint_content_btn_addcmt_background;

    public static int mint_content_btn_addcmt_normal;

    public static int mint_content_btn_addcmt_pressed;

    public static int mint_content_ico_map_pin;

    public static int mint_content_ico_record_pause2_background;

    public static int mint_content_ico_record_pause2_normal;

    public static int mint_content_ico_record_pause2_pressed;

    public static int mint_content_ico_record_play2_background;

    public static int mint_content_ico_record_play2_normal;

    public static int mint_content_ico_record_play2_pressed;

    public static int mint_date_picker_state_oval;

    public static int mint_side_bg_basic_mint;

    public static int mint_timeline_bg_circle_card;

    public static int mint_timeline_bg_noti;

    public static int mint_timeline_btn_addfriend_background;

    public static int mint_timeline_btn_addfriend_normal;

    public static int mint_timeline_btn_addfriend_pressed;

    public static int mint_timeline_btn_back;

    public static int mint_timeline_btn_back_background;

    public static int mint_timeline_btn_back_pressed;

    public static int mint_timeline_btn_day_background;

    public static int mint_timeline_btn_day_normal;

    public static int mint_timeline_btn_day_pressed;

    public static int mint_timeline_btn_day_selected;

    public static int mint_timeline_btn_more_background;

    public static int mint_timeline_btn_more_normal;

    public static int mint_timeline_btn_more_pressed;

    public static int mint_timeline_btn_noti_background;

    public static int mint_timeline_btn_noti_normal;

    public static int mint_timeline_btn_noti_pressed;

    public static int mint_timeline_btn_noti_selected;

    public static int mint_timeline_btn_writer;

    public static int mint_timeline_ico_check;

    public static int mint_timeline_ico_exit;

    public static int mint_timeline_ico_join;

    public static int mint_timeline_ico_like_card_selected;

    public static int mint_timeline_ico_location_card;

    public static int mint_timeline_ico_money;

    public static int mint_timeline_ico_noti;

    public static int mint_write_btn_attach_map_background;

    public static int mint_write_btn_attach_map_selected;

    public static int mint_write_btn_attach_notice_background;

    public static int mint_write_btn_attach_notice_selected;

    public static int mint_write_btn_attach_photo_background;

    public static int mint_write_btn_attach_photo_selected;

    public static int mint_write_btn_attach_video_background;

    public static int mint_write_btn_attach_video_selected;

    public static int mint_write_btn_check_selected;

    public static int mint_write_btn_money_check_background;

    public static int mint_write_btn_money_check_selected;

    public static int mint_write_ico_record_sound_background;

    public static int mint_write_ico_record_sound_normal;

    public static int mint_write_ico_record_sound_pressed;

    public static int mint_write_ico_record_stop_background;

    public static int mint_write_ico_record_stop_normal;

    public static int mint_write_ico_record_stop_pressed;

    public static int mint_write_upload_background;

    public static int mint_write_upload_pressed;

    /**
     * The orange group follows the black layout with no extra field. Its block starts at 0x349,
     * one past mint's last value.
     */
    public static int orange_btn_like_normal;

    public static int orange_btn_like_selected;

    public static int orange_btn_top_stats;

    public static int orange_comm_bg_input_background;

    public static int orange_comm_bg_input_selected;

    public static int orange_comm_btn_basic_background;

    public static int orange_comm_btn_basic_checked;

    public static int orange_comm_btn_basic_pressed;

    public static int orange_comm_btn_circle_background;

    public static int orange_comm_btn_circle_normal;

    public static int orange_comm_btn_circle_pressed;

    public static int orange_comm_btn_comment_background;

    public static int orange_comm_btn_comment_normal;

    public static int orange_comm_btn_comment_pressed;

    public static int orange_comm_btn_left_background;

    public static int orange_comm_btn_left_pressed;

    public static int orange_comm_btn_popup_close_background;

    public static int orange_comm_btn_popup_close_pressed;

    public static int orange_comm_btn_right_background;

    public static int orange_comm_btn_right_pressed;

    public static int orange_comm_btn_top_back_background;

    public static int orange_comm_btn_top_back_normal;

    public static int orange_comm_btn_top_back_pressed;

    public static int orange_comm_btn_top_cabinet_background;

    public static int orange_comm_btn_top_cabinet_normal;

    public static int orange_comm_btn_top_cabinet_pressed;

    public static int orange_comm_btn_top_down_background;

    public static int orange_comm_btn_top_down_normal;

    public static int orange_comm_btn_top_down_pressed;

    public static int orange_comm_btn_top_edit_background;

    public static int orange_comm_btn_top_edit_normal;

    public static int orange_comm_btn_top_edit_pressed;

    public static int orange_comm_btn_top_gmenu_background;

    public static int orange_comm_btn_top_gmenu_normal;

    public static int orange_comm_btn_top_gmenu_pressed;

    public static int orange_comm_btn_top_map_background;

    public static int orange_comm_btn_top_map_normal;

    public static int orange_comm_btn_top_map_pressed;

    public static int orange_comm_btn_top_menu2_background;

    public static int orange_comm_btn_top_menu2_normal;

    public static int orange_comm_btn_top_menu2_pressed;

    public static int orange_comm_btn_top_menu_background;

    public static int orange_comm_btn_top_menu_normal;

    public static int orange_comm_btn_top_menu_pressed;

    public static int orange_comm_btn_top_prev_background;

    public static int orange_comm_btn_top_prev_normal;

    public static int orange_comm_btn_top_prev_pressed;

    public static int orange_comm_btn_top_share_background;

    public static int orange_comm_btn_top_share_normal;

    public static int orange_comm_btn_top_share_pressed;

    public static int orange_comm_ico_arrow;

    public static int orange_comm_ico_location_selected;

    public static int orange_content_btn_addcmt_background;

    public static int orange_content_btn_addcmt_normal;

    public static int orange_content_btn_addcmt_pressed;

    public static int orange_content_ico_map_pin;

    public static int orange_content_ico_record_pause2_background;

    public static int orange_content_ico_record_pause2_normal;

    public static int orange_content_ico_record_pause2_pressed;

    public static int orange_content_ico_record_play2_background;

    public static int orange_content_ico_record_play2_normal;

    public static int orange_content_ico_record_play2_pressed;

    public static int orange_date_picker_state_oval;

    public static int orange_side_bg_basic_orange;

    public static int orange_timeline_bg_circle_card;

    public static int orange_timeline_bg_noti;

    public static int orange_timeline_btn_addfriend_background;

    public static int orange_timeline_btn_addfriend_normal;

    public static int orange_timeline_btn_addfriend_pressed;

    public static int orange_timeline_btn_back;

    public static int orange_timeline_btn_back_background;

    public static int orange_timeline_btn_back_pressed;

    public static int orange_timeline_btn_day_background;

    public static int orange_timeline_btn_day_normal;

    public static int orange_timeline_btn_day_pressed;

    public static int orange_timeline_btn_day_selected;

    public static int orange_timeline_btn_more_background;

    public static int orange_timeline_btn_more_normal;

    public static int orange_timeline_btn_more_pressed;

    public static int orange_timeline_btn_noti_background;

    public static int orange_timeline_btn_noti_normal;

    public static int orange_timeline_btn_noti_pressed;

    public static int orange_timeline_btn_noti_selected;

    public static int orange_timeline_btn_writer;

    public static int orange_timeline_ico_check;

    public static int orange_timeline_ico_exit;

    public static int orange_timeline_ico_join;

    public static int orange_timeline_ico_like_card_selected;

    public static int orange_timeline_ico_location_card;

    public static int orange_timeline_ico_money;

    public static int orange_timeline_ico_noti;

    public static int orange_write_btn_attach_map_background;

    public static int orange_write_btn_attach_map_selected;

    public static int orange_write_btn_attach_notice_background;

    public static int orange_write_btn_attach_notice_selected;

    public static int orange_write_btn_attach_photo_background;

    public static int orange_write_btn_attach_photo_selected;

    public static int orange_write_btn_attach_video_background;

    public static int orange_write_btn_attach_video_selected;

    public static int orange_write_btn_check_selected;

    public static int orange_write_btn_money_check_background;

    public static int orange_write_btn_money_check_selected;

    public static int orange_write_ico_record_sound_background;

    public static int orange_write_ico_record_sound_normal;

    public static int orange_write_ico_record_sound_pressed;

    public static int orange_write_ico_record_stop_background;

    public static int orange_write_ico_record_stop_normal;

    public static int orange_write_ico_record_stop_pressed;

    public static int orange_write_upload_background;

    public static int orange_write_upload_pressed;

    /**
     * The pink group also follows the black layout exactly. Each pink value is its black
     * counterpart plus 0x3b7 (951).
     */
    public static int pink_btn_like_normal;

    public static int pink_btn_like_selected;

    public static int pink_btn_top_stats;

    public static int pink_comm_bg_input_background;

    public static int pink_comm_bg_input_selected;

    public static int pink_comm_btn_basic_background;

    public static int pink_comm_btn_basic_checked;

    public static int pink_comm_btn_basic_pressed;

    public static int pink_comm_btn_circle_background;

    public static int pink_comm_btn_circle_normal;

    public static int pink_comm_btn_circle_pressed;

    public static int pink_comm_btn_comment_background;

    public static int pink_comm_btn_comment_normal;

    public static int pink_comm_btn_comment_pressed;

    public static int pink_comm_btn_left_background;

    public static int pink_comm_btn_left_pressed;

    public static int pink_comm_btn_popup_close_background;

    public static int pink_comm_btn_popup_close_pressed;

    public static int pink_comm_btn_right_background;

    public static int pink_comm_btn_right_pressed;

    public static int pink_comm_btn_top_back_background;

    public static int pink_comm_btn_top_back_normal;

    public static int pink_comm_btn_top_back_pressed;

    public static int pink_comm_btn_top_cabinet_background;

    public static int pink_comm_btn_top_cabinet_normal;

    public static int pink_comm_btn_top_cabinet_pressed;

    public static int pink_comm_btn_top_down_background;

    public static int pink_comm_btn_top_down_normal;

    public static int pink_comm_btn_top_down_pressed;

    public static int pink_comm_btn_top_edit_background;

    public static int pink_comm_btn_top_edit_normal;

    public static int pink_comm_btn_top_edit_pressed;

    public static int pink_comm_btn_top_gmenu_background;

    public static int pink_comm_btn_top_gmenu_normal;

    public static int pink_comm_btn_top_gmenu_pressed;

    public static int pink_comm_btn_top_map_background;

    public static int pink_comm_btn_top_map_normal;

    public static int pink_comm_btn_top_map_pressed;

    public static int pink_comm_btn_top_menu2_background;

    public static int pink_comm_btn_top_menu2_normal;

    public static int pink_comm_btn_top_menu2_pressed;

    public static int pink_comm_btn_top_menu_background;

    public static int pink_comm_btn_top_menu_normal;

    public static int pink_comm_btn_top_menu_pressed;

    public static int pink_comm_btn_top_prev_background;

    public static int pink_comm_btn_top_prev_normal;

    public static int pink_comm_btn_top_prev_pressed;

    public static int pink_comm_btn_top_share_background;

    public static int pink_comm_btn_top_share_normal;

    public static int pink_comm_btn_top_share_pressed;

    public static int pink_comm_ico_arrow;

    public static int pink_comm_ico_location_selected;

    public static int pink_content_btn_addcmt_background;

    public static int pink_content_btn_addcmt_normal;

    public static int pink_content_btn_addcmt_pressed;

    public static int pink_content_ico_map_pin;

    public static int pink_content_ico_record_pause2_background;

    public static int pink_content_ico_record_pause2_normal;

    public static int pink_content_ico_record_pause2_pressed;

    public static int pink_content_ico_record_play2_background;

    public static int pink_content_ico_record_play2_normal;

    public static int pink_content_ico_record_play2_pressed;

    public static int pink_date_picker_state_oval;

    public static int pink_side_bg_basic_pink;

    public static int pink_timeline_bg_circle_card;

    public static int pink_timeline_bg_noti;

    public static int pink_timeline_btn_addfriend_background;

    public static int pink_timeline_btn_addfriend_normal;

    public static int pink_timeline_btn_addfriend_pressed;

    public static int pink_timeline_btn_back;

    public static int pink_timeline_btn_back_background;

    public static int pink_timeline_btn_back_pressed;

    public static int pink_timeline_btn_day_background;

    public static int pink_timeline_btn_day_normal;

    public static int pink_timeline_btn_day_pressed;

    public static int pink_timeline_btn_day_selected;

    public static int pink_timeline_btn_more_background;

    public static int pink_timeline_btn_more_normal;

    public static int pink_timeline_btn_more_pressed;

    public static int pink_timeline_btn_noti_background;

    public static int pink_timeline_btn_noti_normal;

    public static int pink_timeline_btn_noti_pressed;

    public static int pink_timeline_btn_noti_selected;

    public static int pink_timeline_btn_writer;

    public static int pink_timeline_ico_check;

    public static int pink_timeline_ico_exit;

    public static int pink_timeline_ico_join;

    public static int pink_timeline_ico_like_card_selected;

    public static int pink_timeline_ico_location_card;

    public static int pink_timeline_ico_money;

    public static int pink_timeline_ico_noti;

    public static int pink_write_btn_attach_map_background;

    public static int pink_write_btn_attach_map_selected;

    public static int pink_write_btn_attach_notice_background;

    public static int pink_write_btn_attach_notice_selected;

    public static int pink_write_btn_attach_photo_background;

    public static int pink_write_btn_attach_photo_selected;

    public static int pink_write_btn_attach_video_background;

    public static int pink_write_btn_attach_video_selected;

    public static int pink_write_btn_check_selected;

    public static int pink_write_btn_money_check_background;

    public static int pink_write_btn_money_check_selected;

    public static int pink_write_ico_record_sound_background;

    public static int pink_write_ico_record_sound_normal;

    public static int pink_write_ico_record_sound_pressed;

    public static int pink_write_ico_record_stop_background;

    public static int pink_write_ico_record_stop_normal;

    public static int pink_write_ico_record_stop_pressed;

    public static int pink_write_upload_background;

    public static int pink_write_upload_pressed;

    /**
     * powered_by_foursquare_gray sorts after pink_ because "po" > "pi". It sits alone between the
     * pink group and the profile_ names.
     */
    public static int powered_by_foursquare_gray;

    /**
     * The profile camera pair has only _normal and _pressed. It is followed by three three-field
     * sets (left, right, setting) and a single profile_camera_btn_with_state.
     */
    public static int profile_btn_camera_normal;

    public static int profile_btn_camera_pressed;

    public static int profile_btn_left_background;

    public static int profile_btn_left_normal;

    public static int profile_btn_left_pressed;

    public static int profile_btn_right_background;

    public static int profile_btn_right_normal;

    public static int profile_btn_right_pressed;

    public static int profile_btn_setting_background;

    public static int profile_btn_setting_normal;

    public static int profile_btn_setting_pressed;

    public static int profile_camera_btn_with_state;

    /**
     * The two pull_to_refresh names are single fields placed just before the purple group.
     */
    public static int pull_to_refresh_default_ptr_flip;

    public static int pull_to_refresh_indicator_arrow;

    /**
     * The purple group follows the black layout plus purple_ico_dot. Entries up to the dot have
     * the offset 0x434 (1076) from black; entries after it are one further.
     */
    public static int purple_btn_like_normal;

    public static int purple_btn_like_selected;

    public static int purple_btn_top_stats;

    public static int purple_comm_bg_input_background;

    public static int purple_comm_bg_input_selected;

    public static int purple_comm_btn_basic_background;

    public static int purple_comm_btn_basic_checked;

    public static int purple_comm_btn_basic_pressed;

    public static int purple_comm_btn_circle_background;

    public static int purple_comm_btn_circle_normal;

    public static int purple_comm_btn_circle_pressed;

    public static int purple_comm_btn_comment_background;

    public static int purple_comm_btn_comment_normal;

    public static int purple_comm_btn_comment_pressed;

    public static int purple_comm_btn_left_background;

    public static int purple_comm_btn_left_pressed;

    public static int purple_comm_btn_popup_close_background;

    public static int purple_comm_btn_popup_close_pressed;

    public static int purple_comm_btn_right_background;

    public static int purple_comm_btn_right_pressed;

    public static int purple_comm_btn_top_back_background;

    public static int purple_comm_btn_top_back_normal;

    public static int purple_comm_btn_top_back_pressed;

    public static int purple_comm_btn_top_cabinet_background;

    public static int purple_comm_btn_top_cabinet_normal;

    public static int purple_comm_btn_top_cabinet_pressed;

    public static int purple_comm_btn_top_down_background;

    public static int purple_comm_btn_top_down_normal;

    public static int purple_comm_btn_top_down_pressed;

    public static int purple_comm_btn_top_edit_background;

    public static int purple_comm_btn_top_edit_normal;

    public static int purple_comm_btn_top_edit_pressed;

    public static int purple_comm_btn_top_gmenu_background;

    public static int purple_comm_btn_top_gmenu_normal;

    public static int purple_comm_btn_top_gmenu_pressed;

    public static int purple_comm_btn_top_map_background;

    public static int purple_comm_btn_top_map_normal;

    public static int purple_comm_btn_top_map_pressed;

    public static int purple_comm_btn_top_menu2_background;

    public static int purple_comm_btn_top_menu2_normal;

    public static int purple_comm_btn_top_menu2_pressed;

    public static int purple_comm_btn_top_menu_background;

    public static int purple_comm_btn_top_menu_normal;

    public static int purple_comm_btn_top_menu_pressed;

    public static int purple_comm_btn_top_prev_background;

    public static int purple_comm_btn_top_prev_normal;

    public static int purple_comm_btn_top_prev_pressed;

    public static int purple_comm_btn_top_share_background;

    public static int purple_comm_btn_top_share_normal;

    public static int purple_comm_btn_top_share_pressed;

    public static int purple_comm_ico_arrow;

    public static int purple_comm_ico_location_selected;

    public static int purple_content_btn_addcmt_background;

    public static int purple_content_btn_addcmt_normal;

    public static int purple_content_btn_addcmt_pressed;

    public static int purple_content_ico_map_pin;

    public static int purple_content_ico_record_pause2_background;

    public static int purple_content_ico_record_pause2_normal;

    public static int purple_content_ico_record_pause2_pressed;

    public static int purple_content_ico_record_play2_background;

    public static int purple_content_ico_record_play2_normal;

    public static int purple_content_ico_record_play2_pressed;

    public static int purple_date_picker_state_oval;

    /**
     * purple_ico_dot is one of the four *_ico_dot fields. It sits between
     * purple_date_picker_state_oval and purple_side_bg_basic_purple.
     */
    public static int purple_ico_dot;

    public static int purple_side_bg_basic_purple;

    public static int purple_timeline_bg_circle_card;

    public static int purple_timeline_bg_noti;

    public static int purple_timeline_btn_addfriend_background;

    public static int purple_timeline_btn_addfriend_normal;

    public static int purple_timeline_btn_addfriend_pressed;

    public static int purple_timeline_btn_back;

    public static int purple_timeline_btn_back_background;

    public static int purple_timeline_btn_back_pressed;

    public static int purple_timeline_btn_day_background;

    public static int purple_timeline_btn_day_normal;

    public static int purple_timeline_btn_day_pressed;

    public static int purple_timeline_btn_day_selected;

    public static int purple_timeline_btn_more_background;

    public static int purple_timeline_btn_more_normal;

    public static int purple_timeline_btn_more_pressed;

    public static int purple_timeline_btn_noti_background;

    public static int purple_timeline_btn_noti_normal;

    public static int purple_timeline_btn_noti_pressed;

    public static int purple_timeline_btn_noti_selected;

    public static int purple_timeline_btn_writer;

    public static int purple_timeline_ico_check;

    public static int purple_timeline_ico_exit;

    public static int purple_timeline_ico_join;

    public static int purple_timeline_ico_like_card_selected;

    public static int purple_timeline_ico_location_card;

    public static int purple_timeline_ico_money;

    public static int purple_timeline_ico_noti;

    public static int purple_write_btn_attach_map_background;

    public static int purple_write_btn_attach_map_selected;

    public static int purple_write_btn_attach_notice_background;

    public static int purple_write_btn_attach_notice_selected;

    public static int purple_write_btn_attach_photo_background;

    public static int purple_write_btn_attach_photo_selected;

    public static int purple_write_btn_attach_video_background;

    public static int purple_write_btn_attach_video_selected;

    public static int purple_write_btn_check_selected;

    public static int purple_write_btn_money_check_background;

    public static int purple_write_btn_money_check_selected;

    public static int purple_write_ico_record_sound_background;

    public static int purple_write_ico_record_sound_normal;

    public static int purple_write_ico_record_sound_pressed;

    public static int purple_write_ico_record_stop_background;

    public static int purple_write_ico_record_stop_normal;

    public static int purple_write_ico_record_stop_pressed;

    public static int purple_write_upload_background;

    public static int purple_write_upload_pressed;

    /**
     * red_ico_dot is unprefixed in group terms. red has no group of its own here, only this field,
     * side_bg_basic_red and invite_bg_color_red.
     */
    public static int red_ico_dot;

    /**
     * The setting_ names are mostly single. The password background pair and the password icon set
     * (bare, _normal, _selected) are the multi-state ones.
     */
    public static int selector_list_row_background;

    public static int setting_bg_basic;

    public static int setting_bg_password_background;

    public static int setting_bg_password_normal;

    public static int setting_ico_new;

    public static int setting_ico_password;

    public static int setting_ico_password_normal;

    public static int setting_ico_password_selected;

    public static int setting_item_divider;

    /**
     * The side_ names start with side_bg_basic_red. It fits the same
     * <colour>_side_bg_basic_<colour> slot, but without a red prefix at the front.
     */
    public static int side_bg_basic_red;

    public static int side_bg_search_invite;

    /**
     * The side_btn sets addgroup, couple, family and meeting each have three fields.
     * side_btn_alarm and side_btn_solgroup_arr are single names.
     */
    public static int side_btn_addgroup_background;

    public static int side_btn_addgroup_normal;

    public static int side_btn_addgroup_pressed;

    public static int side_btn_alarm;

    public static int side_btn_couple_background;

    public static int side_btn_couple_normal;

    public static int side_btn_couple_pressed;

    public static int side_btn_family_background;

    public static int side_btn_family_normal;

    public static int side_btn_family_pressed;

    public static int side_btn_meeting_background;

    public static int side_btn_meeting_normal;

    public static int side_btn_meeting_pressed;

    public static int side_btn_solgroup_arr;

    /**
     * The side_div and side_img fields are single entries. They close the unprefixed side_ area
     * before the skyblue group.
     */
    public static int side_div_time;

    public static int side_img_noti;

    public static int side_img_scroll_mask;

    public static int side_img_search;

    public static int side_img_shadow;

    /**
     * The skyblue group follows the black layout exactly, with no extra field. Each skyblue value
     * equals the black one plus 0x4c2 (1218).
     */
    public static int skyblue_btn_like_normal;

    public static int skyblue_btn_like_selected;

    public static int skyblue_btn_top_stats;

    public static int skyblue_comm_bg_input_background;

    public static int skyblue_comm_bg_input_selected;

    public static int skyblue_comm_btn_basic_background;

    public static int skyblue_comm_btn_basic_checked;

    public static int skyblue_comm_btn_basic_pressed;

    public static int skyblue_comm_btn_circle_background;

    public static int skyblue_comm_btn_circle_normal;

    public static int skyblue_comm_btn_circle_pressed;

    public static int skyblue_comm_btn_comment_background;

    public static int skyblue_comm_btn_comment_normal;

    public static int skyblue_comm_btn_comment_pressed;

    public static int skyblue_comm_btn_left_background;

    public static int skyblue_comm_btn_left_pressed;

    public static int skyblue_comm_btn_popup_close_background;

    public static int skyblue_comm_btn_popup_close_pressed;

    public static int skyblue_comm_btn_right_background;

    public static int skyblue_comm_btn_right_pressed;

    public static int skyblue_comm_btn_top_back_background;

    public static int skyblue_comm_btn_top_back_normal;

    public static int skyblue_comm_btn_top_back_pressed;

    public static int skyblue_comm_btn_top_cabinet_background;

    public static int skyblue_comm_btn_top_cabinet_normal;

    public static int skyblue_comm_btn_top_cabinet_pressed;

    public static int skyblue_comm_btn_top_down_background;

    public static int skyblue_comm_btn_top_down_normal;

    public static int skyblue_comm_btn_top_down_pressed;

    public static int skyblue_comm_btn_top_edit_background;

    public static int skyblue_comm_btn_top_edit_normal;

    public static int skyblue_comm_btn_top_edit_pressed;

    public static int skyblue_comm_btn_top_gmenu_background;

    public static int skyblue_comm_btn_top_gmenu_normal;

    public static int skyblue_comm_btn_top_gmenu_pressed;

    public static int skyblue_comm_btn_top_map_background;

    public static int skyblue_comm_btn_top_map_normal;

    public static int skyblue_comm_btn_top_map_pressed;

    public static int skyblue_comm_btn_top_menu2_background;

    public static int skyblue_comm_btn_top_menu2_normal;

    public static int skyblue_comm_btn_top_menu2_pressed;

    public static int skyblue_comm_btn_top_menu_background;

    public static int skyblue_comm_btn_top_menu_normal;

    public static int skyblue_comm_btn_top_menu_pressed;

    public static int skyblue_comm_btn_top_prev_background;

    public static int skyblue_comm_btn_top_prev_normal;

    public static int skyblue_comm_btn_top_prev_pressed;

    public static int skyblue_comm_btn_top_share_background;

    public static int skyblue_comm_btn_top_share_normal;

    public static int skyblue_comm_btn_top_share_pressed;

    public static int skyblue_comm_ico_arrow;

    public static int skyblue_comm_ico_location_selected;

    public static int skyblue_content_btn_addcmt_background;

    public static int skyblue_content_btn_addcmt_normal;

    public static int skyblue_content_btn_addcmt_pressed;

    public static int skyblue_content_ico_map_pin;

    public static int skyblue_content_ico_record_pause2_background;

    public static int skyblue_content_ico_record_pause2_normal;

    public static int skyblue_content_ico_record_pause2_pressed;

    public static int skyblue_content_ico_record_play2_background;

    public static int skyblue_content_ico_record_play2_normal;

    public static int skyblue_content_ico_record_play2_pressed;

    public static int skyblue_date_picker_state_oval;

    public static int skyblue_side_bg_basic_skyblue;

    public static int skyblue_timeline_bg_circle_card;

    public static int skyblue_timeline_bg_noti;

    public static int skyblue_timeline_btn_addfriend_background;

    public static int skyblue_timeline_btn_addfriend_normal;

    public static int skyblue_timeline_btn_addfriend_pressed;

    public static int skyblue_timeline_btn_back;

    public static int skyblue_timeline_btn_back_background;

    public static int skyblue_timeline_btn_back_pressed;

    public static int skyblue_timeline_btn_day_background;

    public static int skyblue_timeline_btn_day_normal;

    public static int skyblue_timeline_btn_day_pressed;

    public static int skyblue_timeline_btn_day_selected;

    public static int skyblue_timeline_btn_more_background;

    public static int skyblue_timeline_btn_more_normal;

    public static int skyblue_timeline_btn_more_pressed;

    public static int skyblue_timeline_btn_noti_background;

    public static int skyblue_timeline_btn_noti_normal;

    public static int skyblue_timeline_btn_noti_pressed;

    public static int skyblue_timeline_btn_noti_selected;

    public static int skyblue_timeline_btn_writer;

    public static int skyblue_timeline_ico_check;

    public static int skyblue_timeline_ico_exit;

    public static int skyblue_timeline_ico_join;

    public static int skyblue_timeline_ico_like_card_selected;

    public static int skyblue_timeline_ico_location_card;

    public static int skyblue_timeline_ico_money;

    public static int skyblue_timeline_ico_noti;

    public static int skyblue_write_btn_attach_map_background;

    public static int skyblue_write_btn_attach_map_selected;

    public static int skyblue_write_btn_attach_notice_background;

    public static int skyblue_write_btn_attach_notice_selected;

    public static int skyblue_write_btn_attach_photo_background;

    public static int skyblue_write_btn_attach_photo_selected;

    public static int skyblue_write_btn_attach_video_background;

    public static int skyblue_write_btn_attach_video_selected;

    public static int skyblue_write_btn_check_selected;

    public static int skyblue_write_btn_money_check_background;

    public static int skyblue_write_btn_money_check_selected;

    public static int skyblue_write_ico_record_sound_background;

    public static int skyblue_write_ico_record_sound_normal;

    public static int skyblue_write_ico_record_sound_pressed;

    public static int skyblue_write_ico_record_stop_background;

    public static int skyblue_write_ico_record_stop_normal;

    public static int skyblue_write_ico_record_stop_pressed;

    public static int skyblue_write_upload_background;

    public static int skyblue_write_upload_pressed;

    /**
     * suggest_bg and temp_members are single fields placed between the skyblue group and the
     * themeless set.
     */
    public static int suggest_bg;

    public static int temp_members;

    /**
     * The themeless set spells its middle state _nomal. A lookup that appends _normal to
     * themeless_btn_top_prev would find no field.
     */
    public static int themeless_btn_top_prev_background;

    public static int themeless_btn_top_prev_nomal;

    public static int themeless_btn_top_prev_pressed;

    /**
     * The thumb fields are four single names. thumb_bg sorts first and thumb_link_fail last.
     */
    public static int thumb_bg;

    public static int thumb_default_01;

    public static int thumb_empty;

    public static int thumb_link_fail;

    /**
     * The unprefixed timeline_ names have the timeline sets the colour groups copy, plus banner,
     * play, sound and image entries that have no coloured forms.
     */
    public static int timeline_bg;

    public static int timeline_bg_basic;

    public static int timeline_bg_circle_card;

    public static int timeline_bg_noti;

    public static int timeline_bg_thumb_37;

    public static int timeline_btn_addfriend_background;

    public static int timeline_btn_addfriend_normal;

    public static int timeline_btn_addfriend_pressed;

    public static int timeline_btn_back;

    public static int timeline_btn_back_background;

    public static int timeline_btn_back_pressed;

    /**
     * The bnr set has six fields: _background, _normal and _pressed for the banner itself and for
     * its close button. They sort close first because "bnr_c" < "bnr_n".
     */
    public static int timeline_btn_bnr_background;

    public static int timeline_btn_bnr_close_background;

    public static int timeline_btn_bnr_close_normal;

    public static int timeline_btn_bnr_close_pressed;

    public static int timeline_btn_bnr_normal;

    public static int timeline_btn_bnr_pressed;

    public static int timeline_btn_day_background;

    public static int timeline_btn_day_normal;

    public static int timeline_btn_day_pressed;

    public static int timeline_btn_day_selected;

    public static int timeline_btn_more_background;

    public static int timeline_btn_more_normal;

    public static int timeline_btn_more_pressed;

    public static int timeline_btn_noti_background;

    public static int timeline_btn_noti_normal;

    public static int timeline_btn_noti_pressed;

    public static int timeline_btn_noti_selected;

    /**
     * timeline_btn_play is a three-field set; timeline_btn_sound_normal is a lone field with no
     * _pressed partner.
     */
    public static int timeline_btn_play_background;

    public static int timeline_btn_play_normal;

    public static int timeline_btn_play_pressed;

    public static int timeline_btn_sound_normal;

    public static int timeline_btn_writer;

    /**
     * The two timeline_div entries sit between the button sets and the icon names.
     */
    public static int timeline_div_cover;

    public static int timeline_div_time;

    /**
     * The unprefixed timeline_ico set includes like_card_normal, cmt_card_normal, dot_card and
     * map_pin. The colour groups copy only like_card_selected and the remaining single icons.
     */
    public static int timeline_ico_check;

    public static int timeline_ico_cmt_card_normal;

    public static int timeline_ico_dot_card;

    public static int timeline_ico_exit;

    public static int timeline_ico_join;

    public static int timeline_ico_like_card_normal;

    public static int timeline_ico_like_card_selected;

    public static int timeline_ico_location_card;

    public static int timeline_ico_map_pin;

    public static int timeline_ico_money;

    public static int timeline_ico_noti;

    /**
     * The timeline_img fields are single names. timeline_thumb_fail and top_border_background
     * follow them in ASCII order.
     */
    public static int timeline_img_appicon;

    public static int timeline_img_blank_camera;

    public static int timeline_img_blank_date;

    public static int timeline_img_blank_noti;

    public static int timeline_img_logo_storyg;

    public static int timeline_img_new;

    public static int timeline_img_solgroup;

    public static int timeline_img_time_dot;

    public static int timeline_thumb_fail;

    public static int top_border_background;

    /**
     * The unprefixed write_ names start with write_bg_top. The attach sets here have three fields
     * each (_background, _normal, _selected), where the colour groups copy only two.
     */
    public static int write_bg_top;

    public static int write_btn_attach_map_background;

    public static int write_btn_attach_map_normal;

    public static int write_btn_attach_map_selected;

    public static int write_btn_attach_notice_background;

    public static int write_btn_attach_notice_normal;

    public static int write_btn_attach_notice_selected;

    public static int write_btn_attach_photo_background;

    public static int write_btn_attach_photo_normal;

    public static int write_btn_attach_photo_selected;

    public static int write_btn_attach_video_background;

    public static int write_btn_attach_video_normal;

    public static int write_btn_attach_video_selected;

    /**
     * write_btn_cal_next and write_btn_cal_prev are each a bare name plus _normal and _pressed.
     * next sorts before prev.
     */
    public static int write_btn_cal_next;

    public static int write_btn_cal_next_normal;

    public static int write_btn_cal_next_pressed;

    public static int write_btn_cal_prev;

    public static int write_btn_cal_prev_normal;

    public static int write_btn_cal_prev_pressed;

    public static int write_btn_check_normal;

    public static int write_btn_check_selected;

    /**
     * The unprefixed money_check set has five fields: _background, _normal, _normal_disabled,
     * _selected and _selected_disabled. The colour groups copy only _background and _selected.
     */
    public static int write_btn_money_check_background;

    public static int write_btn_money_check_normal;

    public static int write_btn_money_check_normal_disabled;

    public static int write_btn_money_check_selected;

    public static int write_btn_money_check_selected_disabled;

    /**
     * photo_zoom is a three-field set. photoview_check is a _normal/_pressed pair, and
     * write_btn_vote_add is a single field.
     */
    public static int write_btn_photo_zoom_background;

    public static int write_btn_photo_zoom_normal;

    public static int write_btn_photo_zoom_pressed;

    public static int write_btn_photoview_check_normal;

    public static int write_btn_photoview_check_pressed;

    public static int write_btn_vote_add;

    /**
     * The unprefixed record_sound and record_stop sets match the three-field shape that every
     * colour group repeats under its own prefix.
     */
    public static int write_ico_record_sound_background;

    public static int write_ico_record_sound_normal;

    public static int write_ico_record_sound_pressed;

    public static int write_ico_record_stop_background;

    public static int write_ico_record_stop_normal;

    public static int write_ico_record_stop_pressed;

    /**
     * write_img_videoview_shadow and its _repeat partner are single fields. The write_upload set
     * that follows has three fields, where the colour groups keep two.
     */
    public static int write_img_videoview_shadow;

    public static int write_img_videoview_shadow_repeat;

    public static int write_upload_background;

    public static int write_upload_normal;

    public static int write_upload_pressed;

    /**
     * The yellow group is last in ASCII order. It follows the black layout plus yellow_ico_dot,
     * and each value up to the dot is its black counterpart plus 0x59c (1436).
     */
    public static int yellow_btn_like_normal;

    public static int yellow_btn_like_selected;

    public static int yellow_btn_top_stats;

    public static int yellow_comm_bg_input_background;

    public static int yellow_comm_bg_input_selected;

    public static int yellow_comm_btn_basic_background;

    public static int yellow_comm_btn_basic_checked;

    public static int yellow_comm_btn_basic_pressed;

    public static int yellow_comm_btn_circle_background;

    public static int yellow_comm_btn_circle_normal;

    public static int yellow_comm_btn_circle_pressed;

    public static int yellow_comm_btn_comment_background;

    public static int yellow_comm_btn_comment_normal;

    public static int yellow_comm_btn_comment_pressed;

    public static int yellow_comm_btn_left_background;

    public static int yellow_comm_btn_left_pressed;

    public static int yellow_comm_btn_popup_close_background;

    public static int yellow_comm_btn_popup_close_pressed;

    public static int yellow_comm_btn_right_background;

    public static int yellow_comm_btn_right_pressed;

    public static int yellow_comm_btn_top_back_background;

    public static int yellow_comm_btn_top_back_normal;

    public static int yellow_comm_btn_top_back_pressed;

    public static int yellow_comm_btn_top_cabinet_background;

    public static int yellow_comm_btn_top_cabinet_normal;

    public static int yellow_comm_btn_top_cabinet_pressed;

    public static int yellow_comm_btn_top_down_background;

    public static int yellow_comm_btn_top_down_normal;

    public static int yellow_comm_btn_top_down_pressed;

    public static int yellow_comm_btn_top_edit_background;

    public static int yellow_comm_btn_top_edit_normal;

    public static int yellow_comm_btn_top_edit_pressed;

    public static int yellow_comm_btn_top_gmenu_background;

    public static int yellow_comm_btn_top_gmenu_normal;

    public static int yellow_comm_btn_top_gmenu_pressed;

    public static int yellow_comm_btn_top_map_background;

    public static int yellow_comm_btn_top_map_normal;

    public static int yellow_comm_btn_top_map_pressed;

    public static int yellow_comm_btn_top_menu2_background;

    public static int yellow_comm_btn_top_menu2_normal;

    public static int yellow_comm_btn_top_menu2_pressed;

    public static int yellow_comm_btn_top_menu_background;

    public static int yellow_comm_btn_top_menu_normal;

    public static int yellow_comm_btn_top_menu_pressed;

    public static int yellow_comm_btn_top_prev_background;

    public static int yellow_comm_btn_top_prev_normal;

    public static int yellow_comm_btn_top_prev_pressed;

    public static int yellow_comm_btn_top_share_background;

    public static int yellow_comm_btn_top_share_normal;

    public static int yellow_comm_btn_top_share_pressed;

    public static int yellow_comm_ico_arrow;

    public static int yellow_comm_ico_location_selected;

    public static int yellow_content_btn_addcmt_background;

    public static int yellow_content_btn_addcmt_normal;

    public static int yellow_content_btn_addcmt_pressed;

    public static int yellow_content_ico_map_pin;

    public static int yellow_content_ico_record_pause2_background;

    public static int yellow_content_ico_record_pause2_normal;

    public static int yellow_content_ico_record_pause2_pressed;

    public static int yellow_content_ico_record_play2_background;

    public static int yellow_content_ico_record_play2_normal;

    public static int yellow_content_ico_record_play2_pressed;

    public static int yellow_date_picker_state_oval;

    /**
     * yellow_ico_dot is the last of the four *_ico_dot fields. It shifts every later yellow value
     * up by one relative to the black layout.
     */
    public static int yellow_ico_dot;

    public static int yellow_side_bg_basic_yellow;

    public static int yellow_timeline_bg_circle_card;

    public static int yellow_timeline_bg_noti;

    public static int yellow_timeline_btn_addfriend_background;

    public static int yellow_timeline_btn_addfriend_normal;

    public static int yellow_timeline_btn_addfriend_pressed;

    public static int yellow_timeline_btn_back;

    public static int yellow_timeline_btn_back_background;

    public static int yellow_timeline_btn_back_pressed;

    public static int yellow_timeline_btn_day_background;

    public static int yellow_timeline_btn_day_normal;

    public static int yellow_timeline_btn_day_pressed;

    public static int yellow_timeline_btn_day_selected;

    public static int yellow_timeline_btn_more_background;

    public static int yellow_timeline_btn_more_normal;

    public static int yellow_timeline_btn_more_pressed;

    public static int yellow_timeline_btn_noti_background;

    public static int yellow_timeline_btn_noti_normal;

    public static int yellow_timeline_btn_noti_pressed;

    public static int yellow_timeline_btn_noti_selected;

    public static int yellow_timeline_btn_writer;

    public static int yellow_timeline_ico_check;

    public static int yellow_timeline_ico_exit;

    public static int yellow_timeline_ico_join;

    public static int yellow_timeline_ico_like_card_selected;

    public static int yellow_timeline_ico_location_card;

    public static int yellow_timeline_ico_money;

    public static int yellow_timeline_ico_noti;

    public static int yellow_write_btn_attach_map_background;

    public static int yellow_write_btn_attach_map_selected;

    public static int yellow_write_btn_attach_notice_background;

    public static int yellow_write_btn_attach_notice_selected;

    public static int yellow_write_btn_attach_photo_background;

    public static int yellow_write_btn_attach_photo_selected;

    public static int yellow_write_btn_attach_video_background;

    public static int yellow_write_btn_attach_video_selected;

    public static int yellow_write_btn_check_selected;

    public static int yellow_write_btn_money_check_background;

    public static int yellow_write_btn_money_check_selected;

    public static int yellow_write_ico_record_sound_background;

    public static int yellow_write_ico_record_sound_normal;

    public static int yellow_write_ico_record_sound_pressed;

    public static int yellow_write_ico_record_stop_background;

    public static int yellow_write_ico_record_stop_normal;

    public static int yellow_write_ico_record_stop_pressed;

    public static int yellow_write_upload_background;

    /**
     * This is the last declared field. It takes value 0x7f02060a, the highest in the rising
     * sequence.
     */
    public static int yellow_write_upload_pressed;

    static {
        // 0x7f020000 is 2130837504 in decimal: 0x7f × 16777216 + 0x02 × 65536 = 2130706432 +
        // 131072. Adding the lower 16-bit offset gives any other value. For example, 0x7f02006d is
        // 2130837504 + 109.
        black_btn_like_normal = 0x7f020000;
        black_btn_like_selected = 0x7f020001;
        // Offset 0x02 follows the like pair at 0x00 and 0x01. Values rise by one per assignment in
        // declaration order, so a field's offset equals the count of fields before it in the
        // rising run.
        black_btn_top_stats = 0x7f020002;
        black_comm_bg_input_background = 0x7f020003;
        black_comm_bg_input_selected = 0x7f020004;
        // The basic set takes offsets 0x05 to 0x07. Its three suffixes sort background, checked,
        // pressed, which matches the value order.
        black_comm_btn_basic_background = 0x7f020005;
        black_comm_btn_basic_checked = 0x7f020006;
        black_comm_btn_basic_pressed = 0x7f020007;
        // The circle set spans 0x08 to 0x0a. The comment set continues at 0x0b, so sets that are
        // neighbours in name also touch in value.
        black_comm_btn_circle_background = 0x7f020008;
        black_comm_btn_circle_normal = 0x7f020009;
        black_comm_btn_circle_pressed = 0x7f02000a;
        black_comm_btn_comment_background = 0x7f02000b;
        black_comm_btn_comment_normal = 0x7f02000c;
        black_comm_btn_comment_pressed = 0x7f02000d;
        // The left set takes only 0x0e and 0x0f because it has two fields. popup_close starts at
        // 0x10 with no gap.
        black_comm_btn_left_background = 0x7f02000e;
        black_comm_btn_left_pressed = 0x7f02000f;
        black_comm_btn_popup_close_background = 0x7f020010;
        black_comm_btn_popup_close_pressed = 0x7f020011;
        black_comm_btn_right_background = 0x7f020012;
        black_comm_btn_right_pressed = 0x7f020013;
        // The ten top-button triplets run from 0x14 to 0x31, which is 49 − 20 + 1 = 30 values. The
        // back triplet takes 0x14, 0x15 and 0x16.
        black_comm_btn_top_back_background = 0x7f020014;
        black_comm_btn_top_back_normal = 0x7f020015;
        black_comm_btn_top_back_pressed = 0x7f020016;
        black_comm_btn_top_cabinet_background = 0x7f020017;
        black_comm_btn_top_cabinet_normal = 0x7f020018;
        black_comm_btn_top_cabinet_pressed = 0x7f020019;
        black_comm_btn_top_down_background = 0x7f02001a;
        black_comm_btn_top_down_normal = 0x7f02001b;
        black_comm_btn_top_down_pressed = 0x7f02001c;
        black_comm_btn_top_edit_background = 0x7f02001d;
        black_comm_btn_top_edit_normal = 0x7f02001e;
        black_comm_btn_top_edit_pressed = 0x7f02001f;
        black_comm_btn_top_gmenu_background = 0x7f020020;
        black_comm_btn_top_gmenu_normal = 0x7f020021;
        black_comm_btn_top_gmenu_pressed = 0x7f020022;
        black_comm_btn_top_map_background = 0x7f020023;
        black_comm_btn_top_map_normal = 0x7f020024;
        black_comm_btn_top_map_pressed = 0x7f020025;
        // menu2 takes 0x26 to 0x28, before menu at 0x29 to 0x2b. This matches the ASCII order of
        // the names.
        black_comm_btn_top_menu2_background = 0x7f020026;
        black_comm_btn_top_menu2_normal = 0x7f020027;
        black_comm_btn_top_menu2_pressed = 0x7f020028;
        black_comm_btn_top_menu_background = 0x7f020029;
        black_comm_btn_top_menu_normal = 0x7f02002a;
        black_comm_btn_top_menu_pressed = 0x7f02002b;
        // prev takes 0x2c to 0x2e and share takes 0x2f to 0x31. These are the last two triplets of
        // the top-button run.
        black_comm_btn_top_prev_background = 0x7f02002c;
        black_comm_btn_top_prev_normal = 0x7f02002d;
        black_comm_btn_top_prev_pressed = 0x7f02002e;
        black_comm_btn_top_share_background = 0x7f02002f;
        black_comm_btn_top_share_normal = 0x7f020030;
        black_comm_btn_top_share_pressed = 0x7f020031;
        // black_comm_ico_arrow is at offset 0x32 (50). The same name under blue sits at 0xa0 −
        // 0x6e = 0x32 too, because no extra field appears earlier in the blue block.
        black_comm_ico_arrow = 0x7f020032;
        black_comm_ico_location_selected = 0x7f020033;
        black_content_btn_addcmt_background = 0x7f020034;
        black_content_btn_addcmt_normal = 0x7f020035;
        black_content_btn_addcmt_pressed = 0x7f020036;
        black_content_ico_map_pin = 0x7f020037;
        // The pause2 set spans 0x38 to 0x3a, and play2 continues at 0x3b. "pause" sorts before
        // "play" because 'a' < 'l'.
        black_content_ico_record_pause2_background = 0x7f020038;
        black_content_ico_record_pause2_normal = 0x7f020039;
        black_content_ico_record_pause2_pressed = 0x7f02003a;
        black_content_ico_record_play2_background = 0x7f02003b;
        black_content_ico_record_play2_normal = 0x7f02003c;
        black_content_ico_record_play2_pressed = 0x7f02003d;
        black_date_picker_state_oval = 0x7f02003e;
        // black_side_bg_basic_black is at 0x3f (63). In blue, blue_ico_dot takes that slot (0x6e +
        // 63 = 0xad), which pushes blue_side_bg_basic_blue to 0xae.
        black_side_bg_basic_black = 0x7f02003f;
        black_timeline_bg_circle_card = 0x7f020040;
        black_timeline_bg_noti = 0x7f020041;
        black_timeline_btn_addfriend_background = 0x7f020042;
        black_timeline_btn_addfriend_normal = 0x7f020043;
        black_timeline_btn_addfriend_pressed = 0x7f020044;
        black_timeline_btn_back = 0x7f020045;
        black_timeline_btn_back_background = 0x7f020046;
        black_timeline_btn_back_pressed = 0x7f020047;
        // The four day states take 0x48 to 0x4b. In blue, the same names land at 0xb7 to 0xba,
        // offsets 73 to 76, one above black's 72 to 75 because of blue_ico_dot.
        black_timeline_btn_day_background = 0x7f020048;
        black_timeline_btn_day_normal = 0x7f020049;
        black_timeline_btn_day_pressed = 0x7f02004a;
        black_timeline_btn_day_selected = 0x7f02004b;
        black_timeline_btn_more_background = 0x7f02004c;
        black_timeline_btn_more_normal = 0x7f02004d;
        black_timeline_btn_more_pressed = 0x7f02004e;
        // The four noti states take 0x4f to 0x52. black_timeline_btn_writer follows at 0x53, so
        // the writer field comes after every multi-state timeline set.
        black_timeline_btn_noti_background = 0x7f02004f;
        black_timeline_btn_noti_normal = 0x7f020050;
        black_timeline_btn_noti_pressed = 0x7f020051;
        black_timeline_btn_noti_selected = 0x7f020052;
        black_timeline_btn_writer = 0x7f020053;
        black_timeline_ico_check = 0x7f020054;
        black_timeline_ico_exit = 0x7f020055;
        black_timeline_ico_join = 0x7f020056;
        black_timeline_ico_like_card_selected = 0x7f020057;
        black_timeline_ico_location_card = 0x7f020058;
        black_timeline_ico_money = 0x7f020059;
        black_timeline_ico_noti = 0x7f02005a;
        // The eight attach fields take 0x5b to 0x62. Each pair is background then selected,
        // ordered map, notice, photo, video.
        black_write_btn_attach_map_background = 0x7f02005b;
        black_write_btn_attach_map_selected = 0x7f02005c;
        black_write_btn_attach_notice_background = 0x7f02005d;
        black_write_btn_attach_notice_selected = 0x7f02005e;
        black_write_btn_attach_photo_background = 0x7f02005f;
        black_write_btn_attach_photo_selected = 0x7f020060;
        black_write_btn_attach_video_background = 0x7f020061;
        black_write_btn_attach_video_selected = 0x7f020062;
        black_write_btn_check_selected = 0x7f020063;
        black_write_btn_money_check_background = 0x7f020064;
        black_write_btn_money_check_selected = 0x7f020065;
        // The sound set is at 0x66 to 0x68 and stop at 0x69 to 0x6b. "sound" sorts before "stop"
        // because 'o' < 't'.
        black_write_ico_record_sound_background = 0x7f020066;
        black_write_ico_record_sound_normal = 0x7f020067;
        black_write_ico_record_sound_pressed = 0x7f020068;
        black_write_ico_record_stop_background = 0x7f020069;
        black_write_ico_record_stop_normal = 0x7f02006a;
        black_write_ico_record_stop_pressed = 0x7f02006b;
        black_write_upload_background = 0x7f02006c;
        // 0x6d is 109, so the black block holds offsets 0 through 109, which is 110 fields. The
        // next value, 0x6e, starts the blue block.
        black_write_upload_pressed = 0x7f02006d;
        // The blue block starts at offset 0x6e (110), directly after black. A blue value can be
        // found from black by adding 110 only for names that sort before blue_ico_dot.
        blue_btn_like_normal = 0x7f02006e;
        blue_btn_like_selected = 0x7f02006f;
        blue_btn_top_stats = 0x7f020070;
        blue_comm_bg_input_background = 0x7f020071;
        blue_comm_bg_input_selected = 0x7f020072;
        blue_comm_btn_basic_background = 0x7f020073;
        blue_comm_btn_basic_checked = 0x7f020074;
        blue_comm_btn_basic_pressed = 0x7f020075;
        blue_comm_btn_circle_background = 0x7f020076;
        blue_comm_btn_circle_normal = 0x7f020077;
        blue_comm_btn_circle_pressed = 0x7f020078;
        blue_comm_btn_comment_background = 0x7f020079;
        blue_comm_btn_comment_normal = 0x7f02007a;
        blue_comm_btn_comment_pressed = 0x7f02007b;
        blue_comm_btn_left_background = 0x7f02007c;
        blue_comm_btn_left_pressed = 0x7f02007d;
        blue_comm_btn_popup_close_background = 0x7f02007e;
        blue_comm_btn_popup_close_pressed = 0x7f02007f;
        blue_comm_btn_right_background = 0x7f020080;
        blue_comm_btn_right_pressed = 0x7f020081;
        blue_comm_btn_top_back_background = 0x7f020082;
        blue_comm_btn_top_back_normal = 0x7f020083;
        blue_comm_btn_top_back_pressed = 0x7f020084;
        blue_comm_btn_top_cabinet_background = 0x7f020085;
        blue_comm_btn_top_cabinet_normal = 0x7f020086;
        blue_comm_btn_top_cabinet_pressed = 0x7f020087;
        blue_comm_btn_top_down_background = 0x7f020088;
        blue_comm_btn_top_down_normal = 0x7f020089;
        blue_comm_btn_top_down_pressed = 0x7f02008a;
        blue_comm_btn_top_edit_background = 0x7f02008b;
        blue_comm_btn_top_edit_normal = 0x7f02008c;
        blue_comm_btn_top_edit_pressed = 0x7f02008d;
        blue_comm_btn_top_gmenu_background = 0x7f02008e;
        blue_comm_btn_top_gmenu_normal = 0x7f02008f;
        blue_comm_btn_top_gmenu_pressed = 0x7f020090;
        blue_comm_btn_top_map_background = 0x7f020091;
        blue_comm_btn_top_map_normal = 0x7f020092;
        blue_comm_btn_top_map_pressed = 0x7f020093;
        blue_comm_btn_top_menu2_background = 0x7f020094;
        blue_comm_btn_top_menu2_normal = 0x7f020095;
        blue_comm_btn_top_menu2_pressed = 0x7f020096;
        blue_comm_btn_top_menu_background = 0x7f020097;
        blue_comm_btn_top_menu_normal = 0x7f020098;
        blue_comm_btn_top_menu_pressed = 0x7f020099;
        blue_comm_btn_top_prev_background = 0x7f02009a;
        blue_comm_btn_top_prev_normal = 0x7f02009b;
        blue_comm_btn_top_prev_pressed = 0x7f02009c;
        blue_comm_btn_top_share_background = 0x7f02009d;
        blue_comm_btn_top_share_normal = 0x7f02009e;
        blue_comm_btn_top_share_pressed = 0x7f02009f;
        // blue_comm_ico_arrow = 0xa0 = 110 + 50. Its offset within the block matches
        // black_comm_ico_arrow's 0x32, as every name before the dot does.
        blue_comm_ico_arrow = 0x7f0200a0;
        blue_comm_ico_location_selected = 0x7f0200a1;
        blue_content_btn_addcmt_background = 0x7f0200a2;
        blue_content_btn_addcmt_normal = 0x7f0200a3;
        blue_content_btn_addcmt_pressed = 0x7f0200a4;
        blue_content_ico_map_pin = 0x7f0200a5;
        blue_content_ico_record_pause2_background = 0x7f0200a6;
        blue_content_ico_record_pause2_normal = 0x7f0200a7;
        blue_content_ico_record_pause2_pressed = 0x7f0200a8;
        blue_content_ico_record_play2_background = 0x7f0200a9;
        blue_content_ico_record_play2_normal = 0x7f0200aa;
        blue_content_ico_record_play2_pressed = 0x7f0200ab;
        blue_date_picker_state_oval = 0x7f0200ac;
        // blue_ico_dot takes offset 0xad (173), which is 63 into the blue block. Every blue value
        // after it is 111 above its black counterpart rather than 110.
        blue_ico_dot = 0x7f0200ad;
        blue_side_bg_basic_blue = 0x7f0200ae;
        blue_timeline_bg_circle_card = 0x7f0200af;
        blue_timeline_bg_noti = 0x7f0200b0;
        blue_timeline_btn_addfriend_background = 0x7f0200b1;
        blue_timeline_btn_addfriend_normal = 0x7f0200b2;
        blue_timeline_btn_addfriend_pressed = 0x7f0200b3;
        // blue_timeline_btn_back = 0xb4 = 180. black_timeline_btn_back is 0x45 = 69, and 180 − 69
        // = 111, which confirms the one-step shift after the dot.
        blue_timeline_btn_back = 0x7f0200b4;
        blue_timeline_btn_back_background = 0x7f0200b5;
        blue_timeline_btn_back_pressed = 0x7f0200b6;
        blue_timeline_btn_day_background = 0x7f0200b7;
        blue_timeline_btn_day_normal = 0x7f0200b8;
        blue_timeline_btn_day_pressed = 0x7f0200b9;
        blue_timeline_btn_day_selected = 0x7f0200ba;
        blue_timeline_btn_more_background = 0x7f0200bb;
        blue_timeline_btn_more_normal = 0x7f0200bc;
        blue_timeline_btn_more_pressed = 0x7f0200bd;
        blue_timeline_btn_noti_background = 0x7f0200be;
        blue_timeline_btn_noti_normal = 0x7f0200bf;
        blue_timeline_btn_noti_pressed = 0x7f0200c0;
        blue_timeline_btn_noti_selected = 0x7f0200c1;
        blue_timeline_btn_writer = 0x7f0200c2;
        blue_timeline_ico_check = 0x7f0200c3;
        blue_timeline_ico_exit = 0x7f0200c4;
        blue_timeline_ico_join = 0x7f0200c5;
        blue_timeline_ico_like_card_selected = 0x7f0200c6;
        blue_timeline_ico_location_card = 0x7f0200c7;
        blue_timeline_ico_money = 0x7f0200c8;
        blue_timeline_ico_noti = 0x7f0200c9;
        blue_write_btn_attach_map_background = 0x7f0200ca;
        blue_write_btn_attach_map_selected = 0x7f0200cb;
        blue_write_btn_attach_notice_background = 0x7f0200cc;
        blue_write_btn_attach_notice_selected = 0x7f0200cd;
        blue_write_btn_attach_photo_background = 0x7f0200ce;
        blue_write_btn_attach_photo_selected = 0x7f0200cf;
        blue_write_btn_attach_video_background = 0x7f0200d0;
        blue_write_btn_attach_video_selected = 0x7f0200d1;
        blue_write_btn_check_selected = 0x7f0200d2;
        blue_write_btn_money_check_background = 0x7f0200d3;
        blue_write_btn_money_check_selected = 0x7f0200d4;
        blue_write_ico_record_sound_background = 0x7f0200d5;
        blue_write_ico_record_sound_normal = 0x7f0200d6;
        blue_write_ico_record_sound_pressed = 0x7f0200d7;
        blue_write_ico_record_stop_background = 0x7f0200d8;
        blue_write_ico_record_stop_normal = 0x7f0200d9;
        blue_write_ico_record_stop_pressed = 0x7f0200da;
        blue_write_upload_background = 0x7f0200db;
        // 0xdc is 220, so blue spans 110 to 220, which is 111 fields. That is one more than black
        // because of blue_ico_dot.
        blue_write_upload_pressed = 0x7f0200dc;
        // The unprefixed run starts at 0xdd (221), immediately after the blue block. No value in
        // the class is skipped here.
        btn_invite_popup_close = 0x7f0200dd;
        btn_like_normal = 0x7f0200de;
        btn_like_selected = 0x7f0200df;
        // The two menu sets take 0xe0 to 0xe5, in the order bare name, _background, _on.
        // "btn_menu_left" sorts before its suffixed forms because it is their prefix.
        btn_menu_left = 0x7f0200e0;
        btn_menu_left_background = 0x7f0200e1;
        btn_menu_left_on = 0x7f0200e2;
        btn_menu_right = 0x7f0200e3;
        btn_menu_right_background = 0x7f0200e4;
        btn_menu_right_on = 0x7f0200e5;
        // The com_facebook run starts at 0xe6 (230). Apart from one field, it runs without a break
        // to 0x105.
        com_facebook_button_blue = 0x7f0200e6;
        com_facebook_button_blue_focused = 0x7f0200e7;
        com_facebook_button_blue_normal = 0x7f0200e8;
        com_facebook_button_blue_pressed = 0x7f0200e9;
        com_facebook_button_check = 0x7f0200ea;
        com_facebook_button_check_off = 0x7f0200eb;
        com_facebook_button_check_on = 0x7f0200ec;
        com_facebook_button_grey_focused = 0x7f0200ed;
        com_facebook_button_grey_normal = 0x7f0200ee;
        com_facebook_button_grey_pressed = 0x7f0200ef;
        com_facebook_close = 0x7f0200f0;
        com_facebook_inverse_icon = 0x7f0200f1;
        com_facebook_list_divider = 0x7f0200f2;
        com_facebook_list_section_header_background = 0x7f0200f3;
        com_facebook_loginbutton_silver = 0x7f0200f4;
        // com_facebook_logo takes 0xf5 (245). The next value in the rising run, 0xf6, goes to
        // com_facebook_picker_item_background, not to the field assigned on the following line.
        com_facebook_logo = 0x7f0200f5;
        // 0x7f02060b is 2130837504 + 1547 = 2130839051, one past yellow_write_upload_pressed's
        // 0x7f02060a. It is the only assignment whose value breaks the ascending order of this
        // block. No other field shares it.
        com_facebook_picker_default_separator_color = 0x7f02060b;
        // This value, 0xf6, directly follows com_facebook_logo's 0xf5. The rising run continues as
        // if the line before were absent.
        com_facebook_picker_item_background = 0x7f0200f6;
        com_facebook_picker_list_focused = 0x7f0200f7;
        com_facebook_picker_list_longpressed = 0x7f0200f8;
        com_facebook_picker_list_pressed = 0x7f0200f9;
        // The picker_list fields take 0xf7 to 0xfc, six values. The selector variants follow the
        // plain selector because they extend its name.
        com_facebook_picker_list_selector = 0x7f0200fa;
        com_facebook_picker_list_selector_background_transition = 0x7f0200fb;
        com_facebook_picker_list_selector_disabled = 0x7f0200fc;
        com_facebook_picker_magnifier = 0x7f0200fd;
        com_facebook_picker_top_button = 0x7f0200fe;
        com_facebook_place_default_icon = 0x7f0200ff;
        com_facebook_profile_default_icon = 0x7f020100;
        com_facebook_profile_picture_blank_portrait = 0x7f020101;
        com_facebook_profile_picture_blank_square = 0x7f020102;
        com_facebook_top_background = 0x7f020103;
        com_facebook_top_button = 0x7f020104;
        // 0x105 is 261. com_facebook spans 230 to 261 (32 values), plus 0x60b for the separator
        // field, which makes 33 fields in total.
        com_facebook_usersettingsfragment_background_gradient = 0x7f020105;
        // The comm_ run starts at 0x106 (262) and continues without a gap until comm_title_thanks
        // at 0x1e4.
        comm_bg_badge_alarm = 0x7f020106;
        comm_bg_basic2 = 0x7f020107;
        // The unprefixed input set takes 0x108 to 0x10b: background, disabled, normal, selected.
        // The colour groups keep only the first and last of those four suffixes.
        comm_bg_input_background = 0x7f020108;
        comm_bg_input_disabled = 0x7f020109;
        comm_bg_input_normal = 0x7f02010a;
        comm_bg_input_selected = 0x7f02010b;
        comm_bg_invite = 0x7f02010c;
        comm_bg_join = 0x7f02010d;
        comm_bg_listbox = 0x7f02010e;
        comm_bg_listbox_background = 0x7f02010f;
        comm_bg_listbox_disabled = 0x7f020110;
        comm_bg_memberlist = 0x7f020111;
        comm_bg_popup = 0x7f020112;
        comm_bg_popup_header = 0x7f020113;
        comm_bg_reply_left = 0x7f020114;
        comm_bg_reply_right = 0x7f020115;
        comm_bg_reply_right_kakao = 0x7f020116;
        comm_btn_alarm_normal = 0x7f020117;
        comm_btn_alarm_pressed = 0x7f020118;
        // comm_btn_basic spans 0x119 to 0x11e, six fields in the order bare, _background,
        // _checked, _disabled, _normal, _pressed.
        comm_btn_basic = 0x7f020119;
        comm_btn_basic_background = 0x7f02011a;
        comm_btn_basic_checked = 0x7f02011b;
        comm_btn_basic_disabled = 0x7f02011c;
        comm_btn_basic_normal = 0x7f02011d;
        comm_btn_basic_pressed = 0x7f02011e;
        comm_btn_check_background = 0x7f02011f;
        comm_btn_check_normal = 0x7f020120;
        comm_btn_check_selected = 0x7f020121;
        // The unprefixed circle set takes 0x122 to 0x125. Its _disabled slot at 0x123 has no
        // counterpart in the colour groups.
        comm_btn_circle_background = 0x7f020122;
        comm_btn_circle_disabled = 0x7f020123;
        comm_btn_circle_normal = 0x7f020124;
        comm_btn_circle_pressed = 0x7f020125;
        comm_btn_close = 0x7f020126;
        comm_btn_close_normal = 0x7f020127;
        comm_btn_comment_background = 0x7f020128;
        comm_btn_comment_normal = 0x7f020129;
        comm_btn_comment_pressed = 0x7f02012a;
        // crop01 takes 0x12b to 0x12d and crop02 takes 0x12e to 0x130, in order of the digits.
        comm_btn_crop01_background = 0x7f02012b;
        comm_btn_crop01_normal = 0x7f02012c;
        comm_btn_crop01_pressed = 0x7f02012d;
        comm_btn_crop02_background = 0x7f02012e;
        comm_btn_crop02_normal = 0x7f02012f;
        comm_btn_crop02_pressed = 0x7f020130;
        comm_btn_dash_close = 0x7f020131;
        // The facebook triplet is 0x132 to 0x134 and google is 0x135 to 0x137. They are placed by
        // the letters after "comm_btn_", not near the com_facebook block.
        comm_btn_facebook_background = 0x7f020132;
        comm_btn_facebook_normal = 0x7f020133;
        comm_btn_facebook_pressed = 0x7f020134;
        comm_btn_google_background = 0x7f020135;
        comm_btn_google_normal = 0x7f020136;
        comm_btn_google_pressed = 0x7f020137;
        comm_btn_invite = 0x7f020138;
        comm_btn_join_background = 0x7f020139;
        comm_btn_join_normal = 0x7f02013a;
        comm_btn_join_pressed = 0x7f02013b;
        comm_btn_left_background = 0x7f02013c;
        comm_btn_left_normal = 0x7f02013d;
        comm_btn_left_pressed = 0x7f02013e;
        // The lunar set takes 0x13f to 0x141. Its _press member gets 0x141, the same position that
        // a _pressed member holds in other three-field sets.
        comm_btn_lunar = 0x7f02013f;
        comm_btn_lunar_normal = 0x7f020140;
        comm_btn_lunar_press = 0x7f020141;
        comm_btn_menu_fst_normal = 0x7f020142;
        comm_btn_menu_lst_normal = 0x7f020143;
        comm_btn_menu_normal = 0x7f020144;
        // The 33 numpad fields span 0x145 to 0x165. The background id of digit d is 0x145 + 3d.
        // For d = 7, that is 0x145 + 21 = 0x15a, matching comm_btn_numpad_7_background.
        comm_btn_numpad_0_background = 0x7f020145;
        comm_btn_numpad_0_normal = 0x7f020146;
        comm_btn_numpad_0_pressed = 0x7f020147;
        comm_btn_numpad_1_background = 0x7f020148;
        comm_btn_numpad_1_normal = 0x7f020149;
        comm_btn_numpad_1_pressed = 0x7f02014a;
        comm_btn_numpad_2_background = 0x7f02014b;
        comm_btn_numpad_2_normal = 0x7f02014c;
        comm_btn_numpad_2_pressed = 0x7f02014d;
        comm_btn_numpad_3_background = 0x7f02014e;
        comm_btn_numpad_3_normal = 0x7f02014f;
        comm_btn_numpad_3_pressed = 0x7f020150;
        comm_btn_numpad_4_background = 0x7f020151;
        comm_btn_numpad_4_normal = 0x7f020152;
        comm_btn_numpad_4_pressed = 0x7f020153;
        comm_btn_numpad_5_background = 0x7f020154;
        comm_btn_numpad_5_normal = 0x7f020155;
        comm_btn_numpad_5_pressed = 0x7f020156;
        comm_btn_numpad_6_background = 0x7f020157;
        comm_btn_numpad_6_normal = 0x7f020158;
        comm_btn_numpad_6_pressed = 0x7f020159;
        comm_btn_numpad_7_background = 0x7f02015a;
        comm_btn_numpad_7_normal = 0x7f02015b;
        comm_btn_numpad_7_pressed = 0x7f02015c;
        comm_btn_numpad_8_background = 0x7f02015d;
        comm_btn_numpad_8_normal = 0x7f02015e;
        comm_btn_numpad_8_pressed = 0x7f02015f;
        comm_btn_numpad_9_background = 0x7f020160;
        comm_btn_numpad_9_normal = 0x7f020161;
        comm_btn_numpad_9_pressed = 0x7f020162;
        // back follows digit 9 at 0x145 + 3 × 10 = 0x163. Its three fields end at 0x165, one below
        // comm_btn_photo_cancel.
        comm_btn_numpad_back_background = 0x7f020163;
        comm_btn_numpad_back_normal = 0x7f020164;
        comm_btn_numpad_back_pressed = 0x7f020165;
        comm_btn_photo_cancel = 0x7f020166;
        comm_btn_popup_close_background = 0x7f020167;
        comm_btn_popup_close_normal = 0x7f020168;
        comm_btn_popup_close_pressed = 0x7f020169;
        // The profile_close pair takes 0x16a and 0x16b, so it has two values where popup_close
        // above uses three.
        comm_btn_profile_close_normal = 0x7f02016a;
        comm_btn_profile_close_pressed = 0x7f02016b;
        comm_btn_reply_prev = 0x7f02016c;
        comm_btn_right_background = 0x7f02016d;
        comm_btn_right_normal = 0x7f02016e;
        comm_btn_right_pressed = 0x7f02016f;
        comm_btn_setting_background = 0x7f020170;
        comm_btn_setting_normal = 0x7f020171;
        comm_btn_setting_pressed = 0x7f020172;
        // The unprefixed top-button triplets start at 0x173. back, cabinet, down, edit, gmenu,
        // map, menu2 and menu run to 0x18a before prev2 interrupts.
        comm_btn_top_back_background = 0x7f020173;
        comm_btn_top_back_normal = 0x7f020174;
        comm_btn_top_back_pressed = 0x7f020175;
        comm_btn_top_cabinet_background = 0x7f020176;
        comm_btn_top_cabinet_normal = 0x7f020177;
        comm_btn_top_cabinet_pressed = 0x7f020178;
        comm_btn_top_down_background = 0x7f020179;
        comm_btn_top_down_normal = 0x7f02017a;
        comm_btn_top_down_pressed = 0x7f02017b;
        comm_btn_top_edit_background = 0x7f02017c;
        comm_btn_top_edit_normal = 0x7f02017d;
        comm_btn_top_edit_pressed = 0x7f02017e;
        comm_btn_top_gmenu_background = 0x7f02017f;
        comm_btn_top_gmenu_normal = 0x7f020180;
        comm_btn_top_gmenu_pressed = 0x7f020181;
        comm_btn_top_map_background = 0x7f020182;
        comm_btn_top_map_normal = 0x7f020183;
        comm_btn_top_map_pressed = 0x7f020184;
        comm_btn_top_menu2_background = 0x7f020185;
        comm_btn_top_menu2_normal = 0x7f020186;
        comm_btn_top_menu2_pressed = 0x7f020187;
        comm_btn_top_menu_background = 0x7f020188;
        comm_btn_top_menu_normal = 0x7f020189;
        comm_btn_top_menu_pressed = 0x7f02018a;
        // prev2_background takes 0x18b, so the prev triplet moves to 0x18c to 0x18e. Share follows
        // at 0x18f to 0x191.
        comm_btn_top_prev2_background = 0x7f02018b;
        comm_btn_top_prev_background = 0x7f02018c;
        comm_btn_top_prev_normal = 0x7f02018d;
        comm_btn_top_prev_pressed = 0x7f02018e;
        comm_btn_top_share_background = 0x7f02018f;
        comm_btn_top_share_normal = 0x7f020190;
        comm_btn_top_share_pressed = 0x7f020191;
        // comm_btn_top_stats gets 0x192, after all triplets, because "stats" sorts after "share"
        // ('t' > 'h').
        comm_btn_top_stats = 0x7f020192;
        comm_btn_turn_background = 0x7f020193;
        comm_btn_turn_normal = 0x7f020194;
        comm_btn_turn_pressed = 0x7f020195;
        // The eight dialog fields span 0x196 to 0x19d, alternating bare name and _pressed for each
        // of the four shapes.
        comm_dialog_both_rounded_button = 0x7f020196;
        comm_dialog_both_rounded_button_pressed = 0x7f020197;
        comm_dialog_left_rounded_button = 0x7f020198;
        comm_dialog_left_rounded_button_pressed = 0x7f020199;
        comm_dialog_rectangle_button = 0x7f02019a;
        comm_dialog_rectangle_button_pressed = 0x7f02019b;
        comm_dialog_right_rounded_button = 0x7f02019c;
        comm_dialog_right_rounded_button_pressed = 0x7f02019d;
        comm_div_side_top = 0x7f02019e;
        // The six app icon sets span 0x19f to 0x1b0, which is 432 − 415 + 1 = 18 values, or six
        // sets of three.
        comm_ico_app_fb = 0x7f02019f;
        comm_ico_app_fb_normal = 0x7f0201a0;
        comm_ico_app_fb_pressed = 0x7f0201a1;
        comm_ico_app_kakao = 0x7f0201a2;
        comm_ico_app_kakao_normal = 0x7f0201a3;
        comm_ico_app_kakao_pressed = 0x7f0201a4;
        comm_ico_app_line = 0x7f0201a5;
        comm_ico_app_line_normal = 0x7f0201a6;
        comm_ico_app_line_pressed = 0x7f0201a7;
        comm_ico_app_more = 0x7f0201a8;
        comm_ico_app_more_normal = 0x7f0201a9;
        comm_ico_app_more_pressed = 0x7f0201aa;
        comm_ico_app_mypp = 0x7f0201ab;
        comm_ico_app_mypp_normal = 0x7f0201ac;
        comm_ico_app_mypp_pressed = 0x7f0201ad;
        comm_ico_app_wts = 0x7f0201ae;
        comm_ico_app_wts_normal = 0x7f0201af;
        comm_ico_app_wts_pressed = 0x7f0201b0;
        // appicon is 0x1b1 and appicon2 is 0x1b2. They follow the app sets because "appi" sorts
        // after "app_".
        comm_ico_appicon = 0x7f0201b1;
        comm_ico_appicon2 = 0x7f0201b2;
        comm_ico_arrow = 0x7f0201b3;
        comm_ico_caution = 0x7f0201b4;
        comm_ico_cmt_normal = 0x7f0201b5;
        comm_ico_group_creator = 0x7f0201b6;
        comm_ico_inputnum = 0x7f0201b7;
        comm_ico_inputnum_normal = 0x7f0201b8;
        comm_ico_inputnum_pressed = 0x7f0201b9;
        // The invite icons take 0x1ba to 0x1bd. _36 at 0x1bb is ahead of _normal because digits
        // sort before letters.
        comm_ico_invite = 0x7f0201ba;
        comm_ico_invite_36 = 0x7f0201bb;
        comm_ico_invite_normal = 0x7f0201bc;
        comm_ico_invite_pressed = 0x7f0201bd;
        comm_ico_like_normal = 0x7f0201be;
        comm_ico_link = 0x7f0201bf;
        comm_ico_link_normal = 0x7f0201c0;
        comm_ico_link_pressed = 0x7f0201c1;
        comm_ico_location2 = 0x7f0201c2;
        comm_ico_location_selected = 0x7f0201c3;
        // The eight menu icons span 0x1c4 to 0x1cb, one value each.
        comm_ico_menu_basic = 0x7f0201c4;
        comm_ico_menu_date = 0x7f0201c5;
        comm_ico_menu_map = 0x7f0201c6;
        comm_ico_menu_money = 0x7f0201c7;
        comm_ico_menu_photo = 0x7f0201c8;
        comm_ico_menu_video = 0x7f0201c9;
        comm_ico_menu_voice = 0x7f0201ca;
        comm_ico_menu_vote = 0x7f0201cb;
        comm_ico_message = 0x7f0201cc;
        comm_ico_message_normal = 0x7f0201cd;
        comm_ico_message_pressed = 0x7f0201ce;
        comm_ico_navigation = 0x7f0201cf;
        comm_ico_photo = 0x7f0201d0;
        comm_ico_photo_add_normal = 0x7f0201d1;
        comm_ico_photo_camera = 0x7f0201d2;
        comm_ico_photo_folder = 0x7f0201d3;
        comm_ico_search = 0x7f0201d4;
        comm_ico_search_delete = 0x7f0201d5;
        comm_ico_search_suggest = 0x7f0201d6;
        comm_ico_video = 0x7f0201d7;
        comm_img_crop = 0x7f0201d8;
        comm_img_guide_china = 0x7f0201d9;
        comm_img_invite_guide = 0x7f0201da;
        comm_img_invite_guide_small = 0x7f0201db;
        comm_img_photo_shadow = 0x7f0201dc;
        comm_img_photo_shadow_background = 0x7f0201dd;
        comm_img_timepicker_day = 0x7f0201de;
        comm_img_timepicker_night = 0x7f0201df;
        // top_shadow takes 0x1e0 and top_shaow takes 0x1e1. They are adjacent because "shad" and
        // "shao" differ only at their fourth letter.
        comm_img_top_shadow = 0x7f0201e0;
        comm_img_top_shaow = 0x7f0201e1;
        comm_img_top_shaow_pattern_tile = 0x7f0201e2;
        comm_side_ico_new = 0x7f0201e3;
        // comm_title_thanks at 0x1e4 is the last comm_ value. common_img_photo_fail continues at
        // 0x1e5.
        comm_title_thanks = 0x7f0201e4;
        common_img_photo_fail = 0x7f0201e5;
        common_list_item_bg_press = 0x7f0201e6;
        // The 24 signin fields run 0x1e7 to 0x1fe. The icon dozen is 0x1e7 to 0x1f2, and text
        // starts at 0x1f3 (499).
        common_signin_btn_icon_dark = 0x7f0201e7;
        common_signin_btn_icon_disabled_dark = 0x7f0201e8;
        common_signin_btn_icon_disabled_focus_dark = 0x7f0201e9;
        common_signin_btn_icon_disabled_focus_light = 0x7f0201ea;
        common_signin_btn_icon_disabled_light = 0x7f0201eb;
        common_signin_btn_icon_focus_dark = 0x7f0201ec;
        common_signin_btn_icon_focus_light = 0x7f0201ed;
        common_signin_btn_icon_light = 0x7f0201ee;
        common_signin_btn_icon_normal_dark = 0x7f0201ef;
        common_signin_btn_icon_normal_light = 0x7f0201f0;
        common_signin_btn_icon_pressed_dark = 0x7f0201f1;
        common_signin_btn_icon_pressed_light = 0x7f0201f2;
        // common_signin_btn_text_dark is 0x1f3, exactly twelve above common_signin_btn_icon_dark
        // at 0x1e7. The two dozens use the same suffix order.
        common_signin_btn_text_dark = 0x7f0201f3;
        common_signin_btn_text_disabled_dark = 0x7f0201f4;
        common_signin_btn_text_disabled_focus_dark = 0x7f0201f5;
        common_signin_btn_text_disabled_focus_light = 0x7f0201f6;
        common_signin_btn_text_disabled_light = 0x7f0201f7;
        common_signin_btn_text_focus_dark = 0x7f0201f8;
        common_signin_btn_text_focus_light = 0x7f0201f9;
        common_signin_btn_text_light = 0x7f0201fa;
        common_signin_btn_text_normal_dark = 0x7f0201fb;
        common_signin_btn_text_normal_light = 0x7f0201fc;
        common_signin_btn_text_pressed_dark = 0x7f0201fd;
        common_signin_btn_text_pressed_light = 0x7f0201fe;
        // content_ starts at 0x1ff (511). The addcmt triplet follows at 0x202 to 0x204.
        content_bg_cmt_layer = 0x7f0201ff;
        content_bg_like = 0x7f020200;
        content_bg_map_pin = 0x7f020201;
        content_btn_addcmt_background = 0x7f020202;
        content_btn_addcmt_normal = 0x7f020203;
        content_btn_addcmt_pressed = 0x7f020204;
        // arrow_next takes 0x205 to 0x208 and arrow_prev takes 0x209 to 0x20c, four values each
        // because of the _dimd state.
        content_btn_arrow_next_background = 0x7f020205;
        content_btn_arrow_next_dimd = 0x7f020206;
        content_btn_arrow_next_normal = 0x7f020207;
        content_btn_arrow_next_pressed = 0x7f020208;
        content_btn_arrow_prev_background = 0x7f020209;
        content_btn_arrow_prev_dimd = 0x7f02020a;
        content_btn_arrow_prev_normal = 0x7f02020b;
        content_btn_arrow_prev_pressed = 0x7f02020c;
        content_btn_camera = 0x7f02020d;
        content_btn_top_down_background = 0x7f02020e;
        content_btn_top_down_normal = 0x7f02020f;
        content_btn_top_down_pressed = 0x7f020210;
        // The content top-button triplets are prev at 0x211, share at 0x214 and toapp at 0x217.
        // Each start is three above the one before.
        content_btn_top_prev_background = 0x7f020211;
        content_btn_top_prev_normal = 0x7f020212;
        content_btn_top_prev_pressed = 0x7f020213;
        content_btn_top_share_background = 0x7f020214;
        content_btn_top_share_normal = 0x7f020215;
        content_btn_top_share_pressed = 0x7f020216;
        content_btn_top_toapp_background = 0x7f020217;
        content_btn_top_toapp_normal = 0x7f020218;
        content_btn_top_toapp_pressed = 0x7f020219;
        content_ico_linkmore = 0x7f02021a;
        content_ico_map_pin = 0x7f02021b;
        // record_pause is 0x21c, followed by the pause2 triplet at 0x21d to 0x21f. record_play and
        // the play2 triplet follow the same layout from 0x220.
        content_ico_record_pause = 0x7f02021c;
        content_ico_record_pause2_background = 0x7f02021d;
        content_ico_record_pause2_normal = 0x7f02021e;
        content_ico_record_pause2_pressed = 0x7f02021f;
        content_ico_record_play = 0x7f020220;
        content_ico_record_play2_background = 0x7f020221;
        content_ico_record_play2_normal = 0x7f020222;
        content_ico_record_play2_pressed = 0x7f020223;
        content_ico_text_prev = 0x7f020224;
        content_img_blank_link = 0x7f020225;
        content_img_blank_map = 0x7f020226;
        content_img_blank_media = 0x7f020227;
        content_img_noti = 0x7f020228;
        content_img_photo_default = 0x7f020229;
        content_img_shadow_viewer = 0x7f02022a;
        content_img_shadow_viewer_pattern_tile = 0x7f02022b;
        // These five entries take 0x22c to 0x230 and the red line field takes 0x231. The
        // foursquare pair follows at 0x232.
        custom_tab_button_background = 0x7f02022c;
        date_picker_state_oval = 0x7f02022d;
        datepicker_line = 0x7f02022e;
        datepicker_mask = 0x7f02022f;
        datepicker_mask_bottom = 0x7f020230;
        datepicker_redline = 0x7f020231;
        foursquare_none_bg_64 = 0x7f020232;
        foursquare_stub_bg_64 = 0x7f020233;
        // gnb_btn_today takes 0x234 to 0x236, with _press last.
        gnb_btn_today = 0x7f020234;
        gnb_btn_today_normal = 0x7f020235;
        gnb_btn_today_press = 0x7f020236;
        group_menu_dialog_selector = 0x7f020237;
        // The guide entries span 0x238 to 0x249, 18 single names in ASCII order.
        guide_bg_addcard = 0x7f020238;
        guide_bg_basic = 0x7f020239;
        guide_bg_blur2 = 0x7f02023a;
        guide_bg_down = 0x7f02023b;
        guide_bg_keep = 0x7f02023c;
        guide_bg_location = 0x7f02023d;
        guide_btn_next01_normal = 0x7f02023e;
        guide_btn_next02_normal = 0x7f02023f;
        guide_btn_next03_normal = 0x7f020240;
        guide_btn_next04 = 0x7f020241;
        guide_ico_arr_more = 0x7f020242;
        guide_ico_paging_normal = 0x7f020243;
        guide_ico_paging_selected = 0x7f020244;
        guide_img_join01 = 0x7f020245;
        guide_img_join02 = 0x7f020246;
        guide_img_join03 = 0x7f020247;
        guide_img_join_appicon = 0x7f020248;
        guide_img_popup_hand = 0x7f020249;
        // The four plusone fields take 0x24a to 0x24d. ico_arr follows at 0x24e.
        ic_plusone_medium_off_client = 0x7f02024a;
        ic_plusone_small_off_client = 0x7f02024b;
        ic_plusone_standard_off_client = 0x7f02024c;
        ic_plusone_tall_off_client = 0x7f02024d;
        ico_arr = 0x7f02024e;
        ico_refresh = 0x7f02024f;
        ico_share_blank = 0x7f020250;
        image_crop_button_background = 0x7f020251;
        indicator_bg_bottom = 0x7f020252;
        indicator_bg_top = 0x7f020253;
        // The ten invite colour fields span 0x254 to 0x25d, in the same order as the group
        // prefixes plus red.
        invite_bg_color_black = 0x7f020254;
        invite_bg_color_blue = 0x7f020255;
        invite_bg_color_lime = 0x7f020256;
        invite_bg_color_mint = 0x7f020257;
        invite_bg_color_orange = 0x7f020258;
        invite_bg_color_pink = 0x7f020259;
        invite_bg_color_purple = 0x7f02025a;
        invite_bg_color_red = 0x7f02025b;
        invite_bg_color_skyblue = 0x7f02025c;
        invite_bg_color_yellow = 0x7f02025d;
        invite_ico_color_check = 0x7f02025e;
        join_ico_birthday = 0x7f02025f;
        join_ico_name = 0x7f020260;
        join_ico_phone = 0x7f020261;
        keep_ico_blank6 = 0x7f020262;
        keep_ico_play = 0x7f020263;
        keep_ico_voice = 0x7f020264;
        keep_img_link_default = 0x7f020265;
        // launcher is 0x266 and launcher24 is 0x267, the last values before the lime block.
        launcher = 0x7f020266;
        launcher24 = 0x7f020267;
        // The lime block starts at 0x268 (616). Names before lime_comm_ico_location_q sit at the
        // same offset from 616 as their black counterparts do from 0.
        lime_btn_like_normal = 0x7f020268;
        lime_btn_like_selected = 0x7f020269;
        lime_btn_top_stats = 0x7f02026a;
        lime_comm_bg_input_background = 0x7f02026b;
        lime_comm_bg_input_selected = 0x7f02026c;
        lime_comm_btn_basic_background = 0x7f02026d;
        lime_comm_btn_basic_checked = 0x7f02026e;
        lime_comm_btn_basic_pressed = 0x7f02026f;
        lime_comm_btn_circle_background = 0x7f020270;
        lime_comm_btn_circle_normal = 0x7f020271;
        lime_comm_btn_circle_pressed = 0x7f020272;
        lime_comm_btn_comment_background = 0x7f020273;
        lime_comm_btn_comment_normal = 0x7f020274;
        lime_comm_btn_comment_pressed = 0x7f020275;
        lime_comm_btn_left_background = 0x7f020276;
        lime_comm_btn_left_pressed = 0x7f020277;
        lime_comm_btn_popup_close_background = 0x7f020278;
        lime_comm_btn_popup_close_pressed = 0x7f020279;
        lime_comm_btn_right_background = 0x7f02027a;
        lime_comm_btn_right_pressed = 0x7f02027b;
        lime_comm_btn_top_back_background = 0x7f02027c;
        lime_comm_btn_top_back_normal = 0x7f02027d;
        lime_comm_btn_top_back_pressed = 0x7f02027e;
        lime_comm_btn_top_cabinet_background = 0x7f02027f;
        lime_comm_btn_top_cabinet_normal = 0x7f020280;
        lime_comm_btn_top_cabinet_pressed = 0x7f020281;
        lime_comm_btn_top_down_background = 0x7f020282;
        lime_comm_btn_top_down_normal = 0x7f020283;
        lime_comm_btn_top_down_pressed = 0x7f020284;
        lime_comm_btn_top_edit_background = 0x7f020285;
        lime_comm_btn_top_edit_normal = 0x7f020286;
        lime_comm_btn_top_edit_pressed = 0x7f020287;
        lime_comm_btn_top_gmenu_background = 0x7f020288;
        lime_comm_btn_top_gmenu_normal = 0x7f020289;
        lime_comm_btn_top_gmenu_pressed = 0x7f02028a;
        lime_comm_btn_top_map_background = 0x7f02028b;
        lime_comm_btn_top_map_normal = 0x7f02028c;
        lime_comm_btn_top_map_pressed = 0x7f02028d;
        lime_comm_btn_top_menu2_background = 0x7f02028e;
        lime_comm_btn_top_menu2_normal = 0x7f02028f;
        lime_comm_btn_top_menu2_pressed = 0x7f020290;
        lime_comm_btn_top_menu_background = 0x7f020291;
        lime_comm_btn_top_menu_normal = 0x7f020292;
        lime_comm_btn_top_menu_pressed = 0x7f020293;
        lime_comm_btn_top_prev_background = 0x7f020294;
        lime_comm_btn_top_prev_normal = 0x7f020295;
        lime_comm_btn_top_prev_pressed = 0x7f020296;
        lime_comm_btn_top_share_background = 0x7f020297;
        lime_comm_btn_top_share_normal = 0x7f020298;
        lime_comm_btn_top_share_pressed = 0x7f020299;
        lime_comm_ico_arrow = 0x7f02029a;
        // lime_comm_ico_location_q is 0x29b, offset 51 in the block.
        // lime_comm_ico_location_selected moves to 0x29c, offset 52, where black has 0x33 = 51.
        lime_comm_ico_location_q = 0x7f02029b;
        lime_comm_ico_location_selected = 0x7f02029c;
        lime_content_btn_addcmt_background = 0x7f02029d;
        lime_content_btn_addcmt_normal = 0x7f02029e;
        lime_content_btn_addcmt_pressed = 0x7f02029f;
        lime_content_ico_map_pin = 0x7f0202a0;
        lime_content_ico_record_pause2_background = 0x7f0202a1;
        lime_content_ico_record_pause2_normal = 0x7f0202a2;
        lime_content_ico_record_pause2_pressed = 0x7f0202a3;
        lime_content_ico_record_play2_background = 0x7f0202a4;
        lime_content_ico_record_play2_normal = 0x7f0202a5;
        lime_content_ico_record_play2_pressed = 0x7f0202a6;
        lime_date_picker_state_oval = 0x7f0202a7;
        lime_side_bg_basic_lime = 0x7f0202a8;
        lime_timeline_bg_circle_card = 0x7f0202a9;
        lime_timeline_bg_noti = 0x7f0202aa;
        lime_timeline_btn_addfriend_background = 0x7f0202ab;
        lime_timeline_btn_addfriend_normal = 0x7f0202ac;
        lime_timeline_btn_addfriend_pressed = 0x7f0202ad;
        lime_timeline_btn_back = 0x7f0202ae;
        lime_timeline_btn_back_background = 0x7f0202af;
        lime_timeline_btn_back_pressed = 0x7f0202b0;
        lime_timeline_btn_day_background = 0x7f0202b1;
        lime_timeline_btn_day_normal = 0x7f0202b2;
        lime_timeline_btn_day_pressed = 0x7f0202b3;
        lime_timeline_btn_day_selected = 0x7f0202b4;
        // lime_timeline_btn_more_background = 0x2b5 = 693. Its black twin is 0x4c = 76, and 693 −
        // 76 = 617, which is one more than the 616 block start because of the location_q field.
        lime_timeline_btn_more_background = 0x7f0202b5;
        lime_timeline_btn_more_normal = 0x7f0202b6;
        lime_timeline_btn_more_pressed = 0x7f0202b7;
        lime_timeline_btn_noti_background = 0x7f0202b8;
        lime_timeline_btn_noti_normal = 0x7f0202b9;
        lime_timeline_btn_noti_pressed = 0x7f0202ba;
        lime_timeline_btn_noti_selected = 0x7f0202bb;
        lime_timeline_btn_writer = 0x7f0202bc;
        lime_timeline_ico_check = 0x7f0202bd;
        lime_timeline_ico_exit = 0x7f0202be;
        lime_timeline_ico_join = 0x7f0202bf;
        lime_timeline_ico_like_card_selected = 0x7f0202c0;
        lime_timeline_ico_location_card = 0x7f0202c1;
        lime_timeline_ico_money = 0x7f0202c2;
        lime_timeline_ico_noti = 0x7f0202c3;
        lime_write_btn_attach_map_background = 0x7f0202c4;
        lime_write_btn_attach_map_selected = 0x7f0202c5;
        lime_write_btn_attach_notice_background = 0x7f0202c6;
        lime_write_btn_attach_notice_selected = 0x7f0202c7;
        lime_write_btn_attach_photo_background = 0x7f0202c8;
        lime_write_btn_attach_photo_selected = 0x7f0202c9;
        lime_write_btn_attach_video_background = 0x7f0202ca;
        lime_write_btn_attach_video_selected = 0x7f0202cb;
        lime_write_btn_check_selected = 0x7f0202cc;
        lime_write_btn_money_check_background = 0x7f0202cd;
        lime_write_btn_money_check_selected = 0x7f0202ce;
        lime_write_ico_record_sound_background = 0x7f0202cf;
        lime_write_ico_record_sound_normal = 0x7f0202d0;
        lime_write_ico_record_sound_pressed = 0x7f0202d1;
        lime_write_ico_record_stop_background = 0x7f0202d2;
        lime_write_ico_record_stop_normal = 0x7f0202d3;
        lime_write_ico_record_stop_pressed = 0x7f0202d4;
        lime_write_upload_background = 0x7f0202d5;
        // 0x2d6 is 726, so lime spans 616 to 726, which is 111 fields.
        lime_write_upload_pressed = 0x7f0202d6;
        // These four unprefixed fields take 0x2d7 to 0x2da. The mint block follows at 0x2db.
        loading = 0x7f0202d7;
        loading_progressbar_animation = 0x7f0202d8;
        login_ico_tip = 0x7f0202d9;
        memberlist_top_bt = 0x7f0202da;
        // The mint block starts at 0x2db (731). With no extra field, every mint value is black +
        // 731.
        mint_btn_like_normal = 0x7f0202db;
        mint_btn_like_selected = 0x7f0202dc;
        mint_btn_top_stats = 0x7f0202dd;
        mint_comm_bg_input_background = 0x7f0202de;
        mint_comm_bg_input_selected = 0x7f0202df;
        mint_comm_btn_basic_background = 0x7f0202e0;
        mint_comm_btn_basic_checked = 0x7f0202e1;
        mint_comm_btn_basic_pressed = 0x7f0202e2;
        mint_comm_btn_circle_background = 0x7f0202e3;
        mint_comm_btn_circle_normal = 0x7f0202e4;
        mint_comm_btn_circle_pressed = 0x7f0202e5;
        mint_comm_btn_comment_background = 0x7f0202e6;
        mint_comm_btn_comment_normal = 0x7f0202e7;
        mint_comm_btn_comment_pressed = 0x7f0202e8;
        mint_comm_btn_left_background = 0x7f0202e9;
        mint_comm_btn_left_pressed = 0x7f0202ea;
        mint_comm_btn_popup_close_background = 0x7f0202eb;
        mint_comm_btn_popup_close_pressed = 0x7f0202ec;
        mint_comm_btn_right_background = 0x7f0202ed;
        mint_comm_btn_right_pressed = 0x7f0202ee;
        mint_comm_btn_top_back_background = 0x7f0202ef;
        mint_comm_btn_top_back_normal = 0x7f0202f0;
        mint_comm_btn_top_back_pressed = 0x7f0202f1;
        mint_comm_btn_top_cabinet_background = 0x7f0202f2;
        mint_comm_btn_top_cabinet_normal = 0x7f0202f3;
        mint_comm_btn_top_cabinet_pressed = 0x7f0202f4;
        mint_comm_btn_top_down_background = 0x7f0202f5;
        mint_comm_btn_top_down_normal = 0x7f0202f6;
        mint_comm_btn_top_down_pressed = 0x7f0202f7;
        mint_comm_btn_top_edit_background = 0x7f0202f8;
        mint_comm_btn_top_edit_normal = 0x7f0202f9;
        mint_comm_btn_top_edit_pressed = 0x7f0202fa;
        mint_comm_btn_top_gmenu_background = 0x7f0202fb;
        mint_comm_btn_top_gmenu_normal = 0x7f0202fc;
        mint_comm_btn_top_gmenu_pressed = 0x7f0202fd;
        mint_comm_btn_top_map_background = 0x7f0202fe;
        mint_comm_btn_top_map_normal = 0x7f0202ff;
        mint_comm_btn_top_map_pressed = 0x7f020300;
        mint_comm_btn_top_menu2_background = 0x7f020301;
        mint_comm_btn_top_menu2_normal = 0x7f020302;
        mint_comm_btn_top_menu2_pressed = 0x7f020303;
        mint_comm_btn_top_menu_background = 0x7f020304;
        mint_comm_btn_top_menu_normal = 0x7f020305;
        mint_comm_btn_top_menu_pressed = 0x7f020306;
        mint_comm_btn_top_prev_background = 0x7f020307;
        mint_comm_btn_top_prev_normal = 0x7f020308;
        mint_comm_btn_top_prev_pressed = 0x7f020309;
        mint_comm_btn_top_share_background = 0x7f02030a;
        mint_comm_btn_top_share_normal = 0x7f02030b;
        mint_comm_btn_top_share_pressed = 0x7f02030c;
        mint_comm_ico_arrow = 0x7f02030d;
        mint_comm_ico_location_selected = 0x7f02030e;
        mint_content_btn_addcmt_background = 0x7f02030f;
        mint_content_btn_addcmt_normal = 0x7f020310;
        mint_content_btn_addcmt_pressed = 0x7f020311;
        mint_content_ico_map_pin = 0x7f020312;
        mint_content_ico_record_pause2_background = 0x7f020313;
        mint_content_ico_record_pause2_normal = 0x7f020314;
        mint_content_ico_record_pause2_pressed = 0x7f020315;
        mint_content_ico_record_play2_background = 0x7f020316;
        mint_content_ico_record_play2_normal = 0x7f020317;
        mint_content_ico_record_play2_pressed = 0x7f020318;
        mint_date_picker_state_oval = 0x7f020319;
        mint_side_bg_basic_mint = 0x7f02031a;
        mint_timeline_bg_circle_card = 0x7f02031b;
        mint_timeline_bg_noti = 0x7f02031c;
        mint_timeline_btn_addfriend_background = 0x7f02031d;
        mint_timeline_btn_addfriend_normal = 0x7f02031e;
        mint_timeline_btn_addfriend_pressed = 0x7f02031f;
        mint_timeline_btn_back = 0x7f020320;
        mint_timeline_btn_back_background = 0x7f020321;
        mint_timeline_btn_back_pressed = 0x7f020322;
        mint_timeline_btn_day_background = 0x7f020323;
        mint_timeline_btn_day_normal = 0x7f020324;
        mint_timeline_btn_day_pressed = 0x7f020325;
        // mint_timeline_btn_day_selected = 0x326 = 806. The black twin is 75, and 806 − 731 = 75,
        // so no shift occurs in this group.
        mint_timeline_btn_day_selected = 0x7f020326;
        mint_timeline_btn_more_background = 0x7f020327;
        mint_timeline_btn_more_normal = 0x7f020328;
        mint_timeline_btn_more_pressed = 0x7f020329;
        mint_timeline_btn_noti_background = 0x7f02032a;
        mint_timeline_btn_noti_normal = 0x7f02032b;
        mint_timeline_btn_noti_pressed = 0x7f02032c;
        mint_timeline_btn_noti_selected = 0x7f02032d;
        mint_timeline_btn_writer = 0x7f02032e;
        mint_timeline_ico_check = 0x7f02032f;
        mint_timeline_ico_exit = 0x7f020330;
        mint_timeline_ico_join = 0x7f020331;
        mint_timeline_ico_like_card_selected = 0x7f020332;
        mint_timeline_ico_location_card = 0x7f020333;
        mint_timeline_ico_money = 0x7f020334;
        mint_timeline_ico_noti = 0x7f020335;
        mint_write_btn_attach_map_background = 0x7f020336;
        mint_write_btn_attach_map_selected = 0x7f020337;
        mint_write_btn_attach_notice_background = 0x7f020338;
        mint_write_btn_attach_notice_selected = 0x7f020339;
        mint_write_btn_attach_photo_background = 0x7f02033a;
        mint_write_btn_attach_photo_selected = 0x7f02033b;
        mint_write_btn_attach_video_background = 0x7f02033c;
        mint_write_btn_attach_video_selected = 0x7f02033d;
        mint_write_btn_check_selected = 0x7f02033e;
        mint_write_btn_money_check_background = 0x7f02033f;
        mint_write_btn_money_check_selected = 0x7f020340;
        mint_write_ico_record_sound_background = 0x7f020341;
        mint_write_ico_record_sound_normal = 0x7f020342;
        mint_write_ico_record_sound_pressed = 0x7f020343;
        mint_write_ico_record_stop_background = 0x7f020344;
        mint_write_ico_record_stop_normal = 0x7f020345;
        mint_write_ico_record_stop_pressed = 0x7f020346;
        mint_write_upload_background = 0x7f020347;
        // 0x348 is 840, so mint spans 731 to 840, which is 110 fields.
        mint_write_upload_pressed = 0x7f020348;
        // The orange block starts at 0x349 (841), immediately after mint, with no unprefixed
        // entries in between.
        orange_btn_like_normal = 0x7f020349;
        orange_btn_like_selected = 0x7f02034a;
        orange_btn_top_stats = 0x7f02034b;
        orange_comm_bg_input_background = 0x7f02034c;
        orange_comm_bg_input_selected = 0x7f02034d;
        orange_comm_btn_basic_background = 0x7f02034e;
        orange_comm_btn_basic_checked = 0x7f02034f;
        orange_comm_btn_basic_pressed = 0x7f020350;
        orange_comm_btn_circle_background = 0x7f020351;
        orange_comm_btn_circle_normal = 0x7f020352;
        orange_comm_btn_circle_pressed = 0x7f020353;
        orange_comm_btn_comment_background = 0x7f020354;
        orange_comm_btn_comment_normal = 0x7f020355;
        orange_comm_btn_comment_pressed = 0x7f020356;
        orange_comm_btn_left_background = 0x7f020357;
        orange_comm_btn_left_pressed = 0x7f020358;
        orange_comm_btn_popup_close_background = 0x7f020359;
        orange_comm_btn_popup_close_pressed = 0x7f02035a;
        orange_comm_btn_right_background = 0x7f02035b;
        orange_comm_btn_right_pressed = 0x7f02035c;
        orange_comm_btn_top_back_background = 0x7f02035d;
        orange_comm_btn_top_back_normal = 0x7f02035e;
        orange_comm_btn_top_back_pressed = 0x7f02035f;
        orange_comm_btn_top_cabinet_background = 0x7f020360;
        orange_comm_btn_top_cabinet_normal = 0x7f020361;
        orange_comm_btn_top_cabinet_pressed = 0x7f020362;
        orange_comm_btn_top_down_background = 0x7f020363;
        orange_comm_btn_top_down_normal = 0x7f020364;
        orange_comm_btn_top_down_pressed = 0x7f020365;
        orange_comm_btn_top_edit_background = 0x7f020366;
        orange_comm_btn_top_edit_normal = 0x7f020367;
        orange_comm_btn_top_edit_pressed = 0x7f020368;
        orange_comm_btn_top_gmenu_background = 0x7f020369;
        orange_comm_btn_top_gmenu_normal = 0x7f02036a;
        orange_comm_btn_top_gmenu_pressed = 0x7f02036b;
        orange_comm_btn_top_map_background = 0x7f02036c;
        orange_comm_btn_top_map_normal = 0x7f02036d;
        orange_comm_btn_top_map_pressed = 0x7f02036e;
        orange_comm_btn_top_menu2_background = 0x7f02036f;
        orange_comm_btn_top_menu2_normal = 0x7f020370;
        orange_comm_btn_top_menu2_pressed = 0x7f020371;
        orange_comm_btn_top_menu_background = 0x7f020372;
        orange_comm_btn_top_menu_normal = 0x7f020373;
        orange_comm_btn_top_menu_pressed = 0x7f020374;
        orange_comm_btn_top_prev_background = 0x7f020375;
        orange_comm_btn_top_prev_normal = 0x7f020376;
        orange_comm_btn_top_prev_pressed = 0x7f020377;
        orange_comm_btn_top_share_background = 0x7f020378;
        orange_comm_btn_top_share_normal = 0x7f020379;
        orange_comm_btn_top_share_pressed = 0x7f02037a;
        orange_comm_ico_arrow = 0x7f02037b;
        orange_comm_ico_location_selected = 0x7f02037c;
        orange_content_btn_addcmt_background = 0x7f02037d;
        orange_content_btn_addcmt_normal = 0x7f02037e;
        orange_content_btn_addcmt_pressed = 0x7f02037f;
        orange_content_ico_map_pin = 0x7f020380;
        orange_content_ico_record_pause2_background = 0x7f020381;
        orange_content_ico_record_pause2_normal = 0x7f020382;
        orange_content_ico_record_pause2_pressed = 0x7f020383;
        orange_content_ico_record_play2_background = 0x7f020384;
        orange_content_ico_record_play2_normal = 0x7f020385;
        orange_content_ico_record_play2_pressed = 0x7f020386;
        orange_date_picker_state_oval = 0x7f020387;
        orange_side_bg_basic_orange = 0x7f020388;
        orange_timeline_bg_circle_card = 0x7f020389;
        orange_timeline_bg_noti = 0x7f02038a;
        orange_timeline_btn_addfriend_background = 0x7f02038b;
        orange_timeline_btn_addfriend_normal = 0x7f02038c;
        orange_timeline_btn_addfriend_pressed = 0x7f02038d;
        orange_timeline_btn_back = 0x7f02038e;
        orange_timeline_btn_back_background = 0x7f02038f;
        orange_timeline_btn_back_pressed = 0x7f020390;
        orange_timeline_btn_day_background = 0x7f020391;
        orange_timeline_btn_day_normal = 0x7f020392;
        orange_timeline_btn_day_pressed = 0x7f020393;
        // orange_timeline_btn_day_selected = 0x394 = 916, and 916 − 841 = 75, which matches
        // black's offset for the same name.
        orange_timeline_btn_day_selected = 0x7f020394;
        orange_timeline_btn_more_background = 0x7f020395;
        orange_timeline_btn_more_normal = 0x7f020396;
        orange_timeline_btn_more_pressed = 0x7f020397;
        orange_timeline_btn_noti_background = 0x7f020398;
        orange_timeline_btn_noti_normal = 0x7f020399;
        orange_timeline_btn_noti_pressed = 0x7f02039a;
        orange_timeline_btn_noti_selected = 0x7f02039b;
        orange_timeline_btn_writer = 0x7f02039c;
        orange_timeline_ico_check = 0x7f02039d;
        orange_timeline_ico_exit = 0x7f02039e;
        orange_timeline_ico_join = 0x7f02039f;
        orange_timeline_ico_like_card_selected = 0x7f0203a0;
        orange_timeline_ico_location_card = 0x7f0203a1;
        orange_timeline_ico_money = 0x7f0203a2;
        orange_timeline_ico_noti = 0x7f0203a3;
        orange_write_btn_attach_map_background = 0x7f0203a4;
        orange_write_btn_attach_map_selected = 0x7f0203a5;
        orange_write_btn_attach_notice_background = 0x7f0203a6;
        orange_write_btn_attach_notice_selected = 0x7f0203a7;
        orange_write_btn_attach_photo_background = 0x7f0203a8;
        orange_write_btn_attach_photo_selected = 0x7f0203a9;
        orange_write_btn_attach_video_background = 0x7f0203aa;
        orange_write_btn_attach_video_selected = 0x7f0203ab;
        orange_write_btn_check_selected = 0x7f0203ac;
        orange_write_btn_money_check_background = 0x7f0203ad;
        orange_write_btn_money_check_selected = 0x7f0203ae;
        orange_write_ico_record_sound_background = 0x7f0203af;
        orange_write_ico_record_sound_normal = 0x7f0203b0;
        orange_write_ico_record_sound_pressed = 0x7f0203b1;
        orange_write_ico_record_stop_background = 0x7f0203b2;
        orange_write_ico_record_stop_normal = 0x7f0203b3;
        orange_write_ico_record_stop_pressed = 0x7f0203b4;
        orange_write_upload_background = 0x7f0203b5;
        // 0x3b6 is 950, so orange spans 841 to 950, which is 110 fields.
        orange_write_upload_pressed = 0x7f0203b6;
        // The pink block starts at 0x3b7 (951), directly after orange.
        pink_btn_like_normal = 0x7f0203b7;
        pink_btn_like_selected = 0x7f0203b8;
        pink_btn_top_stats = 0x7f0203b9;
        pink_comm_bg_input_background = 0x7f0203ba;
        pink_comm_bg_input_selected = 0x7f0203bb;
        pink_comm_btn_basic_background = 0x7f0203bc;
        pink_comm_btn_basic_checked = 0x7f0203bd;
        pink_comm_btn_basic_pressed = 0x7f0203be;
        pink_comm_btn_circle_background = 0x7f0203bf;
        pink_comm_btn_circle_normal = 0x7f0203c0;
        pink_comm_btn_circle_pressed = 0x7f0203c1;
        pink_comm_btn_comment_background = 0x7f0203c2;
        pink_comm_btn_comment_normal = 0x7f0203c3;
        pink_comm_btn_comment_pressed = 0x7f0203c4;
        pink_comm_btn_left_background = 0x7f0203c5;
        pink_comm_btn_left_pressed = 0x7f0203c6;
        pink_comm_btn_popup_close_background = 0x7f0203c7;
        pink_comm_btn_popup_close_pressed = 0x7f0203c8;
        pink_comm_btn_right_background = 0x7f0203c9;
        pink_comm_btn_right_pressed = 0x7f0203ca;
        pink_comm_btn_top_back_background = 0x7f0203cb;
        pink_comm_btn_top_back_normal = 0x7f0203cc;
        pink_comm_btn_top_back_pressed = 0x7f0203cd;
        pink_comm_btn_top_cabinet_background = 0x7f0203ce;
        pink_comm_btn_top_cabinet_normal = 0x7f0203cf;
        pink_comm_btn_top_cabinet_pressed = 0x7f0203d0;
        pink_comm_btn_top_down_background = 0x7f0203d1;
        pink_comm_btn_top_down_normal = 0x7f0203d2;
        pink_comm_btn_top_down_pressed = 0x7f0203d3;
        pink_comm_btn_top_edit_background = 0x7f0203d4;
        pink_comm_btn_top_edit_normal = 0x7f0203d5;
        pink_comm_btn_top_edit_pressed = 0x7f0203d6;
        pink_comm_btn_top_gmenu_background = 0x7f0203d7;
        pink_comm_btn_top_gmenu_normal = 0x7f0203d8;
        pink_comm_btn_top_gmenu_pressed = 0x7f0203d9;
        pink_comm_btn_top_map_background = 0x7f0203da;
        pink_comm_btn_top_map_normal = 0x7f0203db;
        pink_comm_btn_top_map_pressed = 0x7f0203dc;
        pink_comm_btn_top_menu2_background = 0x7f0203dd;
        pink_comm_btn_top_menu2_normal = 0x7f0203de;
        pink_comm_btn_top_menu2_pressed = 0x7f0203df;
        pink_comm_btn_top_menu_background = 0x7f0203e0;
        pink_comm_btn_top_menu_normal = 0x7f0203e1;
        pink_comm_btn_top_menu_pressed = 0x7f0203e2;
        pink_comm_btn_top_prev_background = 0x7f0203e3;
        pink_comm_btn_top_prev_normal = 0x7f0203e4;
        pink_comm_btn_top_prev_pressed = 0x7f0203e5;
        pink_comm_btn_top_share_background = 0x7f0203e6;
        pink_comm_btn_top_share_normal = 0x7f0203e7;
        pink_comm_btn_top_share_pressed = 0x7f0203e8;
        pink_comm_ico_arrow = 0x7f0203e9;
        pink_comm_ico_location_selected = 0x7f0203ea;
        pink_content_btn_addcmt_background = 0x7f0203eb;
        pink_content_btn_addcmt_normal = 0x7f0203ec;
        pink_content_btn_addcmt_pressed = 0x7f0203ed;
        pink_content_ico_map_pin = 0x7f0203ee;
        pink_content_ico_record_pause2_background = 0x7f0203ef;
        pink_content_ico_record_pause2_normal = 0x7f0203f0;
        pink_content_ico_record_pause2_pressed = 0x7f0203f1;
        pink_content_ico_record_play2_background = 0x7f0203f2;
        pink_content_ico_record_play2_normal = 0x7f0203f3;
        pink_content_ico_record_play2_pressed = 0x7f0203f4;
        pink_date_picker_state_oval = 0x7f0203f5;
        pink_side_bg_basic_pink = 0x7f0203f6;
        pink_timeline_bg_circle_card = 0x7f0203f7;
        pink_timeline_bg_noti = 0x7f0203f8;
        pink_timeline_btn_addfriend_background = 0x7f0203f9;
        pink_timeline_btn_addfriend_normal = 0x7f0203fa;
        pink_timeline_btn_addfriend_pressed = 0x7f0203fb;
        pink_timeline_btn_back = 0x7f0203fc;
        pink_timeline_btn_back_background = 0x7f0203fd;
        pink_timeline_btn_back_pressed = 0x7f0203fe;
        pink_timeline_btn_day_background = 0x7f0203ff;
        pink_timeline_btn_day_normal = 0x7f020400;
        pink_timeline_btn_day_pressed = 0x7f020401;
        // pink_timeline_btn_day_selected = 0x402 = 1026, and 1026 − 951 = 75, which matches
        // black's offset.
        pink_timeline_btn_day_selected = 0x7f020402;
        pink_timeline_btn_more_background = 0x7f020403;
        pink_timeline_btn_more_normal = 0x7f020404;
        pink_timeline_btn_more_pressed = 0x7f020405;
        pink_timeline_btn_noti_background = 0x7f020406;
        pink_timeline_btn_noti_normal = 0x7f020407;
        pink_timeline_btn_noti_pressed = 0x7f020408;
        pink_timeline_btn_noti_selected = 0x7f020409;
        pink_timeline_btn_writer = 0x7f02040a;
        pink_timeline_ico_check = 0x7f02040b;
        pink_timeline_ico_exit = 0x7f02040c;
        pink_timeline_ico_join = 0x7f02040d;
        pink_timeline_ico_like_card_selected = 0x7f02040e;
        pink_timeline_ico_location_card = 0x7f02040f;
        pink_timeline_ico_money = 0x7f020410;
        pink_timeline_ico_noti = 0x7f020411;
        pink_write_btn_attach_map_background = 0x7f020412;
        pink_write_btn_attach_map_selected = 0x7f020413;
        pink_write_btn_attach_notice_background = 0x7f020414;
        pink_write_btn_attach_notice_selected = 0x7f020415;
        pink_write_btn_attach_photo_background = 0x7f020416;
        pink_write_btn_attach_photo_selected = 0x7f020417;
        pink_write_btn_attach_video_background = 0x7f020418;
        pink_write_btn_attach_video_selected = 0x7f020419;
        pink_write_btn_check_selected = 0x7f02041a;
        pink_write_btn_money_check_background = 0x7f02041b;
        pink_write_btn_money_check_selected = 0x7f02041c;
        pink_write_ico_record_sound_background = 0x7f02041d;
        pink_write_ico_record_sound_normal = 0x7f02041e;
        pink_write_ico_record_sound_pressed = 0x7f02041f;
        pink_write_ico_record_stop_background = 0x7f020420;
        pink_write_ico_record_stop_normal = 0x7f020421;
        pink_write_ico_record_stop_pressed = 0x7f020422;
        pink_write_upload_background = 0x7f020423;
        // 0x424 is 1060, so pink spans 951 to 1060, which is 110 fields.
        pink_write_upload_pressed = 0x7f020424;
        // The entries from powered_by_foursquare_gray to pull_to_refresh_indicator_arrow take
        // 0x425 to 0x433.
        powered_by_foursquare_gray = 0x7f020425;
        // The profile camera pair is 0x426 and 0x427. The left, right and setting triplets follow
        // at 0x428, 0x42b and 0x42e.
        profile_btn_camera_normal = 0x7f020426;
        profile_btn_camera_pressed = 0x7f020427;
        profile_btn_left_background = 0x7f020428;
        profile_btn_left_normal = 0x7f020429;
        profile_btn_left_pressed = 0x7f02042a;
        profile_btn_right_background = 0x7f02042b;
        profile_btn_right_normal = 0x7f02042c;
        profile_btn_right_pressed = 0x7f02042d;
        profile_btn_setting_background = 0x7f02042e;
        profile_btn_setting_normal = 0x7f02042f;
        profile_btn_setting_pressed = 0x7f020430;
        profile_camera_btn_with_state = 0x7f020431;
        pull_to_refresh_default_ptr_flip = 0x7f020432;
        pull_to_refresh_indicator_arrow = 0x7f020433;
        // The purple block starts at 0x434 (1076). Entries before purple_ico_dot have offset 1076
        // from their black twins.
        purple_btn_like_normal = 0x7f020434;
        purple_btn_like_selected = 0x7f020435;
        purple_btn_top_stats = 0x7f020436;
        purple_comm_bg_input_background = 0x7f020437;
        purple_comm_bg_input_selected = 0x7f020438;
        purple_comm_btn_basic_background = 0x7f020439;
        purple_comm_btn_basic_checked = 0x7f02043a;
        purple_comm_btn_basic_pressed = 0x7f02043b;
        purple_comm_btn_circle_background = 0x7f02043c;
        purple_comm_btn_circle_normal = 0x7f02043d;
        purple_comm_btn_circle_pressed = 0x7f02043e;
        purple_comm_btn_comment_background = 0x7f02043f;
        purple_comm_btn_comment_normal = 0x7f020440;
        purple_comm_btn_comment_pressed = 0x7f020441;
        purple_comm_btn_left_background = 0x7f020442;
        purple_comm_btn_left_pressed = 0x7f020443;
        purple_comm_btn_popup_close_background = 0x7f020444;
        purple_comm_btn_popup_close_pressed = 0x7f020445;
        purple_comm_btn_right_background = 0x7f020446;
        purple_comm_btn_right_pressed = 0x7f020447;
        purple_comm_btn_top_back_background = 0x7f020448;
        purple_comm_btn_top_back_normal = 0x7f020449;
        purple_comm_btn_top_back_pressed = 0x7f02044a;
        purple_comm_btn_top_cabinet_background = 0x7f02044b;
        purple_comm_btn_top_cabinet_normal = 0x7f02044c;
        purple_comm_btn_top_cabinet_pressed = 0x7f02044d;
        purple_comm_btn_top_down_background = 0x7f02044e;
        purple_comm_btn_top_down_normal = 0x7f02044f;
        purple_comm_btn_top_down_pressed = 0x7f020450;
        purple_comm_btn_top_edit_background = 0x7f020451;
        purple_comm_btn_top_edit_normal = 0x7f020452;
        purple_comm_btn_top_edit_pressed = 0x7f020453;
        purple_comm_btn_top_gmenu_background = 0x7f020454;
        purple_comm_btn_top_gmenu_normal = 0x7f020455;
        purple_comm_btn_top_gmenu_pressed = 0x7f020456;
        purple_comm_btn_top_map_background = 0x7f020457;
        purple_comm_btn_top_map_normal = 0x7f020458;
        purple_comm_btn_top_map_pressed = 0x7f020459;
        purple_comm_btn_top_menu2_background = 0x7f02045a;
        purple_comm_btn_top_menu2_normal = 0x7f02045b;
        purple_comm_btn_top_menu2_pressed = 0x7f02045c;
        purple_comm_btn_top_menu_background = 0x7f02045d;
        purple_comm_btn_top_menu_normal = 0x7f02045e;
        purple_comm_btn_top_menu_pressed = 0x7f02045f;
        purple_comm_btn_top_prev_background = 0x7f020460;
        purple_comm_btn_top_prev_normal = 0x7f020461;
        purple_comm_btn_top_prev_pressed = 0x7f020462;
        purple_comm_btn_top_share_background = 0x7f020463;
        purple_comm_btn_top_share_normal = 0x7f020464;
        purple_comm_btn_top_share_pressed = 0x7f020465;
        purple_comm_ico_arrow = 0x7f020466;
        purple_comm_ico_location_selected = 0x7f020467;
        purple_content_btn_addcmt_background = 0x7f020468;
        purple_content_btn_addcmt_normal = 0x7f020469;
        purple_content_btn_addcmt_pressed = 0x7f02046a;
        purple_content_ico_map_pin = 0x7f02046b;
        purple_content_ico_record_pause2_background = 0x7f02046c;
        purple_content_ico_record_pause2_normal = 0x7f02046d;
        purple_content_ico_record_pause2_pressed = 0x7f02046e;
        purple_content_ico_record_play2_background = 0x7f02046f;
        purple_content_ico_record_play2_normal = 0x7f020470;
        purple_content_ico_record_play2_pressed = 0x7f020471;
        purple_date_picker_state_oval = 0x7f020472;
        // purple_ico_dot is 0x473, offset 63 in the block, the same in-block slot that
        // blue_ico_dot holds.
        purple_ico_dot = 0x7f020473;
        purple_side_bg_basic_purple = 0x7f020474;
        purple_timeline_bg_circle_card = 0x7f020475;
        purple_timeline_bg_noti = 0x7f020476;
        purple_timeline_btn_addfriend_background = 0x7f020477;
        purple_timeline_btn_addfriend_normal = 0x7f020478;
        purple_timeline_btn_addfriend_pressed = 0x7f020479;
        purple_timeline_btn_back = 0x7f02047a;
        purple_timeline_btn_back_background = 0x7f02047b;
        purple_timeline_btn_back_pressed = 0x7f02047c;
        purple_timeline_btn_day_background = 0x7f02047d;
        purple_timeline_btn_day_normal = 0x7f02047e;
        purple_timeline_btn_day_pressed = 0x7f02047f;
        // purple_timeline_btn_day_selected = 0x480 = 1152, and 1152 − 1076 = 76, one above black's
        // 75 because of the dot.
        purple_timeline_btn_day_selected = 0x7f020480;
        purple_timeline_btn_more_background = 0x7f020481;
        purple_timeline_btn_more_normal = 0x7f020482;
        purple_timeline_btn_more_pressed = 0x7f020483;
        purple_timeline_btn_noti_background = 0x7f020484;
        purple_timeline_btn_noti_normal = 0x7f020485;
        purple_timeline_btn_noti_pressed = 0x7f020486;
        purple_timeline_btn_noti_selected = 0x7f020487;
        purple_timeline_btn_writer = 0x7f020488;
        purple_timeline_ico_check = 0x7f020489;
        purple_timeline_ico_exit = 0x7f02048a;
        purple_timeline_ico_join = 0x7f02048b;
        purple_timeline_ico_like_card_selected = 0x7f02048c;
        purple_timeline_ico_location_card = 0x7f02048d;
        purple_timeline_ico_money = 0x7f02048e;
        purple_timeline_ico_noti = 0x7f02048f;
        purple_write_btn_attach_map_background = 0x7f020490;
        purple_write_btn_attach_map_selected = 0x7f020491;
        purple_write_btn_attach_notice_background = 0x7f020492;
        purple_write_btn_attach_notice_selected = 0x7f020493;
        purple_write_btn_attach_photo_background = 0x7f020494;
        purple_write_btn_attach_photo_selected = 0x7f020495;
        purple_write_btn_attach_video_background = 0x7f020496;
        purple_write_btn_attach_video_selected = 0x7f020497;
        purple_write_btn_check_selected = 0x7f020498;
        purple_write_btn_money_check_background = 0x7f020499;
        purple_write_btn_money_check_selected = 0x7f02049a;
        purple_write_ico_record_sound_background = 0x7f02049b;
        purple_write_ico_record_sound_normal = 0x7f02049c;
        purple_write_ico_record_sound_pressed = 0x7f02049d;
        purple_write_ico_record_stop_background = 0x7f02049e;
        purple_write_ico_record_stop_normal = 0x7f02049f;
        purple_write_ico_record_stop_pressed = 0x7f0204a0;
        purple_write_upload_background = 0x7f0204a1;
        // 0x4a2 is 1186, so purple spans 1076 to 1186, which is 111 fields.
        purple_write_upload_pressed = 0x7f0204a2;
        // red_ico_dot is 0x4a3. It falls after purple in ASCII order, not inside a colour block.
        red_ico_dot = 0x7f0204a3;
        selector_list_row_background = 0x7f0204a4;
        setting_bg_basic = 0x7f0204a5;
        // The password background pair is 0x4a6 and 0x4a7. The password icon set follows at 0x4a9
        // to 0x4ab.
        setting_bg_password_background = 0x7f0204a6;
        setting_bg_password_normal = 0x7f0204a7;
        setting_ico_new = 0x7f0204a8;
        setting_ico_password = 0x7f0204a9;
        setting_ico_password_normal = 0x7f0204aa;
        setting_ico_password_selected = 0x7f0204ab;
        setting_item_divider = 0x7f0204ac;
        // side_bg_basic_red is 0x4ad. It is the only *_side_bg_basic_* value outside the colour
        // blocks.
        side_bg_basic_red = 0x7f0204ad;
        side_bg_search_invite = 0x7f0204ae;
        // The side button triplets addgroup, couple, family and meeting start at 0x4af, 0x4b3,
        // 0x4b6 and 0x4b9. side_btn_alarm at 0x4b2 falls between the first two.
        side_btn_addgroup_background = 0x7f0204af;
        side_btn_addgroup_normal = 0x7f0204b0;
        side_btn_addgroup_pressed = 0x7f0204b1;
        side_btn_alarm = 0x7f0204b2;
        side_btn_couple_background = 0x7f0204b3;
        side_btn_couple_normal = 0x7f0204b4;
        side_btn_couple_pressed = 0x7f0204b5;
        side_btn_family_background = 0x7f0204b6;
        side_btn_family_normal = 0x7f0204b7;
        side_btn_family_pressed = 0x7f0204b8;
        side_btn_meeting_background = 0x7f0204b9;
        side_btn_meeting_normal = 0x7f0204ba;
        side_btn_meeting_pressed = 0x7f0204bb;
        side_btn_solgroup_arr = 0x7f0204bc;
        side_div_time = 0x7f0204bd;
        side_img_noti = 0x7f0204be;
        side_img_scroll_mask = 0x7f0204bf;
        side_img_search = 0x7f0204c0;
        side_img_shadow = 0x7f0204c1;
        // The skyblue block starts at 0x4c2 (1218), after the side_ names.
        skyblue_btn_like_normal = 0x7f0204c2;
        skyblue_btn_like_selected = 0x7f0204c3;
        skyblue_btn_top_stats = 0x7f0204c4;
        skyblue_comm_bg_input_background = 0x7f0204c5;
        skyblue_comm_bg_input_selected = 0x7f0204c6;
        skyblue_comm_btn_basic_background = 0x7f0204c7;
        skyblue_comm_btn_basic_checked = 0x7f0204c8;
        skyblue_comm_btn_basic_pressed = 0x7f0204c9;
        skyblue_comm_btn_circle_background = 0x7f0204ca;
        skyblue_comm_btn_circle_normal = 0x7f0204cb;
        skyblue_comm_btn_circle_pressed = 0x7f0204cc;
        skyblue_comm_btn_comment_background = 0x7f0204cd;
        skyblue_comm_btn_comment_normal = 0x7f0204ce;
        skyblue_comm_btn_comment_pressed = 0x7f0204cf;
        skyblue_comm_btn_left_background = 0x7f0204d0;
        skyblue_comm_btn_left_pressed = 0x7f0204d1;
        skyblue_comm_btn_popup_close_background = 0x7f0204d2;
        skyblue_comm_btn_popup_close_pressed = 0x7f0204d3;
        skyblue_comm_btn_right_background = 0x7f0204d4;
        skyblue_comm_btn_right_pressed = 0x7f0204d5;
        skyblue_comm_btn_top_back_background = 0x7f0204d6;
        skyblue_comm_btn_top_back_normal = 0x7f0204d7;
        skyblue_comm_btn_top_back_pressed = 0x7f0204d8;
        skyblue_comm_btn_top_cabinet_background = 0x7f0204d9;
        skyblue_comm_btn_top_cabinet_normal = 0x7f0204da;
        skyblue_comm_btn_top_cabinet_pressed = 0x7f0204db;
        skyblue_comm_btn_top_down_background = 0x7f0204dc;
        skyblue_comm_btn_top_down_normal = 0x7f0204dd;
        skyblue_comm_btn_top_down_pressed = 0x7f0204de;
        skyblue_comm_btn_top_edit_background = 0x7f0204df;
        skyblue_comm_btn_top_edit_normal = 0x7f0204e0;
        skyblue_comm_btn_top_edit_pressed = 0x7f0204e1;
        skyblue_comm_btn_top_gmenu_background = 0x7f0204e2;
        skyblue_comm_btn_top_gmenu_normal = 0x7f0204e3;
        skyblue_comm_btn_top_gmenu_pressed = 0x7f0204e4;
        skyblue_comm_btn_top_map_background = 0x7f0204e5;
        skyblue_comm_btn_top_map_normal = 0x7f0204e6;
        skyblue_comm_btn_top_map_pressed = 0x7f0204e7;
        skyblue_comm_btn_top_menu2_background = 0x7f0204e8;
        skyblue_comm_btn_top_menu2_normal = 0x7f0204e9;
        skyblue_comm_btn_top_menu2_pressed = 0x7f0204ea;
        skyblue_comm_btn_top_menu_background = 0x7f0204eb;
        skyblue_comm_btn_top_menu_normal = 0x7f0204ec;
        skyblue_comm_btn_top_menu_pressed = 0x7f0204ed;
        skyblue_comm_btn_top_prev_background = 0x7f0204ee;
        skyblue_comm_btn_top_prev_normal = 0x7f0204ef;
        skyblue_comm_btn_top_prev_pressed = 0x7f0204f0;
        skyblue_comm_btn_top_share_background = 0x7f0204f1;
        skyblue_comm_btn_top_share_normal = 0x7f0204f2;
        skyblue_comm_btn_top_share_pressed = 0x7f0204f3;
        skyblue_comm_ico_arrow = 0x7f0204f4;
        skyblue_comm_ico_location_selected = 0x7f0204f5;
        skyblue_content_btn_addcmt_background = 0x7f0204f6;
        skyblue_content_btn_addcmt_normal = 0x7f0204f7;
        skyblue_content_btn_addcmt_pressed = 0x7f0204f8;
        skyblue_content_ico_map_pin = 0x7f0204f9;
        skyblue_content_ico_record_pause2_background = 0x7f0204fa;
        skyblue_content_ico_record_pause2_normal = 0x7f0204fb;
        skyblue_content_ico_record_pause2_pressed = 0x7f0204fc;
        skyblue_content_ico_record_play2_background = 0x7f0204fd;
        skyblue_content_ico_record_play2_normal = 0x7f0204fe;
        skyblue_content_ico_record_play2_pressed = 0x7f0204ff;
        skyblue_date_picker_state_oval = 0x7f020500;
        skyblue_side_bg_basic_skyblue = 0x7f020501;
        skyblue_timeline_bg_circle_card = 0x7f020502;
        skyblue_timeline_bg_noti = 0x7f020503;
        skyblue_timeline_btn_addfriend_background = 0x7f020504;
        skyblue_timeline_btn_addfriend_normal = 0x7f020505;
        skyblue_timeline_btn_addfriend_pressed = 0x7f020506;
        skyblue_timeline_btn_back = 0x7f020507;
        skyblue_timeline_btn_back_background = 0x7f020508;
        skyblue_timeline_btn_back_pressed = 0x7f020509;
        skyblue_timeline_btn_day_background = 0x7f02050a;
        skyblue_timeline_btn_day_normal = 0x7f02050b;
        skyblue_timeline_btn_day_pressed = 0x7f02050c;
        // skyblue_timeline_btn_day_selected = 0x50d = 1293, and 1293 − 1218 = 75, which confirms
        // that skyblue keeps the black layout.
        skyblue_timeline_btn_day_selected = 0x7f02050d;
        skyblue_timeline_btn_more_background = 0x7f02050e;
        skyblue_timeline_btn_more_normal = 0x7f02050f;
        skyblue_timeline_btn_more_pressed = 0x7f020510;
        skyblue_timeline_btn_noti_background = 0x7f020511;
        skyblue_timeline_btn_noti_normal = 0x7f020512;
        skyblue_timeline_btn_noti_pressed = 0x7f020513;
        skyblue_timeline_btn_noti_selected = 0x7f020514;
        skyblue_timeline_btn_writer = 0x7f020515;
        skyblue_timeline_ico_check = 0x7f020516;
        skyblue_timeline_ico_exit = 0x7f020517;
        skyblue_timeline_ico_join = 0x7f020518;
        skyblue_timeline_ico_like_card_selected = 0x7f020519;
        skyblue_timeline_ico_location_card = 0x7f02051a;
        skyblue_timeline_ico_money = 0x7f02051b;
        skyblue_timeline_ico_noti = 0x7f02051c;
        skyblue_write_btn_attach_map_background = 0x7f02051d;
        skyblue_write_btn_attach_map_selected = 0x7f02051e;
        skyblue_write_btn_attach_notice_background = 0x7f02051f;
        skyblue_write_btn_attach_notice_selected = 0x7f020520;
        skyblue_write_btn_attach_photo_background = 0x7f020521;
        skyblue_write_btn_attach_photo_selected = 0x7f020522;
        skyblue_write_btn_attach_video_background = 0x7f020523;
        skyblue_write_btn_attach_video_selected = 0x7f020524;
        skyblue_write_btn_check_selected = 0x7f020525;
        skyblue_write_btn_money_check_background = 0x7f020526;
        skyblue_write_btn_money_check_selected = 0x7f020527;
        skyblue_write_ico_record_sound_background = 0x7f020528;
        skyblue_write_ico_record_sound_normal = 0x7f020529;
        skyblue_write_ico_record_sound_pressed = 0x7f02052a;
        skyblue_write_ico_record_stop_background = 0x7f02052b;
        skyblue_write_ico_record_stop_normal = 0x7f02052c;
        skyblue_write_ico_record_stop_pressed = 0x7f02052d;
        skyblue_write_upload_background = 0x7f02052e;
        // 0x52f is 1327, so skyblue spans 1218 to 1327, which is 110 fields.
        skyblue_write_upload_pressed = 0x7f02052f;
        // suggest_bg is 0x530 and temp_members is 0x531. The themeless set follows at 0x532.
        suggest_bg = 0x7f020530;
        temp_members = 0x7f020531;
        // The themeless triplet takes 0x532 to 0x534. Its middle field, _nomal, holds the slot
        // where other triplets put _normal.
        themeless_btn_top_prev_background = 0x7f020532;
        themeless_btn_top_prev_nomal = 0x7f020533;
        themeless_btn_top_prev_pressed = 0x7f020534;
        // The thumb fields take 0x535 to 0x538. The unprefixed timeline names then run from 0x539
        // to 0x56f.
        thumb_bg = 0x7f020535;
        thumb_default_01 = 0x7f020536;
        thumb_empty = 0x7f020537;
        thumb_link_fail = 0x7f020538;
        timeline_bg = 0x7f020539;
        timeline_bg_basic = 0x7f02053a;
        timeline_bg_circle_card = 0x7f02053b;
        timeline_bg_noti = 0x7f02053c;
        timeline_bg_thumb_37 = 0x7f02053d;
        timeline_btn_addfriend_background = 0x7f02053e;
        timeline_btn_addfriend_normal = 0x7f02053f;
        timeline_btn_addfriend_pressed = 0x7f020540;
        timeline_btn_back = 0x7f020541;
        timeline_btn_back_background = 0x7f020542;
        timeline_btn_back_pressed = 0x7f020543;
        // The six bnr fields span 0x544 to 0x549, with the three close entries at 0x545 to 0x547.
        timeline_btn_bnr_background = 0x7f020544;
        timeline_btn_bnr_close_background = 0x7f020545;
        timeline_btn_bnr_close_normal = 0x7f020546;
        timeline_btn_bnr_close_pressed = 0x7f020547;
        timeline_btn_bnr_normal = 0x7f020548;
        timeline_btn_bnr_pressed = 0x7f020549;
        timeline_btn_day_background = 0x7f02054a;
        timeline_btn_day_normal = 0x7f02054b;
        timeline_btn_day_pressed = 0x7f02054c;
        timeline_btn_day_selected = 0x7f02054d;
        timeline_btn_more_background = 0x7f02054e;
        timeline_btn_more_normal = 0x7f02054f;
        timeline_btn_more_pressed = 0x7f020550;
        timeline_btn_noti_background = 0x7f020551;
        timeline_btn_noti_normal = 0x7f020552;
        timeline_btn_noti_pressed = 0x7f020553;
        timeline_btn_noti_selected = 0x7f020554;
        // The play triplet is 0x555 to 0x557. timeline_btn_sound_normal is 0x558 and
        // timeline_btn_writer is 0x559.
        timeline_btn_play_background = 0x7f020555;
        timeline_btn_play_normal = 0x7f020556;
        timeline_btn_play_pressed = 0x7f020557;
        timeline_btn_sound_normal = 0x7f020558;
        timeline_btn_writer = 0x7f020559;
        timeline_div_cover = 0x7f02055a;
        timeline_div_time = 0x7f02055b;
        // The timeline icons span 0x55c to 0x566. like_card_normal at 0x561 precedes
        // like_card_selected at 0x562.
        timeline_ico_check = 0x7f02055c;
        timeline_ico_cmt_card_normal = 0x7f02055d;
        timeline_ico_dot_card = 0x7f02055e;
        timeline_ico_exit = 0x7f02055f;
        timeline_ico_join = 0x7f020560;
        timeline_ico_like_card_normal = 0x7f020561;
        timeline_ico_like_card_selected = 0x7f020562;
        timeline_ico_location_card = 0x7f020563;
        timeline_ico_map_pin = 0x7f020564;
        timeline_ico_money = 0x7f020565;
        timeline_ico_noti = 0x7f020566;
        // The timeline images span 0x567 to 0x56e. timeline_thumb_fail is 0x56f, and
        // top_border_background is 0x570.
        timeline_img_appicon = 0x7f020567;
        timeline_img_blank_camera = 0x7f020568;
        timeline_img_blank_date = 0x7f020569;
        timeline_img_blank_noti = 0x7f02056a;
        timeline_img_logo_storyg = 0x7f02056b;
        timeline_img_new = 0x7f02056c;
        timeline_img_solgroup = 0x7f02056d;
        timeline_img_time_dot = 0x7f02056e;
        timeline_thumb_fail = 0x7f02056f;
        top_border_background = 0x7f020570;
        write_bg_top = 0x7f020571;
        // The unprefixed attach sets take 0x572 to 0x57d, four triplets in map, notice, photo,
        // video order.
        write_btn_attach_map_background = 0x7f020572;
        write_btn_attach_map_normal = 0x7f020573;
        write_btn_attach_map_selected = 0x7f020574;
        write_btn_attach_notice_background = 0x7f020575;
        write_btn_attach_notice_normal = 0x7f020576;
        write_btn_attach_notice_selected = 0x7f020577;
        write_btn_attach_photo_background = 0x7f020578;
        write_btn_attach_photo_normal = 0x7f020579;
        write_btn_attach_photo_selected = 0x7f02057a;
        write_btn_attach_video_background = 0x7f02057b;
        write_btn_attach_video_normal = 0x7f02057c;
        write_btn_attach_video_selected = 0x7f02057d;
        // cal_next takes 0x57e to 0x580 and cal_prev takes 0x581 to 0x583. The check pair follows
        // at 0x584 and 0x585.
        write_btn_cal_next = 0x7f02057e;
        write_btn_cal_next_normal = 0x7f02057f;
        write_btn_cal_next_pressed = 0x7f020580;
        write_btn_cal_prev = 0x7f020581;
        write_btn_cal_prev_normal = 0x7f020582;
        write_btn_cal_prev_pressed = 0x7f020583;
        write_btn_check_normal = 0x7f020584;
        write_btn_check_selected = 0x7f020585;
        // The five money_check fields span 0x586 to 0x58a. Each _disabled form comes right after
        // its base state.
        write_btn_money_check_background = 0x7f020586;
        write_btn_money_check_normal = 0x7f020587;
        write_btn_money_check_normal_disabled = 0x7f020588;
        write_btn_money_check_selected = 0x7f020589;
        write_btn_money_check_selected_disabled = 0x7f02058a;
        write_btn_photo_zoom_background = 0x7f02058b;
        write_btn_photo_zoom_normal = 0x7f02058c;
        write_btn_photo_zoom_pressed = 0x7f02058d;
        write_btn_photoview_check_normal = 0x7f02058e;
        write_btn_photoview_check_pressed = 0x7f02058f;
        write_btn_vote_add = 0x7f020590;
        // The record sets take 0x591 to 0x596. The videoview shadow pair is 0x597 and 0x598, and
        // write_upload is 0x599 to 0x59b.
        write_ico_record_sound_background = 0x7f020591;
        write_ico_record_sound_normal = 0x7f020592;
        write_ico_record_sound_pressed = 0x7f020593;
        write_ico_record_stop_background = 0x7f020594;
        write_ico_record_stop_normal = 0x7f020595;
        write_ico_record_stop_pressed = 0x7f020596;
        write_img_videoview_shadow = 0x7f020597;
        write_img_videoview_shadow_repeat = 0x7f020598;
        write_upload_background = 0x7f020599;
        write_upload_normal = 0x7f02059a;
        write_upload_pressed = 0x7f02059b;
        // The yellow block starts at 0x59c (1436), after the last unprefixed write_ value at
        // 0x59b.
        yellow_btn_like_normal = 0x7f02059c;
        yellow_btn_like_selected = 0x7f02059d;
        yellow_btn_top_stats = 0x7f02059e;
        yellow_comm_bg_input_background = 0x7f02059f;
        yellow_comm_bg_input_selected = 0x7f0205a0;
        yellow_comm_btn_basic_background = 0x7f0205a1;
        yellow_comm_btn_basic_checked = 0x7f0205a2;
        yellow_comm_btn_basic_pressed = 0x7f0205a3;
        yellow_comm_btn_circle_background = 0x7f0205a4;
        yellow_comm_btn_circle_normal = 0x7f0205a5;
        yellow_comm_btn_circle_pressed = 0x7f0205a6;
        yellow_comm_btn_comment_background = 0x7f0205a7;
        yellow_comm_btn_comment_normal = 0x7f0205a8;
        yellow_comm_btn_comment_pressed = 0x7f0205a9;
        yellow_comm_btn_left_background = 0x7f0205aa;
        yellow_comm_btn_left_pressed = 0x7f0205ab;
        yellow_comm_btn_popup_close_background = 0x7f0205ac;
        yellow_comm_btn_popup_close_pressed = 0x7f0205ad;
        yellow_comm_btn_right_background = 0x7f0205ae;
        yellow_comm_btn_right_pressed = 0x7f0205af;
        yellow_comm_btn_top_back_background = 0x7f0205b0;
        yellow_comm_btn_top_back_normal = 0x7f0205b1;
        yellow_comm_btn_top_back_pressed = 0x7f0205b2;
        yellow_comm_btn_top_cabinet_background = 0x7f0205b3;
        yellow_comm_btn_top_cabinet_normal = 0x7f0205b4;
        yellow_comm_btn_top_cabinet_pressed = 0x7f0205b5;
        yellow_comm_btn_top_down_background = 0x7f0205b6;
        yellow_comm_btn_top_down_normal = 0x7f0205b7;
        yellow_comm_btn_top_down_pressed = 0x7f0205b8;
        yellow_comm_btn_top_edit_background = 0x7f0205b9;
        yellow_comm_btn_top_edit_normal = 0x7f0205ba;
        yellow_comm_btn_top_edit_pressed = 0x7f0205bb;
        yellow_comm_btn_top_gmenu_background = 0x7f0205bc;
        yellow_comm_btn_top_gmenu_normal = 0x7f0205bd;
        yellow_comm_btn_top_gmenu_pressed = 0x7f0205be;
        yellow_comm_btn_top_map_background = 0x7f0205bf;
        yellow_comm_btn_top_map_normal = 0x7f0205c0;
        yellow_comm_btn_top_map_pressed = 0x7f0205c1;
        yellow_comm_btn_top_menu2_background = 0x7f0205c2;
        yellow_comm_btn_top_menu2_normal = 0x7f0205c3;
        yellow_comm_btn_top_menu2_pressed = 0x7f0205c4;
        yellow_comm_btn_top_menu_background = 0x7f0205c5;
        yellow_comm_btn_top_menu_normal = 0x7f0205c6;
        yellow_comm_btn_top_menu_pressed = 0x7f0205c7;
        yellow_comm_btn_top_prev_background = 0x7f0205c8;
        yellow_comm_btn_top_prev_normal = 0x7f0205c9;
        yellow_comm_btn_top_prev_pressed = 0x7f0205ca;
        yellow_comm_btn_top_share_background = 0x7f0205cb;
        yellow_comm_btn_top_share_normal = 0x7f0205cc;
        yellow_comm_btn_top_share_pressed = 0x7f0205cd;
        yellow_comm_ico_arrow = 0x7f0205ce;
        yellow_comm_ico_location_selected = 0x7f0205cf;
        yellow_content_btn_addcmt_background = 0x7f0205d0;
        yellow_content_btn_addcmt_normal = 0x7f0205d1;
        yellow_content_btn_addcmt_pressed = 0x7f0205d2;
        yellow_content_ico_map_pin = 0x7f0205d3;
        yellow_content_ico_record_pause2_background = 0x7f0205d4;
        yellow_content_ico_record_pause2_normal = 0x7f0205d5;
        yellow_content_ico_record_pause2_pressed = 0x7f0205d6;
        yellow_content_ico_record_play2_background = 0x7f0205d7;
        yellow_content_ico_record_play2_normal = 0x7f0205d8;
        yellow_content_ico_record_play2_pressed = 0x7f0205d9;
        yellow_date_picker_state_oval = 0x7f0205da;
        // yellow_ico_dot is 0x5db, offset 63 in the block. This matches blue and purple, whose dot
        // fields hold the same in-block slot.
        yellow_ico_dot = 0x7f0205db;
        yellow_side_bg_basic_yellow = 0x7f0205dc;
        yellow_timeline_bg_circle_card = 0x7f0205dd;
        yellow_timeline_bg_noti = 0x7f0205de;
        yellow_timeline_btn_addfriend_background = 0x7f0205df;
        yellow_timeline_btn_addfriend_normal = 0x7f0205e0;
        yellow_timeline_btn_addfriend_pressed = 0x7f0205e1;
        yellow_timeline_btn_back = 0x7f0205e2;
        yellow_timeline_btn_back_background = 0x7f0205e3;
        yellow_timeline_btn_back_pressed = 0x7f0205e4;
        yellow_timeline_btn_day_background = 0x7f0205e5;
        yellow_timeline_btn_day_normal = 0x7f0205e6;
        yellow_timeline_btn_day_pressed = 0x7f0205e7;
        // yellow_timeline_btn_day_selected = 0x5e8 = 1512, and 1512 − 1436 = 76, one above black's
        // 75 because of the dot.
        yellow_timeline_btn_day_selected = 0x7f0205e8;
        yellow_timeline_btn_more_background = 0x7f0205e9;
        yellow_timeline_btn_more_normal = 0x7f0205ea;
        yellow_timeline_btn_more_pressed = 0x7f0205eb;
        yellow_timeline_btn_noti_background = 0x7f0205ec;
        yellow_timeline_btn_noti_normal = 0x7f0205ed;
        yellow_timeline_btn_noti_pressed = 0x7f0205ee;
        yellow_timeline_btn_noti_selected = 0x7f0205ef;
        yellow_timeline_btn_writer = 0x7f0205f0;
        yellow_timeline_ico_check = 0x7f0205f1;
        yellow_timeline_ico_exit = 0x7f0205f2;
        yellow_timeline_ico_join = 0x7f0205f3;
        yellow_timeline_ico_like_card_selected = 0x7f0205f4;
        yellow_timeline_ico_location_card = 0x7f0205f5;
        yellow_timeline_ico_money = 0x7f0205f6;
        yellow_timeline_ico_noti = 0x7f0205f7;
        yellow_write_btn_attach_map_background = 0x7f0205f8;
        yellow_write_btn_attach_map_selected = 0x7f0205f9;
        yellow_write_btn_attach_notice_background = 0x7f0205fa;
        yellow_write_btn_attach_notice_selected = 0x7f0205fb;
        yellow_write_btn_attach_photo_background = 0x7f0205fc;
        yellow_write_btn_attach_photo_selected = 0x7f0205fd;
        yellow_write_btn_attach_video_background = 0x7f0205fe;
        yellow_write_btn_attach_video_selected = 0x7f0205ff;
        yellow_write_btn_check_selected = 0x7f020600;
        yellow_write_btn_money_check_background = 0x7f020601;
        yellow_write_btn_money_check_selected = 0x7f020602;
        yellow_write_ico_record_sound_background = 0x7f020603;
        yellow_write_ico_record_sound_normal = 0x7f020604;
        yellow_write_ico_record_sound_pressed = 0x7f020605;
        yellow_write_ico_record_stop_background = 0x7f020606;
        yellow_write_ico_record_stop_normal = 0x7f020607;
        yellow_write_ico_record_stop_pressed = 0x7f020608;
        yellow_write_upload_background = 0x7f020609;
        // 0x60a is 1546, so yellow spans 1436 to 1546, which is 111 fields. This is the top of the
        // rising run, whose 1547 offsets plus com_facebook_picker_default_separator_color's 0x60b
        // cover all 1548 fields.
        yellow_write_upload_pressed = 0x7f02060a;
    }
}
