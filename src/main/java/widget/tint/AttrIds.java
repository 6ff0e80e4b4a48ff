package widget.tint;

import com.app.magnifier.magnifyingglass.R;

public abstract class AttrIds {

    /**
     * Theme attribute resource ids of the rating bar, in ascending id order; they must stay in step
     * with the app's resources.
     */
    public static final int[] themeAttrIds = {R.attr.bgColor, R.attr.bgDrawable, R.attr.keepOriginColor,
            R.attr.right2Left, R.attr.scaleFactor, R.attr.starColor, R.attr.starDrawable, R.attr.starSpacing,
            R.attr.subStarColor};
}
