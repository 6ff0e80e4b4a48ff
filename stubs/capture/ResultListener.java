// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (not served; also named
// camera.ImageListener).
package capture;

public interface ResultListener {
    void forward(Result result);
}
