// Stand-in for a CameraX object released when a capture session closes (not served).
package app.callback;

public interface Releasable {
    void release();
}
