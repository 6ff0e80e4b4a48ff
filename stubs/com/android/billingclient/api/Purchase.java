// Stand-in for Play Billing's Purchase: a() its product ids, b() its state (1 purchased, 2 pending).
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final int state;

    public Purchase(List<String> products, int state) {
        this.products = products;
        this.state = state;
    }

    public List<String> a() {
        return products;
    }

    public int b() {
        return state;
    }
}
