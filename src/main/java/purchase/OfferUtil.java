package purchase;

import billingclient.ProductDetails;
import billingclient.SubscriptionOfferDetails;

import gallery.model.Plan;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a subscription's offers into plans: the sale price and recurrence come from the first
 * pricing phase, the full price and billing period from the last.
 */
public final class OfferUtil {
    private OfferUtil() {
    }

    public static List<Plan> offersOf(ProductDetails details) {
        List<SubscriptionOfferDetails> offers = details.i;
        if (offers == null) {
            return null;
        }
        List<Plan> plans = new ArrayList<>(offers.size());
        for (SubscriptionOfferDetails offer : offers) {
            SubscriptionOfferDetails.PricingPhase first = offer.phases.get(0);
            SubscriptionOfferDetails.PricingPhase last = offer.phases.get(offer.phases.size() - 1);
            plans.add(new Plan(details.c, offer.basePlanId, offer.b, details.title, last.price, first.price, last.billingPeriod, first.recurrenceMode, false));
        }
        return plans;
    }
}
