// Stand-in for GMA's flag registry: a(Context) sets the flags up once; nc and oc gate the
// background paths of initialisation and loading.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.ClientFlags;

public final class z9 {
    public static final u9 nc = new u9("gms:init_bg_thread:enabled", Boolean.TRUE);
    public static final u9 oc = new u9("gms:load_bg_thread:enabled", Boolean.TRUE);

    public static void a(Context context) {
        ClientFlags.INSTANCE.values.init(context);
    }
}
