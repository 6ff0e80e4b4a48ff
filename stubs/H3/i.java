// Stand-in for com.google.android.gms.tasks.TaskExecutors: a is MAIN_THREAD.
package H3;

import E3.Q0_2;

public final class i {
    public static final Q0_2 a = new Q0_2();
}
