// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions: c is DEFAULT_OPTIONS; b() names the
// library for telemetry.
package V4;

public final class a_2 {
    public static final a_2 c = new a_2();

    public Object b() {
        return "play-services-mlkit-text-recognition";
    }
}
