// Stand-in for the GMA internal remote signal callback: y delivers a collected signal.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface gd {
    void y(String signal) throws RemoteException;
}
