/*
 * Abstract base for an event that captures values from the context and the config when it is
 * built, then turns them into JSON on demand. g() creates a JSONObject and passes it to private
 * b(JSONObject), which writes the shared fields and then calls the subclass's a(JSONObject) for
 * its own fields. The static j is shared by every instance and is filled during construction.
 */
package com.tencent.c.a.a;

import android.content.Context;

import com.tencent.c.a.ai;
import com.tencent.c.a.b.c;
import com.tencent.c.a.b.l;
import com.tencent.c.a.b.r;
import com.tencent.c.a.t;
import com.tencent.c.a.w;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class d
{
  /**
   * Refilled in the constructor whenever h.b(j) is false; if l.c rejects the value from t.e, it
   * becomes "0".
   */
  protected static String j = null;
  protected String b = null;
  protected String i = null;
  protected String h_2 = null;
  protected Context l_2;
  private w a = null;
  protected String g = null;
  protected boolean k = false;
  protected int f;
  protected int d;
  protected long c;
  protected c e_2 = null;
  
  d(Context context, int sessionId, w config)
  {
    this.l_2 = context;
    // Stored in seconds, not milliseconds: 12345678 ms gives 12345.
    this.c = (System.currentTimeMillis() / 1000L);
    this.d = sessionId;
    this.h_2 = t.b(context);
    this.i = l.i(context);
    this.b = t.a(context);
    // Config values replace the context-derived ones only where l.c accepts them, while k is
    // copied unconditionally.
    if (config != null)
    {
      this.a = config;
      if (l.c(config.c())) {
        this.b = config.c();
      }
      if (l.c(config.d())) {
        this.h_2 = config.d();
      }
      if (l.c(config.b())) {
        this.i = config.b();
      }
      this.k = config.e();
    }
    this.g = t.d(context);
    this.e_2 = ai.a(context).b(context);
    // The abstract b() is called during construction, so a subclass's b() must not depend on that
    // subclass's own fields.
    if (b() != e.NETWORK_DETECTOR) {
      this.f = l.p(context);
    } else {
      this.f = (-e.NETWORK_DETECTOR.a());
    }
    if (!com.tencent.a.a.a.a.h.b(j))
    {
      j = t.e(context);
      if (!l.c(j)) {
        j = "0";
      }
    }
  }
  
  private boolean b(JSONObject json)
  {
    boolean result = false;
    try
    {
      r.a(json, "ky", this.b);
      json.put("et", b().a());
      if (this.e_2 != null)
      {
        json.put("ui", this.e_2.a());
        r.a(json, "mc", this.e_2.b());
        int userType = this.e_2.d();
        json.put("ut", userType);
        if ((userType == 0) && (l.s(this.l_2) == 1)) {
          json.put("ia", 1);
        }
      }
      r.a(json, "cui", this.g);
      if (b() != e.SESSION_ENV)
      {
        r.a(json, "av", this.i);
        r.a(json, "ch", this.h_2);
      }
      if (this.k) {
        json.put("impt", 1);
      }
      r.a(json, "mid", j);
      json.put("idx", this.f);
      json.put("si", this.d);
      json.put("ts", this.c);
      json.put("dts", l.a(this.l_2, false));
      result = a(json);
    }
    catch (Throwable ignored) {}
    return result;
  }
  
  public abstract boolean a(JSONObject json)
    throws JSONException;
  
  public final w d()
  {
    return this.a;
  }
  
  public final Context e()
  {
    return this.l_2;
  }
  
  public abstract e b();
  
  public final long c()
  {
    return this.c;
  }
  
  public final boolean f()
  {
    return this.k;
  }
  
  /**
   * b() swallows any failure, so a failure part-way still returns the fields written so far; ""
   * comes back only if creating or printing the object throws.
   */
  public final String g()
  {
    try
    {
      JSONObject json = new JSONObject();
      b(json);
      return json.toString();
    }
    catch (Throwable ignored) {}
    return "";
  }
}
