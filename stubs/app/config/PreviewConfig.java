// Stand-in for CameraX's PreviewConfig (not served): the preview's options.
package app.config;

public final class PreviewConfig {
    public final OptionsSnapshot options;

    public PreviewConfig(OptionsSnapshot options) {
        this.options = options;
    }
}
