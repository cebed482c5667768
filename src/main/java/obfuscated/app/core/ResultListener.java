package obfuscated.app.core;

/**
 * The action of a one-button message dialog (BaseActivity.showMessageWithAction,
 * BaseFragment.showMessageDialog): runTask runs when the button is pressed.
 */
public interface ResultListener {
    void runTask();
}
