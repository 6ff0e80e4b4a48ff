package widget.tint;

public abstract class AttrIds {

    /**
     * Raw theme attribute resource ids kept as literals; they must stay in step with the app's
     * resources.
     */
    public static final int[] themeAttrIds = {2130903158, 2130903159, 2130903702, 2130904042, 2130904048, 2130904115,
            2130904116, 2130904117, 2130904141};
}
