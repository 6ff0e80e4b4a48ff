/*
 * Handles a click on a zoom control. With proOnly set it simply zooms one step. Otherwise it reads
 * the current zoom ratio and ad readiness. From these it either opens the ad setting fragment,
 * shows an unlock dialog that tracks maxZoomLiveData, or zooms one step.
 */
package app.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.callback.ZoomState;
import app.lambdas.SwitchLambda;

import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import util.ViewFinder;
import util.ViewUtils;

public final class ProClickListener implements View.OnClickListener {
    public final boolean proOnly;
    public final MainActivity activity;

    public ProClickListener(boolean proOnly, MainActivity activity) {
        this.proOnly = proOnly;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        if (proOnly) {
            activity.getCameraViewModel().stepZoom(true);
        } else {
            // Comparing with Objects.equals treats a null adReady value as false.
            boolean isAdReady = Objects.equals(
                activity.adViewModel
                    .getValue()
                    .adReady
                    .getValue(),
                true
            );
            ZoomState zoomState = activity.getCameraViewModel().stateLiveData.getValue();
            
            // With no zoom state yet, the click does nothing.
            if (zoomState != null) {
                float zoomRatio = zoomState.getZoomRatio();
                
                // The test uses exact float equality, so only a ratio of exactly 3.0 opens the
                // fragment with true. A ratio such as 3.0001 falls through to the checks below.
                if (zoomRatio == 3.0f) {
                    activity.showAdSettingFragment(true);
                } else if (zoomRatio >= 5.0f) {
                    activity.showAdSettingFragment(false);
                } else {
                    // For ratios below 5 other than 3, a ready ad leads to the unlock dialog, and
                    // no ad leads to a plain zoom step.
                    if (isAdReady) {
                        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.ViewImageDialog);
                        View view = activity.getLayoutInflater().inflate(R.layout.dialog_unlock_zoom, null, false);
                        // i always holds the ID being looked up. If a view is missing, the nested
                        // checks fall through and the exception names the first ID that was not
                        // found.
                        int i = R.id.btn_cancel;
                        AppCompatButton btnCancel = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_cancel, view);
                        if (btnCancel != null) {
                            i = R.id.btn_continue;
                            AppCompatButton btnContinue = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_continue, view);
                            if (btnContinue != null) {
                                i = R.id.icon_camera;
                                ImageView iconCamera = (ImageView) ViewFinder.findChildViewById(R.id.icon_camera, view);
                                if (iconCamera != null) {
                                    i = R.id.icon_notific;
                                    ImageView iconNotific = (ImageView) ViewFinder.findChildViewById(R.id.icon_notific, view);
                                    if (iconNotific != null) {
                                        i = R.id.textPermission;
                                        // textPermission is only checked to exist; it is not used
                                        // afterwards.
                                        if (((TextView) ViewFinder.findChildViewById(R.id.textPermission, view)) != null) {
                                            i = R.id.textTitle;
                                            TextView textTitle = (TextView) ViewFinder.findChildViewById(R.id.textTitle, view);
                                            if (textTitle != null) {
                                                // The cast assumes the inflated layout's root is a
                                                // LinearLayout.
                                                LinearLayout root = (LinearLayout) view;
                                                // The title view reaches the SwitchLambda registered
                                                // on maxZoomLiveData through this holder. The dialog
                                                // owns the observer, so dismissing it removes it.
                                                final Ref.ObjectRef holder = new Ref.ObjectRef();
                                                holder.element = textTitle;
                                                activity.getZoomViewModel().maxZoomLiveData.observe(dialog, new ObserverWrapper(new SwitchLambda(3, holder), 0));
                                                ViewUtils.applyClickEffect(btnCancel);
                                                // Cancel and Continue share the dialog and activity
                                                // and differ only by kind, 1 or 2.
                                                btnCancel.setOnClickListener(new PermissionDialogListener(activity, dialog, 1));
                                                ViewUtils.applyClickEffect(btnContinue);
                                                btnContinue.setOnClickListener(new PermissionDialogListener(activity, dialog, 2));
                                                dialog.setContentView(root);
                                                dialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName turns the remembered ID into its resource name for the
                        // error message.
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    // Reached only when no ad is ready.
                    activity.getCameraViewModel().stepZoom(true);
                }
            }
        }
    }
}
