// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): common helpers.
package com.tencent.c.a.b;

import android.content.Context;

public class l {
    private static int eventIndex = 0;

    public static String i(Context context) {
        return "";
    }

    public static boolean c(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static synchronized Integer p(Context context) {
        return ++eventIndex;
    }

    public static int s(Context context) {
        return 0;
    }

    public static int a(Context context, boolean refresh) {
        return 0;
    }

    public static boolean u(Context context) {
        return false;
    }
}
