/*
 * Unchecked exception carrying a message, with a LinkageError as its cause.
 */
package obfuscated.app.core;

public final class RuntimeLinkageException extends RuntimeException {
	private static final long serialVersionUID = -2912559384646531479L;

	public RuntimeLinkageException(final String message, final LinkageError cause) {
		super(message, cause);
	}
}
