package obfuscated.app.core;

/**
 * The OK of a screen's one-button message; kind picks the screen: 16 (the trail detail's failed
 * photo reduction) only closes the message.
 */
public final class DialogClickListener implements ResultListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void runTask() {
        switch (kind) {
            case 16:
                break;
        }
    }
}
