/*
 * A subclass of d whose b() returns SESSION_ENV, so the base leaves out "av" and "ch". Its
 * a(JSONObject) adds "ut", the optional custom "cfg" object and an "ncts" flag, then passes the
 * JSON to a helper built from the context and returns true.
 */
package com.tencent.c.a.a;

import android.content.Context;

import com.tencent.c.a.b.l;
import com.tencent.c.a.w;

import org.json.JSONException;
import org.json.JSONObject;

public final class h
  extends d
{
  private JSONObject m = null;
  private com.tencent.c.a.b.d a;
  
  public h(Context context, int sessionId, JSONObject customConfig, w config)
  {
    super(context, sessionId, config);
    this.a = new com.tencent.c.a.b.d(context);
    this.m = customConfig;
  }
  
  @Override
  public final boolean a(JSONObject json)
    throws JSONException
  {
    if (this.e_2 != null) {
      json.put("ut", this.e_2.d());
    }
    if (this.m != null) {
      json.put("cfg", this.m);
    }
    if (l.u(this.l_2)) {
      json.put("ncts", 1);
    }
    this.a.a(json, null);
    return true;
  }
  
  @Override
  public final e b()
  {
    return e.SESSION_ENV;
  }
}
