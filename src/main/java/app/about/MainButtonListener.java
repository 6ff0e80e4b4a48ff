/*
 * One listener class serves all the main screen's buttons, and the kind fixed at construction
 * decides the action on every click. Picture, torch and zoom go through the activity's camera view
 * model. The premium and about screens are added above the camera through showFragment.
 */
package app.about;

import android.view.View;
import android.widget.Toast;

import app.callback.CaptureUseCase;

import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.MainActivity;

/**
 * The main screen's buttons by kind: 0 takes a picture, 1 opens the premium screen, 2 toggles the
 * torch, 3 zooms out and 4 opens the about screen.
 */
public final class MainButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainButtonListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The callback runs on the main-thread executor that FileViewModel.takePicture
                // passes. A successful save shows a toast and then calls showNativeAdDialog, which
                // returns early for pro users.
                activity.getCameraViewModel().takePicture(activity, new CaptureUseCase.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(android.net.Uri savedUri) {
                        Toast.makeText(activity, R.string.main_saved, Toast.LENGTH_SHORT).show();
                        activity.showNativeAdDialog();
                    }

                    @Override
                    public void onError(Exception exception) {
                        Toast.makeText(activity, R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            case 1:
                activity.showFragment(new PremiumFragment());
                return;
            case 2:
                activity.getCameraViewModel().toggleTorch();
                return;
            case 3:
                activity.getCameraViewModel().stepZoom(false);
                return;
            // Every kind other than 0 to 3 lands here.
            default:
                activity.showFragment(new AboutFragment());
        }
    }
}
