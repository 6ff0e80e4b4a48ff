// Stand-in for a GMA internal request host: u1 hands it the message that ends a pending request,
// kept in arrival order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class cl {
    public final List<Object> messages = new ArrayList<>();

    public void u1(Object message) {
        messages.add(message);
    }
}
