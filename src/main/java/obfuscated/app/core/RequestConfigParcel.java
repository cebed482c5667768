package obfuscated.app.core;

import obfuscated.app.core.support.AdRequestConfig;

/**
 * Parcel form of the request configuration, sent to the settings manager.
 */
public final class RequestConfigParcel {
    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigParcel(AdRequestConfig config) {
        this.childDirectedTag = config.childDirectedTag;
        this.underAgeTag = config.underAgeTag;
    }
}
