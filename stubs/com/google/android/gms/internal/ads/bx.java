// Stand-in for GMA's SignalCallbacks implementation: b is the remote callback it forwards to.
package com.google.android.gms.internal.ads;

import app.args.SignalCallback;

public class bx implements SignalCallback {
    public final Object b;

    public bx(gd b) {
        this.b = b;
    }
}
