// Stand-in for material's DropdownMenuEndIconDelegate (package-private there; the code also names
// it g4.j): the end icon that opens and closes an exposed dropdown menu.
package textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownIconHelper {
    private final TextInputLayout layout;
    private final AutoCompleteTextView view;
    public boolean hasFocus;
    // Set when the popup was just opened or closed by a touch on the field itself.
    public boolean dirty;
    private boolean iconChecked;

    public DropdownIconHelper(TextInputLayout layout, AutoCompleteTextView view) {
        this.layout = layout;
        this.view = view;
    }

    /** The icon is drawn activated while the field has focus. */
    public void updateIcon() {
        layout.setEndIconActivated(hasFocus);
    }

    public void setIconChecked(boolean checked) {
        if (iconChecked != checked) {
            iconChecked = checked;
            layout.refreshEndIconDrawableState();
        }
    }

    /** The end icon's click: opens the dropdown when closed and closes it when open. */
    public void u() {
        if (dirty) {
            dirty = false;
            return;
        }
        setIconChecked(!iconChecked);
        if (iconChecked) {
            view.requestFocus();
            view.showDropDown();
        } else {
            view.dismissDropDown();
        }
    }
}
