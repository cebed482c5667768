/*
 * Stand-in for Google's DataTransport library (not served here): the factory of the backend that
 * sends events to Google's collectors; no events are sent anywhere.
 */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
