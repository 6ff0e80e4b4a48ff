package app.magnifier.gallery;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the text recognition: the error is logged and no dialog opens.
 */
public final class RecognitionFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("TextRecognition", "Text recognition failed", e);
    }
}
