package obfuscated.app.core;

/**
 * Declares no members. All behavior comes from KotlinIntrinsics.
 */
public abstract class BaseHandler extends KotlinIntrinsics {}
