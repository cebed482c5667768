/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the binder interface of the out-of-context tester.
 */
package obfuscated.app.core;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OutOfContextTester extends IInterface {
    void zze(String adRequestUrl, IObjectWrapper first, IObjectWrapper second);
}
