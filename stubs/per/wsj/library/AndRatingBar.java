// Stand-in for per.wsj.library.AndRatingBar (wdsqjq/AndRatingBar, not served): a RatingBar whose
// stars are drawn by the repo's widget.tint drawables, styled by the attrs of widget.tint.AttrIds.
package per.wsj.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RatingBar;

import com.app.magnifier.magnifyingglass.R;

import widget.tint.AttrIds;
import widget.tint.DrawableStateWrapper;
import widget.tint.ProgressLayerDrawable;
import widget.tint.TintedDrawable;

public class AndRatingBar extends RatingBar {
    private final float scaleFactor;
    private final float starSpacing;
    private final int starWidth;
    private final int starHeight;

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow the sorted AttrIds array: bgColor, bgDrawable, keepOriginColor, right2Left,
        // scaleFactor, starColor, starDrawable, starSpacing, subStarColor.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.themeAttrIds);
        boolean keepOriginColor = a.getBoolean(2, false);
        boolean right2Left = a.getBoolean(3, false);
        scaleFactor = a.getFloat(4, 1f);
        starSpacing = a.getDimension(7, 0f);
        int starRes = a.getResourceId(6, R.drawable.ic_rating_star);
        int bgRes = a.getResourceId(1, starRes);
        ColorStateList starColor = color(a, 5, 0xFFFFC107);
        ColorStateList subStarColor = a.hasValue(8) ? a.getColorStateList(8) : starColor;
        ColorStateList bgColor = color(a, 0, 0xFFBDBDBD);
        a.recycle();

        TintedDrawable star = layer(context, starRes, keepOriginColor ? null : starColor);
        starWidth = star.drawable.getIntrinsicWidth();
        starHeight = star.drawable.getIntrinsicHeight();
        int gravity = right2Left ? Gravity.END : Gravity.START;
        ProgressLayerDrawable stars = new ProgressLayerDrawable(new Drawable[]{
                layer(context, bgRes, keepOriginColor ? null : bgColor),
                new ClipDrawable(layer(context, starRes, keepOriginColor ? null : subStarColor), gravity, ClipDrawable.HORIZONTAL),
                new ClipDrawable(star, gravity, ClipDrawable.HORIZONTAL)});
        stars.setId(0, android.R.id.background);
        stars.setId(1, android.R.id.secondaryProgress);
        stars.setId(2, android.R.id.progress);
        setProgressDrawable(stars);
        if (right2Left) {
            setScaleX(-1f);
        }
    }

    private static ColorStateList color(TypedArray a, int index, int fallback) {
        return a.hasValue(index) ? a.getColorStateList(index) : ColorStateList.valueOf(fallback);
    }

    private TintedDrawable layer(Context context, int res, ColorStateList tint) {
        TintedDrawable layer = new TintedDrawable();
        layer.drawable = context.getDrawable(res);
        layer.mutate();
        layer.constantState = new DrawableStateWrapper(layer);
        layer.tileCount = getNumStars();
        layer.setTintMode(PorterDuff.Mode.SRC_IN);
        layer.setTintList(tint);
        return layer;
    }

    /** One star per slot: the width fits numStars scaled stars with the spacing between them. */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stars = getNumStars();
        int height = Math.round(starHeight * scaleFactor) + getPaddingTop() + getPaddingBottom();
        int width = Math.round(starWidth * scaleFactor * stars + starSpacing * (stars - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState(height, heightMeasureSpec, 0));
    }
}
