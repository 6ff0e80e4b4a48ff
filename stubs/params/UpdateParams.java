// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: empty here (no old purchase to replace).
package params;

public final class UpdateParams {
    public UpdateParams(int kind) {
    }
}
