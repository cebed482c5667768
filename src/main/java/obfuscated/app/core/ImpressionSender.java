package obfuscated.app.core;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports an ad's impressions (MultiHandler type 15): requests each impression URL in order, then
 * runs the action that follows (the landing page). The tracking, placement and app ids name the ad.
 */
public final class ImpressionSender implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();
    public final List<String> urls;
    public final String trackingId;
    public final String placementId;
    public final String appId;
    public final Runnable then;

    public ImpressionSender(List<String> urls, String trackingId, String placementId, String appId, Runnable then) {
        this.urls = urls;
        this.trackingId = trackingId;
        this.placementId = placementId;
        this.appId = appId;
        this.then = then;
    }

    @Override
    public void run() {
        for (String url : urls) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                Log.d("ImpressionSender", placementId + " " + url + " -> " + response.code());
            } catch (IOException | IllegalArgumentException e) {
                Log.w("ImpressionSender", "Impression not sent: " + url, e);
            }
        }
        then.run();
    }
}
