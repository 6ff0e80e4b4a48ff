// Stand-in for a GMA internal future callback: e is the success, w the failure.
package com.google.android.gms.internal.ads;

public interface Zg {
    void e(Object result);

    void w(Throwable throwable);
}
