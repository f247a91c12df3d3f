/*
 * Maps several hundred names to fixed int values, one public static field each. The fields are
 * grouped into topic blocks, some headed by a doc comment, and from accept_invitation onward a
 * long block is kept in name order. The class has no methods and no instance state, so code can
 * only use it by reading a field, and the int read is the only link between a name and whatever it
 * selects elsewhere. No field is final, so Java does not fold the values into callers at compile
 * time: every read fetches the current value, and an assignment anywhere is seen by all later
 * reads. Declaration order does not follow value order, so a field's neighbours say nothing about
 * its number.
 */
package com.kakao.resource;

/**
 * Marked final and declaring no constructor, so Java supplies a public no-argument one; an
 * instance holds nothing, since every field is static.
 */
public final class StringIds {
  /**
   * app_name (2131165267) falls by value between select_app (2131165266) and shared_app_name
   * (2131165268), though both are declared far below; the fields at the top are not placed by
   * value.
   */
  public static int app_name = 2131165267;
  /**
   * cancel (2131165522) sits by value between ok (2131165521) and done (2131165523), so it belongs
   * to the run of short common-word fields declared lower down, not to its neighbours here.
   */
  public static int cancel = 2131165522;
  /**
   * entrance (2131165515) fills the single value between are_you_sure (2131165514) and leave
   * (2131165516).
   */
  public static int entrance = 2131165515;
  /**
   * This field and the next two hold the consecutive values 2131165551 to 2131165553, directly
   * after my_contact (2131165550) and before input_phonenumber (2131165554); the three fields
   * declared after select_invitation_type_title continue the run at 2131165555 to 2131165557.
   */
  public static int facebook = 2131165551;
  public static int kakaotalk = 2131165552;
  public static int mypeople = 2131165553;
  
  /** Strings for Passcode UI */
  public static int use_passcode_lock_menu = 2131165729;
  /**
   * Together with use_passcode_lock_menu above, the seventeen passcode fields ending at
   * passcode_not_same_warning take each value from 2131165716 to 2131165732 exactly once, in
   * shuffled order: create_new_account holds the lowest and lost_passcode_help_message the
   * highest. A further field given a value in that range would share it with one of these.
   */
  public static int new_passcode_title = 2131165723;
  public static int new_passcode_message = 2131165724;
  public static int enter_passcode_title = 2131165717;
  public static int enter_passcode_message = 2131165718;
  public static int verify_passcode_title = 2131165721;
  public static int verify_passcode_message = 2131165722;
  public static int disable_passcode_title = 2131165719;
  public static int create_new_account = 2131165716;
  public static int wrong_passcode_first_time_warning = 2131165727;
  public static int wrong_passcode_many_times_warning = 2131165728;
  public static int passcode_timeout_menu = 2131165731;
  public static int change_passcode_menu = 2131165730;
  public static int change_passcode_title = 2131165720;
  public static int lost_passcode_help_message = 2131165732;
  public static int passcode_not_same_title = 2131165725;
  public static int passcode_not_same_warning = 2131165726;
  
  /**
   * or_signing_by_phone (2131165733) sits one above the top passcode value. The other six fields
   * here take 2131165710 to 2131165715, just below the passcode block's lowest value of
   * 2131165716. Together with the passcode fields they cover 2131165710 to 2131165733 without a
   * gap.
   */
  public static int or_signing_by_phone = 2131165733;
  public static int name_hint_last_registered_user = 2131165715;
  public static int show_name_hint = 2131165710;
  public static int re_enter = 2131165711;
  public static int request_phone_otp = 2131165712;
  public static int exception_not_matched_name_and_phone = 2131165713;
  public static int exception_not_exist_phone_number = 2131165714;
  
  /**
   * These seven fields fill 2131165740 to 2131165746 with no gap. order_by_visit takes the lower
   * value though it is declared after order_by_name, and asset_space_quota (2131165742) is
   * declared after photo_uploaded_date (2131165743).
   */
  public static int order_by_name = 2131165741;
  public static int order_by_visit = 2131165740;
  public static int photo_uploaded_date = 2131165743;
  public static int asset_space_quota = 2131165742;
  public static int upload_photo = 2131165744;
  public static int suggest_uploading_photos = 2131165745;
  public static int since_group_created = 2131165746;
  
  /**
   * thx_translation_italian (2131165748) holds the largest value in the class, one above typing.
   */
  public static int typing = 2131165747;
  public static int thx_translation_italian = 2131165748;
  /**
   * These four fields, with group_creator (2131165734) below and continue_reading (2131165737) in
   * the name-ordered block, cover 2131165734 to 2131165739. The two header fields take 2131165735
   * and 2131165736, and the alert and previous_comment take 2131165738 and 2131165739.
   */
  public static int posting_detail_new_comment_alert = 2131165738;
  public static int previous_comment = 2131165739;
  public static int posting_detail_header_normal_writer = 2131165735;
  public static int posting_detail_header_notice_writer = 2131165736;
  
  public static int group_creator = 2131165734;
  
