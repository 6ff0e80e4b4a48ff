// Stand-in for ML Kit's telemetry event enum.
package z3;

public enum m3_2 {
    INPUT_IMAGE_CONSTRUCTION
}
