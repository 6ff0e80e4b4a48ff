package app.args;

import android.content.Context;
import android.os.Bundle;

/**
 * Holds a Context together with a Bundle.
 */
public final class ContextBundle {
    public final Context context;
    public final Bundle extras;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public ContextBundle(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }
}
