/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the affiliate page loader that
 * MultiWebViewClient modes 5 and 8, JsCallback kinds 1-3 and MultiHandler type 15 drive. It holds the
 * ad's ids, the item that the page selects, the value that starts the page's scroll and its log; the
 * SDK creates it, which nothing here does.
 */
package obfuscated.app.core;

public class AffiliatePageLoader extends WebLoaderBase {
    public Object requestTag;
    public Object pendingValue;
    public String selectedItem;
    public String trackingId;
    public String placementId;
    public String appId;
    public final CAppLog logger = new CAppLog("AffiliatePageLoader");

    /** Forgets the item and the value of the page before its content is reported. */
    public void clearState() {
        selectedItem = null;
        pendingValue = null;
    }
}
