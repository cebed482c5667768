/*
 * Checks that the application Robolectric creates puts itself in TrackingApplication.instance and
 * that AdsSettingsManager has finished its start-up by the time a test runs. Calling onCreate a
 * second time must leave the same manager object in place, which shows the start-up runs only once
 * per process.
 */
package com.dradelix.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obfuscated.app.core.AdsSettingsManager;

@RunWith(RobolectricTestRunner.class)
public class TrackingApplicationTest {
    @Test
    public void startSetsInstanceAndRunsAdsStartUpOnce() {
        TrackingApplication app = (TrackingApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TrackingApplication.instance);
        AdsSettingsManager ads = AdsSettingsManager.getInstance();
        assertTrue(ads.initialized);
        assertFalse(ads.initializing);
        Object manager = ads.manager;

        app.onCreate();
        assertSame(manager, ads.manager);
        assertTrue(ads.initialized);
    }
}
