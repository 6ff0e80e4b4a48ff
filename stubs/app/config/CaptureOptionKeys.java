// Stand-in for CameraX's ImageCaptureConfig option keys (not served).
package app.config;

public final class CaptureOptionKeys {
    public static final OptionKey MODE = new OptionKey("camerax.core.imageCapture.captureMode");
    public static final OptionKey TARGET_ASPECT_RATIO = new OptionKey("camerax.core.imageOutput.targetAspectRatio");
    public static final OptionKey TARGET_RESOLUTION = new OptionKey("camerax.core.imageOutput.targetResolution");
}
