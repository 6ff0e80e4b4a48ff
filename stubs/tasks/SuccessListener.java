// Stand-in for a play-services task success listener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
