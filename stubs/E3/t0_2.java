// Stand-in for ML Kit's MobileVisionBase.processBase callable: runs the recognizer's task on the image.
package E3;

import java.util.concurrent.Callable;

public final class t0_2 implements Callable<Object> {
    private final R4.a_2 recognizer;
    private final Q4.a_2 image;

    public t0_2(R4.a_2 recognizer, Q4.a_2 image, int kind, boolean flag) {
        this.recognizer = recognizer;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        return recognizer.b.run(image);
    }
}
