package ads;

/** Stand-in for GMA's AdFormat. */
public enum AdKind {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
