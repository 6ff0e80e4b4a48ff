// Stand-in for CameraX's GLUtils.InputFormat (not served).
package processing;

public enum OutputFormat {
    DEFAULT, YUV
}
