/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * an ad request, which here never loads: its failure listener hears that there is no fill.
 */
package obfuscated.app.core;

import android.os.RemoteException;

public class AdRequestTask {
    public AdFailureListener failureListener;

    public void execute() {
        if (failureListener != null) {
            try {
                failureListener.zze(3);
            } catch (RemoteException e) {
                AdsLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
