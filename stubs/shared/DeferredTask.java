// Stand-in for appcompat CascadingMenuPopup's delayed hover task: after the hover delay it closes
// the menu shown above the hovered one, then opens the hovered item's sub-menu.
package shared;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.ShownMenu;

public final class DeferredTask implements Runnable {
    private final ShownMenu next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public DeferredTask(Object host, ShownMenu next, MenuItem item, MenuBuilder menu, int kind, boolean unused) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        // 4 is MenuBuilder's FLAG_PERFORM_NO_CLOSE.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
