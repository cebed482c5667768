package obfuscated.app.core;

/** Something that takes a key code dispatched to it later (DeferredAction kind 2). */
public interface ServiceHost {
    void dispatch(int keyCode);
}
