/*
 * Stand-in for the Kakao SDK's web sharer (the SDK is not served): the page address that shares a
 * template in a browser when KakaoTalk is not installed, carrying the app key and the template.
 */
package com.kakao.sdk.share

import android.net.Uri

import com.google.gson.Gson
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.template.model.FeedTemplate

class WebSharerClient {
    fun makeDefaultUrl(defaultTemplate: FeedTemplate): Uri =
        Uri.parse("https://sharer.kakao.example/talk/friends/picker/link").buildUpon()
            .appendQueryParameter("app_key", KakaoSdk.appKey)
            .appendQueryParameter("template_object", Gson().toJson(defaultTemplate)).build()

    companion object {
        val instance by lazy { WebSharerClient() }
    }
}