  /** Date picker strings for date & time picker */
  public static int day = 2131165539;
  /**
   * With day above, the eleven picker fields take every value from 2131165538 to 2131165548. month
   * holds the lowest, day the next, and monday through sunday follow in week order. A weekday's
   * value is therefore monday's plus its zero-based index; for example thursday = 2131165540 + 3 =
   * 2131165543.
   */
  public static int month = 2131165538;
  public static int monday = 2131165540;
  public static int tuesday = 2131165541;
  public static int wednesday = 2131165542;
  public static int thursday = 2131165543;
  public static int friday = 2131165544;
  public static int saturday = 2131165545;
  public static int sunday = 2131165546;
  /**
   * The two tab fields follow sunday at 2131165547 and 2131165548, and copy_link below continues
   * the run at 2131165549, one below my_contact.
   */
  public static int picker_tab_date = 2131165547;
  public static int picker_tab_time = 2131165548;
  
  /** Strings for link sharing */
  public static int copy_link = 2131165549;

  /** Strings for Setting */
  public static int setting_menu_inquire = 2131165463;
  /**
   * With setting_menu_inquire above, the settings fields down to setting_version_menu_guide cover
   * every value from 2131165452 to 2131165491 except 2131165477, which basic_settings holds in the
   * name-ordered block. Declaration order is not value order: setting_menu_profile is listed fifth
   * yet holds the lowest value.
   */
  public static int setting_menu_account = 2131165453;
  public static int setting_menu_withdrawal = 2131165464;
  public static int setting_menu_connect = 2131165454;
  public static int setting_menu_profile = 2131165452;
  public static int setting_menu_help = 2131165462;
  public static int setting_menu_lock = 2131165459;
  public static int setting_menu_notice = 2131165460;
  public static int setting_menu_notify = 2131165456;
  public static int setting_menu_version = 2131165461;
  public static int setting_menu_use_system_font = 2131165490;
  public static int setting_menu_msg_use_system_font = 2131165491;
  /**
   * The five notify menu items new, notice, comment, mention and msg run from 2131165466 to
   * 2131165470 in that order. setting_notify_menu_notify, declared after them, takes the value
   * just below, 2131165465.
   */
  public static int setting_notify_menu_new = 2131165466;
  public static int setting_notify_menu_notice = 2131165467;
  public static int setting_notify_menu_comment = 2131165468;
  public static int setting_notify_menu_mention = 2131165469;
  public static int setting_notify_menu_msg = 2131165470;
  public static int setting_notify_menu_notify = 2131165465;
  public static int setting_menu_mobile_info = 2131165455;
  public static int setting_menu_image_quality = 2131165457;
  public static int setting_menu_msg_image_quality = 2131165458;
  public static int setting_group_basic_cate_title = 2131165471;
  public static int setting_group_etc_cate_title = 2131165472;
  /**
   * Each notify message value is its menu counterpart's plus seven: new 2131165466 maps to
   * 2131165473, notice to 2131165474, comment to 2131165475 and mention to 2131165476. The msg
   * menu item has no message field, so the pattern stops there.
   */
  public static int setting_notify_msg_new = 2131165473;
  public static int setting_notify_msg_notice = 2131165474;
  public static int setting_notify_msg_comment = 2131165475;
  public static int setting_notify_msg_mention = 2131165476;
  public static int setting_notify_menu_vibrate = 2131165480;
  public static int setting_notify_title_noti = 2131165478;
  public static int setting_notify_menu_sounds = 2131165479;
  public static int setting_notify_title_advanced = 2131165481;
  /**
   * From setting_version_text to setting_version_menu_guide the values rise by one per field,
   * 2131165482 through 2131165489. The two system font fields follow at 2131165490 and 2131165491.
   */
  public static int setting_version_text = 2131165482;
  public static int setting_new_version_text = 2131165483;
  public static int setting_version_btn_update = 2131165484;
  public static int setting_version_btn_noupdate = 2131165485;
  public static int setting_version_menu_info = 2131165486;
  public static int setting_version_menu_protection = 2131165487;
  public static int setting_version_menu_history = 2131165488;
  public static int setting_version_menu_guide = 2131165489;
  
