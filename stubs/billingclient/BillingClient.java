// Stand-in for Play Billing's BillingClient. It answers unpaid: it connects, lists the subscription "unlimited_zoom"
// with the offers of a small catalogue it holds, reports no purchases, and a launched flow ends without a purchase
// (user canceled). Only a test's own call (addTestPurchase) adds a purchase. Answers come on the main looper.
package billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import flow.FlowParamsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test-only: the store then holds a purchased item with this product id. */
    public static void addTestPurchase(String productId) {
        purchases.add(new Purchase(Collections.singletonList(productId), 1));
    }

    /** Test-only: forgets the purchases added by tests. */
    public static void clearTestPurchases() {
        purchases.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here with response code 0, and the client stays ready; Play
        // Billing can report a failed setup or a later disconnect.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(0, ""));
        });
    }

    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener responseListener) {
        BillingResult result = ready ? new BillingResult(0, "") : new BillingResult(-1, "Service not connected");
        List<ProductDetails> found = new ArrayList<>();
        // Only the id "unlimited_zoom" is known; Play Billing looks up any product id in the
        // store.
        if (ready && productIds.contains("unlimited_zoom")) {
            found.add(catalogue());
        }
        main.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(billing.Callback callback) {
        BillingResult result = ready ? new BillingResult(0, "") : new BillingResult(-1, "Service not connected");
        // Lists only purchases that tests added, shared by all clients through the static list.
        List<Purchase> owned = ready ? new ArrayList<>(purchases) : new ArrayList<>();
        main.post(() -> callback.onPurchasesResult(result, owned));
    }

    public BillingResult launchBillingFlow(Activity activity, FlowParamsBuilder params) {
        if (!ready) {
            return new BillingResult(-1, "Service not connected");
        }
        if (params.productParamsList == null || params.productParamsList.isEmpty()) {
            return new BillingResult(5, "No product to buy");
        }
        // Every launched flow ends as user canceled with null purchases; Play Billing would show
        // its purchase screen.
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        return new BillingResult(0, "");
    }

    private ProductDetails catalogue() {
        List<SubscriptionOfferDetails> offers = Arrays.asList(
                new SubscriptionOfferDetails("monthly", "free-trial", "unlimited_zoom:monthly:free-trial", Arrays.asList(
                        new SubscriptionOfferDetails.PricingPhase("Free", "P3D", 2),
                        new SubscriptionOfferDetails.PricingPhase("$2.99", "P1M", 1))),
                new SubscriptionOfferDetails("monthly", null, "unlimited_zoom:monthly", Collections.singletonList(
                        new SubscriptionOfferDetails.PricingPhase("$2.99", "P1M", 1))),
                new SubscriptionOfferDetails("yearly", "yearly-intro", "unlimited_zoom:yearly:intro", Arrays.asList(
                        new SubscriptionOfferDetails.PricingPhase("$9.99", "P1Y", 2),
                        new SubscriptionOfferDetails.PricingPhase("$19.99", "P1Y", 1))));
        return new ProductDetails("unlimited_zoom", "Unlimited zoom", context.getPackageName(), offers, null);
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(BillingResult result);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> products);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }
}
