/*
 * Stand-in for the Kakao SDK's KakaoTalk sharing client (the SDK is not served; a messenger is not
 * rebuilt): it keeps every template it is asked to share and answers with the intent that hands the
 * template to KakaoTalk. KakaoTalk counts as available when it is installed. No network.
 */
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

class ShareClient {
    /** The templates handed to shareDefault, oldest first. */
    val sharedTemplates = mutableListOf<FeedTemplate>()

    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(TALK_PACKAGE) != null

    fun shareDefault(
        context: Context,
        defaultTemplate: FeedTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (SharingResult?, Throwable?) -> Unit
    ) {
        sharedTemplates.add(defaultTemplate)
        val intent = Intent(Intent.ACTION_SEND).setPackage(TALK_PACKAGE).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, Gson().toJson(defaultTemplate))
        callback(SharingResult(intent), null)
    }

    companion object {
        const val TALK_PACKAGE = "com.kakao.talk"
        val instance by lazy { ShareClient() }
    }
}
