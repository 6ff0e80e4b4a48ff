// Stand-in for androidx.camera.view.TextureViewImplementation (not served): its surface request.
package preview;

import app.callback.PreviewSurfaceRequest;

public final class TextureSurfaceHost {
    public final PreviewSurfaceRequest surfaceRequest;

    public TextureSurfaceHost(PreviewSurfaceRequest surfaceRequest) {
        this.surfaceRequest = surfaceRequest;
    }
}
