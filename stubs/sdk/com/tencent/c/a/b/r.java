// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): puts a value only when it is not empty.
package com.tencent.c.a.b;

import org.json.JSONException;
import org.json.JSONObject;

public class r {
    public static void a(JSONObject json, String key, String value) {
        if (value != null && value.length() > 0) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }
}
