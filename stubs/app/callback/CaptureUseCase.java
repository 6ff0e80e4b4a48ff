// Stand-in for CameraX's ImageCapture (not served): takePicture writes a small JPEG of one solid
// colour into the media store entry the options describe, then calls back on the executor.
package app.callback;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import app.camera.BoundCamera;
import app.config.OptionsSnapshot;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class CaptureUseCase {
    public final OptionsSnapshot options;
    public BoundCamera camera;

    public CaptureUseCase(OptionsSnapshot options) {
        this.options = options;
    }

    public static final class OutputFileOptions {
        final ContentResolver resolver;
        final Uri collection;
        final ContentValues values;

        public OutputFileOptions(ContentResolver resolver, Uri collection, ContentValues values) {
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(Uri savedUri);

        void onError(Exception exception);
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        // The whole insert and write runs on the caller's executor here; CameraX saves off that
        // executor and only calls back on it.
        executor.execute(() -> {
            try {
                if (camera == null) {
                    throw new IllegalStateException("Not bound to a valid Camera");
                }
                ContentValues values = new ContentValues(options.values);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                Uri uri = options.resolver.insert(options.collection, values);
                if (uri == null) {
                    throw new IllegalStateException("Failed to insert the picture");
                }
                // Unlike CameraX's ImageCapture, which saves a frame taken by the camera, this
                // writes a fixed 64x48 JPEG of one colour.
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(90, 140, 200));
                try (OutputStream out = options.resolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                callback.onImageSaved(uri);
            } catch (Exception e) {
                callback.onError(e);
            }
        });
    }
}
