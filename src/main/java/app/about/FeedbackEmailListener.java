/*
 * Sends feedback by email when the sheet's send button is tapped. It builds an ACTION_SENDTO
 * intent with the fixed recipient, a localized subject and the trimmed text captured by
 * FeedbackTextWatcher, opens it in a chooser through AboutFragment's result launcher, then closes
 * the dialog.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import kotlin.ResultKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class FeedbackEmailListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final BottomSheetDialog dialog;
    public final String feedbackMessage;

    public FeedbackEmailListener(AboutFragment fragment, BottomSheetDialog dialog, String feedbackMessage) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.feedbackMessage = feedbackMessage;
    }

    public void onClick(View v) {
        AboutFragment fragment;
        String emailAddress;
        String emailSubject;
        String emailBodyText;
        fragment = this.fragment;
        try {
            emailAddress = "feedback@app.example";
            emailSubject = fragment.getString(R.string.feedback_subject);
            emailBodyText = this.feedbackMessage;

            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBodyText);

            String chooserTitle = fragment.getString(R.string.send_feedback);
            // The launcher was registered in AboutFragment's constructor; whatever result comes
            // back goes to its ResultCallback.
            fragment.resultLauncher.launch(Intent.createChooser(emailIntent, chooserTitle));
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        this.dialog.dismiss();
    }
}
