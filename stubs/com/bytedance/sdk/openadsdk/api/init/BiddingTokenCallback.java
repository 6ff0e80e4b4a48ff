// Stand-in for Pangle's BiddingTokenCallback: receives the collected bidding token.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
