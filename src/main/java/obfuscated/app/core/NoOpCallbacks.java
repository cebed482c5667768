package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfg;

/**
 * Every override ignores its arguments and does nothing; zzb always returns null, so no wrapper is
 * ever produced.
 */
public final class NoOpCallbacks extends zzbfg
{
  @Override public final ObjectWrapper2 zzb(String str) { return null; }
  @Override public final void zzc() { }
  @Override public final void zzd(ObjectWrapper2 wrapper) { }
  @Override public final void zzdv(String str, ObjectWrapper2 wrapper) { }
  @Override public final void zzdw(ObjectWrapper2 wrapper) { }
  @Override public final void zzdx(zzbfa listener) { }
  @Override public final synchronized void zzdy(ObjectWrapper2 wrapper) { }
  @Override public final void zzdz(ObjectWrapper2 wrapper) { }
  @Override public final void zze(ObjectWrapper2 wrapper, int i) { }
}
