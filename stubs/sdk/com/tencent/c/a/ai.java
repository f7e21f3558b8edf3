// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): the store of the device's user record.
package com.tencent.c.a;

import android.content.Context;

import com.tencent.c.a.b.c;

public class ai {
    private static final ai INSTANCE = new ai();

    public static ai a(Context context) {
        return INSTANCE;
    }

    public c b(Context context) {
        return new c();
    }
}
