/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt): the ad request builder whose
 * values AdConfig takes; the collections start empty.
 */
package obfuscated.app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdConfigBuilder {
    public ArrayList keywords = new ArrayList();
    public Set testDeviceIds = new HashSet();
    public Bundle extras = new Bundle();
    public Map networkExtras = new HashMap();
    public int requestType = -1;
    public Set customTargetIds = new HashSet();
    public Bundle mediationExtras = new Bundle();
    public Set excludedCategories = new HashSet();
    public boolean designedForFamilies;
    public int maxAdRating = 60;
}
