// Stand-in for Play Billing's BillingResult: a response code (0 OK, 1 user canceled, -1 service disconnected,
// 5 developer error) and a debug message.
package billingclient;

public final class BillingResult {
    public final int a;
    public final String c;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.c = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
