// Stand-in for the statistics SDK bundled with the push SDK (obfuscated names kept, as the project's
// com/tencent/c/a/a/d.java and h.java use them): the event types.
package com.tencent.c.a.a;

public enum e {
    SESSION_ENV(2), NETWORK_DETECTOR(1005);

    private final int value;

    e(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}
