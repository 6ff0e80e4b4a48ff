// Stand-in for androidx.camera.view.PreviewView (not served): a view that accepts the camera's
// surface requests; it shows a plain dark area where the camera picture would be.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.callback.PreviewSurfaceRequest;
import app.callback.PreviewUseCase;

public final class PreviewView extends FrameLayout {
    public PreviewSurfaceRequest surfaceRequest;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 60, 70));
    }

    public PreviewUseCase.SurfaceProvider getSurfaceProvider() {
        return request -> surfaceRequest = request;
    }
}
