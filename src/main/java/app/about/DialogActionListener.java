package app.about;

import com.app.magnifier.magnifyingglass.R;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Lazy;
import app.feature.FileViewModel;
import app.feature.LocalizedToast;
import rating.SelectionListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;

import per.wsj.library.AndRatingBar;

/**
 * The constructor picks the behaviour. Code 0 processes a captured image and reports success. Code
 * 1 handles the rating dialog. this$0 holds the String given to processFile in the first case and
 * the AboutFragment in the second.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int hashCode;
    public final BottomSheetDialog $dialog;
    public final Object target;
    public final Object this$0;

    public DialogActionListener(BottomSheetDialog $dialog, ImageViewerFragment target, String this$0) {
        super();
        this.hashCode = 0;
        this.$dialog = $dialog;
        this.target = target;
        this.this$0 = this$0;
    }

    public DialogActionListener(SelectionListener target, AboutFragment this$0, BottomSheetDialog $dialog) {
        super();
        this.hashCode = 1;
        this.target = target;
        this.this$0 = this$0;
        this.$dialog = $dialog;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        float rating;
        switch (this.hashCode) {
            case 0:
                // Dismissed before any other work, so the dialog is gone even if a later step
                // throws.
                this.$dialog.dismiss();
                ImageViewerFragment imageViewerFrag = (ImageViewerFragment) this.target;
                Lazy viewModel = (Lazy) imageViewerFrag.fileViewModel;
                FileViewModel fileVM = (FileViewModel) viewModel.getValue();
                Context requireContext = imageViewerFrag.requireContext();
                // getClass() fails fast on a null view model; processFile itself is called
                // statically.
                fileVM.getClass();
                FileViewModel.processFile(requireContext, (String) this.this$0);
                Bundle bundle =  new Bundle();
                bundle.putBoolean("success", true);
                FragmentManager parentFm = imageViewerFrag.getParentFragmentManager();
                parentFm.setFragmentResult("capture_result", bundle);
                imageViewerFrag.getParentFragmentManager().popBackStack();
                Lazy viewModel2 = (Lazy) imageViewerFrag.dialogViewModel;
                LocalizedToast localizedToast = (LocalizedToast) viewModel2.getValue();
                Context requireContext3 = imageViewerFrag.requireContext();
                localizedToast.getClass();
                LocalizedToast.showToast(requireContext3, R.string.deleted_successfully);
                return;
            default:
                RatingBar ratingBar = (AndRatingBar) ((SelectionListener) this.target).ratingBar;
                rating = ratingBar.getRating();
                AboutFragment this$0 = (AboutFragment) this.this$0;
                // Only an exact 5.0 opens the store page. A rating above 0 but below 5 shows a
                // toast, and 0 shows nothing. Every path dismisses the dialog.
                if (rating == 5.0F) {
                    String packageName = this$0.requireContext().getPackageName();
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=" + packageName));
                        // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with
                        // MULTIPLE_TASK opens it as a separate task.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        this$0.startActivity(marketIntent);
                    }
                    catch (Exception e) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        this$0.startActivity(webIntent);
                    }
                }
                else if (ratingBar.getRating() > 0.0F) {
                    Lazy value = (Lazy) this$0.appViewModel;
                    LocalizedToast localizedToast2 = (LocalizedToast) value.getValue();
                    Context appContext = this$0.requireContext();
                    localizedToast2.getClass();
                    LocalizedToast.showToast(appContext, R.string.thanks_for_rating);
                }
                this.$dialog.dismiss();
                return;
        }
    }
}
