/*
 * Abstract holder of a Feature array and a type; valid is true only when entries is non-null and
 * state is true.
 */
package obfuscated.app.core;

import com.google.android.gms.common.Feature;

public abstract class ItemSet
{
	public final int type;
	public final Feature[] entries;
	public final boolean valid;

	public ItemSet(Feature[] items, boolean state, int type)
	{
		entries = items;
		valid = entries != null && state;
		this.type = type;
	}
}
