package obfuscated.app.core;

/**
 * The two buttons of a two-button dialog (DialogTextProcessor, the end popup's DialogButtonListener):
 * onCancel for the cancel button, onClose for the OK button.
 */
public interface CloseCallback {
    void onCancel();

    void onClose();
}
