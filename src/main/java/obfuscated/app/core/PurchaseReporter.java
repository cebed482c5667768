package obfuscated.app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports purchases as app events, enriching each with SKU details taken from a 12-hour preference
 * cache or from the billing service.
 */
public abstract class PurchaseReporter {
    public static EventLoggerHolder logger;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static Boolean autoLogSubs = null;
    public static Boolean autoLogInApp = null;
    public static Intent intent;
    public static Object billingService;
    public static PurchaseRecord purchaseRecord;

    /**
     * The list holds raw purchase JSON. isSubscription selects "subs" or "inapp" details and
     * allows subscription events to replace purchase events.
     */
    public static void reportPurchases(Context context, ArrayList arrayList, boolean isSubscription) {
        String str;
        PurchaseEventData purchaseEventData;
        if (arrayList.isEmpty()) {
            return;
        }
        HashMap hashMap = new HashMap();
        ArrayList<String> arrayList2 = new ArrayList();
        Iterator<String> iterator = ((ArrayList<String>) arrayList).iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // Purchases that fail to parse or lack productId are logged and dropped. A later
            // purchase with the same productId replaces the earlier one.
            try {
                str = new JSONObject(next).getString("productId");
                hashMap.put(str, next);
            } catch (JSONException e) {
                Log.e("obfuscated.a.b.c.fw0", "Error parsing in-app purchase data.", e);
                str = null;
            }
            if (str != null) {
                arrayList2.add(str);
            }
        }
        Object obj = billingService;
        HashMap billingCache = BillingHelper.cache;
        HashMap skuDetailsFromCache = new HashMap();
        // Epoch seconds, the same unit as the stored timestamp prefix.
        long cacheCheckTime = System.currentTimeMillis() / 1000;
        SharedPreferences prefs = BillingHelper.prefs;
        for (String productId : arrayList2) {
            String cached = prefs.getString(productId, null);
            if (cached != null) {
                // Stored as "<seconds>;<sku details>", reused for up to 12 hours
                String[] parts = cached.split(";", 2);
                // 43200 s is 12 hours. Older entries are ignored and fetched again below. A
                // non-numeric prefix throws NumberFormatException out of this method.
                if (cacheCheckTime - Long.parseLong(parts[0]) < 43200L) {
                    skuDetailsFromCache.put(productId, parts[1]);
                }
            }
        }
        // Only products without a fresh cached entry are requested from the billing service.
        ArrayList arrayList3 = new ArrayList();
        for (String str2 : arrayList2) {
            if (!skuDetailsFromCache.containsKey(str2)) {
                arrayList3.add(str2);
            }
        }
        HashMap hashMap2 = new HashMap();
        // With no billing service or nothing left to fetch, only cached details are used.
        if (obj != null && !arrayList3.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", arrayList3);
            // Arguments are API version 3, the package name, the item type and the id list.
            Object callService = BillingHelper.callService(context, "com.android.vending.billing.IInAppBillingService", "getSkuDetails", obj, new Object[]{3, BillingHelper.packageName, isSubscription ? "subs" : "inapp", bundle});
            if (callService != null) {
                Bundle bundle2 = (Bundle) callService;
                if (bundle2.getInt("RESPONSE_CODE") == 0) {
                    ArrayList<String> stringArrayList = bundle2.getStringArrayList("DETAILS_LIST");
                    // Details are matched to ids by position, so they are kept only when the
                    // counts agree. Otherwise the map stays empty and nothing new is cached.
                    if (stringArrayList != null && arrayList3.size() == stringArrayList.size()) {
                        for (int i = 0; i < arrayList3.size(); i++) {
                            hashMap2.put(arrayList3.get(i), stringArrayList.get(i));
                        }
                    }
                    // Stored as "<seconds>;<details>" so the read above can check their age.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    SharedPreferences.Editor edit = prefs.edit();
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
                        edit.putString((String) entry.getKey(), currentTimeMillis + ";" + ((String) entry.getValue()));
                    }
                    edit.apply();
                }
            }
        }
        // The keys never overlap, because only uncached ids were requested.
        skuDetailsFromCache.putAll(hashMap2);
        // One event per product with details. Purchases whose details were not found are not
        // reported.
        for (Map.Entry entry : (Set<Map.Entry>) skuDetailsFromCache.entrySet()) {
            String purchaseJson = (String) hashMap.get(entry.getKey());
            String skuDetailsJson = (String) entry.getValue();
            EventLogger eventLoggerQuick = EventsHolder.eventLogger;
            HashSet behaviors = EventDefaults.loggingBehaviors;
            ParcelUtils.ensureInitialized();
            FetchedAppSettings appSettings = AppSettingsManager.getSettings(EventDefaults.applicationId);
            // Products are skipped while analytics is off or automatic logging is disabled in the
            // app settings.
            if (appSettings == null || !AnalyticsConfig.isEnabled() || !appSettings.autoLogEnabled) {
                continue;
            }
            HashMap extraParams = new HashMap();
            try {
                JSONObject purchase = new JSONObject(purchaseJson);
                JSONObject skuDetails = new JSONObject(skuDetailsJson);
                Bundle params = new Bundle(1);
                params.putCharSequence("fb_iap_product_id", purchase.getString("productId"));
                params.putCharSequence("fb_iap_purchase_time", purchase.getString("purchaseTime"));
                params.putCharSequence("fb_iap_purchase_token", purchase.getString("purchaseToken"));
                params.putCharSequence("fb_iap_package_name", purchase.optString("packageName"));
                params.putCharSequence("fb_iap_product_title", skuDetails.optString("title"));
                params.putCharSequence("fb_iap_product_description", skuDetails.optString("description"));
                String type = skuDetails.optString("type");
                params.putCharSequence("fb_iap_product_type", type);
                // Subscription fields are added only for type "subs". Intro price fields are added
                // only when introductoryPriceCycles is non-empty.
                if (type.equals("subs")) {
                    params.putCharSequence("fb_iap_subs_auto_renewing", Boolean.toString(purchase.optBoolean("autoRenewing", false)));
                    params.putCharSequence("fb_iap_subs_period", skuDetails.optString("subscriptionPeriod"));
                    params.putCharSequence("fb_free_trial_period", skuDetails.optString("freeTrialPeriod"));
                    String introCycles = skuDetails.optString("introductoryPriceCycles");
                    if (!introCycles.isEmpty()) {
                        params.putCharSequence("fb_intro_price_amount_micros", skuDetails.optString("introductoryPriceAmountMicros"));
                        params.putCharSequence("fb_intro_price_cycles", introCycles);
                    }
                }
                for (String key : (Set<String>) extraParams.keySet()) {
                    params.putCharSequence(key, (CharSequence) extraParams.get(key));
                }
                // Micros divided by 1E06 give currency units, e.g. 1990000 becomes about 1.99. A
                // missing productId, purchaseTime, purchaseToken, price or currency code drops
                // this product.
                purchaseEventData = new PurchaseEventData(new BigDecimal(skuDetails.getLong("price_amount_micros") / 1E06), Currency.getInstance(skuDetails.getString("price_currency_code")), params, 19, 0);
            } catch (JSONException e) {
                Log.e("obfuscated.a.b.c.wf", "Error parsing in-app subscription data.", e);
                purchaseEventData = null;
            }
            if (purchaseEventData == null) {
                continue;
            }
            boolean autoLogSubscription;
            // Subscription events are used only for subscriptions and only when the
            // "app_events_if_auto_log_subs" flag is set. The flag defaults to false.
            if (isSubscription) {
                ParcelUtils.ensureInitialized();
                autoLogSubscription = SettingsFlags.getBoolean("app_events_if_auto_log_subs", EventDefaults.applicationId, false);
            } else {
                autoLogSubscription = false;
            }
            if (autoLogSubscription) {
                HashMap hashMap4 = BillingHelper.cache;
                boolean z = false;
                try {
                    String optString = new JSONObject(skuDetailsJson).optString("freeTrialPeriod");
                    if (optString != null && !optString.isEmpty()) {
                        z = true;
                    }
                } catch (JSONException unused) {
                }
                // A non-empty freeTrialPeriod marks a trial start. Unparsable details count as no
                // trial.
                String str3 = z ? "StartTrial" : "Subscribe";
                EventLogger subscriptionLogger = EventsHolder.eventLogger;
                BigDecimal bigDecimal2 = (BigDecimal) purchaseEventData.amount;
                Currency currency2 = (Currency) purchaseEventData.currency;
                Bundle bundle4 = (Bundle) purchaseEventData.params;
                HashSet behaviors2 = EventDefaults.loggingBehaviors;
                if (AnalyticsConfig.isEnabled()) {
                    AnalyticsLogger mapper2 = (AnalyticsLogger) subscriptionLogger.mapper;
                    if (bigDecimal2 != null && currency2 != null) {
                        if (bundle4 == null) {
                            bundle4 = new Bundle();
                        }
                        // The currency code travels in the params bundle. The amount is passed as
                        // a double.
                        bundle4.putString("fb_currency", currency2.getCurrencyCode());
                        mapper2.logEvent(str3, bigDecimal2.doubleValue(), bundle4, true, AnalyticsConfig.getSessionId());
                    }
                }
                continue;
            }
            EventLogger purchaseLogger = EventsHolder.eventLogger;
            BigDecimal bigDecimal = (BigDecimal) purchaseEventData.amount;
            Currency currency = (Currency) purchaseEventData.currency;
            Bundle bundle3 = (Bundle) purchaseEventData.params;
            HashSet behaviors3 = EventDefaults.loggingBehaviors;
            if (AnalyticsConfig.isEnabled()) {
                AnalyticsLogger mapper = (AnalyticsLogger) purchaseLogger.mapper;
                if (bigDecimal == null) {
                    HashMap cacheMap = MetricsCache.map;
                    MetricsCache.logDeveloperError();
                } else if (currency == null) {
                    HashMap cacheMap2 = MetricsCache.map;
                    MetricsCache.logDeveloperError();
                } else {
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    bundle3.putString("fb_currency", currency.getCurrencyCode());
                    mapper.logEvent("fb_mobile_purchase", bigDecimal.doubleValue(), bundle3, true, AnalyticsConfig.getSessionId());
                    synchronized (AnalyticsLogger.lock) {
                    }
                    // Unlike subscription events, a purchase event also queues an eager-flush task
                    // on the executor.
                    FlushTrigger flushTrigger = FlushTrigger.EAGER_FLUSHING_EVENT;
                    FlushScheduler.executor.execute(new TaskRunner(flushTrigger, 15));
                }
            }
        }
    }
}
