// Stand-in for CameraX's CameraSelector (not served): the back camera.
package app.callback;

public final class CameraChoice {
    public static final CameraChoice DEFAULT = new CameraChoice();

    private CameraChoice() {
    }
}
