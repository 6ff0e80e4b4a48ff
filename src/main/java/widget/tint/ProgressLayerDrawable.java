/*
 * Layer drawable whose background, progress and secondary-progress layers each lead to a
 * TintedDrawable, fetched by layer id.
 */
package widget.tint;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class ProgressLayerDrawable extends LayerDrawable {

    public ProgressLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    public final TintedDrawable getLayer(int id) {
        Drawable layer = findDrawableByLayerId(id);
        switch (id) {
            case android.R.id.background: return (TintedDrawable) layer;
            case android.R.id.progress:
            // Progress layers sit inside a ClipDrawable, so the tinted drawable is the clip's
            // inner drawable.
            case android.R.id.secondaryProgress: return (TintedDrawable) ((ClipDrawable) layer).getDrawable();
            // Any other layer id throws.
            default: { throw new RuntimeException(); }
        }
    }
}
