/*
 * Acts as one adapter for many callback and Retrofit interfaces. In each method that branches on
 * it, `type` picks the behaviour, and `target` is cast to whatever object that branch needs. Casts
 * are unchecked, so a handler must be built with the target and type its callbacks expect, or a
 * ClassCastException follows. Several branches share two preference entries, z and aa, which are
 * always written together or cleared together. Methods that ignore type, such as adapt, write and
 * then, depend only on what target is.
 */
package obfuscated.app.core

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.TextureView

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentDiscoveryService
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.user.UserApiClient
import com.dradelix.sdk.cApp.CAppService
import com.dradelix.tracking.content.ContentDetailNaverMap
import com.dradelix.tracking.content.FamouseMountainMapNaverActivity
import com.dradelix.tracking.feed.RecordShareActivity
import com.dradelix.tracking.member.SignupActivity
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.widget.ZoomControlView

import java.io.BufferedWriter
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Optional

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class MultiHandler(var target: Any?, var type: Int) :
    Continuation<Any?, Any?>, OverlayTapListener, StateResetter, FormReplyCallback, ShareCallback,
    ResultListener, CloseCallback, CallAdapter<Any?, Any?>, Converter<Any?, Any?> {
    /**
     * There is no target, and type 3 matches none of the explicit branches, so it falls into each
     * default branch.
     */
    constructor() : this(null, 3)
    /**
     * The Int argument is ignored. The target is the ComponentDiscoveryService class, with type 1.
     */
    constructor(i: Int) : this(ComponentDiscoveryService::class.java, 1)
    /**
     * The view is held through a WeakReference, so this handler does not keep it reachable. The
     * type is 13.
     */
    constructor(textureView: TextureView) : this(WeakReference(textureView), 13)
    /**
     * The second argument is ignored.
     */
    constructor(textureView: TextureView, i: Int) : this(textureView)

    override fun onOverlayTapped(overlay: Overlay) {
        val activity = target as FamouseMountainMapNaverActivity
        // The tapped overlay's z-index doubles as the index of the route to start.
        val routeIndex = overlay.zIndex
        activity.startRoute(routeIndex)
    }

    override fun reset() {
        when (this.type) {
            // Type 12 clears a flag on the map object. Every other type resets the zoom control's
            // y field to 0.
            12 -> (target as com.naver.maps.map.g).k = false
            else -> (target as ZoomControlView).y = 0
        }
    }

    /**
     * Returns at once. The future is handed to the enqueued callback, which receives the result
     * when the asynchronous call finishes.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val future = CallFuture(call)
        call.enqueue(CallCallback(3, this, future))
        return future
    }

    override fun onResponse(body: String) {
        when (this.type) {
            15 -> {
                val pageLoader = target as AffiliatePageLoader
                try {
                    val json = JSONObject(body)
                    // If a key is missing or holds another type, this line throws, the catch below
                    // only logs, and nothing is sent.
                    val itemLogArray = json.get("itemImpressionUrl") as JSONArray
                    val impression = json.get("impressionUrl") as String
                    val pageImpression = json.get("pageImpressionUrl") as String
                    val landingUrl = json.get("landingUrl") as String
                    val urls = ArrayList<String>()
                    // The send order is the page impression first, then the impression, then each
                    // item URL in array order.
                    urls.add(pageImpression)
                    urls.add(impression)
                    for (i in 0 until itemLogArray.length()) {
                        val url = itemLogArray.getString(i)
                        try {
                            urls.add(url)
                        } catch (_: Exception) {
                        }
                    }
                    if (urls.size > 0) {
                        // Sending runs on the shared executor, off the calling thread. The
                        // DeferredAction built with the landing URL is passed along with the URLs.
                        HttpPoster.executor.submit(
                            ImpressionSender(
                                urls, pageLoader.trackingId, pageLoader.placementId, pageLoader.appId,
                                DeferredAction(pageLoader, landingUrl, 25)
                            )
                        )
                    } else {
                        pageLoader.logger.e("no itemLogList!!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    pageLoader.logger.e(e.message)
                }
            }

            else -> try {
                val parsedMap = HashMap<String, Any?>()
                val jsonObject = JSONObject(body)
                // Copies every top-level key. A JSON null is stored as JSONObject.NULL, whose
                // string form is "null", so it counts as non-empty in the check below.
                jsonObject.keys().forEach {
                    parsedMap[it] = jsonObject.get(it)
                }
                // Both values are stored only together. Otherwise (one missing or empty) z and aa
                // are both cleared, so one is never kept without the other.
                if ((parsedMap["logUrl"] ?: "").toString().isNotEmpty() && (parsedMap["logPack"] ?: "").toString()
                        .isNotEmpty()
                ) {
                    val prefs = (target as CAppService).prefs
                    val logUrl = parsedMap["logUrl"].toString()
                    val editor = prefs.preferences.edit()
                    editor.putString("z", logUrl)
                    editor.apply()
                    val prefs2 = (target as CAppService).prefs
                    val logPack = parsedMap["logPack"].toString()
                    val editor2 = prefs2.preferences.edit()
                    editor2.putString("aa", logPack)
                    editor2.apply()
                } else {
                    val editor = (target as CAppService).prefs.preferences.edit()
                    editor.putString("z", "")
                    editor.apply()
                    val editor2 = (target as CAppService).prefs.preferences.edit()
                    editor2.putString("aa", "")
                    editor2.apply()
                }
            } catch (e: JSONException) {
                // Unparseable JSON clears both entries, as a missing value does. It then sends
                // message 5, carrying this class name and the error text, to the service's
                // handler.
                val editor = (target as CAppService).prefs.preferences.edit()
                editor.putString("z", "")
                editor.apply()
                val editor2 = (target as CAppService).prefs.preferences.edit()
                editor2.putString("aa", "")
                editor2.apply()
                val handler: Handler = (target as CAppService).handler
                handler.sendMessage(
                    handler.obtainMessage(5, MultiHandler::class.java.name + ":1140" + e.message)
                )
            }
        }
    }

    override fun onError(message: String) {
        when (this.type) {
            // Type 15 only logs the message. Every other type clears z and aa, just as a bad
            // response does.
            15 -> (target as AffiliatePageLoader).logger.e(message)

            else -> {
                val editor = (target as CAppService).prefs.preferences.edit()
                editor.putString("z", "")
                editor.apply()
                val editor2 = (target as CAppService).prefs.preferences.edit()
                editor2.putString("aa", "")
                editor2.apply()
            }
        }
    }

    override fun onDone(result: String) {
        when (this.type) {
            4 -> {
                val contentDetailNaverMap = target as ContentDetailNaverMap
                Log.e(contentDetailNaverMap.logTag, "추천보내기 성공!!")
            }

            7 -> {
                val recordShareActivity = target as RecordShareActivity
                val shareCallback = ActionCallback(this, 27)
                // The link embeds the ad ID and this app's package name. Both the content and the
                // download button open it.
                val storeUrl = "https://store.example/market.jsp?id=${TrackingUtils.getAdIdNo()}&channel=imageShare&package_name=${recordShareActivity.packageName}"
                val feedTemplate: FeedTemplate = FeedTemplate(
                    content = Content("", result, Link(storeUrl, storeUrl), ""),
                    buttons = listOf(Button("다운로드", Link(storeUrl, storeUrl)))
                )
                val shareClient = ShareClient.Companion.instance
                // Shares through the KakaoTalk app when it is available. Otherwise it builds the
                // web sharer URL and opens it in a browser.
                if (shareClient.isKakaoTalkSharingAvailable(recordShareActivity)) {
                    shareClient.shareDefault(
                        recordShareActivity,
                        feedTemplate,
                        callback = ShareResultCallback(shareCallback, recordShareActivity, 0)
                    )
                } else {
                    val shareUrl =
                        WebSharerClient.Companion.instance.makeDefaultUrl(feedTemplate)
                    // The default browser's tab opens the page; only when there is none does the
                    // second opener try any browser. Each opener's own failure is swallowed.
                    try {
                        KakaoCustomTabsClient.openWithDefault(recordShareActivity, shareUrl)
                        return
                    } catch (e: UnsupportedOperationException) {
                    }
                    try {
                        KakaoCustomTabsClient.open(recordShareActivity, shareUrl)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            else -> {
                // In the default branch, target supplies the activity. A fresh handler and an
                // empty parameter map go into the user-info request's callback.
                val loginActivity = (target as LoginReferrerHandler).activity
                val loginHandler = LoginReferrerHandler(loginActivity, 0)
                val params = HashMap<String, String>()
                UserApiClient.Companion.instance.me(
                    callback = UserInfoCallback(loginActivity, params, loginHandler)
                )
            }
        }
    }

    override fun onFailed(error: String) {
        // Only type 4 reacts, by logging the error text. Every other type ignores failures.
        when (this.type) {
            4 -> {
                val contentDetailNaverMap = target as ContentDetailNaverMap
                Log.e(contentDetailNaverMap.logTag, "추천보내기 실패!! - $error")
            }

            else -> {
                // Ignore
            }
        }
    }

    @Throws(IOException::class)
    fun write(writer: BufferedWriter, node: ValueNode) {
        // Formatting settings come from target, which must be a WriterOptions.
        val options = target as WriterOptions
        val styledWriter = StyledWriter(
            writer,
            options.charset,
            options.prefixDots,
            options.useHexArray,
            options.ignoreTrailingStyle
        )
        styledWriter.write(node)
        styledWriter.finish()
        // out is flushed after finish, but nothing is closed, so the passed writer stays open for
        // the caller.
        styledWriter.out.flush()
    }

    override fun runTask() {
        // Posts a feed_refrash=Y flag on the default EventBus for any subscriber. It ignores both
        // type and target.
        val bundle: Bundle = BundleUtils.of("feed_refrash", "Y")
        EventBus.getDefault().post(BundleEvent(bundle))
    }

    override fun responseType(): Type {
        // target must itself be the response Type.
        return target as Type
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        // The wrapped converter's result goes through Optional.ofNullable, so a null conversion
        // comes back as an empty Optional rather than null.
        return Optional.ofNullable((target as Converter<Any?, Any?>).convert(body))
    }

    override fun onCancel() {
    }

    /**
     * Finishes the Activity held in target. onCancel above does nothing.
     */
    override fun onClose() {
        (target as android.app.Activity).finish()
    }

    override fun then(task: Task<Any?>): Any? {
        val tokenStep = target as Preconditions2
        if (task.isSuccessful) {
            // On success, the task result must be a String token, or the cast throws.
            return tokenStep.withToken(task.result as String)
        }
        val exception = task.exception
        // A failed task is expected to carry its exception.
        CoroutineDispatch.checkNotNull(exception)
        Log.e(
            "RecaptchaCallWrapper",
            "Failed to get Recaptcha token, error - ${exception?.message}\n\n Failing open with a fake token."
        )
        // The failure is not propagated. The next step runs with the placeholder token
        // NO_RECAPTCHA instead.
        return tokenStep.withToken("NO_RECAPTCHA")
    }
}
