/*
 * Reacts to a view gaining or losing focus by switching on a type code fixed at construction.
 * Depending on the code, it swaps an input field's background, refreshes a clear icon, or updates
 * a dropdown icon's focus state.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import android.view.View;

import textfield.ClearIconHelper;
import textfield.DropdownIconHelper;

import forms.ItemBinding;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    /**
     * Chooses the branch in onFocusChange. target must be the matching class (0 ItemBinding, 1
     * ClearIconHelper, any other value DropdownIconHelper), or the cast throws ClassCastException.
     */
    public final int type;

    public FocusChangeHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0:
                ItemBinding itemBinding = (ItemBinding) this.target;
                if (hasFocus) {
                    itemBinding.inputText.setBackgroundResource(R.drawable.bg_edittext_focused);
                    return;
                } else {
                    itemBinding.inputText.setBackgroundResource(R.drawable.bg_edittext);
                    return;
                }
            case 1:
                ClearIconHelper clearIconHelper = (ClearIconHelper) this.target;
                // hasFocus is not used in this branch; visibility comes only from
                // shouldShowIcon().
                clearIconHelper.setIconVisible(clearIconHelper.shouldShowIcon());
                return;
            default:
                DropdownIconHelper dropdownIconHelper = (DropdownIconHelper) this.target;
                dropdownIconHelper.hasFocus = hasFocus;
                dropdownIconHelper.updateIcon();
                // On focus loss the icon is also unchecked and dirty is cleared; gaining focus
                // leaves both as they were.
                if (!hasFocus) {
                    dropdownIconHelper.setIconChecked(false);
                    dropdownIconHelper.dirty = false;
                    return;
                }
                return;
        }
    }
}
