// Stand-in for a GMA internal flag: a name and its default value; r reads its current value.
package com.google.android.gms.internal.ads;

import adsclient.ClientFlags;

public final class u9 {
    public final String name;
    public final Object defaultValue;

    public u9(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object r() {
        return ClientFlags.INSTANCE.values.read(this);
    }
}
