package obfuscated.app.core;

/**
 * Declares no members. All behavior comes from AbstractCallbackBase2.
 */
public abstract class BaseHandler extends AbstractCallbackBase2 {}
