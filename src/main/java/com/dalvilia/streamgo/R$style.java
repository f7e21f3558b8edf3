package com.dalvilia.streamgo;

/**
 * Style ids in 0x7f06xxxx, from AppBaseTheme at 0x00 to MyTheme_NoTitleBar_CustomBackground at
 * 0x10, which is 17 styles.
 */
public final class R$style {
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
