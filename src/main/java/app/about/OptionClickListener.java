/*
 * Handles taps on the About screen's options by switching on an action code fixed at construction.
 * Codes 0 and 5 open web pages, 1 and 4 replace the fragment container with the premium or loading
 * screen on the back stack, 2 removes the About fragment, 3 starts the gallery, 6 and 7 show
 * feedback and rating bottom sheets, and any other code opens a share chooser. Each sheet is built
 * by hand: every required child view is looked up, a binding is assembled and listeners are
 * attached, and only then is the content set and the dialog shown.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import util.ViewFinder;
import util.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import rating.SelectionListener;

import forms.ItemBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.magnifier.magnifyingglass.ui.GalleryActivity;

import per.wsj.library.AndRatingBar;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 select a specific action; every value outside that range, negatives included,
     * falls to the share branch.
     */
    public final int action;
    public final AboutFragment fragment;

    public OptionClickListener(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AboutFragment aboutFragment = this.fragment;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                // startActivity throws ActivityNotFoundException if no installed app handles a
                // view intent for this URI.
                aboutFragment.startActivity(intent);
                return;
            case 1:
                // Case 4 builds the same kind of transaction, but it allows reordering first and
                // passes three animation resources instead of one.
                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Only an enter animation is given; exit and both pop animations are 0, meaning
                // none.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, 0, 0, 0);
                PremiumFragment premiumFragment = new PremiumFragment();
                fragmentTransaction.replace(R.id.fragment_container, premiumFragment);
                // With a null back stack name, pressing back pops this transaction and restores
                // the fragment that was replaced.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return;
            case 2:
                AboutFragment closingFragment = this.fragment;
                // Unlike cases 1 and 4, removal goes through the activity's manager, with every
                // animation argument 0.
                FragmentManager activityFragmentManager = closingFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction removeTransaction = activityFragmentManager.beginTransaction();
                removeTransaction.setCustomAnimations(0, 0, 0, 0);
                // There is no addToBackStack here, so back cannot undo the removal.
                removeTransaction.remove(closingFragment);
                removeTransaction.commit();
                return;
            case 3:
                AboutFragment galleryFragment = this.fragment;
                // GalleryActivity is started by explicit class with the fragment's context.
                galleryFragment.startActivity(new Intent(galleryFragment.requireContext(), GalleryActivity.class));
                return;
            case 4:
                FragmentManager loadingFragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction loadingTransaction = loadingFragmentManager.beginTransaction();
                loadingTransaction.setReorderingAllowed(true);
                // Arguments are enter, exit, popEnter, popExit: slide_in serves as both enter and
                // exit, slide_out plays when back reverses the transaction, and popExit has none.
                loadingTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_in, R.anim.slide_out, 0);
                LoadingFragment loadingFragment = new LoadingFragment();
                loadingTransaction.replace(R.id.fragment_container, loadingFragment);
                loadingTransaction.addToBackStack(null);
                loadingTransaction.commit();
                return;
            case 5:
                AboutFragment privacyFragment = this.fragment;
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://samplestudio.example/privacy-policy"));
                privacyFragment.startActivity(privacyIntent);
                return;
            case 6:
                AboutFragment feedbackFragment = this.fragment;
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                Context feedbackContext = feedbackFragment.requireContext();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(feedbackContext, R.style.ViewImageDialog);
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied until setContentView places it in the sheet.
                View feedbackView = feedbackFragment.getLayoutInflater().inflate(R.layout.dialog_feedback, null, false);
                // As in the fragments' onCreateView methods, i tracks the ID being checked, so the
                // exception below names the first view missing from dialog_feedback.
                int i = R.id.btn_cancel;
                AppCompatButton cancelButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_cancel, feedbackView);
                if (cancelButton != null) {
                    i = R.id.btn_send;
                    AppCompatButton sendButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_send, feedbackView);
                    if (sendButton != null) {
                        i = R.id.edt_feedback;
                        EditText editText = (EditText) ViewFinder.findChildViewById(R.id.edt_feedback, feedbackView);
                        if (editText != null) {
                            i = R.id.ll_buttons;
                            // ll_buttons, tv_feedback_title, tv_feedback_hint and tv_send only
                            // have to exist. The binding is built from the root, both buttons, the
                            // text field and layout_empty.
                            if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_buttons, feedbackView)) != null) {
                                i = R.id.layout_empty;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_empty, feedbackView);
                                if (linearLayout != null) {
                                    i = R.id.tv_feedback_title;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.tv_feedback_title, feedbackView)) != null) {
                                        i = R.id.tv_feedback_hint;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.tv_feedback_hint, feedbackView)) != null) {
                                            i = R.id.tv_send;
                                            if (((AppCompatButton) ViewFinder.findChildViewById(R.id.tv_send, feedbackView)) != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) feedbackView;
                                                ItemBinding feedbackBinding = new ItemBinding(constraintLayout, cancelButton, sendButton, editText, linearLayout);
                                                ViewUtils.applyClickEffect(sendButton);
                                                // Focus changes swap the field's background through
                                                // FocusChangeHandler type 0, which reads inputText
                                                // from this same binding.
                                                editText.setOnFocusChangeListener(new FocusChangeHandler(0, feedbackBinding));
                                                editText.addTextChangedListener(new FeedbackTextWatcher(feedbackBinding, feedbackFragment, bottomSheetDialog));
                                                ViewUtils.applyClickEffect(cancelButton);
                                                cancelButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, 3));
                                                // The show listener expands the sheet fully and
                                                // skips the collapsed state. It is set before show()
                                                // so it applies to this showing.
                                                bottomSheetDialog.setOnShowListener(new SheetShowListener(bottomSheetDialog));
                                                // Content is set before show(), so the sheet is laid
                                                // out with the inflated view when it appears.
                                                bottomSheetDialog.setContentView(constraintLayout);
                                                bottomSheetDialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only if a required child is missing; the message carries the resource
                // name of i.
                throw new NullPointerException("Missing required view with ID: ".concat(feedbackView.getResources().getResourceName(i)));
            case 7:
                AboutFragment rateFragment = this.fragment;
                Context rateContext = rateFragment.requireContext();
                BottomSheetDialog rateDialog = new BottomSheetDialog(rateContext, R.style.ViewImageDialog);
                View rateView = rateFragment.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
                int i2 = R.id.btn_cancel;
                AppCompatButton rateCancelButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_cancel, rateView);
                if (rateCancelButton != null) {
                    i2 = R.id.btn_rate;
                    AppCompatButton rateButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_rate, rateView);
                    if (rateButton != null) {
                        i2 = R.id.iv_rate;
                        if (((ImageView) ViewFinder.findChildViewById(R.id.iv_rate, rateView)) != null) {
                            i2 = R.id.ll_buttons;
                            if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_buttons, rateView)) != null) {
                                i2 = R.id.rating_bar;
                                AndRatingBar andRatingBar = (AndRatingBar) ViewFinder.findChildViewById(R.id.rating_bar, rateView);
                                if (andRatingBar != null) {
                                    i2 = R.id.tv_rate_title;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.tv_rate_title, rateView)) != null) {
                                        i2 = R.id.tv_bt_welcome;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.tv_bt_welcome, rateView)) != null) {
                                            ConstraintLayout rateLayout = (ConstraintLayout) rateView;
                                            // Built from the root, the cancel button, the rate
                                            // button and the rating bar. iv_rate, ll_buttons,
                                            // tv_rate_title and tv_bt_welcome are only checked for
                                            // presence.
                                            SelectionListener ratingDialogBinding = new SelectionListener(rateLayout, rateCancelButton, rateButton, andRatingBar);
                                            ViewUtils.applyClickEffect(rateButton);
                                            rateButton.setOnClickListener(new DialogActionListener(ratingDialogBinding, rateFragment, rateDialog));
                                            ViewUtils.applyClickEffect(rateCancelButton);
                                            // The two sheets' cancel buttons pass codes 3 and 4 to
                                            // DismissClickListener, each with its own dialog.
                                            rateCancelButton.setOnClickListener(new DismissClickListener(rateDialog, 4));
                                            // Unlike the feedback sheet, no show listener is set,
                                            // so this sheet opens in BottomSheetDialog's default
                                            // state.
                                            rateDialog.setContentView(rateLayout);
                                            rateDialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rateView.getResources().getResourceName(i2)));
            default:
                AboutFragment shareFragment = this.fragment;
                // Any unmatched code shares a plain-text message. The subject and chooser title
                // are the app name, and the body is share_message, a newline, then a store details
                // link ending in this package's name, so a package x.y gives a link ending in
                // id=x.y.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareFragment.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareFragment.getString(R.string.share_message) + "\nhttps://play.google.com/store/apps/details?id=" + shareFragment.requireContext().getPackageName());
                // createChooser makes the system show an app picker every time instead of going
                // straight to a default handler.
                shareFragment.startActivity(Intent.createChooser(shareIntent, shareFragment.getString(R.string.app_name)));
                return;
        }
    }
}
