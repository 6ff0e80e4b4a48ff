package C4;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the text recognition: the error is logged and no dialog opens.
 */
public final class f implements OnFailureListener {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("TextRecognition", "Text recognition failed", e);
    }
}
