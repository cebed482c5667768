package obfuscated.app.core;

import android.view.MenuItem;

/**
 * Receives menu item events, either by MenuItem or by its data.
 */
public interface MenuItemListener {

    void handleMenuItem(MenuPresenter menu, MenuItem menuItem);

    void handleMenuItemData(MenuPresenter menu, MenuItemData menuItemData);
}
