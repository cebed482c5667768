/*
 * Implements AdCallbacks with every method but two left empty. zzl stores the given AdListener in
 * listener. zze returns a new AdSessionImpl constructed with this instance, through which the
 * stored listener can be reached.
 */
package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzbes;
import com.google.android.gms.internal.ads.zzbgb;
import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbgh;
import com.google.android.gms.internal.ads.zzbgk;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbgr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzblq;

public final class StubAdCallbacks extends AdCallbacks
{
	/**
	 * Null until zzl is called; each later call replaces the previous listener.
	 */
	public AdListener listener;

	@Override
	public final AdSession zze()
	{
		// A new session is created on every call rather than reused.
		return new AdSessionImpl(this);
	}

	@Override
	public final void zzf(final zzbgb value) { }

	@Override
	public final void zzg(final zzbge value) { }

	@Override
	public final void zzh(final String name, final zzbgk first, final zzbgh second) { }

	@Override
	public final void zzi(final zzblq value) { }

	@Override
	public final void zzj(final zzbgo value, final AdRequestCallback callback) { }

	@Override
	public final void zzk(final zzbgr value) { }

	@Override
	public final void zzl(final AdListener context) { listener = context; }

	@Override
	public final void zzm(final AdEventCallback callback) { }

	@Override
	public final void zzn(final zzblh value) { }

	@Override
	public final void zzo(final zzbes value) { }

	@Override
	public final void zzp(final AdErrorInfo info) { }

	@Override
	public final void zzq(final AdOptions options) { }
}
