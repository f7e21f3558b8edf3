package com.dalvilia.streamgo;

/**
 * Layout ids in 0x7f03xxxx, numbered in ascending name order from activity_about at 0x00 to
 * notification_download_layout at 0x42, which is 67 layouts.
 */
public final class R$layout {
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
