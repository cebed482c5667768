package obfuscated.app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's Retrofit client (client) and the parameters that every request carries.
 */
public abstract class ApiClient {
    public static final Retrofit client;
    public static final String modeNone;
    public static final String modeWalk;

    static {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The system property dradelix.api.baseUrl points the app at another server (this
        // machine's replacement server in tests and runs); it is unset on a device.
        retrofitBuilder.baseUrl(System.getProperty("dradelix.api.baseUrl", "https://api.example/"));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(30L, timeUnit);
        builder.connectTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        retrofitBuilder.client(builder.build());
        // Replies run on the main looper, as Retrofit's Android platform delivers them on a device.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        Gson gson = new Gson();
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converter);
        client = retrofitBuilder.build();
        modeNone = "none";
        modeWalk = "walk";
    }

    /**
     * Adds member_id only when the login flag is exactly "Y". version and ad_id are always
     * present.
     */
    public static HashMap defaultParams() {
        HashMap hashMap = new HashMap<>();
        if ("Y".equals(TrackingUtils.getLogin())) {
            hashMap.put("member_id", TrackingUtils.getMemberId());
        }
        hashMap.put("version", TrackingUtils.getVersion());
        hashMap.put("ad_id", TrackingUtils.getAdIdNo());
        return hashMap;
    }

    /**
     * Uses the same keys as defaultParams, but each value is wrapped as a text/plain request body.
     */
    public static HashMap signedParams() {
        HashMap hashMap = new HashMap<>();
        if ("Y".equals(TrackingUtils.getLogin())) {
            hashMap.put("member_id", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getMemberId()));
        }
        hashMap.put("version", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getVersion()));
        hashMap.put("ad_id", RequestBody.create(MediaType.parse("text/plain"), TrackingUtils.getAdIdNo()));
        return hashMap;
    }
}
