// Stand-in for a GMA internal message carrying a result (kind 18: a signal result).
package com.google.android.gms.internal.ads;

public final class wq {
    public final int kind;
    public final Object value;

    public wq(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
