// Stand-in for ML Kit's telemetry log event, built from its builder.
package t0;

import h.D_2;

public final class S_2 {
    public final D_2 builder;

    public S_2(D_2 builder) {
        this.builder = builder;
    }
}
