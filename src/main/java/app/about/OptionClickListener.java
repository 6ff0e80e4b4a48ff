package app.about;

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

/**
 * One listener class for every About action. The action value selects the branch, and any value
 * above 7 runs the share branch.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public OptionClickListener(AboutFragment aboutFragment, int i) {
        this.action = i;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AboutFragment aboutFragment = this.fragment;
                aboutFragment.getClass();
                // startActivity throws ActivityNotFoundException if no installed app handles this
                // VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                aboutFragment.startActivity(intent);
                return;
            case 1:
                // Case 4 builds the same kind of transaction, but it allows reordering first and
                // passes three animation resources instead of one.
                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(2130772012, 0, 0, 0);
                PremiumFragment premiumFragment = new PremiumFragment();
                fragmentTransaction.replace(2131230961, premiumFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return;
            case 2:
                AboutFragment closingFragment = this.fragment;
                // Unlike cases 1 and 4, removal goes through the activity's manager, with every
                // animation argument 0.
                FragmentManager activityFragmentManager = closingFragment.requireActivity().getSupportFragmentManager();
                activityFragmentManager.getClass();
                FragmentTransaction removeTransaction = activityFragmentManager.beginTransaction();
                removeTransaction.setCustomAnimations(0, 0, 0, 0);
                removeTransaction.remove(closingFragment);
                removeTransaction.commit();
                return;
            case 3:
                AboutFragment galleryFragment = this.fragment;
                // GalleryActivity is started by explicit class with the fragment's context.
                galleryFragment.startActivity(new Intent(galleryFragment.requireContext(), (Class<?>) GalleryActivity.class));
                return;
            case 4:
                FragmentManager loadingFragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction loadingTransaction = loadingFragmentManager.beginTransaction();
                loadingTransaction.setReorderingAllowed(true);
                loadingTransaction.setCustomAnimations(2130772012, 2130772012, 2130772013, 0);
                LoadingFragment loadingFragment = new LoadingFragment();
                loadingTransaction.replace(2131230961, loadingFragment);
                loadingTransaction.addToBackStack(null);
                loadingTransaction.commit();
                return;
            case 5:
                AboutFragment privacyFragment = this.fragment;
                privacyFragment.getClass();
                Intent privacyIntent = new Intent("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse("https://samplestudio.example/privacy-policy"));
                privacyFragment.startActivity(privacyIntent);
                return;
            case 6:
                AboutFragment feedbackFragment = this.fragment;
                feedbackFragment.getClass();
                Context feedbackContext = feedbackFragment.requireContext();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(feedbackContext, 2131820835);
                // Inflated with a null parent because the dialog's setContentView attaches it
                // below.
                View feedbackView = feedbackFragment.getLayoutInflater().inflate(2131427362, null, false);
                // i tracks the id being checked so the error names the first missing view. Several
                // children are only checked for presence.
                int i = 2131230830;
                AppCompatButton cancelButton = (AppCompatButton) ViewFinder.findChildViewById(2131230830, feedbackView);
                if (cancelButton != null) {
                    i = 2131230841;
                    AppCompatButton sendButton = (AppCompatButton) ViewFinder.findChildViewById(2131230841, feedbackView);
                    if (sendButton != null) {
                        i = 2131230942;
                        EditText editText = (EditText) ViewFinder.findChildViewById(2131230942, feedbackView);
                        if (editText != null) {
                            i = 2131231044;
                            if (((LinearLayout) ViewFinder.findChildViewById(2131231044, feedbackView)) != null) {
                                i = 2131231048;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131231048, feedbackView);
                                if (linearLayout != null) {
                                    i = 2131231312;
                                    if (((TextView) ViewFinder.findChildViewById(2131231312, feedbackView)) != null) {
                                        i = 2131231316;
                                        if (((TextView) ViewFinder.findChildViewById(2131231316, feedbackView)) != null) {
                                            i = 2131231327;
                                            if (((AppCompatButton) ViewFinder.findChildViewById(2131231327, feedbackView)) != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) feedbackView;
                                                ItemBinding feedbackBinding = new ItemBinding(constraintLayout, cancelButton, sendButton, editText, linearLayout);
                                                ViewUtils.applyClickEffect(sendButton);
                                                // Focus handler type 0 swaps the text field's
                                                // background between focused and unfocused
                                                // resources.
                                                editText.setOnFocusChangeListener(new FocusChangeHandler(0, feedbackBinding));
                                                editText.addTextChangedListener(new FeedbackTextWatcher(feedbackBinding, feedbackFragment, bottomSheetDialog));
                                                ViewUtils.applyClickEffect(cancelButton);
                                                // DismissClickListener gets type 3 here and type 4
                                                // for the rating dialog.
                                                cancelButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, 3));
                                                // The show listener must be registered before show()
                                                // to run on this first showing.
                                                bottomSheetDialog.setOnShowListener(new SheetShowListener(bottomSheetDialog));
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
                // Reached only when a required child is missing from the feedback layout.
                throw new NullPointerException("Missing required view with ID: ".concat(feedbackView.getResources().getResourceName(i)));
            case 7:
                AboutFragment rateFragment = this.fragment;
                rateFragment.getClass();
                Context rateContext = rateFragment.requireContext();
                BottomSheetDialog rateDialog = new BottomSheetDialog(rateContext, 2131820835);
                View rateView = rateFragment.getLayoutInflater().inflate(2131427364, null, false);
                int i2 = 2131230830;
                AppCompatButton rateCancelButton = (AppCompatButton) ViewFinder.findChildViewById(2131230830, rateView);
                if (rateCancelButton != null) {
                    i2 = 2131230840;
                    AppCompatButton rateButton = (AppCompatButton) ViewFinder.findChildViewById(2131230840, rateView);
                    if (rateButton != null) {
                        i2 = 2131231026;
                        if (((ImageView) ViewFinder.findChildViewById(2131231026, rateView)) != null) {
                            i2 = 2131231044;
                            if (((LinearLayout) ViewFinder.findChildViewById(2131231044, rateView)) != null) {
                                i2 = 2131231179;
                                AndRatingBar andRatingBar = (AndRatingBar) ViewFinder.findChildViewById(2131231179, rateView);
                                if (andRatingBar != null) {
                                    i2 = 2131231311;
                                    if (((TextView) ViewFinder.findChildViewById(2131231311, rateView)) != null) {
                                        i2 = 2131231315;
                                        if (((TextView) ViewFinder.findChildViewById(2131231315, rateView)) != null) {
                                            ConstraintLayout rateLayout = (ConstraintLayout) rateView;
                                            // SelectionListener serves here as the holder for the
                                            // rating dialog's views.
                                            SelectionListener ratingDialogBinding = new SelectionListener(rateLayout, rateCancelButton, rateButton, andRatingBar);
                                            ViewUtils.applyClickEffect(rateButton);
                                            rateButton.setOnClickListener(new DialogActionListener(ratingDialogBinding, rateFragment, rateDialog));
                                            ViewUtils.applyClickEffect(rateCancelButton);
                                            rateCancelButton.setOnClickListener(new DismissClickListener(rateDialog, 4));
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
                // Share branch: the text is a string resource plus a store URL built from the
                // runtime package name. createChooser shows a picker even when a default app
                // exists.
                AboutFragment shareFragment = this.fragment;
                shareFragment.getClass();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", shareFragment.getString(2131755041));
                shareIntent.putExtra("android.intent.extra.TEXT", shareFragment.getString(2131755283) + "\nhttps://play.google.com/store/apps/details?id=" + shareFragment.requireContext().getPackageName());
                shareFragment.startActivity(Intent.createChooser(shareIntent, shareFragment.getString(2131755041)));
                return;
        }
    }
}