  /**
   * From here through notice, every field except my_contact (2131165550) holds a value between
   * 2131165492 and 2131165537, in mixed order. For example, unread (2131165508) is declared before
   * read (2131165507), and write (2131165493) is declared after money (2131165498).
   */
  public static int unread = 2131165508;
  public static int register = 2131165510;
  public static int read = 2131165507;
  /**
   * yes2 (2131165511) and yes (2131165527) are separate values, as are prev (2131165534), next
   * (2131165535) and before (2131165537); picking the wrong one of two similarly named fields
   * changes the value read.
   */
  public static int yes2 = 2131165511;
  public static int remove = 2131165512;
  public static int just_now_past = 2131165509;
  public static int retry_record = 2131165513;
  public static int member = 2131165501;
  public static int link = 2131165502;
  public static int location = 2131165500;
  public static int vote = 2131165499;
  public static int schedule = 2131165497;
  public static int video = 2131165495;
  public static int voice = 2131165496;
  public static int photo = 2131165494;
  public static int money = 2131165498;
  public static int write = 2131165493;
  public static int retry = 2131165492;
  public static int before = 2131165537;
  public static int next = 2131165535;
  public static int copy = 2131165518;
  public static int done = 2131165523;
  public static int minutes = 2131165531;
  public static int minute = 2131165530;
  public static int hour = 2131165529;
  public static int no = 2131165528;
  public static int yes = 2131165527;
  public static int sorry = 2131165517;
  public static int tomorrow = 2131165526;
  public static int today = 2131165525;
  public static int save = 2131165524;
  public static int ok = 2131165521;
  public static int close = 2131165520;
  public static int delete = 2131165519;
  public static int leave = 2131165516;
  public static int are_you_sure = 2131165514;
  public static int notification = 2131165506;
  public static int my_contact = 2131165550;
  public static int pm = 2131165533;
  public static int am = 2131165532;
  public static int prev = 2131165534;
  public static int map = 2131165504;
  public static int notice = 2131165505;
  /**
   * money_account (2131165622) and phone_number (2131165621) sit beside date (2131165619),
   * birthday (2131165620) and optional_contents (2131165623). Together these five form one run
   * from 2131165619 to 2131165623.
   */
  public static int money_account = 2131165622;
  public static int phone_number = 2131165621;
  /**
   * The dialog fields pair up by topic, with each message one above its title. App upgrade takes
   * 2131165626 and 2131165627, and dialog_confirm_app_upgrade holds 2131165628. The delete-account
   * trio follows at 2131165629 to 2131165631, so confirm = title + 2 in both trios.
   */
  public static int dialog_title_app_upgrade = 2131165626;
  public static int dialog_message_app_upgrade = 2131165627;
  public static int invitee_can_see_timeline_help = 2131165568;
  /**
   * The invitation fields count up from select_invitation_type_title (2131165567) to 2131165572,
   * though invite_by_link_desc (2131165571) is declared before invite_by_link_title (2131165570).
   * copy_invitation_link further down takes the next value, 2131165573.
   */
  public static int select_invitation_type_title = 2131165567;
  /**
   * These three fields hold 2131165555 to 2131165557, one above input_phonenumber (2131165554),
   * continuing the run that starts at my_contact.
   */
  public static int line = 2131165555;
  public static int whatsapp = 2131165556;
  public static int sms = 2131165557;
  public static int invite_by_phone_title = 2131165569;
  public static int invite_by_link_desc = 2131165571;
  public static int invite_by_link_title = 2131165570;
  public static int invite_by_facebook_desc = 2131165572;
  public static int input_phonenumber = 2131165554;
  /**
   * By value, help_accept_invitation_title (2131165600) is followed by
   * help_accept_invitation_title2 (2131165601) and help_accept_invitation_msg (2131165602), both
   * in the name-ordered block; nickname, directly below, holds 2131165599.
   */
  public static int help_accept_invitation_title = 2131165600;
  public static int nickname = 2131165599;
  public static int date = 2131165619;
  public static int success_exclude_member = 2131165656;
  public static int copy_invitation_link = 2131165573;
  public static int name = 2131165690;
  /**
   * These two notice fields hold 2131165363 and 2131165362, far from the other profile fields
   * below. Those run downward as declared, from profile_title_statusMsg (2131165597) to profileImg
   * (2131165591). The names mix camelCase and underscores, and each must be used exactly as
   * spelled.
   */
  public static int profile_group_leave_user_notice = 2131165363;
  public static int profile_withdraw_user_notice = 2131165362;
  public static int profile_title_statusMsg = 2131165597;
  public static int profile_title_phone = 2131165596;
  public static int profile_title_birthday = 2131165595;
  public static int profileEditNicknameHint = 2131165594;
  public static int profileEditMsgHint = 2131165593;
  public static int profileEdit = 2131165592;
  public static int profileImg = 2131165591;
  /**
   * The four default group pairs follow one pattern: for group n from 0 to 3, the type field is
   * 2131165583 + 2n and the name field is one more. So default_group2_type = 2131165583 + 4 =
   * 2131165587 and default_group2_name = 2131165588. Each pair is declared name first, type
   * second, opposite to value order.
   */
  public static int default_group0_name = 2131165584;
  public static int default_group0_type = 2131165583;
  public static int default_group1_name = 2131165586;
  public static int default_group1_type = 2131165585;
  public static int default_group2_name = 2131165588;
  public static int default_group2_type = 2131165587;
  public static int default_group3_name = 2131165590;
  public static int default_group3_type = 2131165589;
  /**
   * member_count, addGroup and groupName take 2131165580 to 2131165582, directly below the first
   * default group value.
   */
  public static int member_count = 2131165580;
  public static int groupName = 2131165582;
  public static int addGroup = 2131165581;
  public static int leftmenu_bottom_help = 2131165579;
  /**
   * The phone verify fields are declared in falling value order, from 2131165578 down to the title
   * at 2131165574. phone_number_save, at 2131165598, lies outside that run.
   */
  public static int start_service_after_phone_verify = 2131165578;
  public static int phone_verify_request_support = 2131165577;
  public static int phone_verify_resend_code = 2131165576;
  public static int phone_verify_cannot_get_code = 2131165575;
  public static int phone_verify_title = 2131165574;
  public static int phone_number_save = 2131165598;
  /**
   * resend_phone_verification_code (2131165688) is distinct from phone_verify_resend_code
   * (2131165576) despite the similar name, so the two cannot be swapped without changing the value
   * read.
   */
  public static int resend_phone_verification_code = 2131165688;
  public static int deleted_by_operator = 2131165670;
  public static int confirm_apply_changes = 2131165702;
  public static int cannot_attach_both_photo_and_video = 2131165703;
  /**
   * From photo_in_wrong_format down to download_is_canceled, the values lie between 2131165265 and
   * 2131165290 in no steady order. The four asset viewer fields take 2131165286 to 2131165289,
   * ordered original, upload date, writer, save notice by value, but are declared differently.
   */
  public static int photo_in_wrong_format = 2131165290;
  public static int photo_viewer_after_loading_download_notice = 2131165282;
  public static int count_unit = 2131165279;
  public static int wrong_url = 2131165277;
  public static int empty_address = 2131165278;
  public static int photo_viewer_save_fail = 2131165284;
  public static int photo_viewer_save_success = 2131165283;
  public static int asset_viewer_photo_save_notice = 2131165289;
  public static int asset_viewer_upload_date_title = 2131165287;
  public static int asset_viewer_writer_title = 2131165288;
  public static int asset_viewer_original_title = 2131165286;
  public static int select_app = 2131165266;
  public static int link_to_accept_invitation = 2131165265;
  public static int upload_is_canceled = 2131165275;
  public static int edit_posting = 2131165273;
  public static int delete_posting = 2131165272;
  public static int copy_notice = 2131165271;
  public static int start_activity_cannot_connect_to_service_title = 2131165270;
  public static int start_activity_connection_not_established_title = 2131165269;
  public static int shared_app_name = 2131165268;
  public static int download_is_canceled = 2131165276;
  /**
   * The welcome guide fields are declared in strictly falling value order, from 2131165300 down to
   * welcome at 2131165291, so the last one declared holds the lowest value. The "forth" spelling
   * is part of the names.
   */
  public static int welcome_guide_fifth_page_invite_desc = 2131165300;
  public static int welcome_guide_fifth_page_button_title = 2131165299;
  public static int welcome_guide_forth_page_desc = 2131165298;
  public static int welcome_guide_forth_page_title = 2131165297;
  public static int welcome_guide_third_page_desc = 2131165296;
  public static int welcome_guide_third_page_title = 2131165295;
  public static int welcome_guide_second_page_desc = 2131165294;
  public static int welcome_guide_second_page_title = 2131165293;
  public static int welcome_guide_header = 2131165292;
  public static int welcome = 2131165291;
  public static int settings = 2131165686;
  public static int tablet_not_optimized = 2131165301;
  /**
   * The timeline and notification fields down to notification_list_empty_title fall by one per
   * line from 2131165319 to 2131165302. The one exception is timeline_money_total (2131165314),
   * which is declared before timeline_money_each (2131165315).
   */
  public static int timeline_show_blind_guide = 2131165319;
  public static int timeline_schedule_empty_attendee = 2131165318;
  public static int timeline_schedule_multi_attendee = 2131165317;
  public static int timeline_schedule_one_attendee = 2131165316;
  public static int timeline_money_total = 2131165314;
  public static int timeline_money_each = 2131165315;
  public static int timeline_money_empty_paid_member = 2131165313;
  public static int timeline_money_paid_multi_member = 2131165312;
  public static int timeline_money_paid_one_member = 2131165311;
  public static int timeline_membership_total_member = 2131165310;
  public static int timeline_schedule_filter_desc = 2131165309;
  public static int timeline_notice_filter_desc = 2131165308;
  public static int notification_upload_retry_download_notice = 2131165307;
  public static int notification_upload_cancel_download_notice = 2131165306;
  public static int notification_download_retry_download_notice = 2131165305;
  public static int notification_download_cancel_download_notice = 2131165304;
  public static int notification_list_empty_notice = 2131165303;
  public static int notification_list_empty_title = 2131165302;
  /**
   * immediately (2131165705) and after_one_minute (2131165706) start a run that
   * after_three_minutes, after_five_minutes and after_ten_minutes continue at 2131165707,
   * 2131165708 and 2131165709. In the name-ordered block those three appear as five, ten, three.
   */
  public static int immediately = 2131165705;
  public static int after_one_minute = 2131165706;
  /**
   * asset (2131165704) sits one below immediately and one above cannot_attach_both_photo_and_video
   * (2131165703).
   */
  public static int asset = 2131165704;
  /**
   * The two filter guide fields hold 2131165321 and 2131165320, directly above the timeline
   * values. The video fields below take 2131165323 and 2131165322, again declared in falling
   * order.
   */
  public static int timeline_schedule_filter_guide_desc = 2131165321;
  public static int timeline_notice_filter_guide_desc = 2131165320;
  public static int video_loading_fail_description = 2131165323;
  public static int video_not_ready_description = 2131165322;
  public static int vote_item_count = 2131165324;
  public static int timeline_vote_item_count = 2131165325;
  /**
   * The four filter titles take 2131165326 to 2131165329, but link (2131165328) is declared after
   * location (2131165329).
   */
  public static int groupasset_photo_filter_title = 2131165326;
  public static int groupasset_media_filter_title = 2131165327;
  public static int groupasset_location_filter_title = 2131165329;
  public static int groupasset_link_filter_title = 2131165328;
  /**
   * Each empty-state notice is one above its title: photo 2131165330/2131165331, media
   * 2131165332/2131165333, link 2131165334/2131165335, schedule 2131165336/2131165337, location
   * 2131165338/2131165339. So notice = title + 1 whatever order the lines appear in; for example,
   * schedule gives 2131165336 + 1 = 2131165337.
   */
  public static int groupasset_schedule_empty_title = 2131165336;
  public static int groupasset_media_empty_notice = 2131165333;
  public static int groupasset_media_empty_title = 2131165332;
  public static int groupasset_photo_empty_notice = 2131165331;
  public static int groupasset_photo_empty_title = 2131165330;
  public static int groupasset_location_empty_notice = 2131165339;
  public static int groupasset_location_empty_title = 2131165338;
  public static int groupasset_link_empty_title = 2131165334;
  public static int groupasset_schedule_empty_notice = 2131165337;
  /**
   * The posting detail fields here run from 2131165340 to 2131165361. The one gap, 2131165343, is
   * held by posting_detail_comment_hint in the name-ordered block. money_total_amount_description2
   * (2131165346) is declared before money_total_amount_description (2131165345).
   */
  public static int posting_detail_posting_delete_success = 2131165340;
  public static int groupasset_link_empty_notice = 2131165335;
  public static int posting_detail_vote_button_title = 2131165341;
  public static int posting_detail_total_vote_count_title = 2131165342;
  public static int posting_detail_notice_description = 2131165344;
  public static int posting_detail_money_total_amount_description2 = 2131165346;
  public static int posting_detail_money_total_amount_description = 2131165345;
  public static int posting_detail_money_dutch_amount_description = 2131165347;
  public static int posting_detail_like_count = 2131165348;
  public static int posting_detail_notice_read_count = 2131165349;
  public static int posting_detail_money_paid_member_count = 2131165350;
  public static int posting_detail_money_no_paid_member_notice = 2131165351;
  public static int posting_detail_money_pay_button_title = 2131165352;
  public static int posting_detail_money_count_button_title = 2131165353;
  public static int posting_detail_schedule_confirm_button_title = 2131165354;
  public static int posting_detail_schedule_count_button_title = 2131165355;
  public static int posting_detail_schedule_attend_member_count = 2131165356;
  public static int posting_detail_schedule_no_attend_member_notice = 2131165357;
  public static int posting_detail_vote_voter_count = 2131165358;
  public static int posting_detail_vote_no_voter_notice = 2131165359;
  public static int posting_detail_vote_complete = 2131165360;
  public static int posting_detail_vote_uncheck_notice = 2131165361;

