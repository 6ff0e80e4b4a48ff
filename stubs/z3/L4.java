// Stand-in for ML Kit's event logger options (enableFirelog, firelogEventType): all equal, so one logger serves them.
package z3;

public final class L4 {
    @Override
    public boolean equals(Object other) {
        return other instanceof L4;
    }

    @Override
    public int hashCode() {
        return L4.class.hashCode();
    }
}
