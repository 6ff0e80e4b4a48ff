// Stand-in for Play Billing's PurchasesResponseListener: the answer of BillingClient.queryPurchasesAsync.
package billing;

import billingclient.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface Callback {
    void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases);
}
