package obfuscated.app.core;

/** A job as an element of a ValueChain (as kotlinx.coroutines' Job), found under JobKey. */
public interface JobHandle extends ContextElement {

    boolean isActive();
}