  /**
   * From here to the end of the class, fields are listed in ascending name order, compared
   * character by character with underscore before lowercase letters. Their values are scattered,
   * so each value has to be read from its own line.
   */
  public static int accept_invitation = 2131165675;
  public static int accept_invitation_already_join = 2131165562;
  public static int accept_invitation_group_error = 2131165561;
  public static int accept_invitation_invite_msg = 2131165566;
  public static int accept_invitation_join_success = 2131165563;
  public static int accept_invitation_reject_button = 2131165565;
  public static int accept_invitation_reject_confirm = 2131165564;
  public static int account_was_deleted_successfully = 2131165642;
  public static int address_book = 2131165618;
  public static int after_five_minutes = 2131165708;
  public static int after_ten_minutes = 2131165709;
  public static int after_three_minutes = 2131165707;
  public static int alert_no_notice_desc = 2131165669;
  public static int alert_no_notice_title = 2131165668;
  public static int alert_reset_verify_code = 2131165692;
  public static int app_notify_settings = 2131165450;
  public static int asset_guide_do_it_text = 2131165697;
  public static int asset_guide_help_text1 = 2131165695;
  public static int asset_guide_help_text2 = 2131165696;
  /**
   * The six fields here take 2131165206 to 2131165211; using_bad_version_title, listed last, holds
   * the lowest. The next value, 2131165212, belongs to the location client field further down.
   */
  public static int auth_client_needs_enabling_title = 2131165207;
  public static int auth_client_needs_installation_title = 2131165208;
  public static int auth_client_needs_update_title = 2131165209;
  public static int auth_client_play_services_err_notification_msg = 2131165210;
  public static int auth_client_requested_by_msg = 2131165211;
  public static int auth_client_using_bad_version_title = 2131165206;
  public static int back_button_pressed_finish_notice = 2131165281;
  public static int basic_settings = 2131165477;
  public static int birthday = 2131165620;
  public static int calendar_not_found = 2131165369;
  public static int cannot_change_name = 2131165689;
  /**
   * This run of 25 fields takes each value from 2131165213 to 2131165237 exactly once, continuing
   * directly from the location client field's 2131165212.
   */
  public static int com_facebook_choose_friends = 2131165228;
  public static int com_facebook_dialogloginactivity_ok_button = 2131165213;
  public static int com_facebook_internet_permission_error_message = 2131165232;
  public static int com_facebook_internet_permission_error_title = 2131165231;
  public static int com_facebook_loading = 2131165230;
  public static int com_facebook_loginview_cancel_action = 2131165219;
  public static int com_facebook_loginview_log_in_button = 2131165215;
  public static int com_facebook_loginview_log_out_action = 2131165218;
  public static int com_facebook_loginview_log_out_button = 2131165214;
  public static int com_facebook_loginview_logged_in_as = 2131165216;
  public static int com_facebook_loginview_logged_in_using_facebook = 2131165217;
  public static int com_facebook_logo_content_description = 2131165220;
  public static int com_facebook_nearby = 2131165229;
  public static int com_facebook_picker_done_button_text = 2131165227;
  public static int com_facebook_placepicker_subtitle_catetory_only_format = 2131165225;
  public static int com_facebook_placepicker_subtitle_format = 2131165224;
  public static int com_facebook_placepicker_subtitle_were_here_only_format = 2131165226;
  public static int com_facebook_requesterror_password_changed = 2131165235;
  public static int com_facebook_requesterror_permissions = 2131165237;
  public static int com_facebook_requesterror_reconnect = 2131165236;
  public static int com_facebook_requesterror_relogin = 2131165234;
  public static int com_facebook_requesterror_web_login = 2131165233;
  public static int com_facebook_usersettingsfragment_log_in_button = 2131165221;
  public static int com_facebook_usersettingsfragment_logged_in = 2131165222;
  public static int com_facebook_usersettingsfragment_not_logged_in = 2131165223;
  /**
   * These two hold 2131165184 and 2131165185, the smallest values in the class.
   */
  public static int com_kakao_alert_appKey = 2131165184;
  public static int com_kakao_alert_install_kakaotalk = 2131165185;
  /**
   * These twenty fields, through common_signin_button_text_long, take each value from 2131165186
   * to 2131165205 exactly once. With the two fields above, the auth client fields and the location
   * client field, they make 2131165184 to 2131165237 one unbroken run.
   */
  public static int common_google_play_services_enable_button = 2131165192;
  public static int common_google_play_services_enable_text = 2131165191;
  public static int common_google_play_services_enable_title = 2131165190;
  public static int common_google_play_services_install_button = 2131165189;
  public static int common_google_play_services_install_text_phone = 2131165187;
  public static int common_google_play_services_install_text_tablet = 2131165188;
  public static int common_google_play_services_install_title = 2131165186;
  public static int common_google_play_services_invalid_account_text = 2131165198;
  public static int common_google_play_services_invalid_account_title = 2131165197;
  public static int common_google_play_services_network_error_text = 2131165196;
  public static int common_google_play_services_network_error_title = 2131165195;
  public static int common_google_play_services_unknown_issue = 2131165199;
  public static int common_google_play_services_unsupported_date_text = 2131165202;
  public static int common_google_play_services_unsupported_text = 2131165201;
  public static int common_google_play_services_unsupported_title = 2131165200;
  public static int common_google_play_services_update_button = 2131165203;
  public static int common_google_play_services_update_text = 2131165194;
  public static int common_google_play_services_update_title = 2131165193;
  public static int common_signin_button_text = 2131165204;
  public static int common_signin_button_text_long = 2131165205;
  public static int confirm_withdraw_service = 2131165683;
  /**
   * continue_reading (2131165737) fills the gap between posting_detail_header_notice_writer
   * (2131165736) and posting_detail_new_comment_alert (2131165738).
   */
  public static int continue_reading = 2131165737;
  public static int date_picker_default_month_title = 2131165255;
  public static int date_picker_default_year_title = 2131165256;
  public static int default_share_text = 2131165280;
  public static int delete_comment = 2131165274;
  /**
   * The developer fields take 2131165243 to 2131165249 and the lab fields 2131165250 to
   * 2131165253. Both sit directly above the five values from 2131165238 to 2131165242 held by the
   * app id, key, scheme and host fields.
   */
  public static int developer_confirm_logout = 2131165247;
  public static int developer_event_preferences_was_reset = 2131165249;
  public static int developer_guide_preferences_was_reset = 2131165248;
  public static int developer_menu_change_server = 2131165243;
  public static int developer_menu_clear_event_preference = 2131165246;
  public static int developer_menu_clear_guide_preference = 2131165245;
  public static int developer_menu_logout = 2131165244;
  /**
   * dialog_confirm_delete_account (2131165631) is two above dialog_title_delete_account, matching
   * the app upgrade trio. The group, withdraw and location topics have only a title and a message,
   * each message one above its title. dialog_title_cancel_writing (2131165636) stands alone.
   */
  public static int dialog_confirm_app_upgrade = 2131165628;
  public static int dialog_confirm_delete_account = 2131165631;
  public static int dialog_message_delete_account = 2131165630;
  public static int dialog_message_delete_group = 2131165633;
  public static int dialog_message_delete_location = 2131165638;
  public static int dialog_message_withdraw_group = 2131165635;
  public static int dialog_search_result_location = 2131165639;
  public static int dialog_title_cancel_writing = 2131165636;
  public static int dialog_title_delete_account = 2131165629;
  public static int dialog_title_delete_group = 2131165632;
  public static int dialog_title_delete_location = 2131165637;
  public static int dialog_title_withdraw_group = 2131165634;
  public static int divide_by_hundred = 2131165258;
  public static int do_invite = 2131165648;
  public static int do_withdraw = 2131165677;
  public static int download_schedule_guide = 2131165699;
  /**
   * The eight download_service fields take 2131165376 to 2131165383, and the nine write_service
   * fields continue at 2131165384 to 2131165392, so together they cover one unbroken run.
   */
  public static int download_service_complete_download = 2131165382;
  public static int download_service_complete_download_notice = 2131165383;
  public static int download_service_downloading = 2131165378;
  public static int download_service_fail_content = 2131165381;
  public static int download_service_fail_download = 2131165380;
  public static int download_service_retry_downloading = 2131165379;
  public static int download_service_start_download = 2131165376;
  public static int download_service_wait_download = 2131165377;
  public static int edit_or_delete_posting_guide = 2131165701;
  public static int empty = 2131165254;
  public static int enter_birthday = 2131165691;
  public static int event_confirmed = 2131165694;
  /**
   * The fourteen exception fields take each value from 2131165603 to 2131165616 once, listed by
   * name rather than value; exception_unauthorized holds the lowest.
   */
  public static int exception_app_cannot_be_executed = 2131165608;
  public static int exception_app_is_not_installed = 2131165607;
  public static int exception_cannot_connect_to_service = 2131165606;
  public static int exception_cannot_get_facebook_friends = 2131165611;
  public static int exception_connection_not_established = 2131165605;
  public static int exception_exceed_max_invitee_count = 2131165616;
  public static int exception_group_not_selected = 2131165604;
  public static int exception_invitee_is_not_selected = 2131165609;
  public static int exception_phone_number_is_empty = 2131165612;
  public static int exception_phone_number_is_wrong_format = 2131165613;
  public static int exception_should_agree_service_terms_and_conditions = 2131165615;
  public static int exception_should_select_invitee = 2131165610;
  public static int exception_unauthorized = 2131165603;
  public static int exception_verification_code_is_empty = 2131165614;
  /**
   * exclusion, exclude and exclude_member hold 2131165653, 2131165654 and 2131165655: three
   * separate values for near-identical names. success_exclude_member (2131165656) and the exclude
   * member dialog, title and empty fields then continue up to 2131165662.
   */
  public static int exclude = 2131165654;
  public static int exclude_member = 2131165655;
  public static int exclude_member_confirm_dialog_desc = 2131165658;
  public static int exclude_member_confirm_dialog_title = 2131165657;
  public static int exclude_member_desc = 2131165660;
  public static int exclude_member_empty_desc = 2131165662;
  public static int exclude_member_empty_title = 2131165661;
  public static int exclude_member_title = 2131165659;
  public static int exclusion = 2131165653;
  /**
   * This field and the key, scheme and host fields below hold the consecutive values 2131165238 to
   * 2131165242. Each is only an int, so the text a name refers to is not stored in this class.
   */
  public static int facebook_app_id = 2131165238;
  public static int facebook_invitation_select_friends = 2131165641;
  public static int facebook_invitation_send = 2131165640;
  public static int google_api_key = 2131165239;
  public static int group_settings = 2131165665;
  public static int group_settings_withdrew_successfully = 2131165643;
  public static int help_accept_invitation_msg = 2131165602;
  public static int help_accept_invitation_title2 = 2131165601;
  public static int hint_insert_group_name = 2131165666;
  public static int if_you_were_invited = 2131165558;
  public static int invitation_completed = 2131165365;
  public static int invitation_link_copied = 2131165366;
  public static int invitation_message_to_be_sent = 2131165364;
  public static int invitation_search_message = 2131165367;
  public static int invitation_selected_count = 2131165368;
  public static int invite_member = 2131165664;
  public static int kakao_app_key = 2131165240;
  public static int kakao_scheme = 2131165241;
  public static int kakaolink_host = 2131165242;
  public static int lab_menu_create_group_shortcut = 2131165250;
  public static int lab_menu_image_viewer_use_original = 2131165251;
  public static int lab_menu_use_group_name_sort = 2131165253;
  public static int lab_menu_use_kakao_theme = 2131165252;
  public static int like = 2131165503;
  public static int limit_length_edit_text_error = 2131165416;
  public static int loading = 2131165536;
  public static int location_client_powered_by_google = 2131165212;
  public static int make_a_group = 2131165676;
  /**
   * The media picker fields take 2131165393 to 2131165400. The two upload size warnings continue
   * at 2131165401 and 2131165402, just below write_location_on (2131165403).
   */
  public static int media_picker_fail_capture_image = 2131165399;
  public static int media_picker_fail_capture_video = 2131165400;
  public static int media_picker_need_select = 2131165396;
  public static int media_picker_no_image = 2131165397;
  public static int media_picker_no_more_select = 2131165395;
  public static int media_picker_no_video = 2131165398;
  public static int media_picker_title_image = 2131165393;
  public static int media_picker_title_video = 2131165394;
  public static int must_fill_out_the_form = 2131165693;
  /**
   * Neither number_double_zero (2131165257) nor number_zero (2131165264) holds zero, and
   * divide_by_hundred holds 2131165258; a name here does not describe the field's own value.
   */
  public static int number_double_zero = 2131165257;
  public static int number_zero = 2131165264;
  public static int off = 2131165651;
  public static int on = 2131165652;
  public static int open_another_map_app_guide = 2131165700;
  public static int open_source_license = 2131165685;
  public static int optional_contents = 2131165623;
  public static int pickerAllSelect = 2131165617;
  public static int posting_detail_comment_hint = 2131165343;
  public static int posting_detail_photo_viewer_count = 2131165263;
  public static int privacy_and_agreement = 2131165650;
  public static int profile_photo_upload_error = 2131165560;
  public static int profile_photo_viewer_title = 2131165559;
  public static int really_want_to_withdraw = 2131165678;
  /**
   * The register fields take 2131165370 to 2131165375, between calendar_not_found (2131165369) and
   * the first download_service value (2131165376).
   */
  public static int register_help_messaged_phone_changed = 2131165371;
  public static int register_message_verify_code_sent = 2131165370;
  public static int register_phone_changed_help = 2131165372;
  public static int register_receive_verify_code = 2131165373;
  public static int register_sign_in_by_phone = 2131165374;
  public static int register_sign_in_by_phone_description = 2131165375;
  public static int reject_invitation = 2131165674;
  public static int select_folder = 2131165684;
  public static int select_share_groups_desc = 2131165673;
  public static int select_share_groups_title = 2131165672;
  public static int service_version = 2131165451;
  public static int share_chooser_title = 2131165625;
  public static int show_memberlist = 2131165663;
  public static int sign_in = 2131165647;
  public static int sign_up = 2131165646;
  public static int signing_by_facebook = 2131165644;
  public static int signing_by_google_plus = 2131165645;
  public static int solgroup_slogan = 2131165687;
  public static int symbol_colon = 2131165260;
  public static int temporary_deleted_by_operator = 2131165671;
  public static int terms_of_service = 2131165649;
  public static int upload_photo_limit_file_size_warning = 2131165401;
  public static int upload_video_limit_file_size_warning = 2131165402;
  public static int voice_play_fail = 2131165285;
  public static int vote_item_listing_head = 2131165259;
  public static int what_time = 2131165624;
  public static int withdraw_group = 2131165667;
  /**
   * really_want_to_withdraw (2131165678) and the four desc fields form one run: descN = 2131165678
   * + N, so withdraw_service_desc3 = 2131165681. confirm_withdraw_service follows at 2131165683.
   */
  public static int withdraw_service_desc1 = 2131165679;
  public static int withdraw_service_desc2 = 2131165680;
  public static int withdraw_service_desc3 = 2131165681;
  public static int withdraw_service_desc4 = 2131165682;
  public static int write_button_guide = 2131165698;
  public static int write_image_attach_place_guide = 2131165449;
  public static int write_image_cannot_be_loaded = 2131165448;
  public static int write_instant_edit_error = 2131165415;
  public static int write_instant_edit_ing = 2131165413;
  public static int write_instant_write_error = 2131165414;
  public static int write_instant_write_ing = 2131165412;
  /**
   * The location fields take 2131165403 to 2131165410 and 2131165419 to 2131165427, and
   * write_location_map_search_hint holds 2131165443. The values in between, 2131165411 to
   * 2131165418, belong to write_text_content, the write_instant fields,
   * limit_length_edit_text_error and the two write_schedule fields.
   */
  public static int write_location_confirm_goto_setting_to_enable_gps_provider = 2131165426;
  public static int write_location_confirm_goto_setting_to_enable_network_provider = 2131165425;
  public static int write_location_confirm_goto_setting_to_enable_provider = 2131165427;
  public static int write_location_confirm_my_location = 2131165424;
  public static int write_location_from_map = 2131165405;
  public static int write_location_from_photo = 2131165404;
  public static int write_location_map_induction_click = 2131165422;
  public static int write_location_map_invalid_location = 2131165423;
  public static int write_location_map_search_hint = 2131165443;
  public static int write_location_nowhere_place = 2131165408;
  public static int write_location_nowhere_place_desc = 2131165409;
  public static int write_location_on = 2131165403;
  public static int write_location_place_from_near = 2131165406;
  public static int write_location_place_from_search = 2131165407;
  public static int write_location_place_name = 2131165410;
  public static int write_location_search_fail = 2131165420;
  public static int write_location_search_ing = 2131165419;
  public static int write_location_search_no_result = 2131165421;
  /**
   * Four write_money fields take 2131165444 to 2131165447, just above the map search hint.
   * write_money_nbbang_hint (2131165261) and write_money_equal_sign (2131165262) lie far lower,
   * beside posting_detail_photo_viewer_count (2131165263).
   */
  public static int write_money_cant_edit_because_already_answer = 2131165447;
  public static int write_money_equal_sign = 2131165262;
  public static int write_money_money_hint = 2131165444;
  public static int write_money_nbbang_hint = 2131165261;
  public static int write_money_nbbang_man_text = 2131165446;
  public static int write_money_nbbang_text = 2131165445;
  public static int write_schedule_cant_edit_because_already_answer = 2131165418;
  public static int write_schedule_what = 2131165417;
  public static int write_service_complete_write = 2131165391;
  public static int write_service_complete_write_notice = 2131165392;
  public static int write_service_fail_content = 2131165390;
  public static int write_service_fail_write = 2131165389;
  public static int write_service_retry_uploading = 2131165388;
  public static int write_service_start_upload = 2131165384;
  public static int write_service_start_write = 2131165385;
  public static int write_service_uploading = 2131165387;
  public static int write_service_wait_upload = 2131165386;
  public static int write_text_content = 2131165411;
  /**
   * The voice record fields take 2131165438 to 2131165442: the guide holds the lowest, followed by
   * the sdcard, create, init and record error fields.
   */
  public static int write_voice_record_create_file_error = 2131165440;
  public static int write_voice_record_guide = 2131165438;
  public static int write_voice_record_init_file_error = 2131165441;
  public static int write_voice_record_record_file_error = 2131165442;
  public static int write_voice_record_sdcard_error = 2131165439;
  /**
   * The vote fields take 2131165428 to 2131165437, with the question hint lowest and cant_edit
   * highest. They sit between the location fields ending at 2131165427 and the voice fields
   * starting at 2131165438.
   */
  public static int write_vote_add_answer_item = 2131165431;
  public static int write_vote_add_date = 2131165433;
  public static int write_vote_add_member = 2131165434;
  public static int write_vote_answer_item_hint = 2131165430;
  public static int write_vote_answer_limit_warning = 2131165432;
  public static int write_vote_cant_edit_because_already_answer = 2131165437;
  public static int write_vote_fill_answer_item_by_date = 2131165435;
  public static int write_vote_fill_answer_item_by_member = 2131165436;
  public static int write_vote_loading_member_msg = 2131165429;
  public static int write_vote_question_hint = 2131165428;
}
