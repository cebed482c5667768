/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * service that runs the measurement in the app's process; a holds its root once it is made.
 */
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import obfuscated.app.core.AppContext;

public class AppMeasurementDynamiteService extends Service {
    public AppContext a;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
