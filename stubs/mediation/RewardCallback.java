// Stand-in for GMA's MediationRewardedAdCallback: also reports an earned reward.
package mediation;

public interface RewardCallback extends AdCallback {
    void onRewarded();
}
