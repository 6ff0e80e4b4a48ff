package app.about;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import forms.ItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the send button only while the feedback text is non-blank. After every edit it rebinds the
 * button to the current trimmed text.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final ItemBinding $this_setDialog;
    public final AboutFragment this$0;
    public final BottomSheetDialog $dialog;

    public FeedbackTextWatcher(ItemBinding $this_setDialog, AboutFragment this$0, BottomSheetDialog $dialog) {
        this.$this_setDialog = $this_setDialog;
        this.this$0 = this$0;
        this.$dialog = $dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = ((EditText) $this_setDialog.inputText).getText().toString();
        Intrinsics.checkNotNullParameter(input, "<this>");
        int startIndex = 0;
        int endIndex = input.length() - 1;
        boolean startFound = false;
        while (startIndex <= endIndex) {
            boolean match = Character.isWhitespace(
                    input.charAt(!startFound ? startIndex : endIndex)
            ) || Character.isSpaceChar(input.charAt(!startFound ? startIndex : endIndex));
            if (!startFound) {
                if (match) {
                    startIndex++;
                } else {
                    startFound = true;
                }
            } else {
                if (!match) break;
                endIndex--;
            }
        }

        // For all-blank or empty input, startIndex ends at endIndex + 1, so this yields an empty
        // string.
        String cleanedInput = input.subSequence(startIndex, endIndex + 1).toString();

        ((AppCompatButton) $this_setDialog.sendButton).setVisibility(
                cleanedInput.length() > 0 ? View.VISIBLE : View.INVISIBLE
        );
        ((LinearLayout) $this_setDialog.emptyLayout).setVisibility(
                cleanedInput.length() > 0 ? View.INVISIBLE : View.VISIBLE
        );

        // A new listener is attached on each change, so a click always sends the latest trimmed
        // text.
        AppCompatButton sendButton = (AppCompatButton) $this_setDialog.sendButton;
        sendButton.setOnClickListener(
                new FeedbackEmailListener(this$0, $dialog, cleanedInput)
        );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty implementation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty implementation
    }
}
