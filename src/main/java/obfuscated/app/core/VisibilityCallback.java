/*
 * Three no-argument callbacks that an implementer receives for show, hide and dismiss.
 */
package obfuscated.app.core;

public interface VisibilityCallback {

    void onShow();
    void onHide();
    void onDismiss();
}
