// Stand-in for material's PasswordToggleEndIconDelegate (package-private there): the end icon that
// shows or masks a password field; it is drawn activated while the password shows.
package g4;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class u_2 {
    private final TextInputLayout layout;
    public EditText f;

    public u_2(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.f = editText;
    }

    public void q() {
        layout.setEndIconActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
