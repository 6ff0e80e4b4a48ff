// Stand-in for CameraX's ImageCaptureConfig option keys (not served).
package app.config;

public final class CaptureOptionKeys {
    public static final OptionKey MODE = new OptionKey("camerax.core.imageCapture.captureMode");
}
