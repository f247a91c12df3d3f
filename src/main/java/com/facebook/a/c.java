/*
 * Holds integer IDs for dimension resources as public static fields of class c, with no methods or
 * other state; code elsewhere reads a field to get the number it passes when asking for that size
 * or padding. The 36 fields run in declaration order from 0x7f0b0000 to 0x7f0b0023, rising by one
 * per line with no gaps or repeats, so a new entry takes 0x7f0b0024 unless the rest is renumbered.
 * The fields are not final, so they are not compile-time constants and may be reassigned.
 */
package com.facebook.a;

/**
 * Dimension resource IDs.
 */
public final class c {
	public static int com_facebook_picker_place_image_size = 0x7f0b0000;
	public static int com_facebook_picker_divider_width = 0x7f0b0001;
	public static int com_facebook_usersettingsfragment_profile_picture_width = 0x7f0b0002;
	public static int com_facebook_usersettingsfragment_profile_picture_height = 0x7f0b0003;
	public static int com_facebook_loginview_padding_left = 0x7f0b0004;
	public static int com_facebook_loginview_padding_right = 0x7f0b0005;
	public static int com_facebook_loginview_padding_top = 0x7f0b0006;
	public static int com_facebook_loginview_padding_bottom = 0x7f0b0007;
	public static int com_facebook_loginview_compound_drawable_padding = 0x7f0b0008;
	public static int com_facebook_loginview_text_size = 0x7f0b0009;
	/**
	 * The three profile picture preset sizes sit on consecutive IDs 0x0a to 0x0c in small, normal,
	 * large order.
	 */
	public static int com_facebook_profilepictureview_preset_size_small = 0x7f0b000a;
	public static int com_facebook_profilepictureview_preset_size_normal = 0x7f0b000b;
	public static int com_facebook_profilepictureview_preset_size_large = 0x7f0b000c;
	public static int indicator_right_padding = 0x7f0b000d;
	public static int indicator_corner_radius = 0x7f0b000e;
	public static int indicator_internal_padding = 0x7f0b000f;
	public static int header_footer_left_right_padding = 0x7f0b0010;
	public static int header_footer_top_bottom_padding = 0x7f0b0011;
	public static int timeline_divider_height = 0x7f0b0012;
	public static int timeline_inner_width_padding = 0x7f0b0013;
	public static int timeline_outter_width_padding = 0x7f0b0014;
	public static int timeline_top_padding = 0x7f0b0015;
	public static int timeline_bottom_padding = 0x7f0b0016;
	public static int timeline_like_drawable_padding = 0x7f0b0017;
	public static int simple_title_bar_height = 0x7f0b0018;
	public static int vote_graph_min_width = 0x7f0b0019;
	public static int seggin_list_padding = 0x7f0b001a;
	public static int seggin_list_height = 0x7f0b001b;
	public static int time_picker_margin = 0x7f0b001c;
	public static int posting_detail_scroll_view_stop_minimum = 0x7f0b001d;
	public static int register_user_form_textsize = 0x7f0b001e;
	public static int register_form_country_spinner_width = 0x7f0b001f;
	public static int register_form_country_spinner_marginRight = 0x7f0b0020;
	public static int comment_view_paddingTop = 0x7f0b0021;
	public static int comment_view_paddingBottom = 0x7f0b0022;
	public static int comment_view_photo_size = 0x7f0b0023;
}
