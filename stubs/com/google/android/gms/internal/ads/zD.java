// Stand-in for a GMA internal error message (kind 6: a failed request, with its reason).
package com.google.android.gms.internal.ads;

public final class zD {
    public final String message;
    public final int kind;

    public zD(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
