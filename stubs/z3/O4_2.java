// Stand-in for ML Kit's per-library event logger: i the last log time of each event, e the library version
// task, g the library name.
package z3;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class O4_2 {
    public final Map<Object, Long> i = new HashMap<>();
    public final Task<String> e;
    public final String g = "vision-common";

    public O4_2() {
        e = Tasks.forResult(LibraryVersion.getInstance().getVersion(g));
    }
}
