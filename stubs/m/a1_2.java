// Stand-in for ML Kit's telemetry image-info builder: a duration, b source, c format, d bytes, e width,
// f height, g rotation.
package m;

import z3.b3_2;
import z3.g3_2;

public final class a1_2 {
    public long a;
    public g3_2 b;
    public b3_2 c;
    public int d;
    public int e;
    public int f;
    public int g;

    public a1_2(int kind) {
    }
}
