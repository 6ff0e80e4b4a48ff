/*
 * Opens one picture full screen with pinch zoom, double-tap zoom and panning. onCreateView()
 * inflates the layout and fills an ImageViewerBinding. onViewCreated() decodes the bitmap from the
 * content URI in the arguments, tunes the gesture settings and wires three buttons: back pops the
 * fragment, the action button gets the bitmap and the delete icon gets the file name. The file and
 * toast view models are resolved lazily by Koin and read later by DialogActionListener through the
 * two Object fields.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import util.ViewUtils;
import app.feature.LocalizedToast;
import androidx.fragment.app.Fragment;
import app.magnifier.gallery.MultiActionClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;
import viewer.ImageViewerBinding;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * Shows the image from the "imageUri" argument in a GestureImageView, with back, action and delete
 * buttons. Its two view models come from KoinViewModelSupplier kinds 0 and 1.
 */
public final class ImageViewerFragment extends Fragment {
    /**
     * Declared as Object but assigned a Lazy over LocalizedToast; callers cast it before calling
     * getValue().
     */
    public final Object toastViewModel;
    /**
     * A Lazy over FileViewModel; DialogActionListener casts it to reach the view model for
     * deletion.
     */
    public final Object fileViewModel;
    /**
     * Set by onCreateView(); onViewCreated() needs it and throws while it is null.
     */
    public ImageViewerBinding binding;

    public ImageViewerFragment() {
        // Each holder gets its own OwnerSupplier, with kinds 0 and 1; both return this fragment.
        OwnerSupplier imageViewerOwner = new OwnerSupplier(0, this);
        // The kind numbers must line up: KoinViewModelSupplier kind 0 resolves FileViewModel and
        // kind 1 resolves LocalizedToast, matching the field each result is stored in.
        fileViewModel = LazyKt.lazy(new KoinViewModelSupplier(this, imageViewerOwner, 0));

        OwnerSupplier imageViewerOwner2 = new OwnerSupplier(1, this);
        toastViewModel = LazyKt.lazy(new KoinViewModelSupplier(this, imageViewerOwner2, 1));
    }

    /** The toast helper held by toastViewModel. */
    public final LocalizedToast getLocalizedToast() {
        // The first call resolves the helper through Koin, so the fragment must already be
        // attached.
        return (LocalizedToast) ((Lazy) toastViewModel).getValue();
    }

