package obfuscated.app.core;

/**
 * Supplies a value.
 */
public interface ValueSupplier {

	/**
	 * Gets a result.
	 *
	 * @return a result
	 */
	Object get();
}
