package obfuscated.app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Implemented by views that display one menu item's data.
 */
public interface MenuView
{
    /**
     * Bind the itemData to the menu item view
     */
    void setItemData(MenuItemImpl item);

    /**
     * Get the associated itemData.
     */
    MenuItemImpl getItemData();
}
