// Stand-in for com.google.android.gms.tasks.CancellationTokenSource (Play services tasks): holds its token.
package com.google.android.gms.tasks;

import I4.c_2;

public final class CancellationTokenSource {
    public final c_2 a = new c_2();
}
