package app.ads;

/** Stand-in for GMA's AdRequest.Builder (the int is the caller's merged-class kind). */
public class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
