// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one menu of the shown stack.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
