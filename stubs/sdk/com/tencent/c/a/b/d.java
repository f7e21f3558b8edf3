// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): the environment block, which adds nothing here.
package com.tencent.c.a.b;

import android.content.Context;

import org.json.JSONObject;

public class d {
    public d(Context context) {
    }

    public void a(JSONObject json, Thread thread) {
    }
}
