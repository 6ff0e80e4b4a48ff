// Stand-in for CameraX's ImageCapture.Builder (not served, merged kind): options, then build().
package app.callback;

import app.config.MutableOptions;
import app.config.OptionsSnapshot;

public final class CaptureBuilder {
    public final MutableOptions options = new MutableOptions();

    public CaptureBuilder(int kind) {
    }

    public CaptureUseCase build() {
        return new CaptureUseCase(OptionsSnapshot.from(options));
    }
}
