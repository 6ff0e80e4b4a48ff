// Stand-in for GMA's client-side flag group: whether initialisation (a, b) and loads (j) may leave
// the calling thread.
package com.google.android.gms.internal.ads;

public final class X9 {
    public static final u9 a = new u9("init_on_bg_thread", Boolean.FALSE);
    public static final u9 b = new u9("init_on_single_bg_thread", Boolean.FALSE);
    public static final u9 j = new u9("load_on_bg_thread", Boolean.FALSE);
}
