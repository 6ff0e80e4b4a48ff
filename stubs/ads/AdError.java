package ads;

/** Stand-in for GMA's LoadAdError: the code and message of a failed load. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
