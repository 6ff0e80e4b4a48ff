// Stand-in for CameraX's ImageOutputConfig.validateConfig (not served): a target aspect ratio and a
// target resolution cannot both be set.
package app.config;

public final class ConfigChecks {
    public static void validate(PreviewConfig config) {
        if (config.options.values.containsKey(CaptureOptionKeys.TARGET_ASPECT_RATIO) && config.options.values.containsKey(CaptureOptionKeys.TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
