// Stand-in for material's ClearTextEndIconDelegate (package-private there; the code also names it
// g4.c_2): the clear-text end icon of a TextInputLayout, shown while the focused field has text.
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearIconHelper {
    private final TextInputLayout layout;
    public EditText i;

    public ClearIconHelper(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.i = editText;
    }

    public boolean shouldShowIcon() {
        return i != null && i.hasFocus() && i.getText().length() > 0;
    }

    public void setIconVisible(boolean visible) {
        layout.setEndIconVisible(visible);
    }

    /** Shows or hides the icon for the field's current state. */
    public void q() {
        setIconVisible(shouldShowIcon());
    }
}
