// Stand-in for GMA's Pangle adapter constants: builds an adapter error.
package shared;

import ads.AdFailure;

public final class AdErrors {
    public static AdFailure create(int code, String message) {
        return new AdFailure(code, message);
    }
}
