// Stand-in for ML Kit's telemetry log-event builder: d is the image info.
package h;

import z3.h3_2;

public final class D_2 {
    public h3_2 d;

    public D_2(int kind) {
    }
}
