/*
 * Draws an inner drawable repeatedly across its bounds, scaled so each copy fills the bounds'
 * height, either tiled edge to edge or as a set number of evenly spaced copies. Tint list and mode
 * are turned into a PorterDuff filter by applyTintFilter whenever tint, mode or drawable state
 * changes. An explicit color filter beats the tint filter at draw time, and alpha and the chosen
 * filter are pushed onto the inner drawable on each draw.
 */
package widget.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TintedDrawable extends Drawable {

    /**
     * Returned as-is by getConstantState; null until assigned.
     */
    public DrawableStateWrapper constantState;
    public Drawable drawable;
    // Negative: repeat the drawable across the width; otherwise draw this many evenly spaced copies
    public int tileCount;

    /**
     * Returns whether a redraw is needed: clearing reports a change only if a filter existed,
     * while rebuilding always reports one. The color is picked for the current drawable state,
     * falling back to transparent.
     */
    public final boolean applyTintFilter() {
        ColorStateList tintList = this.tintList;
        PorterDuff.Mode mode = this.tintMode;
        boolean changed;

        if (tintList == null || mode == null) {
            changed = this.tintFilter != null;
            this.tintFilter = null;
        } else {
            int color = tintList.getColorForState(getState(), Color.TRANSPARENT);
            this.tintFilter = new PorterDuffColorFilter(color, mode);
            changed = true;
        }

        return changed;
    }

    public final void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public PorterDuffColorFilter tintFilter;

    public ColorFilter colorFilter;

    @Override public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing; a zero height would otherwise give a zero scale and an
        // infinite width.
        if (bounds.width() == 0 || bounds.height() == 0) return;
        // Saving lets the translate and scale below be undone at the end without touching the
        // caller's canvas.
        int restoreCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        int targetWidth = bounds.width(), targetHeight = bounds.height();
        float totalWidth;
        int tileHeight;

        drawable.setAlpha(alpha);
        ColorFilter colorFilter = this.colorFilter;
        if (colorFilter == null) colorFilter = tintFilter;
        // A null filter clears the one set by an earlier draw.
        drawable.setColorFilter(colorFilter);

        tileHeight = drawable.getIntrinsicHeight();
        // Scales so one copy fills the height; for bounds 200x40 and an intrinsic height of 20,
        // scale is 2 and totalWidth is 100 in unscaled units. Relies on a positive intrinsic
        // height.
        float scale = (float) targetHeight / tileHeight;
        canvas.scale(scale, scale);
        totalWidth = targetWidth / scale;

        int tileCount = this.tileCount;

        if (tileCount < 0) {
            int tileWidth = drawable.getIntrinsicWidth();
            // With totalWidth 100 and intrinsic width 20, copies start at x = 0, 20, 40, 60 and
            // 80; a last partial copy may extend past the right edge.
            for (int x = 0; x < totalWidth; x += tileWidth) {
                drawable.setBounds(x, 0, x + tileWidth, tileHeight);
                drawable.draw(canvas);
            }
        } else {
            // A tileCount of 0 makes tileSpace infinite and the loop below skips, so nothing is
            // drawn.
            float tileSpace = totalWidth / tileCount;

            for (int i = 0; i < this.tileCount; ++i) {
                int tileWidth = drawable.getIntrinsicWidth();
                // Centers each copy in its slot: totalWidth 100 and tileCount 5 give slots of 20
                // and centers 10, 30 … 90; a width of 16 spans 2 to 18 around the first.
                float centerX = (i + .5F) * tileSpace;
                drawable.setBounds(
                        Math.round(centerX - tileWidth / 2F),
                        0,
                        Math.round(centerX + tileWidth / 2F),
                        tileHeight);
                drawable.draw(canvas);
            }
        }

        canvas.restoreToCount(restoreCount);
    }

    /**
     * Fully opaque by default.
     */
    public int alpha = 255;
    @Override public final int getAlpha() {
        return alpha;
    }

    @Override public final ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override public final Drawable.ConstantState getConstantState() {
        return constantState;
    }

    @Override public final int getOpacity() {
        // Reported as translucent whatever the inner drawable or alpha is.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Only a stateful tint list makes state changes worth delivering to onStateChange.
     */
    @Override public final boolean isStateful() {
        ColorStateList tintList = this.tintList;
        return tintList != null && tintList.isStateful();
    }

    /**
     * Mutates the inner drawable so its alpha and filter changes stop affecting others that share
     * its state.
     */
    @Override public final Drawable mutate() {
        drawable = drawable.mutate();
        return this;
    }

    @Override public final boolean onStateChange(int[] state) {
        // Returning whether the filter changed tells the platform to redraw.
        return applyTintFilter();
    }

    @Override public final void setAlpha(int alpha) {
        // Skips invalidation when the alpha is unchanged.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override public final void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override public final void setTintList(ColorStateList tint) {
        this.tintList = tint;
        if (applyTintFilter()) invalidateSelf();
    }

    @Override public final void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (applyTintFilter()) invalidateSelf();
    }
}
