package obfuscated.app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A single test applied to one menu item's data.
 */
public interface ItemPredicate
{
    /**
     * Returns <tt>true</tt> if this predicate's condition is satisfied, <tt>false</tt> otherwise.
     *
     * @param item The data of the item to check
     * @return <tt>true</tt> if this predicate's condition is satisfied, <tt>false</tt> otherwise.
     */
    boolean matches(MenuItemImpl item);
}
