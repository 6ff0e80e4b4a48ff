package app.ui.style;

import com.app.magnifier.magnifyingglass.R;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeValues {
    public final float density;
    public final int height;
    public final int width;
    public final boolean showBorder;
    public final int elevation;
    /**
     * Math.round(5.1) gives 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public ThemeValues(Context ctx) {
        this.showBorder = MaterialAttributes.resolveBoolean(ctx, R.attr.elevationOverlayEnabled, false);
        this.width = MaterialColors.getColor(ctx, R.attr.elevationOverlayColor, 0);
        this.height = MaterialColors.getColor(ctx, R.attr.elevationOverlayAccentColor, 0);
        this.elevation = MaterialColors.getColor(ctx, R.attr.colorSurface, 0);
        // Density is read once here, so later display changes need a new instance.
        this.density = ctx.getResources().getDisplayMetrics().density;
    }
}
