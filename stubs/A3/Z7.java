// Stand-in for an ML Kit internal telemetry descriptor: holds the library name it was made for.
package A3;

public final class Z7 {
    public final Object a;

    public Z7(Object a) {
        this.a = a;
    }
}
