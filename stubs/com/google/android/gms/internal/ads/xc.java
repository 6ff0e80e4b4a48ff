// Stand-in for GMA's mediation adapter creator handed to the settings-manager client.
package com.google.android.gms.internal.ads;

public final class xc {
}
