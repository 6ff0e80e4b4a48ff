// Stand-in for Play Billing's internal immutable list: k(list) is ImmutableList.copyOf(list).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static List k(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
