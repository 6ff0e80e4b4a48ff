// Stand-in for CameraX's CaptureSessionOnClosedNotCalledQuirk (not served): a quirk marker.
package androidx.camera.camera2.internal.compat.quirk;

public final class CaptureSessionOnClosedNotCalledQuirk {
}
