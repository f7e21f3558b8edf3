// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): the device's user record, with no ids known.
package com.tencent.c.a.b;

public class c {
    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    public int d() {
        return 0;
    }
}
