// Stand-in for CameraX's ImageOutputConfig.validateConfig (not served): the preview config must
// hold options.
package app.config;

public final class ConfigChecks {
    public static void validate(PreviewConfig config) {
        if (config.options == null) {
            throw new IllegalArgumentException("Invalid config");
        }
    }
}
