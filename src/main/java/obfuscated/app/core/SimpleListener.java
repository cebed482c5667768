package obfuscated.app.core;

/** The profile's "changed" dialog when the server sent no message: its button only closes it. */
public final class SimpleListener implements ResultListener {
    public final ProfileFragment fragment;

    public SimpleListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void runTask() {
    }
}
