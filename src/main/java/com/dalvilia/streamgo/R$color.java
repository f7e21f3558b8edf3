package com.dalvilia.streamgo;

/**
 * Each value is a color resource id in the 0x7f04xxxx range: the top byte 0x7f marks the package's
 * own resources, the next byte 0x04 the color type, and the low 16 bits the entry index, for
 * example apk_update_text_clr = 0x7f040026 is entry 0x26, which is 38.
 */
public final class R$color {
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
