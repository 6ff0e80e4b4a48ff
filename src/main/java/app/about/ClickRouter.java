/*
 * One click listener class serves several screens. The action number chosen at construction
 * decides what a click does, from popping or removing a fragment to clearing a text field or
 * switching password masking. target is the object each action works on, and it is only cast when
 * the click happens.
 */
package app.about;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.datepicker.MaterialDatePicker;
import g4.u_2;
import textfield.ClearIconHelper;
import textfield.DropdownIconHelper;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shared click listener. action selects both the action and the type that target is cast
 * to, so a mismatched pair fails with ClassCastException on click.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickRouter(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((ImageViewerFragment) target).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                Fragment fragment = (InfoFragment) target;
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(fragment);
                // commit() is asynchronous, and it throws IllegalStateException if the activity
                // has already saved its state.
                transaction.commit();
                return;
            case 2:
                ((MaterialDatePicker) target).getSelection();
                throw null;
            case 3:
                ClearIconHelper clearIconHelper = (ClearIconHelper) target;
                EditText editText = clearIconHelper.i;
                // With no field present nothing happens, not even the q() call.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIconHelper.q();
                }
                return;
            case 4:
                ((DropdownIconHelper) target).u();
                return;
            default:
                u_2 passwordToggle = (u_2) target;
                TextView textView = passwordToggle.f;
                if (textView != null) {
                    // The caret offset is saved before the switch and put back afterwards.
                    // getSelectionEnd() returns -1 when there is no selection, and that case is
                    // not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.f;
                    TransformationMethod transformationMethod = textView2 != null ? textView2.getTransformationMethod() : null;
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // shows the text; any other state, including none, turns masking on.
                    if (transformationMethod instanceof PasswordTransformationMethod) {
                        textView2.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    passwordToggle.q();
                }
                return;
        }
    }
}
