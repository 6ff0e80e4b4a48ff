/*
 * Holds the feedback dialog's root plus its cancel, send, input and empty-state views in final
 * fields, so each reference is fixed once the constructor has run and the dialog code reads them
 * straight from the fields.
 */
package forms;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the feedback dialog (dialog_feedback). */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton sendButton;
    public final EditText inputText;
    public final LinearLayout emptyLayout;

    /**
     * Parameters arrive in the same order as the fields and are stored as given, with no null
     * checks.
     */
    public ItemBinding(ConstraintLayout root, AppCompatButton cancelButton, AppCompatButton sendButton,
                       EditText inputText, LinearLayout emptyLayout) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.inputText = inputText;
        this.emptyLayout = emptyLayout;
    }
}
