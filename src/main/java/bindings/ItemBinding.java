package bindings;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a gallery row: its root, its check box and its content, the date TextView of a
 * header row (layout 19) or the ImageView of a photo row (layout 20).
 */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final CheckBox checkBox;
    public final View content;

    public ItemBinding(ConstraintLayout root, CheckBox checkBox, View content, int layout) {
        this.root = root;
        this.checkBox = checkBox;
        this.content = content;
    }
}
