/*
 * Each of the nine overrides does nothing: zzb returns null, and the void methods ignore their
 * arguments. Only zzdy is synchronized, so it alone takes the instance lock, and it still does
 * nothing once inside.
 */
package obfuscated.app.core;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfg;

public final class NoOpCallbacks extends zzbfg
{
  @Override public final IObjectWrapper zzb(String str) { return null; }
  @Override public final void zzc() { }
  @Override public final void zzd(IObjectWrapper wrapper) { }
  @Override public final void zzdv(String str, IObjectWrapper wrapper) { }
  @Override public final void zzdw(IObjectWrapper wrapper) { }
  @Override public final void zzdx(zzbfa listener) { }
  @Override public final synchronized void zzdy(IObjectWrapper wrapper) { }
  @Override public final void zzdz(IObjectWrapper wrapper) { }
  @Override public final void zze(IObjectWrapper wrapper, int i) { }
}
