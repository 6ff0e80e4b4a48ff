// Stand-in for ML Kit's per-library event logger: i the last log time of each event, e the library version
// task, g the library name.
package z3;

import H3.k_2;

import java.util.HashMap;
import java.util.Map;

public final class O4_2 {
    public final Map<Object, Long> i = new HashMap<>();
    public final k_2 e = new k_2();
    public final String g = "vision-common";

    public O4_2() {
        e.setResult(j3.j.c.a(g));
    }
}
