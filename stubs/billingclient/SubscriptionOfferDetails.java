// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails: one offer of a base plan with its pricing phases.
package billingclient;

import java.util.List;

public final class SubscriptionOfferDetails {
    public final String basePlanId;
    public final String b;
    public final String c;
    public final List<PricingPhase> phases;

    public SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, List<PricingPhase> phases) {
        this.basePlanId = basePlanId;
        this.b = offerId;
        this.c = offerToken;
        this.phases = phases;
    }

    /** One pricing phase: formatted price, ISO 8601 billing period, recurrence mode (1 infinite, 2 finite, 3 once). */
    public static final class PricingPhase {
        public final String price;
        public final String billingPeriod;
        public final int recurrenceMode;

        public PricingPhase(String price, String billingPeriod, int recurrenceMode) {
            this.price = price;
            this.billingPeriod = billingPeriod;
            this.recurrenceMode = recurrenceMode;
        }
    }
}
