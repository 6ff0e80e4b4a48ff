package ads;

/** Stand-in for GMA's VideoOptions (AdSettings only holds one). */
public final class AdConfig {
}
