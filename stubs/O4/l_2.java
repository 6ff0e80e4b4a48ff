// Stand-in for ML Kit's direct executor singleton: runs the logging work on the calling thread.
package O4;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
