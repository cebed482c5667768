package obfuscated.app.core;

/** Something that passes its current state on to its observers (TaskRunner kind 7). */
public interface StateHolder {
    void dispatchState(int state);
}
