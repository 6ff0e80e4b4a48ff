/*
 * Serves as the ConstantState in one of two modes chosen by the constructor: handing back one
 * existing TintedDrawable, or building new drawables from another drawable's constant state, each
 * placed inside a new DelegatingDrawable. Every override switches on kind; kind 0 uses the base
 * ConstantState behaviour everywhere except newDrawable() and getChangingConfigurations().
 */
package widget.tint;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import drawables.DelegatingDrawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {

    public final int kind; // 0 wraps a TintedDrawable, 1 wraps another drawable's constant state
    /**
     * A TintedDrawable when kind is 0, a Drawable.ConstantState when kind is 1; the casts below
     * rely on this pairing.
     */
    public final Object wrapped;

    public DrawableStateWrapper(TintedDrawable drawable) {
        this.wrapped = drawable;
        this.kind = 0;
    }

    @Override
    public final Drawable newDrawable() {
        switch(this.kind) {
        case 0:
            // Returns the same instance every time, so every caller shares one drawable and its
            // state.
            return (TintedDrawable) this.wrapped;
        default:
            // Each call creates a fresh drawable from the wrapped state and places it as the
            // delegate of a new DelegatingDrawable.
            DelegatingDrawable delegating = new DelegatingDrawable(null);
            delegating.delegate = ((Drawable.ConstantState) this.wrapped).newDrawable();
            delegating.delegate.setCallback(delegating.callback);
            return delegating;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch(this.kind) {
        case 0:
            // A shared TintedDrawable reports no configuration changes that would force it to be
            // rebuilt.
            return 0;
        default:
            return ((Drawable.ConstantState) this.wrapped).getChangingConfigurations();
        }
    }

    public DrawableStateWrapper(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
        this.kind = 1;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        switch(this.kind) {
        case 0:
            // The base ConstantState falls back to newDrawable(), so the shared TintedDrawable
            // comes back here too.
            return super.newDrawable(resources);
        default:
            DelegatingDrawable delegating = new DelegatingDrawable(null);
            delegating.delegate = ((Drawable.ConstantState) this.wrapped).newDrawable(resources);
            delegating.delegate.setCallback(delegating.callback);
            return delegating;
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch(this.kind) {
        case 0:
            // Falls back through newDrawable(resources), again yielding the shared instance.
            return super.newDrawable(resources, theme);
        default:
            DelegatingDrawable delegating = new DelegatingDrawable(null);
            delegating.delegate = ((Drawable.ConstantState) this.wrapped).newDrawable(resources, theme);
            delegating.delegate.setCallback(delegating.callback);
            return delegating;
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch(this.kind) {
        case 0:
            // The base ConstantState answers false.
            return super.canApplyTheme();
        default:
            return ((Drawable.ConstantState) this.wrapped).canApplyTheme();
        }
    }
}
