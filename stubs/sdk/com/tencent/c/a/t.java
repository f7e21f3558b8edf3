// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): the configuration, with no app key, channel or ids set.
package com.tencent.c.a;

import android.content.Context;

public class t {
    public static String a(Context context) {
        return "";
    }

    public static String b(Context context) {
        return "";
    }

    public static String d(Context context) {
        return "";
    }

    public static String e(Context context) {
        return "";
    }
}
