package obfuscated.app.core;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ApiClient2 {
    public static final RetrofitClient client;
    public static final String modeNone;
    public static final String modeWalk;

    static {
        PrefsStore prefsStore = new PrefsStore(3);
        prefsStore.setBaseUrl("https://api.example/");
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        AbstractCallbackBase2.checkParameterNotNull(timeUnit, "unit");
        builder.readTimeout = TimeUtils.toMillis(30L, timeUnit);
        builder.connectTimeout = TimeUtils.toMillis(30L, timeUnit);
        builder.writeTimeout = TimeUtils.toMillis(30L, timeUnit);
        prefsStore.callFactory = new HttpClient(builder);
        Gson gson = new Gson();
        GsonConverter converter = new GsonConverter(gson);
        ((List) prefsStore.converterFactories).add(converter);
        client = prefsStore.build();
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
            hashMap.put("member_id", RequestBodies.create(MediaTypes.parse("text/plain"), TrackingUtils.getMemberId()));
        }
        hashMap.put("version", RequestBodies.create(MediaTypes.parse("text/plain"), TrackingUtils.getVersion()));
        hashMap.put("ad_id", RequestBodies.create(MediaTypes.parse("text/plain"), TrackingUtils.getAdIdNo()));
        return hashMap;
    }
}
