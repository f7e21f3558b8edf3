package com.dalvilia.streamgo;

/**
 * Drawable resource ids, all in 0x7f02xxxx with type byte 0x02; the low 16 bits number entries
 * from 0x0000 for apk_new to 0x008a for wx_friends, which is 139 entries counted from 0.
 */
public final class R$drawable {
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
