// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder: the product and the offer token to buy.
package common;

import billingclient.ProductDetails;

public final class ParamsBuilder {
    public ProductDetails productDetails;
    public String offerToken;

    public ParamsBuilder(int kind, boolean unused) {
    }
}
