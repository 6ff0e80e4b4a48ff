// Stand-in for com.google.mlkit.common.MlKitException: a message with an ML Kit error code.
package K4;

public final class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
