/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the context that events
 * are made in.
 */
package obfuscated.app.core;

public class ServiceContext {
}
