// Stand-in for CameraX's ImageReaderProxy (not served; also named camera.ImageSource,
// imaging.WrappedResult, app.callback.Item).
package capture;

import android.view.Surface;

import app.callback.CameraImage;

import java.util.concurrent.Executor;

public interface Result {
    CameraImage getCurrentImage();

    CameraImage getLargeImage();

    void cancel();

    Surface getSurface();

    int getHeight();

    void close();

    int getWidth();

    int getRawHeight();

    void addListener(ResultListener listener, Executor executor);

    int getFormat();
}
