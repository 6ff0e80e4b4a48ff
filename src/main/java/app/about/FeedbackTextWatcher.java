/*
 * Keeps the feedback sheet in step with its text field. After every edit it trims the input and
 * shows the send button only for non-blank text, showing the empty placeholder otherwise. It then
 * hands the trimmed text to a fresh FeedbackEmailListener.
 */
package app.about;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import forms.ItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    public final ItemBinding feedbackBinding;
    public final AboutFragment fragment;
    public final BottomSheetDialog dialog;

    public FeedbackTextWatcher(ItemBinding feedbackBinding, AboutFragment fragment, BottomSheetDialog dialog) {
        this.feedbackBinding = feedbackBinding;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = feedbackBinding.inputText.getText().toString();
        Intrinsics.checkNotNullParameter(input, "<this>");
        int startIndex = 0;
        // endIndex starts at the last character. For empty input it is -1, the loop never runs and
        // the result is empty.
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

        // For all-blank input startIndex passes endIndex; for example, three spaces give
        // subSequence(3, 3), the empty string.
        String cleanedInput = input.subSequence(startIndex, endIndex + 1).toString();

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // typing.
        feedbackBinding.sendButton.setVisibility(
                cleanedInput.length() > 0 ? View.VISIBLE : View.INVISIBLE
        );
        feedbackBinding.emptyLayout.setVisibility(
                cleanedInput.length() > 0 ? View.INVISIBLE : View.VISIBLE
        );

        AppCompatButton sendButton = feedbackBinding.sendButton;
        // The listener is replaced on every edit, so a tap sends exactly the text trimmed after
        // the last change, even when that text is empty.
        sendButton.setOnClickListener(
                new FeedbackEmailListener(fragment, dialog, cleanedInput)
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
