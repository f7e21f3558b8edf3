package com.dalvilia.streamgo;

public final class R {
    /**
     * Holds no fields, so no code can refer to an attribute of this package through this class; adding
     * an entry means adding a public static final int here.
     */
    public static final class attr {
    }
    /**
     * Drawable resource ids, all in 0x7f02xxxx with type byte 0x02; the low 16 bits number entries
     * from 0x0000 for apk_new to 0x008a for wx_friends, which is 139 entries counted from 0.
     */
    public static final class drawable {
        /**
         * Drawable ids here are assigned in ascending name order, so inserting a name in the middle
         * renumbers every later entry; code must use the constant and never store or compare the raw
         * number across builds.
         */
        public static final int apk_new = 0x7f020000;
        public static final int arrow_right = 0x7f020001;
        public static final int bg_pay_nor = 0x7f020002;
        public static final int bg_pay_pre = 0x7f020003;
        public static final int bonus_bg = 0x7f020004;
        /**
         * The btn_add_accounts, btn_add_accounts_normal and btn_add_accounts_pressed trio follows a
         * base-plus-states naming that the ids keep consecutive (0x05, 0x06, 0x07); each is a separate
         * id, and the base one is not derived from the others at run time.
         */
        public static final int btn_add_accounts = 0x7f020005;
        public static final int btn_add_accounts_normal = 0x7f020006;
        public static final int btn_add_accounts_pressed = 0x7f020007;
        public static final int btn_back = 0x7f020008;
        public static final int btn_blue = 0x7f020009;
        public static final int btn_circle = 0x7f02000a;
        public static final int btn_close = 0x7f02000b;
        public static final int btn_delete = 0x7f02000c;
        public static final int btn_enter_app = 0x7f02000d;
        public static final int btn_gray = 0x7f02000e;
        public static final int btn_quick_register = 0x7f02000f;
        public static final int btn_quick_register_normal = 0x7f020010;
        public static final int btn_quick_register_pressed = 0x7f020011;
        public static final int btn_show = 0x7f020012;
        public static final int btn_show_normal = 0x7f020013;
        public static final int btn_show_pressed = 0x7f020014;
        public static final int card = 0x7f020015;
        public static final int card_bg = 0x7f020016;
        public static final int checkbox_checked = 0x7f020017;
        public static final int checkbox_normal = 0x7f020018;
        public static final int checkbox_style = 0x7f020019;
        public static final int circle_btn_nor = 0x7f02001a;
        public static final int circle_btn_sel = 0x7f02001b;
        public static final int circle_corner_dialog_black = 0x7f02001c;
        public static final int circle_corner_dialog_sys_bg = 0x7f02001d;
        public static final int circle_corner_panel_border_shadow = 0x7f02001e;
        /**
         * default_ptr_flip and default_ptr_rotate are referenced by these names only; the ids
         * 0x7f02001f and 0x7f020020 change if a drawable is added before them alphabetically.
         */
        public static final int default_ptr_flip = 0x7f02001f;
        public static final int default_ptr_rotate = 0x7f020020;
        public static final int edittext_background = 0x7f020021;
        public static final int edittext_background_pressed = 0x7f020022;
        public static final int float_window_close = 0x7f020023;
        public static final int func_charge = 0x7f020024;
        public static final int func_invite = 0x7f020025;
        public static final int func_off = 0x7f020026;
        public static final int func_on = 0x7f020027;
        public static final int func_shake = 0x7f020028;
        public static final int func_share = 0x7f020029;
        /**
         * ic_launcher at 0x7f02002a is the only entry whose name begins "ic_"; because of ordering,
         * any new drawable named before it, e.g. "func_zoom", would move it to 0x7f02002b.
         */
        public static final int ic_launcher = 0x7f02002a;
        public static final int icon_alipay = 0x7f02002b;
        public static final int icon_blue_crown = 0x7f02002c;
        public static final int icon_cry = 0x7f02002d;
        public static final int icon_d_bonus = 0x7f02002e;
        public static final int icon_d_notify = 0x7f02002f;
        public static final int icon_d_points = 0x7f020030;
        public static final int icon_d_text = 0x7f020031;
        public static final int icon_d_web = 0x7f020032;
        public static final int icon_delete = 0x7f020033;
        public static final int icon_delete_p = 0x7f020034;
        public static final int icon_diamond = 0x7f020035;
        public static final int icon_discover = 0x7f020036;
        public static final int icon_discover_now = 0x7f020037;
        public static final int icon_has_gift = 0x7f020038;
        public static final int icon_heart = 0x7f020039;
        public static final int icon_laugh = 0x7f02003a;
        public static final int icon_main = 0x7f02003b;
        public static final int icon_main_now = 0x7f02003c;
        public static final int icon_me = 0x7f02003d;
        public static final int icon_me_now = 0x7f02003e;
        public static final int icon_mobile = 0x7f02003f;
        public static final int icon_new = 0x7f020040;
        public static final int icon_no_gift = 0x7f020041;
        public static final int icon_notice = 0x7f020042;
        public static final int icon_qq = 0x7f020043;
        public static final int icon_rmb = 0x7f020044;
        public static final int icon_telecom = 0x7f020045;
        public static final int icon_unicom = 0x7f020046;
        public static final int icon_warning = 0x7f020047;
        public static final int icon_wx = 0x7f020048;
        public static final int icon_yellow_crown = 0x7f020049;
        public static final int left_check = 0x7f02004a;
        public static final int left_uncheck = 0x7f02004b;
        public static final int line_horizon = 0x7f02004c;
        public static final int line_horizon_bright = 0x7f02004d;
        public static final int line_vertical = 0x7f02004e;
        public static final int line_vertical_bright = 0x7f02004f;
        public static final int line_vertical_green = 0x7f020050;
        public static final int login_border = 0x7f020051;
        public static final int logo_stream_about = 0x7f020052;
        public static final int logo_stream_home = 0x7f020053;
        public static final int menu_bg = 0x7f020054;
        public static final int menu_bg_normal = 0x7f020055;
        public static final int menu_bg_pressed = 0x7f020056;
        public static final int menu_bg_share = 0x7f020057;
        public static final int pay_bg = 0x7f020058;
        public static final int point = 0x7f020059;
        public static final int point_normal = 0x7f02005a;
        public static final int point_select = 0x7f02005b;
        public static final int radio_cus = 0x7f02005c;
        public static final int radio_normal = 0x7f02005d;
        public static final int radio_select = 0x7f02005e;
        public static final int ratingstar_large = 0x7f02005f;
        public static final int ratingstar_small = 0x7f020060;
        public static final int right_check = 0x7f020061;
        public static final int right_uncheck = 0x7f020062;
        public static final int select_edittext_background = 0x7f020063;
        public static final int select_func_item_bg = 0x7f020064;
        public static final int shake_b = 0x7f020065;
        public static final int shake_u = 0x7f020066;
        public static final int share_bg = 0x7f020067;
        public static final int share_button_bg = 0x7f020068;
        public static final int share_center_logo = 0x7f020069;
        public static final int share_nor = 0x7f02006a;
        public static final int share_sel = 0x7f02006b;
        public static final int show_close_normal = 0x7f02006c;
        public static final int show_close_pressed = 0x7f02006d;
        public static final int signin_shake_show = 0x7f02006e;
        /**
         * splash here is a drawable id; R$layout has activity_splash and R$id has iv_splash, three
         * different values for three resource types.
         */
        public static final int splash = 0x7f02006f;
        public static final int star_large_normal = 0x7f020070;
        public static final int star_large_select = 0x7f020071;
        public static final int star_small_normal = 0x7f020072;
        public static final int star_small_select = 0x7f020073;
        public static final int sum_text_bg = 0x7f020074;
        public static final int switch_color = 0x7f020075;
        public static final int switch_color_off = 0x7f020076;
        public static final int switch_color_on = 0x7f020077;
        public static final int switch_word = 0x7f020078;
        public static final int switch_word_off = 0x7f020079;
        public static final int switch_word_on = 0x7f02007a;
        public static final int text_button_bg = 0x7f02007b;
        public static final int text_button_bg_normal = 0x7f02007c;
        public static final int text_button_bg_pressed = 0x7f02007d;
        public static final int title_menu_bg = 0x7f02007e;
        public static final int topbar_back_nor = 0x7f02007f;
        public static final int topbar_back_sel = 0x7f020080;
        public static final int update_board = 0x7f020081;
        public static final int update_btn_no_normal = 0x7f020082;
        public static final int update_btn_no_press = 0x7f020083;
        public static final int update_btn_normal = 0x7f020084;
        public static final int update_btn_press = 0x7f020085;
        public static final int update_no_select_btn = 0x7f020086;
        public static final int update_select_btn = 0x7f020087;
        public static final int user = 0x7f020088;
        public static final int wx_friend = 0x7f020089;
        public static final int wx_friends = 0x7f02008a;
    }
    /**
     * Layout ids in 0x7f03xxxx, numbered in ascending name order from activity_about at 0x00 to
     * notification_download_layout at 0x42, which is 67 layouts.
     */
    public static final class layout {
        /**
         * Since layout ids follow name order, adding a layout such as "activity_account" shifts
         * activity_bonus_info and every later id by one; only the constant is stable.
         */
        public static final int activity_about = 0x7f030000;
        public static final int activity_bonus_info = 0x7f030001;
        public static final int activity_change_phone = 0x7f030002;
        public static final int activity_charge = 0x7f030003;
        public static final int activity_feedback = 0x7f030004;
        public static final int activity_guide = 0x7f030005;
        public static final int activity_login = 0x7f030006;
        public static final int activity_main = 0x7f030007;
        public static final int activity_my_qrcode = 0x7f030008;
        public static final int activity_order_detail = 0x7f030009;
        public static final int activity_pay = 0x7f03000a;
        public static final int activity_pay_points_detail = 0x7f03000b;
        public static final int activity_profile = 0x7f03000c;
        public static final int activity_rank = 0x7f03000d;
        public static final int activity_rank_bible = 0x7f03000e;
        public static final int activity_score_bible = 0x7f03000f;
        public static final int activity_setting = 0x7f030010;
        public static final int activity_shake = 0x7f030011;
        public static final int activity_share_bonus = 0x7f030012;
        public static final int activity_splash = 0x7f030013;
        public static final int activity_textview = 0x7f030014;
        public static final int activity_treaty = 0x7f030015;
        public static final int activity_webview = 0x7f030016;
        /**
         * The dialog_ layouts start at 0x17 after the 23 activity_ layouts at 0x00 to 0x16, so the
         * prefix groups are contiguous only because names sort that way.
         */
        public static final int dialog_apk_update = 0x7f030017;
        public static final int dialog_discovery_notice = 0x7f030018;
        public static final int dialog_get_confirm_code = 0x7f030019;
        public static final int dialog_must_update = 0x7f03001a;
        public static final int dialog_no_network = 0x7f03001b;
        public static final int dialog_notify_unshare_bonus = 0x7f03001c;
        public static final int dialog_pay_result = 0x7f03001d;
        public static final int dialog_phone_selector = 0x7f03001e;
        public static final int dialog_post_order = 0x7f03001f;
        public static final int dialog_share = 0x7f030020;
        public static final int dialog_share_bonus_loading = 0x7f030021;
        public static final int dialog_share_result = 0x7f030022;
        public static final int dialog_version_checker = 0x7f030023;
        public static final int dialog_wx_pay_result = 0x7f030024;
        public static final int fragment_account_rank = 0x7f030025;
        public static final int fragment_discover = 0x7f030026;
        public static final int fragment_earn_score = 0x7f030027;
        public static final int fragment_main = 0x7f030028;
        public static final int fragment_my = 0x7f030029;
        public static final int fragment_people_rank = 0x7f03002a;
        public static final int fragment_rank_info = 0x7f03002b;
        public static final int fragment_rank_privileges = 0x7f03002c;
        public static final int fragment_use_score = 0x7f03002d;
        /**
         * item_ layouts are row templates at 0x2e to 0x38; list_empty_ and list_no_ follow at 0x39 to
         * 0x40.
         */
        public static final int item_adv = 0x7f03002e;
        public static final int item_app_flow_ranking = 0x7f03002f;
        public static final int item_checkbox = 0x7f030030;
        public static final int item_daily_flow_detail = 0x7f030031;
        public static final int item_data_loading = 0x7f030032;
        public static final int item_discovery = 0x7f030033;
        public static final int item_goods = 0x7f030034;
        public static final int item_goods_detail = 0x7f030035;
        public static final int item_phone = 0x7f030036;
        public static final int item_points_detail = 0x7f030037;
        public static final int item_rank = 0x7f030038;
        public static final int list_empty_common = 0x7f030039;
        public static final int list_empty_discovery = 0x7f03003a;
        public static final int list_empty_goods = 0x7f03003b;
        public static final int list_no_discovery = 0x7f03003c;
        public static final int list_no_goods = 0x7f03003d;
        public static final int list_no_order = 0x7f03003e;
        public static final int list_no_points_detail = 0x7f03003f;
        public static final int list_no_rank = 0x7f030040;
        public static final int notice_layout = 0x7f030041;
        public static final int notification_download_layout = 0x7f030042;
    }
    /**
     * Each value is a color resource id in the 0x7f04xxxx range: the top byte 0x7f marks the package's
     * own resources, the next byte 0x04 the color type, and the low 16 bits the entry index, for
     * example apk_update_text_clr = 0x7f040026 is entry 0x26, which is 38.
     */
    public static final class color {
        /**
         * The ids are not in name order; entry indexes run from 0x00 for white to 0x2a for
         * terms_privacy_color, so a new color must take an unused index instead of shifting the
         * existing ones.
         */
        public static final int apk_update_text_clr = 0x7f040026;
        public static final int app_list_title_bar = 0x7f040010;
        public static final int base_black = 0x7f04000b;
        public static final int black = 0x7f040001;
        public static final int blue = 0x7f040005;
        /**
         * card_bg also appears in R$drawable with a different id, 0x7f020016; the two share a name
         * only, and passing one where the other type is expected resolves to a different resource or
         * fails the lookup.
         */
        public static final int card_bg = 0x7f040027;
        public static final int deep_gray = 0x7f04000a;
        public static final int detail_user_guide_background = 0x7f040024;
        public static final int func_yellow = 0x7f040023;
        public static final int green = 0x7f040003;
        public static final int grey = 0x7f040008;
        public static final int inactive_text = 0x7f04001c;
        public static final int item_normal = 0x7f040013;
        public static final int item_select = 0x7f040014;
        public static final int level1 = 0x7f040016;
        public static final int level2 = 0x7f040017;
        public static final int level3 = 0x7f040018;
        public static final int light_gray = 0x7f040009;
        public static final int menu_selected = 0x7f04001b;
        public static final int normal_text = 0x7f04000f;
        public static final int notice_bg = 0x7f040028;
        public static final int notice_text = 0x7f040029;
        public static final int orange = 0x7f04000e;
        public static final int points_minus = 0x7f040025;
        public static final int privacy_color = 0x7f04001d;
        public static final int privacy_press_color = 0x7f04001e;
        public static final int red = 0x7f04000c;
        public static final int red_jd = 0x7f040022;
        public static final int ring = 0x7f040019;
        public static final int rmb = 0x7f040021;
        /**
         * shadow also appears in R$id as 0x7f07007b; the names match but the type bytes differ (0x04
         * here, 0x07 there), so the ids cannot stand in for each other.
         */
        public static final int shadow = 0x7f040007;
        public static final int sys_bg = 0x7f040011;
        public static final int terms_privacy_color = 0x7f04002a;
        public static final int title_bg = 0x7f040012;
        public static final int title_color = 0x7f04000d;
        public static final int title_color_ex = 0x7f040015;
        public static final int trans_black = 0x7f040002;
        public static final int transparency = 0x7f040006;
        public static final int wave_bg = 0x7f04001a;
        public static final int weixin_black = 0x7f040020;
        public static final int weixin_grey = 0x7f04001f;
        public static final int white = 0x7f040000;
        public static final int yellow = 0x7f040004;
    }
    /**
     * String ids in 0x7f05xxxx; app_name is entry 0x0000, and indexes run past 0xe3, so not every
     * low-16-bit value is taken and the order is not alphabetical.
     */
    public static final class string {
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
    /**
     * Style ids in 0x7f06xxxx, from AppBaseTheme at 0x00 to MyTheme_NoTitleBar_CustomBackground at
     * 0x10, which is 17 styles.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060001;
        public static final int LoginCheckBox = 0x7f060009;
        public static final int MyTheme_NoTitleBar_CustomBackground = 0x7f060010;
        public static final int accountEditText = 0x7f060005;
        public static final int accountInputBorder = 0x7f060002;
        public static final int buyStreamGoodsBorder = 0x7f060004;
        public static final int buyStreamPhoneInputBorder = 0x7f060003;
        /**
         * dialog is a style id; it shares no value with any layout named dialog_, which use type byte
         * 0x03.
         */
        public static final int dialog = 0x7f06000d;
        public static final int menuTitle = 0x7f060006;
        public static final int payRadioButton = 0x7f06000a;
        public static final int rankTitle = 0x7f060007;
        public static final int rankTitleEx = 0x7f060008;
        public static final int ratingBarLarge = 0x7f06000f;
        public static final int ratingBarSmall = 0x7f06000e;
        public static final int switchColor = 0x7f06000c;
        public static final int switchWord = 0x7f06000b;
    }
    /**
     * View ids in 0x7f07xxxx; the type byte 0x07 separates them from drawables (0x02), layouts (0x03),
     * colors (0x04), strings (0x05) and styles (0x06), so a lookup of a view id as another type never
     * matches.
     */
    public static final class id {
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
        public static final int rl_my_about = 0x7f07010c;
        public static final int rl_my_invite = 0x7f07010d;
    }
}
