package obfuscated.app.core;

/** What shows a menu's overflow items (as AppCompat's ActionMenuPresenter). */
public interface OverflowPresenter {
    void hideOverflow();
}
