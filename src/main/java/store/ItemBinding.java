/*
 * Bridges the billing client and one BillingListener. queryProducts forwards a product query and
 * hands the outcome back, while the client calls onPurchasesUpdated, since this object is
 * registered as its listener in the constructor. Both paths choose a callback by result.a and pass
 * result.c on failure.
 */
package store;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import billingclient.BillingClient;
import billingclient.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.List;

import purchase.BillingListener;

/**
 * The billing manager: owns the billing client, queries products and reports purchase updates to
 * its listener (component).
 */
public final class ItemBinding implements BillingClient.PurchasesUpdatedListener {
    public final BillingClient client;
    public final FragmentActivity host;
    public final BillingListener component;

    public ItemBinding(Context context, FragmentActivity host, BillingListener component) {
        this.host = host;
        this.component = component;
        // Created last, after host and component are set, because this object is handed to the
        // client as its listener and any callback must find component already in place.
        this.client = new BillingClient(context, this);
    }

    public void queryProducts(List<String> productIds) {
        client.queryProductDetailsAsync(productIds, (result, products) -> {
            if (result.a == 0) {
                component.onProductDetails(products);
            } else {
                component.onLoadFailed(result.c);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Example: result.a of 0 with two purchases whose b() values are 1 and 2 gives one
        // onPurchasesUpdated with both, then onPurchaseFinished for the first and onSkipped for
        // the second. A result.a of 0 with a null list falls past the check for 1 to onInfo.
        if (result.a == 0 && purchases != null) {
            component.onPurchasesUpdated(purchases);
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    component.onPurchaseFinished(purchase);
                } else {
                    component.onSkipped("Purchase pending");
                }
            }
        } else if (result.a == 1) {
            component.onPurchaseCanceled(null);
        } else {
            component.onInfo("Purchase failed: " + result.c);
        }
    }
}
