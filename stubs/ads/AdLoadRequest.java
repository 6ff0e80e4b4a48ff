package ads;

import app.ads.RequestBuilder;

/**
 * Stand-in for GMA's AdRequest: data is the request the loaders send. While failure is set (a
 * test's own call), every load answers "no fill" with that message instead of an ad.
 */
public class AdLoadRequest {
    public static String failure;
    public final Object data;

    public AdLoadRequest(RequestBuilder builder) {
        this.data = builder;
    }
}
