// Stand-in for the library callback object that carries the task it was made for.
package callbacks;

public class MultiCallback {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }
}
