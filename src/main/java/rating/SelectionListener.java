/*
 * Keeps the rate dialog's root, its cancel and rate buttons and the AndRatingBar in final fields,
 * each set once by the constructor, so none of them can be swapped after construction.
 */
package rating;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import per.wsj.library.AndRatingBar;

/** View binding of the rate dialog (dialog_rate). */
public final class SelectionListener {
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton rateButton;
    public final AndRatingBar ratingBar;

    /**
     * Parameters come in field order and are stored unchecked.
     */
    public SelectionListener(ConstraintLayout root, AppCompatButton cancelButton, AppCompatButton rateButton,
                             AndRatingBar ratingBar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.rateButton = rateButton;
        this.ratingBar = ratingBar;
    }
}
