package app.adclient;

import app.ads.ContentListener;

/** Stand-in for GMA's binder stub around a FullScreenContentCallback. */
public class ContentListenerWrapper {
    public final ContentListener listener;

    public ContentListenerWrapper(ContentListener listener) {
        this.listener = listener;
    }
}
