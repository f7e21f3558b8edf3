package com.dalvilia.streamgo;

/**
 * View ids in 0x7f07xxxx; the type byte 0x07 separates them from drawables (0x02), layouts (0x03),
 * colors (0x04), strings (0x05) and styles (0x06), so a lookup of a view id as another type never
 * matches.
 */
public final class R$id {
    /**
     * Unlike drawables, view ids are not numbered by name: btnChangeImeiConfirmCode is 0x10 while
     * btnCloseNotice is 0x107, so neither order nor distance between two ids means anything.
     */
    public static final int btnChangeImeiConfirmCode = 0x7f070010;
    /**
     * btnCloseNotice is the highest view entry but one at 0x107; the largest is
     * prg_apk_download_notification at 0x10b, so view indexes fit in 0x0000 to 0x010b.
     */
    public static final int btnCloseNotice = 0x7f070107;
    public static final int btnConfirmCode = 0x7f070026;
    public static final int btn_bonus_share = 0x7f07006f;
    public static final int btn_confirm_change_imei = 0x7f070011;
    public static final int btn_pay_get_result = 0x7f070092;
    public static final int btn_pay_ok = 0x7f070093;
    public static final int btn_wx_pay_get_result = 0x7f0700ab;
    public static final int btn_wx_pay_ok = 0x7f0700ac;
    /**
     * The chk_ prefix ids are checkbox views; chk_item_state at 0xea lives in a different range
     * from the chk_ ids around 0x61 to 0x63, so they cannot be iterated as one block.
     */
    public static final int chk_item_state = 0x7f0700ea;
    public static final int chk_score_changed = 0x7f070062;
    public static final int chk_show_notify = 0x7f070063;
    public static final int chk_unshare_bonus = 0x7f070061;
    public static final int chk_use_account_money = 0x7f070042;
    public static final int chk_use_account_score = 0x7f070046;
    public static final int chk_use_bonus = 0x7f07004a;
    public static final int edit_content_text = 0x7f070018;
    public static final int et_account = 0x7f070023;
    public static final int et_change_imei_confirm_code = 0x7f07000f;
    public static final int et_charge_money = 0x7f070012;
    public static final int et_charge_phone = 0x7f070095;
    public static final int et_r_confirm_code = 0x7f070025;
    public static final int feedback_title = 0x7f070015;
    public static final int fl_shake = 0x7f070065;
    public static final int goods_list_empty = 0x7f0700c8;
    /**
     * guide is a view id, distinct from layout activity_guide (0x7f030005); findViewById needs
     * this one, setContentView needs the layout one.
     */
    public static final int guide = 0x7f07001b;
    public static final int ib_clear_phone = 0x7f070024;
    public static final int input_size_text = 0x7f070019;
    public static final int item_charge_by_alipay = 0x7f070013;
    public static final int item_charge_by_wx = 0x7f070014;
    public static final int item_pay_by_alipay = 0x7f07004c;
    public static final int item_pay_by_wx = 0x7f07004b;
    public static final int iv_about_has_new = 0x7f0700dd;
    public static final int iv_apk_download_notification = 0x7f070108;
    public static final int iv_apk_version_new = 0x7f070008;
    public static final int iv_app_icon = 0x7f0700e4;
    public static final int iv_arrow_right_version = 0x7f070006;
    public static final int iv_bonus_has_new = 0x7f0700da;
    public static final int iv_carrier_icon = 0x7f0700f3;
    public static final int iv_charge_money = 0x7f0700bd;
    public static final int iv_charge_phone_selector = 0x7f0700c6;
    public static final int iv_discover = 0x7f07002e;
    public static final int iv_discover_has_new = 0x7f07002f;
    public static final int iv_discovery_icon = 0x7f0700ee;
    public static final int iv_discovery_new = 0x7f0700f0;
    public static final int iv_item_icon = 0x7f0700e7;
    public static final int iv_logo_about = 0x7f070002;
    public static final int iv_main = 0x7f07002b;
    public static final int iv_main_score_bible = 0x7f0700b9;
    public static final int iv_must_update_warning = 0x7f070086;
    public static final int iv_my = 0x7f070032;
    public static final int iv_my_has_new = 0x7f070033;
    public static final int iv_my_logo = 0x7f0700cb;
    public static final int iv_notice = 0x7f070105;
    public static final int iv_pay_failure = 0x7f07008f;
    public static final int iv_pay_success = 0x7f07008b;
    public static final int iv_pay_success_no_feedback = 0x7f070091;
    public static final int iv_points = 0x7f0700c1;
    public static final int iv_qrcode = 0x7f070037;
    public static final int iv_qrcode_profile_user = 0x7f070035;
    public static final int iv_rank = 0x7f0700bb;
    /**
     * iv_rank_img1 to iv_rank_img5 sit at consecutive ids 0xcf to 0xd3; stepping from img1 by
     * offset works with these values only, and adding any id in between in a later build breaks
     * that arithmetic.
     */
    public static final int iv_rank_img1 = 0x7f0700cf;
    public static final int iv_rank_img2 = 0x7f0700d0;
    public static final int iv_rank_img3 = 0x7f0700d1;
    public static final int iv_rank_img4 = 0x7f0700d2;
    public static final int iv_rank_img5 = 0x7f0700d3;
    public static final int iv_rank_more = 0x7f0700f2;
    public static final int iv_rmb = 0x7f0700f9;
    public static final int iv_shake = 0x7f0700bf;
    public static final int iv_share_bonus_back = 0x7f07006e;
    public static final int iv_share_friend = 0x7f07009b;
    public static final int iv_share_friends = 0x7f07009c;
    public static final int iv_share_qq = 0x7f07009d;
    public static final int iv_splash = 0x7f070071;
    public static final int iv_user_profile = 0x7f070053;
    public static final int iv_wx_pay_failure = 0x7f0700a8;
    public static final int iv_wx_pay_success = 0x7f0700a4;
    public static final int iv_wx_pay_success_no_feedback = 0x7f0700aa;
    public static final int ll_has_gift = 0x7f070069;
    public static final int ll_imei_changed = 0x7f07000e;
    public static final int ll_index_bar = 0x7f070029;
    public static final int ll_indicator = 0x7f0700e3;
    public static final int ll_no_gift = 0x7f07006b;
    public static final int ll_rank_info = 0x7f0700ce;
    public static final int ll_setting = 0x7f070060;
    public static final int ll_user_account_info = 0x7f0700d4;
    /**
     * Names mix camelCase (lstRankAccount) and snake_case (lst_goods); each spelling is a distinct
     * constant and must be used exactly as declared.
     */
    public static final int lstRankAccount = 0x7f0700ae;
    public static final int lstRankPeople = 0x7f0700df;
    /**
     * lst_dicovery_notice keeps this spelling; lst_discovery at 0x7f0700b1 is a different view.
     */
    public static final int lst_dicovery_notice = 0x7f070082;
    public static final int lst_discovery = 0x7f0700b1;
    public static final int lst_goods = 0x7f0700c7;
    public static final int lst_pay_points = 0x7f070038;
    public static final int lst_phones = 0x7f070096;
    public static final int ly_rank_people_mine = 0x7f0700de;
    public static final int ly_rank_points_mine = 0x7f0700ad;
    public static final int no_goods_found = 0x7f0700c9;
    public static final int no_pay_points_found = 0x7f07003a;
    public static final int no_rank_account_found = 0x7f0700b0;
    public static final int no_rank_people_found = 0x7f0700e1;
    public static final int pay_points_list_empty = 0x7f070039;
    public static final int prg_apk_download_notification = 0x7f07010b;
    public static final int prg_check_apk_version = 0x7f070084;
    public static final int prg_get_gift = 0x7f070064;
    public static final int prg_post_order = 0x7f070098;
    public static final int prg_processing = 0x7f070021;
    public static final int prg_share_bonus_checker = 0x7f07009f;
    public static final int rank_account_list_empty = 0x7f0700af;
    public static final int rank_people_list_empty = 0x7f0700e0;
    public static final int rl_about = 0x7f070001;
    public static final int rl_about_title = 0x7f070000;
    public static final int rl_apk_version_checker = 0x7f070083;
    public static final int rl_change_phone_title = 0x7f07000c;
    public static final int rl_charge_money = 0x7f0700bc;
    public static final int rl_charge_phone = 0x7f0700c3;
    public static final int rl_discover = 0x7f07002d;
    public static final int rl_earn_money_title = 0x7f07005b;
    public static final int rl_general_setting = 0x7f0700dc;
    public static final int rl_login_title = 0x7f070020;
    public static final int rl_main = 0x7f07002a;
    public static final int rl_my = 0x7f070031;
    public static final int rl_my_bonus = 0x7f0700d8;
    public static final int rl_my_money = 0x7f0700d5;
    public static final int rl_my_order = 0x7f0700db;
    public static final int rl_my_rank = 0x7f0700c2;
    public static final int rl_my_score = 0x7f0700b6;
    public static final int rl_pay_failure = 0x7f07008e;
    public static final int rl_pay_result = 0x7f070088;
    public static final int rl_pay_success = 0x7f07008a;
    public static final int rl_pay_success_no_feedback = 0x7f070090;
    public static final int rl_pay_title = 0x7f07003b;
    public static final int rl_post_order = 0x7f070097;
    public static final int rl_profile_title = 0x7f070051;
    public static final int rl_profile_user_account = 0x7f070052;
    public static final int rl_rank = 0x7f0700ba;
    public static final int rl_rank_title = 0x7f070055;
    public static final int rl_select_mode_title = 0x7f07007a;
    public static final int rl_setting_title = 0x7f07005f;
    public static final int rl_shake = 0x7f0700be;
    public static final int rl_share = 0x7f0700c0;
    public static final int rl_share_bonus_checker = 0x7f07009e;
    public static final int rl_share_bonus_title = 0x7f07006d;
    public static final int rl_stream_buy_button = 0x7f0700f8;
    public static final int rl_sys_enter = 0x7f07001c;
    /**
     * rl_sys_instuction keeps this spelling; references must match it exactly.
     */
    public static final int rl_sys_instuction = 0x7f07001e;
    public static final int rl_textview_title = 0x7f070072;
    public static final int rl_title = 0x7f070027;
    public static final int rl_user_profile = 0x7f0700ca;
    public static final int rl_webview_title = 0x7f070077;
    public static final int rl_wx_pay_failure = 0x7f0700a7;
    public static final int rl_wx_pay_result = 0x7f070081;
    public static final int rl_wx_pay_success = 0x7f0700a3;
    public static final int rl_wx_pay_success_no_feedback = 0x7f0700a9;
    public static final int scl_about = 0x7f070004;
    /**
     * scroll and viewpager carry no prefix, unlike the rl_, tv_ and iv_ ids; the prefix is naming
     * only and does not affect the value.
     */
    public static final int scroll = 0x7f070017;
    public static final int select_mode_split1 = 0x7f07007f;
    public static final int select_title_line = 0x7f07007c;
    public static final int send_feedback = 0x7f070016;
    /**
     * shadow here is a view id at 0x7f07007b, not the color R$color.shadow at 0x7f040007.
     */
    public static final int shadow = 0x7f07007b;
    public static final int shake_pic_b = 0x7f070068;
    public static final int shake_pic_u = 0x7f070067;
    /**
     * signin_shake_show is both a view id here (0x7f070066) and a drawable in R$drawable
     * (0x7f02006e); the shared name does not make the ids interchangeable.
     */
    public static final int signin_shake_show = 0x7f070066;
    public static final int split_midd_btn = 0x7f070080;
    public static final int sv_text2 = 0x7f07007d;
    public static final int tv_account = 0x7f070022;
    public static final int tv_apk_download_notification = 0x7f070109;
    public static final int tv_apk_version_checker = 0x7f070085;
    public static final int tv_app_flow = 0x7f0700e6;
    public static final int tv_app_name = 0x7f0700e5;
    public static final int tv_app_version_name = 0x7f070003;
    public static final int tv_change = 0x7f0700fc;
    public static final int tv_charge_phone = 0x7f0700c5;
    public static final int tv_charge_phone_name = 0x7f0700c4;
    public static final int tv_charge_stream_tips = 0x7f07008d;
    public static final int tv_check_apk_version = 0x7f070005;
    public static final int tv_copyright = 0x7f07000a;
    public static final int tv_data_loading = 0x7f0700ed;
    public static final int tv_date = 0x7f0700eb;
    public static final int tv_desc = 0x7f0700fb;
    public static final int tv_disc_share_bonus_title = 0x7f070070;
    public static final int tv_disc_textview_remark = 0x7f070074;
    public static final int tv_disc_textview_title = 0x7f070073;
    public static final int tv_discover = 0x7f070030;
    public static final int tv_discovery_time = 0x7f0700f1;
    public static final int tv_discovery_title = 0x7f0700ef;
    public static final int tv_earn_score = 0x7f07005c;
    public static final int tv_flow = 0x7f0700ec;
    public static final int tv_gift = 0x7f07006a;
    public static final int tv_imei_changed_tips = 0x7f07000d;
    public static final int tv_is_last_version = 0x7f070007;
    public static final int tv_item_name = 0x7f0700e8;
    public static final int tv_item_remark = 0x7f0700e9;
    public static final int tv_level_name = 0x7f0700cd;
    public static final int tv_main = 0x7f07002c;
    public static final int tv_main_charge_phone = 0x7f070094;
    public static final int tv_main_score = 0x7f0700b8;
    public static final int tv_main_score_name = 0x7f0700b7;
    public static final int tv_my = 0x7f070034;
    public static final int tv_name_enter = 0x7f07001d;
    public static final int tv_name_instruction = 0x7f07001f;
    public static final int tv_next_shake = 0x7f07006c;
    public static final int tv_notice = 0x7f070106;
    public static final int tv_pay_account_money = 0x7f070041;
    public static final int tv_pay_account_money_name = 0x7f070040;
    public static final int tv_pay_account_score = 0x7f070045;
    public static final int tv_pay_account_score_left = 0x7f070044;
    public static final int tv_pay_account_score_name = 0x7f070043;
    public static final int tv_pay_btn_text = 0x7f070050;
    public static final int tv_pay_can_used_bonus = 0x7f070049;
    public static final int tv_pay_money = 0x7f07004f;
    public static final int tv_pay_money_name = 0x7f07004d;
    public static final int tv_pay_phone = 0x7f07003c;
    public static final int tv_pay_rmb = 0x7f07004e;
    public static final int tv_pay_stream_name = 0x7f07003d;
    public static final int tv_pay_stream_price = 0x7f07003e;
    public static final int tv_pay_stream_remark = 0x7f07003f;
    public static final int tv_pay_success = 0x7f07008c;
    public static final int tv_pay_tips = 0x7f070089;
    public static final int tv_pay_use_bonus_name = 0x7f070047;
    public static final int tv_pay_use_bonus_total = 0x7f070048;
    public static final int tv_phone = 0x7f0700fe;
    public static final int tv_points_change = 0x7f070101;
    public static final int tv_points_desc = 0x7f070100;
    public static final int tv_points_time = 0x7f0700ff;
    public static final int tv_post_order_error = 0x7f070099;
    public static final int tv_profile_user_account = 0x7f070054;
    public static final int tv_progress_apk_download_notification = 0x7f07010a;
    public static final int tv_qrcode_account = 0x7f070036;
    public static final int tv_rank_account = 0x7f070103;
    public static final int tv_rank_people = 0x7f070059;
    public static final int tv_rank_points = 0x7f070058;
    public static final int tv_rank_top = 0x7f070102;
    public static final int tv_rank_value = 0x7f070104;
    public static final int tv_record_duration = 0x7f07007e;
    public static final int tv_rmb_name = 0x7f0700f5;
    public static final int tv_share_bonus_checker = 0x7f0700a0;
    public static final int tv_share_tips = 0x7f0700a1;
    public static final int tv_share_title = 0x7f07009a;
    public static final int tv_status = 0x7f0700fd;
    public static final int tv_stream_name = 0x7f0700f4;
    public static final int tv_stream_price = 0x7f0700f6;
    public static final int tv_stream_remark = 0x7f0700f7;
    public static final int tv_terms_and_privacy = 0x7f070009;
    public static final int tv_time = 0x7f0700fa;
    public static final int tv_title = 0x7f070087;
    public static final int tv_today_total_flow = 0x7f070056;
    public static final int tv_today_total_score = 0x7f070057;
    public static final int tv_treaty = 0x7f070076;
    public static final int tv_treaty_title = 0x7f070075;
    public static final int tv_use_score = 0x7f07005d;
    public static final int tv_user_bonus = 0x7f0700d9;
    public static final int tv_user_money = 0x7f0700d6;
    public static final int tv_user_no = 0x7f0700cc;
    public static final int tv_user_score = 0x7f0700d7;
    public static final int tv_webview_title = 0x7f070078;
    public static final int tv_wx_charge_stream_tips = 0x7f0700a6;
    public static final int tv_wx_pay_success = 0x7f0700a5;
    public static final int tv_wx_pay_tips = 0x7f0700a2;
    public static final int v_adv = 0x7f0700b5;
    public static final int v_loading_discovery = 0x7f0700b2;
    public static final int v_no_discovery = 0x7f0700b3;
    public static final int v_notice = 0x7f0700b4;
    public static final int viewpager = 0x7f07001a;
    public static final int vp_adv = 0x7f0700e2;
    public static final int vp_content = 0x7f070028;
    public static final int vp_rank = 0x7f07005a;
    public static final int vp_score_bible = 0x7f07005e;
    /**
     * wvBible and wv_disc_detail are webview ids; wvBible at 0x0b is among the lowest view indexes
     * even though it sorts last by name.
     */
    public static final int wvBible = 0x7f07000b;
    public static final int wv_disc_detail = 0x7f070079;
}
