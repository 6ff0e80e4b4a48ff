// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (not served); only named in logs.
package runtime;

public final class SessionBase {
}
