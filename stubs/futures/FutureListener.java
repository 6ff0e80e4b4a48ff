// Stand-in for CameraX's futures.FutureCallback (not served); onFailure is named closeAll.
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void closeAll(Throwable throwable);
}
