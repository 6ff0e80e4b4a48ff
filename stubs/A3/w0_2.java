// Stand-in for com.google.android.gms.tasks.Tasks: d is forException.
package A3;

import H3.k_2;

public final class w0_2 {
    public static k_2 d(Exception exception) {
        k_2 task = new k_2();
        task.setException(exception);
        return task;
    }
}
