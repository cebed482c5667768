// Stand-in for the Google measurement SDK's connection factory (not served in this shape): it opens
// the URL's connection.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class zzcv {
    private static final zzcv INSTANCE = new zzcv();

    public static zzcv zza() {
        return INSTANCE;
    }

    public URLConnection zza(URL url, String trafficTag) throws IOException {
        return url.openConnection();
    }
}
