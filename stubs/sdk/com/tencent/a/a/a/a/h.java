// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): whether a device id is valid.
package com.tencent.a.a.a.a;

public class h {
    public static boolean b(String mid) {
        return mid != null && mid.trim().length() >= 40;
    }
}
