// Stand-in for Play Billing's ProductDetails: product id (c), title, package name (d()), the subscription offers (i)
// and the one-time purchase offer (a(), none for a subscription).
package billingclient;

import java.util.List;

public final class ProductDetails {
    public final String c;
    public final String title;
    public final String packageName;
    public final List<SubscriptionOfferDetails> i;
    public final OneTimeOffer oneTimeOffer;

    public ProductDetails(String productId, String title, String packageName, List<SubscriptionOfferDetails> offers, OneTimeOffer oneTimeOffer) {
        this.c = productId;
        this.title = title;
        this.packageName = packageName;
        this.i = offers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    public String d() {
        return packageName;
    }

    /** The one-time purchase offer; a is its offer token. */
    public static final class OneTimeOffer {
        public final String a;

        public OneTimeOffer(String offerToken) {
            this.a = offerToken;
        }
    }
}
