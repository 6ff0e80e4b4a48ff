// Stand-in for datatransport's LogEventDropped.Reason (the real constant is spelled this way).
package dropreason;

public enum DropReason {
    INVALID_PAYLOD(5);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
