package listener;

import billingclient.BillingClient;
import billingclient.BillingResult;

import store.ItemBinding;

/**
 * Tells the billing manager's listener that the client is ready, or that it could not connect.
 */
public final class BillingConnectionListener implements BillingClient.BillingClientStateListener {
    public final ItemBinding manager;

    public BillingConnectionListener(ItemBinding manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.a == 0) {
            manager.component.onBillingReady();
        } else {
            manager.component.onLoadFailed(result.c);
        }
    }
}
