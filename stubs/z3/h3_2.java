// Stand-in for ML Kit's telemetry image info, built from its builder.
package z3;

import m.a1_2;

public final class h3_2 {
    public final a1_2 info;

    public h3_2(a1_2 info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "image " + info.e + "x" + info.f + ", " + info.d + " bytes, " + info.a + " ms";
    }
}
