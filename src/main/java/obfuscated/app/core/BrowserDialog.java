package obfuscated.app.core;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;

/**
 * A Facebook web dialog (as its WebDialog, whose fields are private there): a page in a frame with
 * a close button and a spinner; the page's redirect to redirectUrl carries the result to
 * completeListener, once.
 */
public class BrowserDialog extends Dialog {
    public final String redirectUrl;
    public final ProgressDialog spinner;
    public final FrameLayout contentFrame;
    public final ImageView closeView;
    public final WebView pageView;
    public boolean spinnerDisabled;
    public boolean pageFinished;
    public boolean listenerCalled;
    public WebDialog.OnCompleteListener completeListener;

    public BrowserDialog(Context context, String redirectUrl) {
        super(context);
        this.redirectUrl = redirectUrl;
        this.spinner = new ProgressDialog(context);
        this.contentFrame = new FrameLayout(context);
        this.closeView = new ImageView(context);
        this.pageView = new WebView(context);
        contentFrame.addView(pageView);
        contentFrame.addView(closeView);
        setContentView(contentFrame);
    }

    /** The query and fragment parameters of a redirect URL. */
    public Bundle parseUrl(String url) {
        Uri uri = Uri.parse(url);
        Bundle values = new Bundle();
        for (String part : new String[] {uri.getEncodedQuery(), uri.getEncodedFragment()}) {
            if (part == null) {
                continue;
            }
            for (String pair : part.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    values.putString(Uri.decode(nameValue[0]), Uri.decode(nameValue[1]));
                }
            }
        }
        return values;
    }

    /** Tells the listener of the failure, once, and closes the dialog. */
    public void sendError(Throwable error) {
        if (completeListener != null && !listenerCalled) {
            listenerCalled = true;
            completeListener.onComplete(null, error instanceof FacebookException ? (FacebookException) error : new FacebookException(error));
            dismiss();
        }
    }
}
