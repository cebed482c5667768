/*
 * A callback contract that receives a menu together with either a MenuItem or its MenuItemImpl
 * data.
 */
package obfuscated.app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemListener {

    void handleMenuItem(MenuBuilder menu, MenuItem menuItem);

    void handleMenuItemData(MenuBuilder menu, MenuItemImpl menuItemData);
}
