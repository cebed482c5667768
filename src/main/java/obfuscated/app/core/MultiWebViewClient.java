/*
 * Routes WebView callbacks to one of several owners. Each override switches on mode and, for most
 * modes, casts target to that mode's owner type: BrowserDialog for 0, AdViewController for 1,
 * CommonWebViewActivity for 2, a banner view for 3, AdHolder for 4, AdSender for 6, ScheduleLoader
 * for 7, AffiliatePageLoader for 8 and WebPageLoaderC for 9. A target of the wrong type throws
 * ClassCastException at the first cast. Page events drive owner UI such as spinners, while the URL
 * overrides decide whether the WebView loads a link itself.
 */
package obfuscated.app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.FacebookDialogException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.internal.WebDialog;
import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.ads.zzfgi;
import com.dradelix.tracking.common.CommonWebViewActivity;

import java.net.URISyntaxException;
import java.util.HashSet;

// WebViewClient shared by several screens: mode selects the behaviour, target is the owner for the mode.
public final class MultiWebViewClient extends WebViewClient {

    /**
     * This value selects the dialog behaviour, not the default branches, and the one-argument
     * constructor uses it.
     */
    public static final int MODE_DEFAULT = 0;

    public final Object target;
    /**
     * The field is not final, so mode can change after construction, but target must already match
     * the owner type of the new mode.
     */
    public int mode;

