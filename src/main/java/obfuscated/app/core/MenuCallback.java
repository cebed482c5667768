package obfuscated.app.core;

/** Told when a menu closes. */
public interface MenuCallback {
    void onMenuClosed(MenuModel menu);
}
