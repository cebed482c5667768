package obfuscated.app.core;

/**
 * Implemented by views that display one menu item's data.
 */
public interface MenuView
{
    /**
     * Bind the itemData to the menu item view
     */
    void setItemData(MenuItemData item);

    /**
     * Get the associated itemData.
     */
    MenuItemData getItemData();
}
