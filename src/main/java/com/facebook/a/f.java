/*
 * Holds integer IDs for layout resources as public static fields of class f, one per layout name,
 * with no methods or other state; code elsewhere reads a field to get the number it passes when
 * asking for that layout. The 182 fields are declared in alphabetical order of name, and their IDs
 * rise by one per line from 0x7f030000 to 0x7f0300b5 with no gaps or repeats. Inserting a layout
 * in its alphabetical place while keeping that pairing would shift every later ID. The fields are
 * not final, so they are not compile-time constants and can be reassigned.
 */
package com.facebook.a;

/**
 * Layout resource IDs.
 */
public final class f {
	/**
	 * IDs start at 0x7f030000 here, so a field's position in the list equals its ID minus that
	 * base: action_send_select_group_list_item_view on the next line is 0x7f030001.
	 */
	public static int action_send_select_group_activity = 0x7f030000;
	public static int action_send_select_group_list_item_view = 0x7f030001;
	public static int app_notify_settings_activity = 0x7f030002;
	public static int app_version_view_activity = 0x7f030003;
	public static int asset_count_list_item_view = 0x7f030004;
	public static int asset_dashboard_layout = 0x7f030005;
	public static int asset_footer_view = 0x7f030006;
	public static int asset_header_view = 0x7f030007;
	public static int asset_location_viewer_activity = 0x7f030008;
	public static int asset_photo_viewer_fragment = 0x7f030009;
	public static int asset_viewer_activity = 0x7f03000a;
	public static int asset_viewer_video_view = 0x7f03000b;
	public static int asset_viewer_voice_view = 0x7f03000c;
	/**
	 * The com_facebook_ layouts occupy 0x0d through 0x1a as one block only because their names
	 * sort together; comment_menu_dialog_fragment and common_simple_title_bar follow directly in
	 * the same numbering.
	 */
	public static int com_facebook_friendpickerfragment = 0x7f03000d;
	public static int com_facebook_login_activity_layout = 0x7f03000e;
	public static int com_facebook_picker_activity_circle_row = 0x7f03000f;
	public static int com_facebook_picker_checkbox = 0x7f030010;
	public static int com_facebook_picker_image = 0x7f030011;
	public static int com_facebook_picker_list_row = 0x7f030012;
	public static int com_facebook_picker_list_section_header = 0x7f030013;
	public static int com_facebook_picker_search_box = 0x7f030014;
	public static int com_facebook_picker_title_bar = 0x7f030015;
	public static int com_facebook_picker_title_bar_stub = 0x7f030016;
	public static int com_facebook_placepickerfragment = 0x7f030017;
	public static int com_facebook_placepickerfragment_list_row = 0x7f030018;
	public static int com_facebook_search_bar_layout = 0x7f030019;
	public static int com_facebook_usersettingsfragment = 0x7f03001a;
	public static int comment_menu_dialog_fragment = 0x7f03001b;
	public static int common_simple_title_bar = 0x7f03001c;
	public static int custom_font_spinner_dropdown_item = 0x7f03001d;
	public static int custom_font_spinner_item = 0x7f03001e;
	public static int custom_font_text_item = 0x7f03001f;
	public static int custom_tab_layout = 0x7f030020;
	public static int date_picker_layout = 0x7f030021;
	public static int date_wheel_picker_dialog = 0x7f030022;
	public static int empty_list_view = 0x7f030023;
	public static int event_web_activity = 0x7f030024;
	public static int exclude_members_activity = 0x7f030025;
	public static int exclude_members_list_item_view = 0x7f030026;
	public static int full_screen_dialog_fragment = 0x7f030027;
	public static int group_asset_footer_view = 0x7f030028;
	public static int group_asset_fragment = 0x7f030029;
	public static int group_asset_item_view = 0x7f03002a;
	public static int group_asset_list_item_view = 0x7f03002b;
	/**
	 * The group_ layouts fill 0x28 through 0x31, ten consecutive IDs.
	 */
	public static int group_asset_page_item = 0x7f03002c;
	public static int group_members_activity = 0x7f03002d;
	public static int group_members_list_item = 0x7f03002e;
	public static int group_menu_dialog_fragment = 0x7f03002f;
	public static int group_suggest_item_view = 0x7f030030;
	public static int group_theme_list_item_view = 0x7f030031;
	public static int guide_button_view = 0x7f030032;
	public static int guide_help_accept_invitation_dialog = 0x7f030033;
	public static int guide_help_accept_invitation_type_item = 0x7f030034;
	public static int image_crop_dialog_fragment = 0x7f030035;
	/**
	 * image_crop_dialog_fragment and image_crop_view sit at 0x35 and 0x36; the crop button colors
	 * in class b are numbered under 0x7f08 instead, so a layout ID and a color ID here never
	 * coincide.
	 */
	public static int image_crop_view = 0x7f030036;
	public static int invite_accept_invitation = 0x7f030037;
	public static int invite_by_contact = 0x7f030038;
	public static int invite_by_contact_list_item = 0x7f030039;
	public static int invite_by_facebook = 0x7f03003a;
	public static int invite_by_phone_number = 0x7f03003b;
	public static int invite_invitation_type_list = 0x7f03003c;
	public static int invite_show_invitation_link = 0x7f03003d;
	public static int joy_alert_dialog_fragment = 0x7f03003e;
	public static int joy_common_dialog_fragment = 0x7f03003f;
	public static int leftmenu_add_group_activity = 0x7f030040;
	public static int loading_progress = 0x7f030041;
	public static int location_list_footer_item_view = 0x7f030042;
	public static int location_list_header_item_view = 0x7f030043;
	public static int location_search_list_item_view = 0x7f030044;
	public static int location_suggest_list_item_view = 0x7f030045;
	public static int location_viewer_activity = 0x7f030046;
	/**
	 * The three main_left_ layouts take 0x47 to 0x49 and sit between location_viewer_activity and
	 * media_photo_viewer_view by name alone.
	 */
	public static int main_left_fragment = 0x7f030047;
	public static int main_left_list_footer_view = 0x7f030048;
	public static int main_left_list_item_view = 0x7f030049;
	public static int media_photo_viewer_view = 0x7f03004a;
	public static int media_store_folder_picker_activity = 0x7f03004b;
	public static int media_store_folder_picker_row = 0x7f03004c;
	public static int media_store_picker_activity = 0x7f03004d;
	public static int media_store_picker_row_view = 0x7f03004e;
	public static int member_list_item_view = 0x7f03004f;
	public static int member_list_sort_dialog_fragment = 0x7f030050;
	public static int member_list_view_layout = 0x7f030051;
	public static int multi_photo_layout_item_view = 0x7f030052;
	public static int notification_list_activity = 0x7f030053;
	public static int notification_list_item_view = 0x7f030054;
	public static int open_source_license_activity = 0x7f030055;
	public static int passcode_lock_activity = 0x7f030056;
	public static int passcode_settings_activity = 0x7f030057;
	public static int picker_oval_button = 0x7f030058;
	public static int picker_tab_layout = 0x7f030059;
	/**
	 * Seventeen names share the posting_detail_ prefix and run from 0x5a through 0x6a.
	 */
	public static int posting_detail_activity = 0x7f03005a;
	public static int posting_detail_comment_prev_btn_view = 0x7f03005b;
	public static int posting_detail_comment_upload_photo_activity = 0x7f03005c;
	public static int posting_detail_like_photo_item_view = 0x7f03005d;
	public static int posting_detail_location_view = 0x7f03005e;
	public static int posting_detail_main_view = 0x7f03005f;
	public static int posting_detail_money_view = 0x7f030060;
	public static int posting_detail_multi_photo_view = 0x7f030061;
	public static int posting_detail_my_comment_view = 0x7f030062;
	public static int posting_detail_other_comment_view = 0x7f030063;
	public static int posting_detail_photo_view = 0x7f030064;
	public static int posting_detail_schedule_view = 0x7f030065;
	public static int posting_detail_text_view = 0x7f030066;
	public static int posting_detail_video_view = 0x7f030067;
	public static int posting_detail_voice_view = 0x7f030068;
	public static int posting_detail_vote_view = 0x7f030069;
	public static int posting_detail_voteitem_view = 0x7f03006a;
	public static int posting_list_activity = 0x7f03006b;
	public static int posting_list_empty_group_guide = 0x7f03006c;
	public static int posting_photo_viewer_activity = 0x7f03006d;
	public static int profile_edit_activity = 0x7f03006e;
	public static int profile_view = 0x7f03006f;
	/**
	 * The horizontal and vertical pull to refresh headers sit on adjacent IDs 0x70 and 0x71.
	 */
	public static int pull_to_refresh_header_horizontal = 0x7f030070;
	public static int pull_to_refresh_header_vertical = 0x7f030071;
	/**
	 * The register_ layouts, 0x72 to 0x76, are ordered by name: phone_verify comes before
	 * sign_in_phone, sign_up, user_info_form and welcome.
	 */
	public static int register_phone_verify = 0x7f030072;
	public static int register_sign_in_phone = 0x7f030073;
	public static int register_sign_up = 0x7f030074;
	public static int register_user_info_form = 0x7f030075;
	public static int register_welcome = 0x7f030076;
	public static int schedule_circle_view = 0x7f030077;
	public static int settings_app_main_settings = 0x7f030078;
	public static int settings_group_main_settings = 0x7f030079;
	public static int simple_multi_photo_viewer_activity = 0x7f03007a;
	public static int start_activity = 0x7f03007b;
	public static int suggest_member_list_item_view = 0x7f03007c;
	public static int time_picker = 0x7f03007d;
	/**
	 * The timeline_card_ photo layouts for one through five items are sorted by the spelled-out
	 * number, so five (0x82) comes before four (0x83), one (0x84), three (0x85) and two (0x86);
	 * pick a count by its field, not by an offset from the first.
	 */
	public static int timeline_card_link_view = 0x7f03007e;
	public static int timeline_card_location_view = 0x7f03007f;
	public static int timeline_card_membership_view = 0x7f030080;
	public static int timeline_card_money_view = 0x7f030081;
	public static int timeline_card_photo_five_item_view = 0x7f030082;
	public static int timeline_card_photo_four_item_view = 0x7f030083;
	public static int timeline_card_photo_one_item_view = 0x7f030084;
	public static int timeline_card_photo_three_item_view = 0x7f030085;
	public static int timeline_card_photo_two_item_view = 0x7f030086;
	public static int timeline_card_photo_view = 0x7f030087;
	public static int timeline_card_schedule_view = 0x7f030088;
	public static int timeline_card_text_view = 0x7f030089;
	public static int timeline_card_video_view = 0x7f03008a;
	public static int timeline_card_voice_view = 0x7f03008b;
	/**
	 * timeline_card_vote_view at 0x8c and timeline_card_voteitem_view at 0x8d mirror the
	 * posting_detail_ vote pair at 0x69 and 0x6a.
	 */
	public static int timeline_card_vote_view = 0x7f03008c;
	public static int timeline_card_voteitem_view = 0x7f03008d;
	public static int timeline_footer_view = 0x7f03008e;
	public static int timeline_header_profile_item_view = 0x7f03008f;
	public static int timeline_header_view = 0x7f030090;
	public static int timeline_list_fragment = 0x7f030091;
	public static int timeline_list_item_view = 0x7f030092;
	public static int toast_layout = 0x7f030093;
	public static int usage_activity = 0x7f030094;
	public static int user_layer_fragment = 0x7f030095;
	public static int video_viewer_activity = 0x7f030096;
	/**
	 * voice_player_view at 0x97 is a separate ID from asset_viewer_voice_view at 0x0c and
	 * posting_detail_voice_view at 0x68; each name keeps its own value.
	 */
	public static int voice_player_view = 0x7f030097;
	public static int vote_graph_view = 0x7f030098;
	public static int vote_member_list_item_view = 0x7f030099;
	public static int vote_member_list_view_layout = 0x7f03009a;
	public static int web_view_activity = 0x7f03009b;
	public static int web_view_fragment = 0x7f03009c;
	public static int welcome_guide_dialog_fragment = 0x7f03009d;
	/**
	 * The welcome guide pages follow the same alphabetical rule: fifth 0x9e, first 0x9f, forth
	 * 0xa0, second 0xa1, third 0xa2, so a page's ID cannot be derived by adding its page index to
	 * a base ID.
	 */
	public static int welcome_guide_fifth_page = 0x7f03009e;
	public static int welcome_guide_first_page = 0x7f03009f;
	public static int welcome_guide_forth_page = 0x7f0300a0;
	public static int welcome_guide_second_page = 0x7f0300a1;
	public static int welcome_guide_third_page = 0x7f0300a2;
	public static int wide_invitation_type_list_view_item = 0x7f0300a3;
	public static int withdraw_service_activity = 0x7f0300a4;
	/**
	 * Sorting puts every write_ layout, 0xa5 to 0xb4, ahead of writer_menu_dialog_fragment at
	 * 0xb5, because the underscore after write sorts before the letter r.
	 */
	public static int write_activity = 0x7f0300a5;
	public static int write_location_attach_map_activity = 0x7f0300a6;
	public static int write_location_fragment = 0x7f0300a7;
	public static int write_menu_dialog_fragment = 0x7f0300a8;
	public static int write_menu_item_view = 0x7f0300a9;
	public static int write_money_fragment = 0x7f0300aa;
	public static int write_photo_add_button_view = 0x7f0300ab;
	public static int write_photo_fragment = 0x7f0300ac;
	public static int write_photo_item_view = 0x7f0300ad;
	public static int write_schedule_fragment = 0x7f0300ae;
	public static int write_text_fragment = 0x7f0300af;
	public static int write_video_fragment = 0x7f0300b0;
	public static int write_voice_fragment = 0x7f0300b1;
	public static int write_voice_record_activity = 0x7f0300b2;
	public static int write_vote_answer_item = 0x7f0300b3;
	public static int write_vote_fragment = 0x7f0300b4;
	/**
	 * This is the highest layout ID, 0x7f0300b5; the next unused value in the run is 0x7f0300b6.
	 */
	public static int writer_menu_dialog_fragment = 0x7f0300b5;
}
