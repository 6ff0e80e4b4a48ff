package loading;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of the loading layout (fragment_loading) that LoadingFragment uses.
 */
public final class LoadingBinding {
    public AppCompatButton button;
    public ImageView imageView;
    public TextView tvStatus;
    public TextView tvTop;
    public TextView tvMiddle;
    public TextView tvBottom;
}
