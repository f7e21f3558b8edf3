package com.dalvilia.streamgo;

/**
 * String ids in 0x7f05xxxx; app_name is entry 0x0000, and indexes run past 0xe3, so not every
 * low-16-bit value is taken and the order is not alphabetical.
 */
public final class R$string {
    public static final int about_app = 0x7f050050;
    public static final int account_confirm = 0x7f05003b;
    public static final int account_exist_error = 0x7f05000e;
    public static final int account_info_changed = 0x7f050070;
    public static final int account_none_exist_error = 0x7f05000f;
    public static final int alert_title = 0x7f050018;
    public static final int all_rights_reserved = 0x7f050054;
    public static final int apk_download_starting = 0x7f050056;
    public static final int apk_downloading = 0x7f050057;
    public static final int apk_is_last_version = 0x7f050059;
    public static final int apk_version_check = 0x7f050058;
    public static final int app_auth = 0x7f050025;
    public static final int app_name = 0x7f050000;
    public static final int app_version = 0x7f05004f;
    /**
     * blank_str is a string id like any other; what text it holds is not shown here.
     */
    public static final int blank_str = 0x7f050005;
    public static final int bonus_info = 0x7f0500de;
    public static final int btn_confirm = 0x7f05003a;
    public static final int btn_enter_system = 0x7f050024;
    public static final int btn_login = 0x7f050014;
    public static final int btn_password_hide = 0x7f050013;
    public static final int btn_password_show = 0x7f050012;
    public static final int btn_register = 0x7f050015;
    public static final int buy_stream_name = 0x7f050077;
    public static final int buy_stream_phone = 0x7f050071;
    /**
     * buy_stream_phone_hint (0x75) and buy_stream_phone_invalid (0x80) are not adjacent despite
     * the shared prefix; ids grouped by name do not form a numeric range.
     */
    public static final int buy_stream_phone_hint = 0x7f050075;
    public static final int buy_stream_phone_invalid = 0x7f050080;
    public static final int can_buy_stream_list = 0x7f050076;
    public static final int change_charge_phone = 0x7f050072;
    public static final int change_charge_phone_title = 0x7f050073;
    public static final int charge_account_money = 0x7f05008f;
    public static final int charge_money_count_err = 0x7f050096;
    public static final int charge_name = 0x7f0500ba;
    public static final int check_app_update = 0x7f050051;
    public static final int click_refresh_goods = 0x7f05007b;
    public static final int confirm_code_fail = 0x7f0500d5;
    public static final int copyright = 0x7f050053;
    public static final int crash_tips = 0x7f0500ab;
    public static final int data_loading = 0x7f0500c9;
    public static final int dialog_close = 0x7f05009c;
    public static final int discovery_detail_title = 0x7f0500a8;
    public static final int discovery_notice_cancel = 0x7f0500e0;
    public static final int discovery_notice_ok = 0x7f0500e1;
    public static final int discovery_notice_title = 0x7f050074;
    public static final int error_account_none = 0x7f05002a;
    public static final int error_confirm_code_err = 0x7f05002d;
    public static final int error_confirm_code_none = 0x7f05002c;
    public static final int error_get_confirm_code = 0x7f050029;
    public static final int error_password_none = 0x7f05002b;
    public static final int et_account_hint = 0x7f05000c;
    public static final int et_confirm_code_hint = 0x7f050010;
    public static final int et_confirm_code_name = 0x7f050011;
    public static final int et_password_hint = 0x7f05000d;
    public static final int feedback = 0x7f050004;
    public static final int feedback_error = 0x7f050020;
    public static final int feedback_hint = 0x7f05001b;
    public static final int feedback_none = 0x7f05001e;
    public static final int feedback_ok = 0x7f05001f;
    public static final int feedback_send = 0x7f05001c;
    public static final int feedback_total_word_count = 0x7f05001d;
    /**
     * format_confirm_code_counting is named as a format string; its placeholders are defined in
     * the resource text, not here, so the arguments passed with it must match that text.
     */
    public static final int format_confirm_code_counting = 0x7f05002e;
    public static final int func_about = 0x7f05004a;
    public static final int func_account = 0x7f050061;
    public static final int func_bible_name = 0x7f0500c8;
    public static final int func_charge_money = 0x7f050041;
    public static final int func_check_pay_result = 0x7f0500b9;
    public static final int func_earn_score_method = 0x7f0500ae;
    public static final int func_feedback = 0x7f05004b;
    public static final int func_general_setting = 0x7f050047;
    public static final int func_invite_name = 0x7f0500c5;
    public static final int func_level_name = 0x7f0500c6;
    public static final int func_logout = 0x7f050065;
    public static final int func_motivation_name = 0x7f0500c7;
    public static final int func_my_profile = 0x7f05005a;
    public static final int func_order_detail = 0x7f0500cd;
    public static final int func_pay = 0x7f05007d;
    public static final int func_pay_title = 0x7f05007c;
    public static final int func_register_name = 0x7f050028;
    public static final int func_shake = 0x7f0500d1;
    public static final int func_share = 0x7f050049;
    public static final int get_confirm_code_tips = 0x7f0500d4;
    public static final int gift_bonus = 0x7f0500da;
    public static final int gift_score = 0x7f0500d9;
    public static final int go_to_setting = 0x7f0500d2;
    public static final int go_to_share = 0x7f0500d0;
    public static final int has_confirm_code = 0x7f05003c;
    public static final int has_gift = 0x7f0500d7;
    public static final int how_to_earn_score = 0x7f0500c2;
    public static final int how_to_use_score = 0x7f0500c3;
    public static final int imei_changed_tips = 0x7f050039;
    public static final int last_version_name = 0x7f050055;
    public static final int level_password_medium = 0x7f050031;
    public static final int level_password_soft = 0x7f050030;
    public static final int level_password_strong = 0x7f050032;
    public static final int loading_discovery = 0x7f0500a3;
    public static final int login_to_streamgo = 0x7f050006;
    public static final int money_charge_count_name = 0x7f050094;
    public static final int money_charge_count_name_hint = 0x7f050095;
    public static final int must_update_tips = 0x7f0500bb;
    public static final int my_rank = 0x7f0500c0;
    public static final int my_score_name = 0x7f05005e;
    public static final int new_account_failure = 0x7f050038;
    public static final int new_account_success = 0x7f050037;
    public static final int next_shake = 0x7f0500d8;
    public static final int no_data = 0x7f0500b6;
    public static final int no_discovery = 0x7f0500a2;
    public static final int no_gift = 0x7f0500d6;
    public static final int no_goods_matched = 0x7f05007a;
    public static final int no_network_tips = 0x7f0500d3;
    public static final int no_order = 0x7f0500ca;
    public static final int no_pay_points_detail = 0x7f0500b8;
    public static final int no_sign_today = 0x7f0500bc;
    public static final int not_earn = 0x7f0500ad;
    public static final int notify_score_change = 0x7f05004d;
    public static final int notify_title = 0x7f0500ce;
    public static final int notify_unshare_bonus = 0x7f05004c;
    public static final int order_status_finish = 0x7f0500cb;
    public static final int order_status_proc = 0x7f0500cc;
    public static final int password_invalid = 0x7f0500c1;
    public static final int password_safety_name = 0x7f05002f;
    public static final int pay_account_money = 0x7f05008e;
    public static final int pay_account_money_name = 0x7f05008c;
    public static final int pay_account_score_left = 0x7f050090;
    public static final int pay_account_score_name = 0x7f05008d;
    public static final int pay_alipay_name = 0x7f050089;
    public static final int pay_alipay_remark = 0x7f05008a;
    public static final int pay_bonus_name = 0x7f05008b;
    public static final int pay_can_use_bonus = 0x7f050092;
    public static final int pay_can_use_bonus_name = 0x7f050091;
    public static final int pay_failure = 0x7f05009b;
    public static final int pay_money = 0x7f050086;
    public static final int pay_phone = 0x7f050083;
    public static final int pay_points_name = 0x7f0500b7;
    public static final int pay_real_name = 0x7f050085;
    public static final int pay_result_title = 0x7f0500a0;
    public static final int pay_stream_name = 0x7f050081;
    public static final int pay_stream_price_name = 0x7f050084;
    public static final int pay_stream_remark = 0x7f050082;
    public static final int pay_success = 0x7f050099;
    public static final int pay_success_only = 0x7f05009a;
    public static final int pay_tips = 0x7f0500a1;
    public static final int pay_unfinished = 0x7f05009f;
    public static final int pay_wx_name = 0x7f050087;
    public static final int pay_wx_remark = 0x7f050088;
    public static final int phone_exist = 0x7f05003f;
    public static final int phone_invalid = 0x7f05003d;
    public static final int phone_none = 0x7f05003e;
    public static final int post_order_error = 0x7f050098;
    public static final int post_order_loading = 0x7f050097;
    public static final int profile_account = 0x7f05005b;
    public static final int profile_get_user_failure = 0x7f050067;
    public static final int profile_level = 0x7f05005f;
    /**
     * profile_level_comma and profile_score_comma are separate ids from profile_level and
     * profile_score, one entry after each (0x60 after 0x5f, 0x5d after 0x5c).
     */
    public static final int profile_level_comma = 0x7f050060;
    public static final int profile_qrcode_desc = 0x7f050068;
    public static final int profile_score = 0x7f05005c;
    public static final int profile_score_comma = 0x7f05005d;
    public static final int quest_logout = 0x7f050066;
    public static final int rank_bible = 0x7f0500dd;
    public static final int rank_info = 0x7f0500db;
    public static final int rank_none = 0x7f0500b5;
    public static final int rank_pay_points = 0x7f0500af;
    public static final int rank_people = 0x7f0500b0;
    public static final int rank_privileges = 0x7f0500dc;
    public static final int rank_title_people = 0x7f0500b4;
    public static final int rank_title_points = 0x7f0500b3;
    public static final int rank_title_top = 0x7f0500b1;
    public static final int rank_title_user = 0x7f0500b2;
    public static final int reg_failure = 0x7f050034;
    public static final int reg_success = 0x7f050033;
    public static final int register_name = 0x7f050026;
    public static final int register_treaty_check_name = 0x7f05000a;
    public static final int reset_password = 0x7f050040;
    public static final int reset_psw_failure = 0x7f050036;
    public static final int reset_psw_success = 0x7f050035;
    public static final int rmb_money_price = 0x7f050093;
    public static final int rmb_name = 0x7f050078;
    public static final int score_tips_title = 0x7f0500df;
    public static final int setting_discovery = 0x7f050064;
    public static final int setting_qrcode = 0x7f050062;
    public static final int setting_sign = 0x7f050063;
    public static final int setting_user_account = 0x7f050042;
    public static final int setting_user_bonus_name = 0x7f050045;
    public static final int setting_user_level_name = 0x7f050044;
    public static final int setting_user_money_name = 0x7f050046;
    public static final int setting_user_score_name = 0x7f050043;
    public static final int share_bonus_loading = 0x7f0500a9;
    public static final int share_bonus_none = 0x7f0500aa;
    public static final int share_cancel = 0x7f0500a5;
    public static final int share_complete = 0x7f0500a6;
    public static final int share_error = 0x7f0500a7;
    public static final int share_friend = 0x7f050069;
    public static final int share_friends = 0x7f05006a;
    public static final int share_qq = 0x7f05006b;
    public static final int share_title = 0x7f050048;
    public static final int share_web_content = 0x7f05006e;
    public static final int share_web_title = 0x7f05006d;
    public static final int sharing = 0x7f0500a4;
    public static final int show_notify = 0x7f05004e;
    public static final int sign_today = 0x7f0500bd;
    public static final int stream_buy_limit_tips = 0x7f05007e;
    public static final int stream_charge_no_feedback_tips = 0x7f05009e;
    public static final int stream_charge_tips = 0x7f05009d;
    public static final int stream_goods_loading_name = 0x7f050079;
    public static final int terms_and_privacy = 0x7f050052;
    public static final int tips_alert = 0x7f05007f;
    public static final int tips_cancel = 0x7f05001a;
    public static final int tips_login_failure = 0x7f050016;
    public static final int tips_logout_question = 0x7f050017;
    public static final int tips_ok = 0x7f050019;
    public static final int title_discover = 0x7f050022;
    public static final int title_main = 0x7f050021;
    public static final int title_my = 0x7f050023;
    public static final int today_total_people = 0x7f0500be;
    public static final int today_total_score = 0x7f0500bf;
    public static final int treaty_name = 0x7f050027;
    /**
     * tv_account here is a string id (0x7f050007); R$id.tv_account (0x7f070022) is the view, and
     * mixing them gives the wrong resource type.
     */
    public static final int tv_account = 0x7f050007;
    public static final int tv_confirm_code = 0x7f050009;
    public static final int tv_forget_password = 0x7f05000b;
    public static final int tv_password = 0x7f050008;
    public static final int uninstall_qq = 0x7f0500e2;
    public static final int uninstall_weixin = 0x7f0500e3;
    public static final int unshare_bonus_notify = 0x7f0500cf;
    public static final int update_apk = 0x7f050003;
    public static final int update_delay = 0x7f050002;
    public static final int update_instant = 0x7f050001;
    public static final int user_card_num = 0x7f0500c4;
    public static final int user_known = 0x7f0500ac;
    public static final int waiting = 0x7f05006f;
    public static final int wx_share_friends_err = 0x7f05006c;
}
