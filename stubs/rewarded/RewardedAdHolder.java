// Stand-in for GMA's Pangle rewarded ad (PangleRtbRewardedAd): the callback it reports to, set once
// the ad has loaded.
package rewarded;

import mediation.RewardCallback;

public class RewardedAdHolder {
    public RewardCallback callback;
}
