/*
 * Callback interface with two no-argument hooks and one that receives a View.
 */
package obfuscated.app.core;

import android.view.View;

public interface ViewCallback
{
	void zzb();

	void zzc();

	void zza(View view);
}
