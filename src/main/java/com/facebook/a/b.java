/*
 * Holds integer IDs for color resources as public static fields of class b, one field per color
 * name, with no methods and no instance state. Code elsewhere reads a field to get the number it
 * passes when asking for that color. The 99 fields use every value from 0x7f080000 through
 * 0x7f080062 exactly once, so no two names share an ID, but declaration order does not follow
 * numeric order. Because the fields are not final, they are not compile-time constants: they
 * cannot serve as switch case labels, and any code may overwrite them at runtime.
 */
package com.facebook.a;

/**
 * Color resource IDs.
 */
public final class b {
	/**
	 * Declaration order starts mid-range: this entry is 0x7f08000c while the two after it are 0x0a
	 * and 0x0b, so the next free ID cannot be read off the last line; scan the whole class before
	 * adding one.
	 */
	public static int com_facebook_blue = 0x7f08000c;
	public static int com_facebook_picker_search_bar_background = 0x7f08000a;
	public static int com_facebook_picker_search_bar_text = 0x7f08000b;
	public static int com_facebook_usersettingsfragment_connected_text_color = 0x7f08000d;
	public static int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f08000e;
	public static int com_facebook_loginview_text_color = 0x7f080010;
	public static int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f08000f;
	/**
	 * From here through circle_button_white_text_color the IDs rise by one per line, 0x11 up to
	 * 0x4b, and every value from 0x00 to 0x62 is already taken, so a new entry needs a value above
	 * 0x62.
	 */
	public static int hint_text = 0x7f080011;
	public static int transparent = 0x7f080012;
	public static int white = 0x7f080013;
	public static int black = 0x7f080014;
	public static int default_background = 0x7f080015;
	public static int default_list_font_color = 0x7f080016;
	public static int default_font_color = 0x7f080017;
	public static int default_list_color = 0x7f080018;
	public static int listview_divider = 0x7f080019;
	public static int basic_grey_background = 0x7f08001a;
	public static int asset_filter_button_default = 0x7f08001b;
	public static int profile_name_text = 0x7f08001c;
	public static int profile_text = 0x7f08001d;
	public static int navi_bg_color = 0x7f08001e;
	public static int navi_group_name_color = 0x7f08001f;
	public static int write_voice_gray = 0x7f080020;
	public static int timeline_card_write_time_general_text = 0x7f080021;
	public static int asset_viewer_voice_player_rim = 0x7f080022;
	public static int asset_viewer_voice_player_bar = 0x7f080023;
	public static int asset_viewer_voice_player_time_text = 0x7f080024;
	public static int posting_detail_notice_read_text = 0x7f080025;
	public static int posting_detail_notice_unread_text = 0x7f080026;
	/**
	 * The five ordinal vote card backgrounds take consecutive IDs 0x27 to 0x2b, with the extra
	 * entry right after at 0x2c.
	 */
	public static int vote_card_first_item_background = 0x7f080027;
	public static int vote_card_second_item_background = 0x7f080028;
	public static int vote_card_third_item_background = 0x7f080029;
	public static int vote_card_fourth_item_background = 0x7f08002a;
	public static int vote_card_fifth_item_background = 0x7f08002b;
	public static int vote_card_extra_item_background = 0x7f08002c;
	public static int write_text = 0x7f08002d;
	public static int write_photo_picker_bottom_layout_bg_color = 0x7f08002e;
	public static int settings_background = 0x7f08002f;
	public static int light_gray_line = 0x7f080030;
	public static int left_navi_bg = 0x7f080031;
	public static int setting_color_gray = 0x7f080032;
	public static int notice_gray_text_color = 0x7f080033;
	/**
	 * Ten point colors follow in one consecutive block, 0x34 for red through 0x3d for purple.
	 */
	public static int point_color_red = 0x7f080034;
	public static int point_color_yellow = 0x7f080035;
	public static int point_color_mint = 0x7f080036;
	public static int point_color_lime = 0x7f080037;
	public static int point_color_pink = 0x7f080038;
	public static int point_color_black = 0x7f080039;
	public static int point_color_orange = 0x7f08003a;
	public static int point_color_skyblue = 0x7f08003b;
	public static int point_color_blue = 0x7f08003c;
	public static int point_color_purple = 0x7f08003d;
	public static int notification_list_read_background = 0x7f08003e;
	public static int notification_list_unread_background = 0x7f08003f;
	public static int group_list_text_color = 0x7f080040;
	public static int group_asset_video_fail = 0x7f080041;
	public static int group_dialog_item_pressed = 0x7f080042;
	public static int timeline_like_count_normal = 0x7f080043;
	public static int image_crop_button_pressed = 0x7f080044;
	public static int image_crop_button_normal = 0x7f080045;
	public static int keypad_button_background = 0x7f080046;
	/**
	 * Hued button colors come in pairs, a button text color and an invert text color, each pair on
	 * adjacent IDs such as black at 0x47 and 0x48; entries such as circle_button_white_text_color,
	 * date_picker_button_text_color and login_button_text_color stand alone.
	 */
	public static int black_button_text_color = 0x7f080047;
	public static int black_invert_text_color = 0x7f080048;
	public static int blue_button_text_color = 0x7f080049;
	public static int blue_invert_text_color = 0x7f08004a;
	public static int circle_button_white_text_color = 0x7f08004b;
	/**
	 * The numbering jumps from 0x4b to 0x4e here, but the two skipped values are not free:
	 * common_signin_btn_text_dark and common_signin_btn_text_light at the end of the class hold
	 * them.
	 */
	public static int date_picker_button_text_color = 0x7f08004e;
	public static int field_text_color = 0x7f08004f;
	public static int field_text_hint_color = 0x7f080050;
	public static int keypad_button_color = 0x7f080051;
	public static int lime_button_text_color = 0x7f080052;
	public static int lime_invert_text_color = 0x7f080053;
	public static int login_button_text_color = 0x7f080054;
	public static int mint_button_text_color = 0x7f080055;
	public static int mint_invert_text_color = 0x7f080056;
	public static int orange_button_text_color = 0x7f080057;
	public static int orange_invert_text_color = 0x7f080058;
	public static int pink_button_text_color = 0x7f080059;
	public static int pink_invert_text_color = 0x7f08005a;
	public static int purple_button_text_color = 0x7f08005b;
	public static int purple_invert_text_color = 0x7f08005c;
	public static int red_button_text_color = 0x7f08005d;
	public static int red_invert_text_color = 0x7f08005e;
	public static int skyblue_button_text_color = 0x7f08005f;
	public static int skyblue_invert_text_color = 0x7f080060;
	public static int yellow_button_text_color = 0x7f080061;
	public static int yellow_invert_text_color = 0x7f080062;
	/**
	 * The common_signin_btn entries below hold the lowest IDs, 0x7f080000 through 0x7f080009, even
	 * though they are declared last.
	 */
	public static int common_signin_btn_default_background = 0x7f080008;
	public static int common_action_bar_splitter = 0x7f080009;
	public static int common_signin_btn_dark_text_default = 0x7f080000;
	public static int common_signin_btn_dark_text_pressed = 0x7f080001;
	public static int common_signin_btn_dark_text_disabled = 0x7f080002;
	public static int common_signin_btn_dark_text_focused = 0x7f080003;
	public static int common_signin_btn_light_text_default = 0x7f080004;
	public static int common_signin_btn_light_text_pressed = 0x7f080005;
	public static int common_signin_btn_light_text_disabled = 0x7f080006;
	public static int common_signin_btn_light_text_focused = 0x7f080007;
	public static int common_signin_btn_text_dark = 0x7f08004c;
	public static int common_signin_btn_text_light = 0x7f08004d;
}
