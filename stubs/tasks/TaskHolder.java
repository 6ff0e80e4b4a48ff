// Stand-in for the holder of a suspended task: its delegate goes on when the awaited result arrives.
package tasks;

public class TaskHolder {
    public final Resumable delegate;

    public TaskHolder(Resumable delegate) {
        this.delegate = delegate;
    }

    /** What goes on when resumed. */
    public interface Resumable {
        void resume();
    }
}
