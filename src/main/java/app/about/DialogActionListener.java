/*
 * Handles the confirm button of two bottom-sheet dialogs. For a delete confirmation it removes the
 * file through FileViewModel, posts a success result to the parent fragment manager, leaves the
 * viewer and shows a toast. For the rating sheet it reads the RatingBar and either opens the store
 * page, thanks the user or just closes. Both paths read view models through the Lazy holders the
 * fragments keep.
 */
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
import android.view.View;
import android.widget.RatingBar;

/**
 * The constructor picks the behaviour. Kind 0 deletes the viewed picture and reports success. Kind
 * 1 handles the rating dialog. payload holds the String given to deletePicture in the first case and
 * the AboutFragment in the second.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final Object target;
    public final Object payload;

    public DialogActionListener(BottomSheetDialog dialog, ImageViewerFragment target, String fileName) {
        super();
        this.kind = 0;
        this.dialog = dialog;
        this.target = target;
        this.payload = fileName;
    }

    public DialogActionListener(SelectionListener target, AboutFragment fragment, BottomSheetDialog dialog) {
        super();
        this.kind = 1;
        this.target = target;
        this.payload = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        float rating;
        switch (this.kind) {
            case 0:
                // The dialog is closed before the delete runs, so it is gone even if deletePicture
                // throws.
                this.dialog.dismiss();
                ImageViewerFragment imageViewerFrag = (ImageViewerFragment) this.target;
                Lazy viewModel = (Lazy) imageViewerFrag.fileViewModel;
                FileViewModel fileVM = (FileViewModel) viewModel.getValue();
                Context context = imageViewerFrag.requireContext();
                // getClass() fails fast on a null view model; deletePicture itself is called
                // statically.
                fileVM.getClass();
                FileViewModel.deletePicture(context, (String) this.payload);
                Bundle bundle =  new Bundle();
                bundle.putBoolean("success", true);
                FragmentManager parentFm = imageViewerFrag.getParentFragmentManager();
                // A listener registered under "capture_result" on the parent fragment manager gets
                // success=true; the key must match that registration exactly.
                parentFm.setFragmentResult("capture_result", bundle);
                // popBackStack() is asynchronous, so the fragment is still attached and
                // requireContext() below succeeds.
                imageViewerFrag.getParentFragmentManager().popBackStack();
                Lazy viewModel2 = (Lazy) imageViewerFrag.toastViewModel;
                LocalizedToast localizedToast = (LocalizedToast) viewModel2.getValue();
                Context toastContext = imageViewerFrag.requireContext();
                localizedToast.getClass();
                LocalizedToast.showToast(toastContext, R.string.deleted_successfully);
                return;
            default:
                RatingBar ratingBar = ((SelectionListener) this.target).ratingBar;
                rating = ratingBar.getRating();
                AboutFragment aboutFragment = (AboutFragment) this.payload;
                // Only a full five-star rating opens the store. For example, 4.5 falls to the
                // toast branch, and 0 closes the dialog with no message.
                if (rating == 5.0F) {
                    String packageName = aboutFragment.requireContext().getPackageName();
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=" + packageName));
                        // NO_HISTORY keeps the store screen out of the back stack once it is left,
                        // and NEW_DOCUMENT with MULTIPLE_TASK open it as a separate task.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        aboutFragment.startActivity(marketIntent);
                    }
                    catch (Exception e) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        aboutFragment.startActivity(webIntent);
                    }
                }
                else if (ratingBar.getRating() > 0.0F) {
                    Lazy value = (Lazy) aboutFragment.toastViewModel;
                    LocalizedToast localizedToast2 = (LocalizedToast) value.getValue();
                    Context appContext = aboutFragment.requireContext();
                    localizedToast2.getClass();
                    LocalizedToast.showToast(appContext, R.string.thanks_for_rating);
                }
                // Runs after either rating branch, so the sheet closes whether or not anything
                // else happened.
                this.dialog.dismiss();
                return;
        }
    }
}