    /**
     * With no arguments or no "imageUri", bitmap stays null and the view gets a null bitmap.
     * fileName is likewise null without arguments. Every binding access re-checks for null and
     * ends in throwUninitializedPropertyAccessException("binding") on failure.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The whole body sits inside try, so checked exceptions from getBitmap can leave through
        // sneakyThrow without a throws clause.
        try {
            Uri imageUri;
            Bitmap bitmap;
            String fileName;
            Intrinsics.checkNotNullParameter(view, "view");
            Bundle args = getArguments();
            imageUri = null;

            if (args != null) {
                // If the stored parcelable is not a Uri, this cast throws ClassCastException.
                imageUri = (Uri) args.getParcelable("imageUri");
            }

            bitmap = null;
            if (imageUri != null) {
                ContentResolver contentResolver = requireContext().getContentResolver();
                // Decodes the full image synchronously on the calling thread. An unreadable URI
                // throws FileNotFoundException or IOException, which leaves onViewCreated
                // unchanged.
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);
            }

            // May be null; it is passed as-is to the delete listener.
            fileName = args != null ? args.getString("fileName") : null;

            ImageViewerBinding binding;

            binding = this.binding;
            if (binding != null) {
                binding.gestureImage.setImageBitmap(bitmap);

                binding = this.binding;
                if (binding != null) {
                    // Rotation is turned off while zoom stays on up to 10x, and double tap zooms
                    // to 5x, within that limit.
                    binding.gestureImage.getController().getSettings().setRotationEnabled(false);

                    binding = this.binding;
                    if (binding != null) {
                        binding.gestureImage.getController().getSettings().setZoomEnabled(true);

                        binding = this.binding;
                        if (binding != null) {
                            binding.gestureImage.getController().getSettings().setMaxZoom(10.0F);

                            binding = this.binding;
                            if (binding != null) {
                                binding.gestureImage.getController().getSettings().setDoubleTapEnabled(true);

                                binding = this.binding;
                                if (binding != null) {
                                    binding.gestureImage.getController().getSettings().setDoubleTapZoom(5.0F);

                                    binding = this.binding;
                                    if (binding != null) {
                                        binding.gestureImage.getController().getSettings().setFillViewport(true);

                                        binding = this.binding;
                                        if (binding != null) {
                                            // Overscroll is set one axis per call, each call
                                            // passing the other axis's current value back; after
                                            // both calls, X and Y are 20.
                                            binding.gestureImage.getController().getSettings().setOverscrollDistance(20.0F, binding.gestureImage.getController().getSettings().getOverscrollDistanceY());

                                            binding = this.binding;
                                            if (binding != null) {
                                                binding.gestureImage.getController().getSettings().setOverscrollDistance(binding.gestureImage.getController().getSettings().getOverscrollDistanceX(), 20.0F);

                                                binding = this.binding;
                                                if (binding != null) {
                                                    // The back icon pops the fragment manager through
                                                    // ClickRouter action 0.
                                                    ViewUtils.applyClickEffect(binding.backIcon);

                                                    binding = this.binding;
                                                    if (binding != null) {
                                                        // ClickRouter action 0 casts its target to
                                                        // ImageViewerFragment, so only this fragment may be
                                                        // passed with that action.
                                                        ClickRouter backListener = new ClickRouter(0, this);

                                                        binding.backIcon.setOnClickListener(backListener);

                                                        binding = this.binding;
                                                        if (binding != null) {
                                                            ViewUtils.applyClickEffect(binding.actionButton);

                                                            binding = this.binding;
                                                            if (binding != null) {
                                                                // Receives the decoded bitmap, which is null when no
                                                                // imageUri was given.
                                                                MultiActionClickListener bitmapListener = new MultiActionClickListener(1, bitmap, this);

                                                                binding.actionButton.setOnClickListener(bitmapListener);

                                                                binding = this.binding;
                                                                if (binding != null) {
                                                                    ViewUtils.applyClickEffect(binding.deleteIcon);

                                                                    binding = this.binding;
                                                                    if (binding != null) {
                                                                        // Receives the file name from the arguments, which
                                                                        // may be null.
                                                                        MultiActionClickListener fileListener = new MultiActionClickListener(2, fileName, this);

                                                                        binding.deleteIcon.setOnClickListener(fileListener);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when binding was null at one of the checks. throw null ends the method
            // even if that call returns.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including the uninitialized-binding error
            // and any NullPointerException raised above.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // id tracks the view being looked up, so the exception below names the first one missing.
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager adds the returned view, and group only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_image_viewer, group, false);

        id = R.id.btn_action;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_action, view);
        if (appCompatButton != null) {
            id = R.id.iv_back;
            ImageView backIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
            if (backIcon != null) {
                id = R.id.iv_gesture_image;
                GestureImageView gestureImageView = (GestureImageView) ViewFinder.findChildViewById(R.id.iv_gesture_image, view);
                if (gestureImageView != null) {
                    id = R.id.iv_delete;
                    ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_delete, view);
                    if (deleteIcon != null) {

                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The binding is built empty and its four fields are filled one by one
                        // before it is published to the field.
                        ImageViewerBinding binding = new ImageViewerBinding();

                        binding.actionButton = appCompatButton;
                        binding.backIcon = backIcon;
                        binding.gestureImage = gestureImageView;
                        binding.deleteIcon = deleteIcon;

                        this.binding = binding;

                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        // getResourceName() gives the package:type/entry form; for example, a missing delete icon
        // yields a message ending in id/iv_delete.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Rethrows checked exceptions (such as the one from getBitmap) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and nothing is checked at run time; the original
        // throwable leaves as it is. The method never returns normally, and its RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
