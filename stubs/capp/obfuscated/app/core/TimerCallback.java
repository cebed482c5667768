/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): a timed step of AffiliatePageLoader's page
 * (MultiWebViewClient mode 8, JsCallback): kind 1 reads the page's selected item again and hands it
 * to the page flow (JsCallback's last kind); kind 2 ends the flow when the page has not scrolled to
 * its end in time.
 */
package obfuscated.app.core;

public final class TimerCallback implements Runnable {
    public final AffiliatePageLoader target;
    public final int kind;

    public TimerCallback(AffiliatePageLoader target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            target.webView.evaluateJavascript("(function() { var e = document.getElementById('item_selector');"
                    + " return e ? (e.innerText || e.textContent) : ''; })();", new JsCallback(this, 3));
        } else {
            target.handler.removeCallbacksAndMessages(null);
            target.logger.e("page not scrolled in time");
        }
    }
}
