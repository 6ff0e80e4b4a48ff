// Stand-in for GMA's internal signal result: the collected signal a request waits for.
package signals;

public class SignalResult {
    public final String signal;

    public SignalResult(String signal) {
        this.signal = signal;
    }
}
