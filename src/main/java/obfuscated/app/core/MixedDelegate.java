/*
 * A single class that implements many unrelated callback interfaces. The int kind fixes which role
 * an instance plays, and the untyped fields payload and data hold that role's state, cast back to
 * concrete types inside each method. Each constructor sets a kind and fills the fields, and each
 * interface method assumes the matching constructor was used. Calling a method on an instance
 * built for another role ends in a ClassCastException or NullPointerException. Roles include
 * install referrer handling, photo attachments, parameter lists, transport backend lookup, a Play
 * services availability cache, messenger binders and ad URL failures.
 */
package obfuscated.app.core;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhoto;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixedDelegate
        implements CompletionListener, InstallReferrerStateListener, AttachmentConverter, ValueSupplier, ParamSink,
        zzapl, ClientDelegate, ServiceDelegate, Continuation {
    /**
     * Chooses the role. toString reads it, and the other methods rely on the constructor having
     * put matching types in payload and data.
     */
    public int kind;
    public Object payload;
    public Object data;

    /**
     * Only kinds 16, 17 and 23 get starting values here. Every other kind leaves both fields null
     * until the caller, or a constructor that delegates here, fills them.
     */
    public MixedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                data = "";
                payload = new ArrayList();
                break;
            case 17:
                payload = new HashMap();
                break;
            case 23:
                data = Boolean.FALSE;
                break;
            default:
                break;
        }
    }

    public MixedDelegate(int kind, Object payload, Object data) {
        this.kind = kind;
        this.payload = payload;
        this.data = data;
    }

    /**
     * Stores the same three values as the constructor above; only the parameter order differs, so
     * both signatures can exist side by side.
     */
    public MixedDelegate(Object data, Object payload, int kind) {
        this.kind = kind;
        this.data = data;
        this.payload = payload;
    }

    /**
     * The support-library fragment goes into data, while the platform fragment in the next
     * constructor goes into payload. Code reading a kind 2 instance must know which field to
     * check.
     */
    public MixedDelegate(androidx.fragment.app.Fragment fragment) {
        this(2);
        Checks.checkNotNull(fragment, "fragment");
        this.data = fragment;
    }

    public MixedDelegate(Fragment fragment) {
        this(2);
        Checks.checkNotNull(fragment, "fragment");
        this.payload = fragment;
    }

    /**
     * Kind 23 presets data to false, and the pair's first value then replaces it.
     */
    public MixedDelegate(ValuePair pair) {
        this(23);
        // Throws NullPointerException here when pair is null.
        pair.getClass();
        this.data = pair.first;
        this.payload = pair.second;
    }

    /**
     * Accepts a binder only if its descriptor names the platform Messenger, which is wrapped into
     * data, or the compat messenger, which is wrapped into payload. The other field is set to
     * null, so exactly one of them is filled. A RemoteException from reading the descriptor, or an
     * unknown descriptor, leaves the constructor with the RemoteException rethrown unchecked.
     */
    public MixedDelegate(IBinder binder) {
        this(24);
        try {
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.data = new Messenger(binder);
                this.payload = null;
            } else {
                if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    Log.w(
                            "MessengerIpcClient",
                            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                    // Caught just below and rethrown unchanged through sneakyThrow, so callers
                    // need not declare RemoteException.
                    throw new RemoteException();
                }
                this.payload = new MessengerCompat(binder);
                this.data = null;
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Kind 28: payload is the object whose class name toString prints, and data starts as an empty
     * list of "name=value" entries filled by addParam.
     */
    public MixedDelegate(Object payload, int i) {
        this(28);
        CoroutineDispatch.checkNotNull(payload);
        this.payload = payload;
        this.data = new ArrayList();
    }

    public MixedDelegate(String tag) {
        this(tag, (String) null);
    }

    public MixedDelegate(String tag, String prefix) {
        this(27);
        // Tags longer than 23 characters fail this check. For example, a 24-character tag is
        // rejected with that message, while exactly 23 passes.
        CoroutineDispatch.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.data = tag;
        // An empty or null prefix is stored as null, so later code needs only a null check.
        this.payload = prefix == null || prefix.length() <= 0 ? null : prefix;
    }

    public MixedDelegate(ResourceUtils resourceUtils) {
        this(29);
        // Kind 29: data caches results keyed by minimum APK version, and payload is the checker
        // consulted on a cache miss.
        DefaultApkVersionChecker checker = DefaultApkVersionChecker.INSTANCE;
        this.data = new SparseIntArray();
        this.payload = checker;
    }

    /**
     * Kind 19: data is the URL named in the failure log, and payload is the pending result that
     * zza completes.
     */
    public MixedDelegate(String url, PendingAdResult pendingResult) {
        this(19);
        this.data = url;
        this.payload = pendingResult;
    }

    public MixedDelegate(Context context) {
        this(14);
        this.payload = null;
        this.data = context;
    }

    public MixedDelegate() {
        this(8);
        this.payload = null;
        this.data = null;
    }

    /**
     * Kind 4: the count-one latch is created before the task is queued, so it already exists when
     * the task starts.
     */
    public MixedDelegate(CacheDirCallable callable) {
        this(4);
        this.payload = new CountDownLatch(1);
        FutureTask futureTask =
                new FutureTask(
                        new LatchedCallable(
                                this,
                                callable,
                                1));
        // The task is started on the shared executor right away; the constructor does not wait for
        // it.
        EventDefaults.getExecutor().execute(futureTask);
    }

    @Override // obfuscated.app.core.CompletionListener
    public final void deliverResult(Bundle bundle, FacebookException error) {
        ((DialogResultHandler) this.payload).onDialogComplete((DialogRequest) this.data, bundle, error);
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Code 0 goes on to read the referrer. Code 2 only finishes the referrer check. Any other
        // code returns without finishing it.
        if (responseCode != 0) {
            if (responseCode != 2) {
                return;
            }
            Preconditions2.finishReferrerCheck();
            return;
        }
        InstallReferrerClient referrerClient = (InstallReferrerClient) this.data;
        ReferrerDetails details = null;
        try {
            details = referrerClient.getInstallReferrer();
        } catch (RemoteException unused) {
            // A failed read returns without finishing the referrer check.
            return;
        }
        String installReferrer = details.getInstallReferrer();
        // Only referrers containing "fb" or "facebook" are saved, under install_referrer. For
        // example, "utm_source=fb_ad" is stored and "utm_source=other" is not. The check is
        // finished either way.
        if (installReferrer != null && (installReferrer.contains("fb") || installReferrer.contains("facebook"))) {
            ReferrerCallback referrerCallback = (ReferrerCallback) this.payload;
            referrerCallback.getClass();
            // Reads the static state so the logger and SDK classes are initialized.
            ScheduledThreadPoolExecutor executor = AnalyticsLogger.backgroundExecutor;
            HashSet behaviors = EventDefaults.loggingBehaviors;
            ParcelUtils.ensureInitialized();
            EventDefaults.applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putString("install_referrer", installReferrer).apply();
        }
        Preconditions2.finishReferrerCheck();
    }

    @Override // obfuscated.app.core.AttachmentConverter
    public final JSONObject toJson(SharePhoto routeOption) {
        // payload must be the UUID passed on to createAttachment. When no attachment is made,
        // nothing is recorded and null is returned.
        MediaAttachment imageAttachment =
                AppUtils.createAttachment((UUID) payload, routeOption);
        if (imageAttachment == null) {
            return null;
        }

        ((ArrayList) data).add(imageAttachment);

        // The attachment is already in data at this point, so it stays recorded even if building
        // the JSON below throws.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", imageAttachment.attachmentUrl);
            // The key is written only when true, so it is simply absent for photos not marked
            // user-generated.
            if (routeOption.getUserGenerated()) {
                jsonObject.put("user_generated", true);
            }
            return jsonObject;
        } catch (JSONException e) {
            // JSON errors are rewrapped as FacebookException with the original as the cause.
            throw new FacebookException("Unable to attach images", e);
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Only the value is URL-encoded, not the name. For example, name "q" with value "a b" adds
     * "q=a+b".
     */
    @Override // obfuscated.app.core.ParamSink
    public final void addEncodedParam(String name, String value) {
        try {
            ((ArrayList) this.data)
                    .add(String.format(Locale.US, "%s=%s", name, URLEncoder.encode(value, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run; if it
            // does, the exception leaves unchecked.
            throw sneakyThrow(e);
        }
    }

    public final void addParam(Object value, String name) {
        // Unlike addEncodedParam, nothing is encoded and the value comes first in the arguments.
        // For example, value 3 and name "size" add "size=3".
        String param = StringHelper.concat(name, "=", String.valueOf(value));
        ((List) this.data).add(param);
    }

    /**
     * Fills a null mapper with DefaultMapper(13) and a null looper with the main looper. It keeps
     * those defaults in the fields, so later calls reuse the same objects.
     */
    public final ApiSettings createDispatcher() {
        if (((ExceptionMapper) this.data) == null) {
            this.data = new DefaultMapper(13);
        }
        if (((Looper) this.payload) == null) {
            this.payload = Looper.getMainLooper();
        }
        return new ApiSettings(
                (ExceptionMapper) this.data,
                (Looper)
                        this.payload);
    }

    @Override
    public final Object get() {
        // Both suppliers are called on every get, so each call builds a fresh CreationContext from
        // their current values.
        Context context = (Context) ((ValueSupplier) this.data).get();
        Object clock = ((ValueSupplier) this.payload).get();
        return new CreationContext(
                context,
                (Clock) clock);
    }

    /**
     * On first use, the name-to-class map is built from the discovery service's metadata and
     * cached in payload. Later calls only look it up.
     */
    public final CctBackendFactory createBackend(String name) {
        if (((Map) this.payload) == null) {
            Context context = (Context) this.data;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(
                                            context,
                                            TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map map = Collections.emptyMap();
            if (bundle == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only string values under keys starting with "backend:" count. Each trimmed,
                    // non-empty comma-separated name maps to the key with those 8 characters
                    // removed. For example, key "backend:pkg.Factory" with value "cct, legacy"
                    // maps both "cct" and "legacy" to "pkg.Factory".
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String item : ((String) value).split(",", -1)) {
                            String trimmed = item.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
            }
            // An empty map is cached too, so a failed metadata read is never retried for this
            // instance.
            this.payload = map;
        }
        String className = (String) ((Map) this.payload).get(name);
        // An unknown backend name gives null rather than an exception.
        if (className == null) {
            return null;
        }
        // The named class needs a no-argument constructor. Loading, access and construction
        // failures are logged and give null.
        try {
            return (CctBackendFactory)
                    Class.forName(className)
                            .asSubclass(CctBackendFactory.class)
                            .getDeclaredConstructor()
                            .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    /**
     * Returns 0 at once when the client does not need Play services. Otherwise it returns a result
     * cached per minimum APK version, computing it only on a miss.
     */
    public final int checkGooglePlayServices(Context context, Api.Client apiClient) {
        CoroutineDispatch.checkNotNull(context);
        CoroutineDispatch.checkNotNull(apiClient);
        boolean requiresPlayServices = apiClient.requiresGooglePlayServices();
        if (!requiresPlayServices) {
            return 0;
        }

        int minApkVersion = apiClient.getMinApkVersion();
        // -1 means this version has no cached result yet.
        int i = ((SparseIntArray) data).get(minApkVersion, -1);

        if (i == -1) {
            // A higher version already known to be available means this one is too.
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) data).size()) {
                    i = -1;
                    break;
                }

                int version = ((SparseIntArray) data).keyAt(index);

                // For example, if version 2 is cached with result 0 and version 1 is asked for,
                // version 1 gets 0 without calling the checker.
                if (version > minApkVersion && ((SparseIntArray) data).get(version) == 0) {
                    i = 0;

                    break;
                }
                index++;
            }

            // Only on a full miss is the checker called. The result from either path is then
            // cached under minApkVersion, so repeat calls with that version skip this work.
            if (i == -1) {
                i = ((ApkVersionChecker) payload).checkAvailability(
                        context,
                        minApkVersion);
            }

            ((SparseIntArray) data).put(
                    minApkVersion,
                    i);
        }

        return i;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        MessagingRpc
                messagingRpc = (MessagingRpc) this.data;
        Bundle bundle = (Bundle) this.payload;
        // Fails fast with a NullPointerException when no rpc object was stored in data.
        messagingRpc.getClass();
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                task = messagingRpc.sendRequest(bundle).onSuccessTask(
                        DirectExecutor.INSTANCE,
                        ResponseUnwrapper
                                .INSTANCE);
            }
        }
        return task;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 28:
                // For example, a payload of class Foo with entries "a=1" and "b=2" prints
                // "Foo{a=1, b=2}". An empty list prints "Foo{}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.payload.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.data).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.data).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzapl
    public final void zza(zzapq error) {
        // Logs the URL from data together with the error, then completes the pending result in
        // payload with null.
        String errorText = error.toString();
        StringBuilder sb = new StringBuilder("Failed to load URL: ");
        String url = (String) this.data;
        sb.append(url);
        sb.append("\n");
        sb.append(errorText);
        AdsLog.warn(sb.toString(), null);
        ((PendingAdResult) this.payload).zza(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception object is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
