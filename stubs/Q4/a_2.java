// Stand-in for com.google.mlkit.vision.common.InputImage (fromBitmap, rotation 0): the bitmap and its size
// (b width, c height).
package Q4;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;
    public final int b;
    public final int c;

    public a_2(Bitmap bitmap) {
        this.a = bitmap;
        this.b = bitmap.getWidth();
        this.c = bitmap.getHeight();
    }
}
