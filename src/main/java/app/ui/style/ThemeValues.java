/*
 * Reads the elevation overlay theme attributes, the surface color and the display density from a
 * context once. The values then stay fixed for the life of the object.
 */
package app.ui.style;

import com.app.magnifier.magnifyingglass.R;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeValues {
    public final float density;
    public final int elevationOverlayAccentColor;
    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;
    public final int colorSurface;
    /**
     * Math.round of 5.1000000000000005 returns the long 5, so this constant holds 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public ThemeValues(Context ctx) {
        // Attributes missing from the theme fall back to false for the flag and 0 for each color.
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(ctx, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(ctx, R.attr.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor = MaterialColors.getColor(ctx, R.attr.elevationOverlayAccentColor, 0);
        this.colorSurface = MaterialColors.getColor(ctx, R.attr.colorSurface, 0);
        // density is read from the context's current display metrics and is not refreshed later.
        this.density = ctx.getResources().getDisplayMetrics().density;
    }
}
