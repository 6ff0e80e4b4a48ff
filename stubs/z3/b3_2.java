// Stand-in for ML Kit's telemetry image-format enum.
package z3;

public enum b3_2 {
    BITMAP
}
