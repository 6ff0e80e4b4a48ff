// Stand-in for androidx.privacysandbox's synthetic Executor lambda (kind 0 = Runnable::run).
package Q0;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
