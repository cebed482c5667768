/*
 * Stand-in for the maker's cApp SDK job service (the SDK is not served and is not rebuilt): the job
 * that TrackingUtils.initialize schedules (id 7566). It keeps the SDK's store and a handler whose
 * message 5 carries an error report; a run does no work (no cApp server) and ends at once.
 */
package com.dradelix.sdk.cApp;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import obfuscated.app.core.DebugFlags;
import obfuscated.app.core.PreferenceStore;

public class CAppService extends JobService {
    public static boolean jobRunning;
    public PreferenceStore prefs;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        DebugFlags.log("cApp message " + msg.what + ": " + msg.obj);
        return true;
    });

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new PreferenceStore(getApplicationContext());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DebugFlags.log("cApp job " + params.getJobId());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
