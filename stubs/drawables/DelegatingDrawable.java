// Stand-in for androidx AnimatedVectorDrawableCompat in its delegating form (its constructor and
// delegate field are not public): draws through the delegate drawable, whose invalidations reach
// this drawable's own callback through callback.
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends Drawable {
    /**
     * Setting the delegate does not hook callback onto it; the caller must, whereas the library's
     * create() attaches its callback itself.
     */
    public Drawable delegate;
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    /**
     * The context is ignored, where the library keeps it to load resources.
     */
    public DelegatingDrawable(Object context) {
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }
}
