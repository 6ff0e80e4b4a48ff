package viewer;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * View binding of the image viewer layout: text action button, back icon, zoomable image and delete
 * icon.
 */
public final class ImageViewerBinding {
    public AppCompatButton actionButton;
    public ImageView backIcon;
    public GestureImageView gestureImage;
    public ImageView deleteIcon;
}
