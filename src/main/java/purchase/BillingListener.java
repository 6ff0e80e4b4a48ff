package purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the billing manager (store.ItemBinding) reports to the screen that uses it.
 */
public interface BillingListener {
    void onBillingReady();

    void onInfo(String message);

    void onSkipped(String message);

    void onProductDetails(List products);

    void onPurchasesUpdated(List purchases);

    void onPurchaseFinished(Purchase purchase);

    void onPurchaseCanceled(Purchase purchase);

    void onLoadFailed(String error);
}
