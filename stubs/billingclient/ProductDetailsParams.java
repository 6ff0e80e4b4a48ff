// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: built from its builder; a is the product.
package billingclient;

import common.ParamsBuilder;

public final class ProductDetailsParams {
    public final ProductDetails a;
    public final String offerToken;

    public ProductDetailsParams(ParamsBuilder builder) {
        if (builder.productDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        this.a = builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
