/*
 * Abstract subclass of BaseBehavior that declares no members and adds no behavior.
 */
package obfuscated.app.core;

public abstract class AbstractHolder extends BaseBehavior {

}
