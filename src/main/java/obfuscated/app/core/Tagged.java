/*
 * Empty interface declaring no members; implementing it adds no methods.
 */
package obfuscated.app.core;

public interface Tagged {}
