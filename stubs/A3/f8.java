// Stand-in for an ML Kit internal helper: a(name) makes the telemetry descriptor of a library.
package A3;

public final class f8 {
    public static Z7 a(Object name) {
        return new Z7(name);
    }
}