    public MultiWebViewClient(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public MultiWebViewClient(BrowserDialog dialog) {
        this(dialog, MODE_DEFAULT);
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        // Only mode 3 does extra work, logging at error level each resource whose host equals one
        // fixed logging host. Every mode then calls super.
        switch (mode) {
            case 3: // coupang
                Uri uri = Uri.parse(url);
                if (TextUtils.equals("logs-partners.coupang.com", uri.getHost())) {
                    CoupangBannerView banner = (CoupangBannerView) target;
                    Log.e((String) banner.logTag, "onLoadResource url = " + url);
                }
                super.onLoadResource(webView, url);
                break;
            case 5:
                super.onLoadResource(webView, url);
                break;
            default:
                super.onLoadResource(webView, url);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (mode) {
            case 0: // Facebook dialog
                super.onPageFinished(webView, url);
                BrowserDialog dialog = (BrowserDialog) target;

                if (!dialog.spinnerDisabled) {
                    dialog.spinner.dismiss();
                }

                // Color 0 is fully transparent ARGB, so whatever lies behind the frame shows once
                // loading ends.
                dialog.contentFrame.setBackgroundColor(0);

                dialog.closeView.setVisibility(View.VISIBLE);
                dialog.pageView.setVisibility(View.VISIBLE);

                dialog.pageFinished = true;
                break;
            case 2: // common webview
                CommonWebViewActivity webActivity = (CommonWebViewActivity) target;
                // This mode skips super and only hides the progress view that onPageStarted
                // showed.
                webActivity.progressView.setVisibility(View.GONE);
                break;
            case 4: // ad holder
                Uri uri = Uri.parse(url);
                // The body's inner HTML is read only for pages on one fixed host.
                // evaluateJavascript returns the script result asynchronously to JsCallback with
                // code 0.
                if (uri != null && TextUtils.equals("banner.host.example", uri.getHost())) {
                    webView.evaluateJavascript("(function() { return document.getElementsByTagName('body')[0].innerHTML; })();", new JsCallback(this, 0));
                }
                super.onPageFinished(webView, url);
                break;
            case 5:
                // about:blank is skipped. For other pages the script reads the inner HTML of an
                // iframe's document and delivers it to JsCallback with code 1.
                if (!TextUtils.equals("about:blank", url)) {
                    webView.evaluateJavascript("(function(){ var iframe = document.getElementById('lovejin'); var innerDoc = iframe.contentDocument || iframe.contentWindow.document; return innerDoc.getElementsByTagName('html')[0].innerHTML; })();", new JsCallback(this, 1));
                }
                break;
            case 6: // ad sender
            case 7: // schedule loader
            case 9: // web page loader
                // These modes do nothing when a page finishes and do not call super.
                break;
            case 8:
                AffiliatePageLoader controller = (AffiliatePageLoader) target;
                // The script result arrives asynchronously, so the check below still sees
                // selectedItem as it was before this call. A page finish with no item starts the
                // read, and a page finish with an item schedules the timer.
                if (TextUtils.isEmpty(controller.selectedItem)) {
                    String theScript = "(function() { var element = document.getElementById('item_selector');" +
                            "if(element) {   return element.innerText || element.textContent;} else { return ''; }})();";

                    controller.webView.evaluateJavascript(theScript, new JsCallback(controller, 2));
                }
                if (!TextUtils.isEmpty(controller.selectedItem)) {
                    controller.handler = new Handler(Looper.getMainLooper());
                    // TimerCallback with code 1 runs on the main thread 2000 ms (2 s) later, and a
                    // new Handler is stored on the controller on each such page finish.
                    controller.handler.postDelayed(new TimerCallback(controller, 1), 2000);
                }
                break;
            default:
                super.onPageFinished(webView, url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Every mode calls super. Only modes 0 and 2 add UI work: mode 0 shows the spinner unless
        // it is disabled, and mode 2 shows the progress view that onPageFinished hides.
        switch (mode) {
            case 0: // Facebook dialog
                HashSet webviewHeaders = EventDefaults.behaviors;
                super.onPageStarted(webView, url, favicon);
                BrowserDialog dialog = (BrowserDialog) target;
                if (!dialog.spinnerDisabled) {
                    dialog.spinner.show();
                }
                return;
            case 2: // common webview
                super.onPageStarted(webView, url, favicon);
                CommonWebViewActivity webActivity = (CommonWebViewActivity) target;
                webActivity.progressView.setVisibility(View.VISIBLE);
                return;
            case 4: // ad holder
                super.onPageStarted(webView, url, favicon);
                return;
            case 5:
                super.onPageStarted(webView, url, favicon);
                return;
            case 6: // ad sender
                super.onPageStarted(webView, url, favicon);
                return;
            case 7: // schedule loader
                super.onPageStarted(webView, url, favicon);
                return;
            case 8:
                super.onPageStarted(webView, url, favicon);
                return;
            case 9: // web page loader
                super.onPageStarted(webView, url, favicon);
                return;
            default:
                super.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // In this request-based overload, only mode 1 reports the failure to the ad listener.
        // Modes 4, 5, 6, 8 and 9 swallow the error without calling super, and the remaining modes
        // fall to super.
        switch (mode) {
            case 1: // ads
                AdViewController controller = (AdViewController) target;
                AdListener w = controller.adListener;
                if (w != null) {
                    // Each remote call has its own try, so a RemoteException from the first is
                    // logged and the second is still attempted.
                    try {
                        w.zzf(zzfgi.zzd(1, null, null));
                    }
                    catch (RemoteException e) {
                        AdsLog.error("#007 Could not call remote method.", e);
                    }
                }
                AdListener w1 = controller.adListener;
                if (w1 != null) {
                    try {
                        w1.zze(0);
                        break;
                    }
                    catch (RemoteException e2) {
                        AdsLog.error("#007 Could not call remote method.", e2);
                    }
                }
            // A missing listener or a failed second call falls through into this break, which ends
            // the same way as the break inside the try.
            case 4: // ad holder: do nothing
                break;
            case 8:
                break;
            case 5:
                break;
            case 6: // ad sender: do nothing
                break;
            case 9: // web page loader: do nothing
                break;
            default:
                super.onReceivedError(webView, request, error);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning true tells the WebView not to load the URL itself, and false lets it load.
        // Modes 0 and 1 reach the default branch, whose platform implementation forwards to the
        // String overload below.
        switch (mode) {
            case 2: { // common webview
                String url = request.getUrl().toString();
                CommonWebViewActivity.openUrl((CommonWebViewActivity) target, webView, url);
                return true;
            }
            case 3: { // coupang
                // NEW_TASK is needed when the banner's context is not an Activity, and SINGLE_TOP
                // reuses a matching activity already on top. The link never loads inside the
                // banner.
                Intent cpIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                cpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                CoupangBannerView banner = (CoupangBannerView) target;
                ((Context) banner.context).startActivity(cpIntent);
                return true;
            }
            case 4: { // ad holder
                String url = request.getUrl().toString();
                return ((AdHolder) target).handleUrl(url);
            }
            case 5: {
                // Every navigation in mode 5 is blocked.
                return true;
            }
            case 6: { // ad sender
                String url = request.getUrl().toString();
                return AdSender.handleUrl((AdSender) target, url);
            }
            case 7: { // schedule loader
                String url = request.getUrl().toString();
                // The loader is handed the URL and false is returned, so the WebView also loads
                // it.
                ScheduleLoader.loadUrl((ScheduleLoader) target, webView, url);
                return false;
            }
            case 8: {
                String url = request.getUrl().toString();
                if (url == null) {
                    url = "";
                }
                Uri uri = Uri.parse(url);
                boolean schemeEmpty;

                try {
                    // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs are parsed as well. An
                    // intent with no data part is judged by the URL's own scheme.
                    Uri data = Intent.parseUri(url, 1).getData();
                    schemeEmpty = TextUtils.isEmpty((data != null ? data : uri).getScheme());
                } catch (URISyntaxException ex) {
                    AppUtils.logError(AffiliatePageLoader.class.getName() + ":176", ex);
                    // A URL that cannot be parsed is logged and left for the WebView to load.
                    return false;
                }

                if (!schemeEmpty) {
                    String scheme = uri.getScheme();
                    if (!TextUtils.equals("http", scheme) && !TextUtils.equals("https", scheme)) { // custom URL schemes are not http or https
                        return true; // not loaded in the WebView
                    }
                    else { // http or https, continue loading
                        return false;
                    }
                }
                else { // no scheme, continue loading
                    return false;
                }
            }
            case 9: { // web page loader
                String url = request.getUrl().toString();
                return WebPageLoaderC.handleUrl((WebPageLoaderC) target, url);
            }
            default: {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (mode) {
            case 0: { // Facebook dialog
                HashSet webviewHeaders = EventDefaults.behaviors;
                BrowserDialog dialog = (BrowserDialog) target;

                // URLs under the dialog's redirect URL end the dialog flow. Their query values are
                // parsed into a Bundle and checked for an error name, message or code.
                if (url.startsWith(dialog.redirectUrl)) {

                    Bundle values = dialog.parseUrl(url);
                    // The error name falls back from "error" to "error_type". The message tries
                    // "error_msg", "error_message" and "error_description" in that order and keeps
                    // the first non-null.
                    String error = values.getString("error");
                    if (error == null) {
                        error = values.getString("error_type");
                    }
                    String errorMessage = values.getString("error_msg");
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message");
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description");
                    }

                    // -1 marks no code. An absent, empty or non-numeric error_code such as "abc"
                    // leaves -1, while "190" gives 190.
                    int errorCode = -1;
                    String errorCodeString = values.getString("error_code");
                    if (!Strings.isEmpty(errorCodeString)) {
                        try {
                            errorCode = Integer.parseInt(errorCodeString);
                        }
                        catch (NumberFormatException ex) {
                            errorCode = -1;
                        }
                    }

                    // Success requires no error name, no message and a code of -1.
                    if (Strings.isEmpty(error) && Strings.isEmpty(errorMessage) && errorCode == -1) {

                        WebDialog.OnCompleteListener listener = dialog.completeListener;
                        // listenerCalled lets the listener run at most once. If the listener is
                        // missing or was already called, the dialog stays open, yet true is still
                        // returned.
                        if (listener != null && !dialog.listenerCalled) {
                            dialog.listenerCalled = true;
                            listener.onComplete(values, null);
                            dialog.dismiss();
                        }
                    }
                    else {
                        // An access-denied error or code 4201 counts as the user cancelling. Any
                        // other error is sent to the dialog as a FacebookServiceException.
                        if (error != null && (error.equals("access_denied") ||
                                error.equals("OAuthAccessDeniedException"))) {
                            dialog.cancel();
                        }
                        else if (errorCode == 4201) {
                            dialog.cancel();
                        }
                        else {
                            FacebookRequestError requestError = new FacebookRequestError(errorCode, error, errorMessage);
                            dialog.sendError(new FacebookServiceException(requestError, errorMessage));
                        }
                    }
                }
                else if (url.startsWith("fbconnect://cancel")) {
                    ((BrowserDialog) target).cancel();
                }
                else if (url.contains("touch")) {
                    // Any URL containing "touch" anywhere is loaded inside the WebView.
                    return false;
                }
                else {
                    // Other URLs are handed to an external activity. When no activity can open
                    // them, false lets the WebView load them instead.
                    Context context = ((BrowserDialog) target).getContext();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        context.startActivity(intent);
                    }
                    catch (ActivityNotFoundException e) {
                        return false;
                    }
                }
                return true;
            }

            case 1: { // ads
                AdViewController controller = (AdViewController) target;
                String prefix = controller.zzq();
                if (url.startsWith(prefix)) {
                    return false;
                }
                // resizeHeight stays 0 unless an adResized command carries a usable height, so
                // noAdLoaded and scriptLoadFailed collapse the view.
                int resizeHeight = 0;
                if (url.startsWith("gmsg://noAdLoaded")) {
                    AdListener w = controller.adListener;
                    if (w != null) {
                        try {
                            w.zzf(zzfgi.zzd(3, null, null));
                        }
                        catch (RemoteException e) {
                            AdsLog.error("#007 Could not call remote method.", e);
                        }
                    }
                    AdListener w1 = controller.adListener;
                    if (w1 != null) {
                        try {
                            w1.zze(3);
                        }
                        catch (RemoteException e2) {
                            AdsLog.error("#007 Could not call remote method.", e2);
                        }
                    }
                    controller.resizeTo(resizeHeight);
                    return true;
                }
                else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    AdListener w = controller.adListener;
                    if (w != null) {
                        try {
                            w.zzf(zzfgi.zzd(1, null, null));
                        }
                        catch (RemoteException ex) {
                            AdsLog.error("#007 Could not call remote method.", ex);
                        }
                    }
                    AdListener w2 = controller.adListener;
                    if (w2 != null) {
                        try {
                            w2.zze(0);
                        }
                        catch (RemoteException ex2) {
                            AdsLog.error("#007 Could not call remote method.", ex2);
                        }
                    }
                    controller.resizeTo(resizeHeight);
                    return true;
                }
                else if (url.startsWith("gmsg://adResized")) {
                    AdListener w = controller.adListener;
                    if (w != null) {
                        try {
                            w.zzi();
                        }
                        catch (RemoteException ex3) {
                            AdsLog.error("#007 Could not call remote method.", ex3);
                        }
                    }
                    // The height query value is in dp: "height=50" resizes to dpToPx(context, 50),
                    // while a missing or non-numeric value leaves 0.
                    String value = Uri.parse(url).getQueryParameter("height");
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            DisplayUtil helper = AdsClient.instance.displayUtil;
                            resizeHeight = DisplayUtil.dpToPx(controller.context, Integer.parseInt(value));
                        }
                        catch (NumberFormatException ex4) {
                        }
                    }
                    controller.resizeTo(resizeHeight);
                    return true;
                }
                else if (url.startsWith("gmsg://")) {
                    return true;
                }
                AdListener w = controller.adListener;
                if (w != null) {
                    // Both listener calls share one try, so a RemoteException from zzc skips zzh.
                    try {
                        w.zzc();
                        ((AdViewController) target).adListener.zzh();
                    }
                    catch (RemoteException ex5) {
                        AdsLog.error("#007 Could not call remote method.", ex5);
                    }
                }
                // When click signals are present they may rewrite the URI. If that throws zzaup, a
                // warning is logged and the original URI is opened.
                if (((AdViewController) target).clickSignals != null) {
                    Uri uri = Uri.parse(url);
                    try {
                        uri = ((AdViewController) target).clickSignals.zza(uri, ((AdViewController) target).context, null, null);
                    }
                    catch (zzaup ex6) {
                        AdsLog.warn("Unable to process ad data", ex6);
                    }
                    url = uri.toString();
                }
                Context context2 = ((AdViewController) target).context;
                // The click opens in an external activity, and the WebView itself never navigates.
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(url));
                context2.startActivity(intent2);
                return true;
            }

            case 2: { // common webview
                CommonWebViewActivity webActivity = (CommonWebViewActivity) target;
                CommonWebViewActivity.openUrl(webActivity, webView, url);
                return true;
            }
            case 4: { // ad holder
                return ((AdHolder) target).handleUrl(url);
            }
            case 5: {
                return true;
            }
            case 6: { // ad sender
                return AdSender.handleUrl((AdSender) target, url);
            }
            case 7: { // schedule loader
                ScheduleLoader.loadUrl((ScheduleLoader) target, webView, url);
                return false;
            }
            case 9: { // web page loader
                return WebPageLoaderC.handleUrl((WebPageLoaderC) target, url);
            }
            // Modes 3 and 8 land here, so their handling above applies only when the request
            // overload is called.
            default: {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        // In mode 0, this older overload reports load errors to the dialog after super, carrying
        // the description, code and failing URL. Other modes only call super.
        switch (mode) {

            case 0: // Facebook dialog
                super.onReceivedError(webView, errorCode, description, failingUrl);
                ((BrowserDialog) target).sendError(new FacebookDialogException(description, errorCode, failingUrl));
                return;

            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {

        switch (mode) {

            case 0: // Facebook dialog
                // The handler is cancelled so the page does not load past the SSL error. The
                // dialog then receives a FacebookDialogException with no message or URL.
                super.onReceivedSslError(webView, handler, error);
                handler.cancel();
                ((BrowserDialog) target).sendError(new FacebookDialogException(null, -11, null));
                return;

            default:
                super.onReceivedSslError(webView, handler, error);
        }
    }
}
