// Stand-in for ML Kit's telemetry image-source enum.
package z3;

public enum g3_2 {
    BITMAP
}
