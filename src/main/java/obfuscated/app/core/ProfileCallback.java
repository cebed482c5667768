/*
 * Extends CallbackBase without adding members, so it only narrows the type.
 */
package obfuscated.app.core;

public interface ProfileCallback extends CallbackBase {
}
