package ads;

/** Stand-in for GMA's AdListener: the ad loader calls onAdFailedToLoad when a load fails. */
public abstract class AdEventListener {
    public void onAdFailedToLoad(AdError error) {
    }
}
