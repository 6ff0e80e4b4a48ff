// Stand-in for appcompat's CascadingMenuPopup (package-private there): the sub-menu hover handler
// and the stack of menus shown, bottom first.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
}
